/*
 * Exposes a Mule operation that sends a purchase-order-to-ERP or goods-receipt-note confirmation
 * body through the shared REST configuration and connection, leaving all request work to the
 * refinement superclass. The runtime injects the configuration and connection, binds the JSON body
 * as the primary content and gathers request parameters and connector overrides as groups. The
 * method forwards all of these, with the completion callback, unchanged to the superclass method
 * of the same name. It returns void and takes a CompletionCallback, so the result stream and its
 * attributes, or an error, arrive through the callback.
 */
package com.garletia.connectors.mediusconnectormule4.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.RequestParameters;
import com.garletia.connectors.mediusconnectormule4.internal.metadata.HttpResponseAttributesMetadataResolver;
import com.garletia.connectors.mediusconnectormule4.internal.metadata.PurchaseOrderToErpOrGoodsReceiptNoteConfirmationInputMetadataResolver;
import com.garletia.connectors.mediusconnectormule4.internal.metadata.PurchaseOrderToErpOrGoodsReceiptNoteConfirmationOutputMetadataResolver;
import com.garletia.connectors.mediusconnectormule4.internal.operation.refinement.PurchaseOrderToErpOrGoodsReceiptNoteConfirmationOperationRefinement;

import java.io.InputStream;

import org.mule.runtime.api.el.ExpressionLanguage;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.metadata.TypeResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.Content;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;

/**
 * Holds no state of its own and only adds the SDK annotations that shape how the operation is
 * shown and typed, so changes to request behaviour belong in the superclass.
 */
public class PurchaseOrderToErpOrGoodsReceiptNoteConfirmationOperation
    extends PurchaseOrderToErpOrGoodsReceiptNoteConfirmationOperationRefinement {

  /**
   * Mirrors the superclass no-argument constructor and adds nothing.
   */
  public PurchaseOrderToErpOrGoodsReceiptNoteConfirmationOperation() {
    super();
  }

  /**
   * Hands the given ExpressionLanguage straight to the superclass, which owns whatever use is made
   * of it.
   */
  public PurchaseOrderToErpOrGoodsReceiptNoteConfirmationOperation(ExpressionLanguage expressionLanguage) {
    super(expressionLanguage);
  }

  /**
   * The body's type comes from its TypeResolver, the output and HTTP attribute types from the
   * OutputResolver, and declared errors from RequestErrorTypeProvider. Renaming the method or its
   * parameters, or changing these annotations, changes the operation as flow authors see it. The
   * superclass method must keep accepting these six arguments in this order.
   */
  @Override
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Purchase Order To Erp Or Goods Receipt Note Confirmation")
  @Summary("This method accepts a purchase-order-to-ERP confirmation with or without the goods-receipt-note part as a response to either the purchase-order-to-ERP or the goods-receipt-note confirmation or cancellation message, that was retrieved in the earlier step.")
  @MediaType("application/json")
  @OutputResolver(output = PurchaseOrderToErpOrGoodsReceiptNoteConfirmationOutputMetadataResolver.class,
      attributes = HttpResponseAttributesMetadataResolver.class)
  public void purchaseOrderToErpOrGoodsReceiptNoteConfirmation(@Config RestConfiguration config,
                                                               @Connection RestConnection connection,
                                                               @Content(primary = true) @DisplayName("Body") @TypeResolver(PurchaseOrderToErpOrGoodsReceiptNoteConfirmationInputMetadataResolver.class) TypedValue<InputStream> purchaseOrderToErpOrGoodsReceiptNoteConfirmationBody,
                                                               @ParameterGroup(name = "Request Parameters") RequestParameters parameters,
                                                               @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                               CompletionCallback<InputStream, Object> callback) {

    // Nothing here completes the callback, so it must be passed on; dropping it would leave the
    // operation never finishing.
    super.purchaseOrderToErpOrGoodsReceiptNoteConfirmation(config, connection,
                                                           purchaseOrderToErpOrGoodsReceiptNoteConfirmationBody, parameters,
                                                           overrides, callback);
  }

}

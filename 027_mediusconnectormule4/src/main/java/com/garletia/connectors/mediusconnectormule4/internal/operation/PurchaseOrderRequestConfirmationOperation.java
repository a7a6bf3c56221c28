/*
 * Defines one non-blocking Mule operation that submits a JSON purchase-order confirmation body. It
 * passes the body, unchanged, to the method of the same name inherited from its refinement
 * superclass. Alongside the body, it forwards the injected REST configuration and connection, the
 * request-parameter group and the connector-override group. The class holds no fields and adds no
 * processing. Its annotations give the label, summary, input and output metadata resolvers, JSON
 * output media type and error-type provider. The superclass performs the request and completes the
 * callback.
 */
package com.garletia.connectors.mediusconnectormule4.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.RequestParameters;
import com.garletia.connectors.mediusconnectormule4.internal.metadata.HttpResponseAttributesMetadataResolver;
import com.garletia.connectors.mediusconnectormule4.internal.metadata.PurchaseOrderRequestConfirmationInputMetadataResolver;
import com.garletia.connectors.mediusconnectormule4.internal.metadata.PurchaseOrderRequestConfirmationOutputMetadataResolver;
import com.garletia.connectors.mediusconnectormule4.internal.operation.refinement.PurchaseOrderRequestConfirmationOperationRefinement;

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
 * This class is a container for operations, every public method in this class
 * will be taken as an extension operation.
 */
public class PurchaseOrderRequestConfirmationOperation extends PurchaseOrderRequestConfirmationOperationRefinement {

  /**
   * Calls the superclass no-argument constructor implicitly, so that constructor has to exist.
   * This path provides no expression language.
   */
  public PurchaseOrderRequestConfirmationOperation() {}

  /**
   * Silences only the compiler's unused warning for this constructor; runtime behaviour stays the
   * same.
   */
  @SuppressWarnings("unused")
  public PurchaseOrderRequestConfirmationOperation(ExpressionLanguage expressionLanguage) {
    // Passes the expression language to the superclass constructor as is; no field in this class
    // holds it.
    super(expressionLanguage);
  }

  @Override
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Purchase Order Request Confirmation")
  @Summary("This method accepts a purchase order confirmation as a response to the purchase order message that was retrieved in the earlier step.The purchase order confirmation object includes a CorrelationKey that needs to match the corresponding purchase order message.")
  @MediaType("application/json")
  @OutputResolver(output = PurchaseOrderRequestConfirmationOutputMetadataResolver.class, attributes = HttpResponseAttributesMetadataResolver.class)
  public void purchaseOrderRequestConfirmation(@Config RestConfiguration config, @Connection RestConnection connection,
                                               @Content(
                                                   primary = true) @DisplayName("Body") @TypeResolver(PurchaseOrderRequestConfirmationInputMetadataResolver.class) TypedValue<InputStream> purchaseOrderRequestConfirmationBody,
                                               @ParameterGroup(
                                                   name = "Request Parameters") RequestParameters parameters,
                                               @ParameterGroup(
                                                   name = "Connector Overrides") ConfigurationOverrides overrides,
                                               CompletionCallback<InputStream, Object> callback) {
    // Relays each argument unchanged in the order received. Because nothing is returned, the
    // payload, attributes or failure reach the caller only through the callback, and this method
    // leaves completing it to the superclass.
    super.purchaseOrderRequestConfirmation(config, connection, purchaseOrderRequestConfirmationBody, parameters, overrides,
                                           callback);
  }

}

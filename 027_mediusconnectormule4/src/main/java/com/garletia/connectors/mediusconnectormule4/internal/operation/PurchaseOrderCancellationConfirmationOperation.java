/*
 * Provides one non-blocking Mule operation that submits a JSON purchase-order
 * cancellation-confirmation body. It does so by calling the method of the same name inherited from
 * its refinement superclass. The REST configuration and connection are injected and forwarded as
 * is, together with the request-parameter and connector-override groups. The class keeps no fields
 * and performs no processing. It contributes the annotations that give the operation its label,
 * summary, input and output metadata resolvers, JSON output media type and error types. Executing
 * the request and completing the callback belong to the superclass.
 */
package com.garletia.connectors.mediusconnectormule4.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.RequestParameters;
import com.garletia.connectors.mediusconnectormule4.internal.metadata.HttpResponseAttributesMetadataResolver;
import com.garletia.connectors.mediusconnectormule4.internal.metadata.PurchaseOrderCancellationConfirmationInputMetadataResolver;
import com.garletia.connectors.mediusconnectormule4.internal.metadata.PurchaseOrderCancellationConfirmationOutputMetadataResolver;
import com.garletia.connectors.mediusconnectormule4.internal.operation.refinement.PurchaseOrderCancellationConfirmationOperationRefinement;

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
public class PurchaseOrderCancellationConfirmationOperation
    extends PurchaseOrderCancellationConfirmationOperationRefinement {

  /**
   * Works only if the superclass offers a no-argument constructor, which the implicit super()
   * invokes. The expression language is not supplied when this constructor is used.
   */
  public PurchaseOrderCancellationConfirmationOperation() {}

  /**
   * Suppresses just the compiler's unused warning for this constructor; nothing changes at
   * runtime.
   */
  @SuppressWarnings("unused")
  public PurchaseOrderCancellationConfirmationOperation(ExpressionLanguage expressionLanguage) {
    // Passes the expression language on to the superclass without reading it or keeping a field
    // for it here.
    super(expressionLanguage);
  }

  /**
   * Because this method overrides the inherited one, the compiler enforces an identical parameter
   * list, so signature edits have to be made in the superclass too. The input resolver types the
   * body, and the output and attributes resolvers type the response payload and HTTP attributes.
   */
  @Override
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Purchase Order Cancellation Confirmation")
  @Summary("This method accepts a purchase order cancellation as a response to the purchase order message that was retrieved in the earlier step.The purchase order cancellation object includes a CorrelationKey that needs to match the corresponding purchase order message.")
  @MediaType("application/json")
  @OutputResolver(output = PurchaseOrderCancellationConfirmationOutputMetadataResolver.class, attributes = HttpResponseAttributesMetadataResolver.class)
  public void purchaseOrderCancellationConfirmation(@Config RestConfiguration config,
                                                    @Connection RestConnection connection,
                                                    @Content(
                                                        primary = true) @DisplayName("Body") @TypeResolver(PurchaseOrderCancellationConfirmationInputMetadataResolver.class) TypedValue<InputStream> purchaseOrderCancellationConfirmationBody,
                                                    @ParameterGroup(
                                                        name = "Request Parameters") RequestParameters parameters,
                                                    @ParameterGroup(
                                                        name = "Connector Overrides") ConfigurationOverrides overrides,
                                                    CompletionCallback<InputStream, Object> callback) {
    // Relays all six arguments unchanged and in order. The void return means results and errors
    // surface only through the callback, and this method never completes that callback itself.
    super.purchaseOrderCancellationConfirmation(config, connection, purchaseOrderCancellationConfirmationBody, parameters,
                                                overrides, callback);
  }

}

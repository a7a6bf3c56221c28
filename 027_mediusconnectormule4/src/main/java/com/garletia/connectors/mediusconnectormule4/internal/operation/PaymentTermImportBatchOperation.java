/*
 * Exposes one connector operation that sends a batch of payment terms as a request body for
 * import. It re-declares an inherited method with Mule SDK annotations and forwards every argument
 * to it unchanged. The body comes in as a TypedValue of InputStream, so the stream travels
 * together with its media type. An input type resolver describes the expected body shape, while
 * output and attributes resolvers describe the reply. The void return with a CompletionCallback
 * makes the runtime run it as non-blocking and take the outcome from the callback.
 */
package com.garletia.connectors.mediusconnectormule4.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.RequestParameters;
import com.garletia.connectors.mediusconnectormule4.internal.metadata.HttpResponseAttributesMetadataResolver;
import com.garletia.connectors.mediusconnectormule4.internal.metadata.PaymentTermImportBatchInputMetadataResolver;
import com.garletia.connectors.mediusconnectormule4.internal.metadata.PaymentTermImportBatchOutputMetadataResolver;
import com.garletia.connectors.mediusconnectormule4.internal.operation.refinement.PaymentTermImportBatchOperationRefinement;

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
 * Adds no fields; all behaviour beyond the annotations comes from the refinement superclass.
 */
public class PaymentTermImportBatchOperation extends PaymentTermImportBatchOperationRefinement {

  /**
   * Relies on the superclass no-argument constructor.
   */
  public PaymentTermImportBatchOperation() {}

  /**
   * Passes the ExpressionLanguage up to the superclass unchanged.
   */
  public PaymentTermImportBatchOperation(ExpressionLanguage expressionLanguage) {
    super(expressionLanguage);
  }

  @Override
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Payment Term Import Batch")
  @Summary("The POST method allows the client to send payment terms that will be imported by the Medius master data import queue.The payment terms have company prerequisite.")
  @MediaType("application/json")
  @OutputResolver(output = PaymentTermImportBatchOutputMetadataResolver.class, attributes = HttpResponseAttributesMetadataResolver.class)
  public void paymentTermImportBatch(@Config RestConfiguration config, @Connection RestConnection connection,
                                     @Content(primary = true) @DisplayName("Body") @TypeResolver(PaymentTermImportBatchInputMetadataResolver.class) TypedValue<InputStream> paymentTermImportBatchBodies,
                                     @ParameterGroup(name = "Request Parameters") RequestParameters parameters,
                                     @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                     CompletionCallback<InputStream, Object> callback) {
    // The body TypedValue is passed through without being read, so its stream is still unconsumed
    // when the superclass receives it; the callback goes with it so the response can be delivered.
    super.paymentTermImportBatch(config, connection, paymentTermImportBatchBodies, parameters, overrides, callback);
  }

}

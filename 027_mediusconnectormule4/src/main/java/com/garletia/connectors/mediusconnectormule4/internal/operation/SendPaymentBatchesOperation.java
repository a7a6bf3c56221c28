/*
 * Exposes one non-blocking Mule operation that sends a JSON payment batch body. It passes every
 * argument the runtime injects straight to the inherited refinement method, which carries out the
 * request and completes the callback. The runtime fills the parameters from their annotations: the
 * managed configuration and connection, the primary body content, and two parameter groups holding
 * per-request values and per-call overrides of connector settings.
 */
package com.garletia.connectors.mediusconnectormule4.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.RequestParameters;
import com.garletia.connectors.mediusconnectormule4.internal.metadata.HttpResponseAttributesMetadataResolver;
import com.garletia.connectors.mediusconnectormule4.internal.metadata.SendPaymentBatchesInputMetadataResolver;
import com.garletia.connectors.mediusconnectormule4.internal.metadata.SendPaymentBatchesOutputMetadataResolver;
import com.garletia.connectors.mediusconnectormule4.internal.operation.refinement.SendPaymentBatchesOperationRefinement;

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
 * This class is a container for operations, every public method
 * in this class will be taken as an extension operation.
 */
public class SendPaymentBatchesOperation extends SendPaymentBatchesOperationRefinement {

  /**
   * The extension runtime creates operation instances through a public no-argument constructor.
   * This one implicitly runs the superclass's no-argument constructor.
   */
  public SendPaymentBatchesOperation() {
  }

  /**
   * Hands the given expression language to the superclass constructor and keeps no copy in this
   * class.
   */
  public SendPaymentBatchesOperation(ExpressionLanguage expressionLanguage) {
    super(expressionLanguage);
  }

  /**
   * Redeclares the inherited method so the runtime reads this operation's annotations; the body
   * adds no logic. It returns void because the result arrives through the callback as an
   * InputStream payload with Object attributes. Their design-time types come from the output and
   * HTTP response attribute resolvers, and request failures are declared through the error type
   * provider.
   */
  @Override
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Send Payment Batches")
  @Summary("The POST method allows the client to send payment batches that will be imported into Medius Pay to be approved and paid. When import fails, incorrect payment batch is saved in Import error inbox within Medius Pay. This API has region settings.")
  @MediaType(value="application/json")
  @OutputResolver(output = SendPaymentBatchesOutputMetadataResolver.class, attributes = HttpResponseAttributesMetadataResolver.class)
  public void sendPaymentBatches(@Config RestConfiguration config, @Connection RestConnection connection, @Content(primary = true) @DisplayName("Body") @TypeResolver(SendPaymentBatchesInputMetadataResolver.class) TypedValue<InputStream> sendPaymentBatchesBody,@ParameterGroup(name="Request Parameters") RequestParameters parameters, @ParameterGroup(name="Connector Overrides") ConfigurationOverrides overrides, CompletionCallback<InputStream,Object> callback){ 
    // Forwards the arguments in the exact order the superclass method takes them. No null or
    // empty-body check happens here, so such values reach the superclass unchanged.
    super.sendPaymentBatches(config, connection, sendPaymentBatchesBody, parameters, overrides, callback);
  }
}

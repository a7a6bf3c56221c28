/*
 * Exposes one connector operation that returns the supplier invoice content of a message matching
 * a given status and id. It overrides an inherited method only to attach Mule SDK annotations,
 * then forwards the full argument list to that method. The annotations declare the name and help
 * text shown to users, a JSON output type, output metadata from a dedicated resolver, HTTP
 * response attributes metadata, and the error types from RequestErrorTypeProvider. Because it is
 * void and takes a CompletionCallback, the runtime runs it as non-blocking, and success or failure
 * is signalled only through that callback.
 */
package com.garletia.connectors.mediusconnectormule4.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.RequestParameters;
import com.garletia.connectors.mediusconnectormule4.internal.metadata.GetSupplierInvoiceMessageContentOutputMetadataResolver;
import com.garletia.connectors.mediusconnectormule4.internal.metadata.HttpResponseAttributesMetadataResolver;
import com.garletia.connectors.mediusconnectormule4.internal.operation.refinement.GetSupplierInvoiceMessageContentOperationRefinement;

import java.io.InputStream;

import org.mule.runtime.api.el.ExpressionLanguage;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;

/**
 * Adds no state; the class exists to carry the annotated override and its constructors.
 */
public class GetSupplierInvoiceMessageContentOperation extends
    GetSupplierInvoiceMessageContentOperationRefinement {

  /**
   * The no-argument form leaves construction to the superclass's own no-argument constructor.
   */
  public GetSupplierInvoiceMessageContentOperation() {}

  /**
   * Forwards the supplied ExpressionLanguage to the superclass without keeping a copy here.
   */
  public GetSupplierInvoiceMessageContentOperation(ExpressionLanguage expressionLanguage) {
    super(expressionLanguage);
  }

  /**
   * The status is a free String, so a value outside the listed statuses is not rejected here; nor
   * is a null id.
   */
  @Override
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Supplier Invoice Message Content")
  @Summary("The GET method returns the supplier invoice content from a message that matches the status and the id. If the message id is in another status, nothing will be returned. To find a message, use the other GET method that only provides message id as input.")
  @MediaType("application/json")
  @OutputResolver(output = GetSupplierInvoiceMessageContentOutputMetadataResolver.class, attributes = HttpResponseAttributesMetadataResolver.class)
  public void getSupplierInvoiceMessageContent(@Config RestConfiguration config,
                                               @Connection RestConnection connection,
                                               @DisplayName("Message Status") @Summary("The message status, can be Posted, Fetched, Processing, Sent, Closed or Error") String messageStatusUriParam,
                                               @DisplayName("Message Id") @Summary("The id of the message") Integer messageIdUriParam,
                                               @ParameterGroup(name = "Request Parameters") RequestParameters parameters,
                                               @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                               CompletionCallback<InputStream, Object> callback) {
    // Passes status then id, matching the superclass signature, and hands on the callback so the
    // inherited method can deliver the response stream and attributes.
    super.getSupplierInvoiceMessageContent(config, connection, messageStatusUriParam, messageIdUriParam, parameters, overrides,
                                           callback);
  }

}

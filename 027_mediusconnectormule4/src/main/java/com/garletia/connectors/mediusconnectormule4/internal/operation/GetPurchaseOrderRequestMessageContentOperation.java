/*
 * Exposes one connector operation that fetches the purchase order content of a single message,
 * chosen by both its status and its id. It does this by re-declaring an inherited method with Mule
 * SDK annotations and forwarding every argument to it unchanged. The annotations supply the
 * display name, the help text, a JSON output type, metadata resolvers for the payload and the HTTP
 * response attributes, and the error types listed by RequestErrorTypeProvider. The method returns
 * void and takes a CompletionCallback, so the Mule runtime runs it as non-blocking and takes the
 * result from that callback, not from a return value.
 */
package com.garletia.connectors.mediusconnectormule4.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.RequestParameters;
import com.garletia.connectors.mediusconnectormule4.internal.metadata.GetPurchaseOrderRequestMessageContentOutputMetadataResolver;
import com.garletia.connectors.mediusconnectormule4.internal.metadata.HttpResponseAttributesMetadataResolver;
import com.garletia.connectors.mediusconnectormule4.internal.operation.refinement.GetPurchaseOrderRequestMessageContentOperationRefinement;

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
 * Holds no fields or state of its own; any request behaviour comes from the refinement superclass.
 */
public class GetPurchaseOrderRequestMessageContentOperation extends
    GetPurchaseOrderRequestMessageContentOperationRefinement {

  /**
   * Implicitly calls the superclass no-argument constructor, so no ExpressionLanguage is supplied
   * on this path.
   */
  public GetPurchaseOrderRequestMessageContentOperation() {}

  /**
   * The ExpressionLanguage goes straight to the superclass; this class never reads it itself.
   */
  public GetPurchaseOrderRequestMessageContentOperation(ExpressionLanguage expressionLanguage) {
    super(expressionLanguage);
  }

  /**
   * The body adds no logic, so the annotation set is all this override contributes; a null status
   * or id is not checked here and reaches the superclass as given.
   */
  @Override
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Purchase Order Request Message Content")
  @Summary("The GET method returns the purchase order content from a message that matches the provided status and id. If the message id is in another status, nothing is returned. To find a message, use the other GET method that only requires message id as input.")
  @MediaType("application/json")
  @OutputResolver(output = GetPurchaseOrderRequestMessageContentOutputMetadataResolver.class, attributes = HttpResponseAttributesMetadataResolver.class)
  public void getPurchaseOrderRequestMessageContent(@Config RestConfiguration config,
                                                    @Connection RestConnection connection,
                                                    @DisplayName("Message Status") @Summary("Message status. Can be: Posted, Fetched, Processing, Sent, Closed or Error") String messageStatusUriParam,
                                                    @DisplayName("Message Id") @Summary("The message id of the message to find") Integer messageIdUriParam,
                                                    @ParameterGroup(name = "Request Parameters") RequestParameters parameters,
                                                    @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                    CompletionCallback<InputStream, Object> callback) {
    // Arguments reach the superclass in the order they arrived, status before id; the callback has
    // to be handed on because the method returns nothing, and it is the only way the operation can
    // complete or fail.
    super.getPurchaseOrderRequestMessageContent(config, connection, messageStatusUriParam, messageIdUriParam, parameters,
                                                overrides, callback);
  }

}

/*
 * Exposes a Mule operation that reads the purchase order content of one message, selected by a
 * status string and an integer id. The summary notes that a message in another status yields
 * nothing. All behaviour lives in the refinement superclass. This class contributes the
 * operation's annotations and one overriding method that forwards the configuration, connection,
 * parameters and callback unchanged.
 */
package com.garletia.connectors.mediusconnectormule4.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.RequestParameters;
import com.garletia.connectors.mediusconnectormule4.internal.metadata.GetExternalSystemPurchaseOrderMessageContentOutputMetadataResolver;
import com.garletia.connectors.mediusconnectormule4.internal.metadata.HttpResponseAttributesMetadataResolver;
import com.garletia.connectors.mediusconnectormule4.internal.operation.refinement.GetExternalSystemPurchaseOrderMessageContentOperationRefinement;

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
 * Connector operations
 */
public class GetExternalSystemPurchaseOrderMessageContentOperation extends
    GetExternalSystemPurchaseOrderMessageContentOperationRefinement {
  /**
   * Public no-argument constructor; it calls the superclass's no-argument constructor and sets
   * nothing else.
   */
  public GetExternalSystemPurchaseOrderMessageContentOperation() {
  }

  /**
   * Forwards the expression language to the superclass constructor, which is the only place it
   * goes.
   */
  public GetExternalSystemPurchaseOrderMessageContentOperation(ExpressionLanguage arg0) {
    super(arg0);
  }
  
  /**
   * These annotations tell Mule the operation's display name and summary, fix its output media
   * type as JSON and point to the resolvers for output and response-attribute metadata. They also
   * declare the request error types it can throw.
   */
  @Override
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get External System Purchase Order Message Content")
  @Summary("The GET method returns the purchase order content from a message that matches the provided status and id. If the message id is in another status, nothing is returned.")
  @MediaType(value = "application/json")
  @OutputResolver(
      output = GetExternalSystemPurchaseOrderMessageContentOutputMetadataResolver.class,
      attributes = HttpResponseAttributesMetadataResolver.class)
  public void getExternalSystemPurchaseOrderMessageContent(@Config RestConfiguration config,
                                                           @Connection RestConnection connection,
                                                           @DisplayName(value = "Message Status") @Summary(value = "Message status. Can be: Posted, Fetched, Processing, Sent, Closed or Error") String messageStatusUriParam,
                                                           @DisplayName(value = "Message Id") @Summary(value = "Message id") Integer messageIdUriParam,
                                                           @ParameterGroup(name = "Request Parameters") RequestParameters parameters,
                                                           @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                           CompletionCallback<InputStream, Object> callback) {
    // Status precedes id in both this signature and the forwarded call. For example, status
    // "Error" and id 42 reach the superclass in exactly that order. Results and failures come back
    // only through the callback.
    super.getExternalSystemPurchaseOrderMessageContent(config, connection, messageStatusUriParam, messageIdUriParam, parameters,
                                                       overrides, callback);
  }
}

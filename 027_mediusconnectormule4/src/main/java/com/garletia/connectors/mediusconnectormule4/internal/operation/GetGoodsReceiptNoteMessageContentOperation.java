/*
 * Exposes a Mule operation that reads the goods receipt note content of one message, selected by a
 * status string and an integer id. The summary notes that a message in any other status returns
 * nothing. The class carries the operation's annotations. Its overriding method forwards the
 * configuration, connection, both parameter groups and the callback unchanged to the refinement
 * superclass, which does the work.
 */
package com.garletia.connectors.mediusconnectormule4.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.RequestParameters;
import com.garletia.connectors.mediusconnectormule4.internal.metadata.GetGoodsReceiptNoteMessageContentOutputMetadataResolver;
import com.garletia.connectors.mediusconnectormule4.internal.metadata.HttpResponseAttributesMetadataResolver;
import com.garletia.connectors.mediusconnectormule4.internal.operation.refinement.GetGoodsReceiptNoteMessageContentOperationRefinement;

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
public class GetGoodsReceiptNoteMessageContentOperation extends GetGoodsReceiptNoteMessageContentOperationRefinement {
  /**
   * Public no-argument constructor that just invokes the superclass's no-argument constructor.
   */
  public GetGoodsReceiptNoteMessageContentOperation() {
  }

  /**
   * Passes the expression language on to the superclass constructor and keeps no copy of the
   * reference.
   */
  public GetGoodsReceiptNoteMessageContentOperation(ExpressionLanguage arg0) {
    super(arg0);
  }
  
  /**
   * These annotations set the operation's display name and summary, declare JSON as its output
   * media type and name the resolvers for output and response-attribute metadata. They also list
   * the request error types callers may see.
   */
  @Override
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Goods Receipt Note Message Content")
  @Summary("The GET method returns the goods receipt note content from a message that matches the provided status and id. If the message id is in another status, nothing is returned.")
  @MediaType(value = "application/json")
  @OutputResolver(
      output = GetGoodsReceiptNoteMessageContentOutputMetadataResolver.class,
      attributes = HttpResponseAttributesMetadataResolver.class)
  public void getGoodsReceiptNoteMessageContent(@Config RestConfiguration config,
                                                @Connection RestConnection connection,
                                                @DisplayName(value = "Message Status") @Summary(value = "Message status. Can be: Posted, Fetched, Processing, Sent, Closed or Error") String messageStatusUriParam,
                                                @DisplayName(value = "Message Id") @Summary(value = "Message id") Integer messageIdUriParam,
                                                @ParameterGroup(name = "Request Parameters") RequestParameters parameters,
                                                @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                CompletionCallback<InputStream, Object> callback) {
    // Arguments go through in declaration order, status first and id second, as in the purchase
    // order content operation. Since the method returns void, the callback is the only way the
    // content or an error reaches the flow.
    super.getGoodsReceiptNoteMessageContent(config, connection, messageStatusUriParam, messageIdUriParam, parameters, overrides,
                                            callback);
  }
}

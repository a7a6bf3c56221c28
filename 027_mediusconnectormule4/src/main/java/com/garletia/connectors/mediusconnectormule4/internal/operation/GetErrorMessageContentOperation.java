/*
 * Exposes a Mule operation that reads the error content of one message, selected by both its
 * integer id and a status string. If the stored message is in a different status, the summary says
 * nothing comes back. The class only supplies the annotations that shape the operation in Mule. It
 * forwards its arguments, unchanged, to the method it overrides in the refinement superclass.
 */
package com.garletia.connectors.mediusconnectormule4.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.RequestParameters;
import com.garletia.connectors.mediusconnectormule4.internal.metadata.GetErrorMessageContentOutputMetadataResolver;
import com.garletia.connectors.mediusconnectormule4.internal.metadata.HttpResponseAttributesMetadataResolver;
import com.garletia.connectors.mediusconnectormule4.internal.operation.refinement.GetErrorMessageContentOperationRefinement;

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
public class GetErrorMessageContentOperation extends GetErrorMessageContentOperationRefinement {
  /**
   * Public no-argument constructor; it runs the superclass's no-argument constructor and adds
   * nothing.
   */
  public GetErrorMessageContentOperation() {
  }

  /**
   * Forwards the expression language to the superclass constructor without keeping it here.
   */
  public GetErrorMessageContentOperation(ExpressionLanguage arg0) {
    super(arg0);
  }
  
  /**
   * These annotations give the operation its name and help text, declare JSON output, and name the
   * resolvers for output and HTTP response-attribute metadata. They also list the request error
   * types the caller may need to handle.
   */
  @Override
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Error Message Content")
  @Summary("This method returns the error messages content from a message that matches the status and the id. If the message id is in another status, nothing will be returned. To find a message, use the other GET method that only provides message id as input.")
  @MediaType(value = "application/json")
  @OutputResolver(
      output = GetErrorMessageContentOutputMetadataResolver.class,
      attributes = HttpResponseAttributesMetadataResolver.class)
  public void getErrorMessageContent(@Config RestConfiguration config,
                                     @Connection RestConnection connection,
                                     @DisplayName(value = "Message Id") @Summary(value = "The id of the message") Integer messageIdUriParam,
                                     @DisplayName(value = "Message Status") @Summary(value = "The message status, can be Posted, Fetched, Processing, Sent, Closed or Error") String messageStatusUriParam,
                                     @ParameterGroup(name = "Request Parameters") RequestParameters parameters,
                                     @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                     CompletionCallback<InputStream, Object> callback) {
    // The id comes before the status here, matching this signature; the status-bearing content
    // operations for purchase orders and goods receipt notes take status first. The callback
    // carries the result or failure back, since nothing is returned.
    super.getErrorMessageContent(config, connection, messageIdUriParam, messageStatusUriParam, parameters, overrides, callback);
  }
}

/*
 * Exposes a Mule operation that looks up a message by integer id alone. It returns its status and
 * a link to the error content as a JSON stream. The class is a thin annotated shell: every
 * argument, including the completion callback, goes unchanged to the overridden method in the
 * refinement superclass. That method does the actual request work.
 */
package com.garletia.connectors.mediusconnectormule4.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.RequestParameters;
import com.garletia.connectors.mediusconnectormule4.internal.metadata.GetErrorMessageStatusOutputMetadataResolver;
import com.garletia.connectors.mediusconnectormule4.internal.metadata.HttpResponseAttributesMetadataResolver;
import com.garletia.connectors.mediusconnectormule4.internal.operation.refinement.GetErrorMessageStatusOperationRefinement;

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
public class GetErrorMessageStatusOperation extends GetErrorMessageStatusOperationRefinement {
  /**
   * Public no-argument constructor that only triggers the superclass's no-argument constructor.
   */
  public GetErrorMessageStatusOperation() {
  }

  /**
   * Hands the expression language to the superclass constructor; no field here stores it.
   */
  public GetErrorMessageStatusOperation(ExpressionLanguage arg0) {
    super(arg0);
  }
  
  /**
   * The annotations here define how Mule presents and types the operation: display name, summary,
   * JSON media type, and resolvers for output and response-attribute metadata. They also declare
   * the request error types it can throw.
   */
  @Override
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Error Message Status")
  @Summary("This method will return a status and an effective link to the real error messages content. The main idea with this method is to be able to check status for a give message and to be able to find where a message is in terms of statuses.")
  @MediaType(value = "application/json")
  @OutputResolver(
      output = GetErrorMessageStatusOutputMetadataResolver.class,
      attributes = HttpResponseAttributesMetadataResolver.class)
  public void getErrorMessageStatus(@Config RestConfiguration config, @Connection RestConnection connection,
                                    @DisplayName(value = "Message Id") @Summary(value = "The message id of the message to find/check status") Integer messageIdUriParam,
                                    @ParameterGroup(name = "Request Parameters") RequestParameters parameters,
                                    @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                    CompletionCallback<InputStream, Object> callback) {
    // Only the message id identifies the target, unlike the content operation, which also needs a
    // status. The callback passed along is the sole path for the result, because this method
    // returns void.
    super.getErrorMessageStatus(config, connection, messageIdUriParam, parameters, overrides, callback);
  }
}

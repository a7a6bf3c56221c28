/*
 * Exposes one connector operation that returns the voucher content of a message identified by both
 * an id and a status. It overrides an inherited method to attach Mule SDK annotations and passes
 * every argument on as it arrived. The annotations set the display name, the help text, a JSON
 * output type, output and HTTP response attributes metadata resolvers, and the error types. Being
 * void with a CompletionCallback, it is run as non-blocking, with its result delivered through the
 * callback.
 */
package com.garletia.connectors.mediusconnectormule4.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.RequestParameters;
import com.garletia.connectors.mediusconnectormule4.internal.metadata.GetVoucherMessageContentOutputMetadataResolver;
import com.garletia.connectors.mediusconnectormule4.internal.metadata.HttpResponseAttributesMetadataResolver;
import com.garletia.connectors.mediusconnectormule4.internal.operation.refinement.GetVoucherMessageContentOperationRefinement;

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
 * Stateless wrapper; no field or method beyond the override and constructors.
 */
public class GetVoucherMessageContentOperation extends
    GetVoucherMessageContentOperationRefinement {

  /**
   * Leaves construction to the implicit superclass no-argument constructor.
   */
  public GetVoucherMessageContentOperation() {}

  /**
   * Sends the ExpressionLanguage up to the superclass unchanged.
   */
  public GetVoucherMessageContentOperation(ExpressionLanguage expressionLanguage) {
    super(expressionLanguage);
  }

  /**
   * Parameters are declared id first and status second, which also sets the order the runtime
   * presents them in; no check is made on either value.
   */
  @Override
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Voucher Message Content")
  @Summary("This method returns the voucher content from a message that matches the status and the id. If the message id is in another status, nothing will be returned. To find a message, use the other GET method that only provides message id as input.")
  @MediaType("application/json")
  @OutputResolver(output = GetVoucherMessageContentOutputMetadataResolver.class, attributes = HttpResponseAttributesMetadataResolver.class)
  public void getVoucherMessageContent(@Config RestConfiguration config, @Connection RestConnection connection,
                                       @DisplayName("Message Id") @Summary("The id of the message") Integer messageIdUriParam,
                                       @DisplayName("Message Status") @Summary("The message status, can be Posted, Fetched, Processing, Sent, Closed or Error") String messageStatusUriParam,
                                       @ParameterGroup(name = "Request Parameters") RequestParameters parameters,
                                       @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                       CompletionCallback<InputStream, Object> callback) {
    // The id-then-status order matches the superclass signature; since one is an Integer and the
    // other a String, swapping them would not compile.
    super.getVoucherMessageContent(config, connection, messageIdUriParam, messageStatusUriParam, parameters, overrides,
                                   callback);
  }

}

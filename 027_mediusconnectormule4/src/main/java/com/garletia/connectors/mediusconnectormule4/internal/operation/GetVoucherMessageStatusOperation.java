/*
 * Exposes one connector operation that returns the status of a voucher message found by its id
 * alone. It re-declares an inherited method with Mule SDK annotations and delegates the whole call
 * to it. The annotations supply the display name, the help text, a JSON output type, resolvers for
 * output and response attributes metadata, and the error types from RequestErrorTypeProvider. The
 * void return and the CompletionCallback parameter let the runtime run it as non-blocking and
 * collect the result from the callback.
 */
package com.garletia.connectors.mediusconnectormule4.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.RequestParameters;
import com.garletia.connectors.mediusconnectormule4.internal.metadata.GetVoucherMessageStatusOutputMetadataResolver;
import com.garletia.connectors.mediusconnectormule4.internal.metadata.HttpResponseAttributesMetadataResolver;
import com.garletia.connectors.mediusconnectormule4.internal.operation.refinement.GetVoucherMessageStatusOperationRefinement;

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
 * Carries no state; its content is the annotated override plus constructors.
 */
public class GetVoucherMessageStatusOperation extends GetVoucherMessageStatusOperationRefinement {

  /**
   * Implicitly calls the superclass no-argument constructor.
   */
  public GetVoucherMessageStatusOperation() {}

  /**
   * Hands the ExpressionLanguage to the superclass without using it here.
   */
  public GetVoucherMessageStatusOperation(ExpressionLanguage expressionLanguage) {
    super(expressionLanguage);
  }

  /**
   * Only the id comes from the user as a direct parameter; the config and connection are injected
   * by the runtime.
   */
  @Override
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Voucher Message Status")
  @Summary("This method will return a status and an effective link to the real voucher content. The main idea with this method is to be able to check status for a give message and to be able to find where a message is in terms of statuses.")
  @MediaType("application/json")
  @OutputResolver(output = GetVoucherMessageStatusOutputMetadataResolver.class, attributes = HttpResponseAttributesMetadataResolver.class)
  public void getVoucherMessageStatus(@Config RestConfiguration config, @Connection RestConnection connection,
                                      @DisplayName("Message Id") @Summary("The message id of the message to find/check status") Integer messageIdUriParam,
                                      @ParameterGroup(name = "Request Parameters") RequestParameters parameters,
                                      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                      CompletionCallback<InputStream, Object> callback) {
    // Forwards the id, parameter groups and callback unchanged, so a null id is passed on rather
    // than rejected.
    super.getVoucherMessageStatus(config, connection, messageIdUriParam, parameters, overrides, callback);
  }

}

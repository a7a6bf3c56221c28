/*
 * Defines one non-blocking Mule operation that posts a JSON payment-information body by delegating
 * to the matching method inherited from its refinement superclass. Configuration, connection,
 * request parameters and overrides are injected by the Mule SDK and passed along unchanged. The
 * class holds no state. Its annotations provide the display name, summary, input and output
 * metadata resolvers, JSON output media type and error-type provider. Sending the request and
 * signalling completion through the callback happen in the superclass.
 */
package com.garletia.connectors.mediusconnectormule4.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.RequestParameters;
import com.garletia.connectors.mediusconnectormule4.internal.metadata.HttpResponseAttributesMetadataResolver;
import com.garletia.connectors.mediusconnectormule4.internal.metadata.PostPaymentInformationMessageInputMetadataResolver;
import com.garletia.connectors.mediusconnectormule4.internal.metadata.PostPaymentInformationMessageOutputMetadataResolver;
import com.garletia.connectors.mediusconnectormule4.internal.operation.refinement.PostPaymentInformationMessageOperationRefinement;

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
 * This class is a container for operations, every public method in this class
 * will be taken as an extension operation.
 */
public class PostPaymentInformationMessageOperation extends PostPaymentInformationMessageOperationRefinement {

  /**
   * Depends on an accessible no-argument superclass constructor, reached through the implicit
   * super() call, and passes no expression language.
   */
  public PostPaymentInformationMessageOperation() {}

  /**
   * Only quiets the compiler about this constructor lacking a caller in source; runtime behaviour
   * is unchanged.
   */
  @SuppressWarnings("unused")
  public PostPaymentInformationMessageOperation(ExpressionLanguage expressionLanguage) {
    // Forwards the expression language to the superclass constructor; this class does not keep its
    // own copy of the reference.
    super(expressionLanguage);
  }

  @Override
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Post Payment Information Message")
  @Summary("This method accepts a payment information as a response to the supplier invoice message that was retrieved in earlier step.The payment information object requires a CorrelationKey that needs to match the corresponding supplier invoice message.")
  @MediaType("application/json")
  @OutputResolver(output = PostPaymentInformationMessageOutputMetadataResolver.class, attributes = HttpResponseAttributesMetadataResolver.class)
  public void postPaymentInformationMessage(@Config RestConfiguration config, @Connection RestConnection connection,
                                            @Content(
                                                primary = true) @DisplayName("Body") @TypeResolver(PostPaymentInformationMessageInputMetadataResolver.class) TypedValue<InputStream> postPaymentInformationMessageBody,
                                            @ParameterGroup(
                                                name = "Request Parameters") RequestParameters parameters,
                                            @ParameterGroup(
                                                name = "Connector Overrides") ConfigurationOverrides overrides,
                                            CompletionCallback<InputStream, Object> callback) {
    // Passes each argument through in declared order without inspecting it. Since the method is
    // void, the result or error is reported only via the callback, which is left for the
    // superclass to complete.
    super.postPaymentInformationMessage(config, connection, postPaymentInformationMessageBody, parameters, overrides, callback);
  }

}

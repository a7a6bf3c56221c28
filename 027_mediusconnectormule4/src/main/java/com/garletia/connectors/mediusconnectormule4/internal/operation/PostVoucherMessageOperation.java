/*
 * Registers one non-blocking Mule operation that forwards a JSON voucher body to the inherited
 * method of the same name in the refinement superclass. The injected config, connection,
 * request-parameter group and override group travel with it, all unchanged. No state or request
 * logic lives in this class. It supplies only the operation's annotations, which cover label,
 * summary, metadata resolvers, output media type and error types, along with constructors that
 * mirror the superclass.
 */
package com.garletia.connectors.mediusconnectormule4.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.RequestParameters;
import com.garletia.connectors.mediusconnectormule4.internal.metadata.HttpResponseAttributesMetadataResolver;
import com.garletia.connectors.mediusconnectormule4.internal.metadata.PostVoucherMessageInputMetadataResolver;
import com.garletia.connectors.mediusconnectormule4.internal.metadata.PostVoucherMessageOutputMetadataResolver;
import com.garletia.connectors.mediusconnectormule4.internal.operation.refinement.PostVoucherMessageOperationRefinement;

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
public class PostVoucherMessageOperation extends PostVoucherMessageOperationRefinement {

  /**
   * Implicitly calls the superclass no-argument constructor, which must therefore exist. No
   * expression language is provided along this path.
   */
  public PostVoucherMessageOperation() {}

  /**
   * Affects compiler warnings only; it marks the constructor as intentionally without callers in
   * source.
   */
  @SuppressWarnings("unused")
  public PostVoucherMessageOperation(ExpressionLanguage expressionLanguage) {
    // Hands the expression language to the superclass unchanged; this class stores nothing itself.
    super(expressionLanguage);
  }

  @Override
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Post Voucher Message")
  @Summary("This method accepts a voucher as a response to the supplier invoice message that was retrieved in earlier step.The voucher requires a CorrelationKey that needs to match the corresponding supplier invoice message.")
  @MediaType("application/json")
  @OutputResolver(output = PostVoucherMessageOutputMetadataResolver.class, attributes = HttpResponseAttributesMetadataResolver.class)
  public void postVoucherMessage(@Config RestConfiguration config, @Connection RestConnection connection,
                                 @Content(
                                     primary = true) @DisplayName("Body") @TypeResolver(PostVoucherMessageInputMetadataResolver.class) TypedValue<InputStream> postVoucherMessageBody,
                                 @ParameterGroup(
                                     name = "Request Parameters") RequestParameters parameters,
                                 @ParameterGroup(
                                     name = "Connector Overrides") ConfigurationOverrides overrides,
                                 CompletionCallback<InputStream, Object> callback) {
    // Forwards all arguments as received. With a void return, the response payload, attributes or
    // failure can reach the flow only through the callback, which this method leaves to the
    // superclass.
    super.postVoucherMessage(config, connection, postVoucherMessageBody, parameters, overrides, callback);
  }

}

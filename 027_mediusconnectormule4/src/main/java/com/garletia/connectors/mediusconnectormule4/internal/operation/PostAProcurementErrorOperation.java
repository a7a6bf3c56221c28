/*
 * Exposes one non-blocking Mule operation that sends a JSON error-message body to the inherited
 * implementation in the refinement superclass. The REST configuration, connection, request
 * parameters and per-call overrides go along with it. The class adds no fields or logic of its
 * own. Its annotations supply the operation's label, input and output metadata resolvers, media
 * type and error types. Building the request and completing the callback are left to the
 * superclass.
 */
package com.garletia.connectors.mediusconnectormule4.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.RequestParameters;
import com.garletia.connectors.mediusconnectormule4.internal.metadata.HttpResponseAttributesMetadataResolver;
import com.garletia.connectors.mediusconnectormule4.internal.metadata.PostAProcurementErrorInputMetadataResolver;
import com.garletia.connectors.mediusconnectormule4.internal.metadata.PostAProcurementErrorOutputMetadataResolver;
import com.garletia.connectors.mediusconnectormule4.internal.operation.refinement.PostAProcurementErrorOperationRefinement;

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
public class PostAProcurementErrorOperation extends PostAProcurementErrorOperationRefinement {

  /**
   * The implicit super() call requires the superclass to have a no-argument constructor. On this
   * path no expression language is supplied.
   */
  public PostAProcurementErrorOperation() {}

  /**
   * Only silences the compiler warning for a constructor with no caller in source; it has no
   * effect at runtime.
   */
  @SuppressWarnings("unused")
  public PostAProcurementErrorOperation(ExpressionLanguage expressionLanguage) {
    // The expression language is passed on unchanged, and this class keeps no field of its own for
    // it.
    super(expressionLanguage);
  }

  @Override
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Post A Procurement Error")
  @Summary("This method accepts an error message object, including a list of error messages.The error message object includes a CorrelationKey that needs to match the corresponding purchase order message.")
  @MediaType("application/json")
  @OutputResolver(output = PostAProcurementErrorOutputMetadataResolver.class, attributes = HttpResponseAttributesMetadataResolver.class)
  public void postAProcurementError(@Config RestConfiguration config, @Connection RestConnection connection,
                                    @Content(
                                        primary = true) @DisplayName("Body") @TypeResolver(PostAProcurementErrorInputMetadataResolver.class) TypedValue<InputStream> postAProcurementErrorBody,
                                    @ParameterGroup(
                                        name = "Request Parameters") RequestParameters parameters,
                                    @ParameterGroup(
                                        name = "Connector Overrides") ConfigurationOverrides overrides,
                                    CompletionCallback<InputStream, Object> callback) {
    // Forwards every argument unchanged and in declared order. The method returns void, so the
    // response stream, its attributes or an error can reach the flow only through the callback,
    // which this method never completes itself.
    super.postAProcurementError(config, connection, postAProcurementErrorBody, parameters, overrides, callback);
  }

}

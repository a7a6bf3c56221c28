/*
 * Exposes one connector operation that looks up a purchase order request message by its id alone
 * and returns its status. Unlike a content lookup, it takes no status argument. It re-declares an
 * inherited method with Mule SDK annotations and passes the call through untouched. The
 * annotations set the display name, the help text, a JSON output type, resolvers for payload and
 * response attributes metadata, and the error types. The void return plus a CompletionCallback
 * parameter make the runtime wait on that callback for the outcome.
 */
package com.garletia.connectors.mediusconnectormule4.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.RequestParameters;
import com.garletia.connectors.mediusconnectormule4.internal.metadata.GetPurchaseOrderRequestMessageStatusOutputMetadataResolver;
import com.garletia.connectors.mediusconnectormule4.internal.metadata.HttpResponseAttributesMetadataResolver;
import com.garletia.connectors.mediusconnectormule4.internal.operation.refinement.GetPurchaseOrderRequestMessageStatusOperationRefinement;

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
 * A stateless subclass whose only additions are the annotated override and the two constructors.
 */
public class GetPurchaseOrderRequestMessageStatusOperation extends
    GetPurchaseOrderRequestMessageStatusOperationRefinement {

  /**
   * Relies on the implicit super() call and sets up nothing else.
   */
  public GetPurchaseOrderRequestMessageStatusOperation() {}

  /**
   * Hands the ExpressionLanguage up to the superclass unchanged.
   */
  public GetPurchaseOrderRequestMessageStatusOperation(ExpressionLanguage expressionLanguage) {
    super(expressionLanguage);
  }

  /**
   * The two parameter groups fold the fields of RequestParameters and ConfigurationOverrides into
   * named sections of the operation's settings, so they do not appear as separate top-level
   * parameters.
   */
  @Override
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Purchase Order Request Message Status")
  @Summary("The GET method with message id as input returns a status and an effective link to real purchase order content. This method allows you to check the status of a given message.")
  @MediaType("application/json")
  @OutputResolver(output = GetPurchaseOrderRequestMessageStatusOutputMetadataResolver.class, attributes = HttpResponseAttributesMetadataResolver.class)
  public void getPurchaseOrderRequestMessageStatus(@Config RestConfiguration config, @Connection RestConnection connection,
                                                   @DisplayName("Message Id") @Summary("Message id") Integer messageIdUriParam,
                                                   @ParameterGroup(name = "Request Parameters") RequestParameters parameters,
                                                   @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                   CompletionCallback<InputStream, Object> callback) {
    // Pure delegation: the id, both parameter groups and the callback go through as received, so a
    // null id is left for the superclass to handle.
    super.getPurchaseOrderRequestMessageStatus(config, connection, messageIdUriParam, parameters, overrides, callback);
  }

}

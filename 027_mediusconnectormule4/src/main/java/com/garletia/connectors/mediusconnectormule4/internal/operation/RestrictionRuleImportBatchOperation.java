/*
 * Exposes a Mule operation that posts a JSON body of restriction rules through the shared REST
 * configuration and connection. The runtime injects the configuration and connection, binds the
 * body as primary content with its type from the input resolver, and collects request parameters
 * and connector overrides as groups. Everything, including the completion callback, goes unchanged
 * to the superclass method of the same name, which performs the request. The outcome reaches the
 * flow only through that callback, because the method returns void.
 */
package com.garletia.connectors.mediusconnectormule4.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.RequestParameters;
import com.garletia.connectors.mediusconnectormule4.internal.metadata.HttpResponseAttributesMetadataResolver;
import com.garletia.connectors.mediusconnectormule4.internal.metadata.RestrictionRuleImportBatchInputMetadataResolver;
import com.garletia.connectors.mediusconnectormule4.internal.metadata.RestrictionRuleImportBatchOutputMetadataResolver;
import com.garletia.connectors.mediusconnectormule4.internal.operation.refinement.RestrictionRuleImportBatchOperationRefinement;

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
 * Adds annotations and forwarding only; it keeps no fields, so instances carry no state of their
 * own between calls.
 */
public class RestrictionRuleImportBatchOperation extends RestrictionRuleImportBatchOperationRefinement {

  /**
   * Mirrors the superclass no-argument constructor and adds nothing.
   */
  public RestrictionRuleImportBatchOperation() {
    super();
  }

  /**
   * Passes the ExpressionLanguage through to the superclass untouched.
   */
  public RestrictionRuleImportBatchOperation(ExpressionLanguage expressionLanguage) {
    super(expressionLanguage);
  }

  /**
   * Input, output and attribute metadata each come from their own resolver class, and errors are
   * declared through RequestErrorTypeProvider. The parameter order must match the superclass
   * method it overrides, since the call below passes the arguments positionally.
   */
  @Override
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Restriction Rule Import Batch")
  @Summary("The POST method allows the client to send restriction rules that will be imported by data import queue. The Restriction rules have company prerequisite.")
  @MediaType("application/json")
  @OutputResolver(output = RestrictionRuleImportBatchOutputMetadataResolver.class,
      attributes = HttpResponseAttributesMetadataResolver.class)
  public void restrictionRuleImportBatch(@Config RestConfiguration config, @Connection RestConnection connection,
                                         @Content(
                                             primary = true) @DisplayName("Body") @TypeResolver(RestrictionRuleImportBatchInputMetadataResolver.class) TypedValue<InputStream> restrictionRuleImportBatchBodies,
                                         @ParameterGroup(name = "Request Parameters") RequestParameters parameters,
                                         @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                         CompletionCallback<InputStream, Object> callback) {

    // The body stream is forwarded as given, not read here, so the superclass is the only consumer
    // of it; the callback is passed on because nothing else here completes it.
    super.restrictionRuleImportBatch(config, connection, restrictionRuleImportBatchBodies, parameters, overrides, callback);
  }

}

/*
 * Exposes the Medius user-configuration batch import as a Mule SDK operation. The annotations on
 * the overriding method give the SDK the operation's display name, summary, JSON output type,
 * output and attribute metadata resolvers, and error types. The request body arrives as the
 * primary content parameter, typed by the input metadata resolver. The method passes every
 * argument unchanged to the implementation inherited from the refinement superclass, which reports
 * its outcome through the completion callback.
 */
package com.garletia.connectors.mediusconnectormule4.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.RequestParameters;
import com.garletia.connectors.mediusconnectormule4.internal.metadata.HttpResponseAttributesMetadataResolver;
import com.garletia.connectors.mediusconnectormule4.internal.metadata.UserConfigurationImportBatchInputMetadataResolver;
import com.garletia.connectors.mediusconnectormule4.internal.metadata.UserConfigurationImportBatchOutputMetadataResolver;
import com.garletia.connectors.mediusconnectormule4.internal.operation.refinement.UserConfigurationImportBatchOperationRefinement;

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

public class UserConfigurationImportBatchOperation extends UserConfigurationImportBatchOperationRefinement {

  /**
   * No-argument constructor, which the extension runtime can use to create the operation instance.
   */
  public UserConfigurationImportBatchOperation() {}
  /**
   * Hands the expression language to the superclass chain; how it is used there is not shown in
   * this class.
   */
  public UserConfigurationImportBatchOperation(ExpressionLanguage el) {
    super(el);
  }

  /**
   * The override exists so the SDK annotations can be placed here while the request logic stays in
   * the superclass.
   */
  @Override
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("User Configuration Import Batch")
  @Summary("The POST method allows the client to send user configurations that will be imported by the Medius master data import queue. The user configurations have the company and the corresponding user as prerequisites.")
  @MediaType("application/json")
  @OutputResolver(
      output = UserConfigurationImportBatchOutputMetadataResolver.class,
      attributes = HttpResponseAttributesMetadataResolver.class
  )
  public void userConfigurationImportBatch(
      @Config RestConfiguration configuration,
      @Connection RestConnection connection,
      @Content(primary = true) @DisplayName("Body") @TypeResolver(UserConfigurationImportBatchInputMetadataResolver.class) TypedValue<InputStream> userConfigurationImportBatchBodies,
      @ParameterGroup(name = "Request Parameters") RequestParameters requestParameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides configurationOverrides,
      CompletionCallback<InputStream, Object> callback) {

    // The result or error is delivered only through the callback, since the method returns void
    // and does nothing after this call.
    super.userConfigurationImportBatch(configuration, connection, userConfigurationImportBatchBodies, requestParameters, configurationOverrides, callback);
  }
}

/*
 * Exposes the authorization group import batch as a Mule operation whose annotations declare the
 * display name, error types, JSON media type and the input, output and attribute metadata
 * resolvers. The request work itself is inherited from the refinement superclass, and the single
 * method forwards every argument to it unchanged. The method returns void and takes a
 * CompletionCallback typed with an InputStream payload, so in the Mule SDK it is a non-blocking
 * operation whose result reaches the flow through that callback rather than a return value.
 */
package com.garletia.connectors.mediusconnectormule4.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.RequestParameters;
import com.garletia.connectors.mediusconnectormule4.internal.metadata.AuthorizationGroupImportBatchInputMetadataResolver;
import com.garletia.connectors.mediusconnectormule4.internal.metadata.AuthorizationGroupImportBatchOutputMetadataResolver;
import com.garletia.connectors.mediusconnectormule4.internal.metadata.HttpResponseAttributesMetadataResolver;
import com.garletia.connectors.mediusconnectormule4.internal.operation.refinement.AuthorizationGroupImportBatchOperationRefinement;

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
 * All behaviour comes from the refinement superclass; this subclass contributes only the SDK
 * annotations and the two constructors.
 */
public class AuthorizationGroupImportBatchOperation extends AuthorizationGroupImportBatchOperationRefinement {

  /**
   * Public no-argument constructor, which the Mule SDK needs in order to instantiate an operation
   * class; it leaves the superclass to its own default construction.
   */
  public AuthorizationGroupImportBatchOperation() {}

  /**
   * Hands the given ExpressionLanguage straight to the superclass constructor; nothing is stored
   * in this class.
   */
  public AuthorizationGroupImportBatchOperation(ExpressionLanguage expressionLanguage) {
    super(expressionLanguage);
  }

  /**
   * Overriding lets the annotations here describe the inherited method to the SDK: the body is the
   * primary content typed by the input resolver, the output and attributes get their own
   * resolvers, the two parameter groups flatten request parameters and connector overrides into
   * the operation, and failures are typed through RequestErrorTypeProvider.
   */
  @Override
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Authorization Group Import Batch")
  @Summary("The POST method allows the client to send authorization groups that will be imported by the Medius master data import queue. The authorization groups have company and currency prerequisite.   For detailed information on authorization group set-up, see [Success portal](https://success.medius.")
  @MediaType("application/json")
  @OutputResolver(output = AuthorizationGroupImportBatchOutputMetadataResolver.class, attributes = HttpResponseAttributesMetadataResolver.class)
  public void authorizationGroupImportBatch(@Config RestConfiguration config, @Connection RestConnection connection,
      @Content(primary = true) @DisplayName("Body") @TypeResolver(AuthorizationGroupImportBatchInputMetadataResolver.class) TypedValue<InputStream> authorizationGroupImportBatchBodies,
      @ParameterGroup(name = "Request Parameters") RequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
      CompletionCallback<InputStream, Object> callback) {
    // Forwards all six arguments in the superclass's order; a parameter added to the signature
    // above must be passed on here too, or the superclass never receives it.
    super.authorizationGroupImportBatch(config, connection, authorizationGroupImportBatchBodies, parameters, overrides,
                                        callback);
  }
}

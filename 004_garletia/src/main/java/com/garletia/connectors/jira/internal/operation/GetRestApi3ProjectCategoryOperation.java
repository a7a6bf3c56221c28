package com.garletia.connectors.jira.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.jira.internal.metadata.GetRestApi3ProjectCategoryOutputMetadataResolver;

import java.io.InputStream;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

/**
 * Mule operation that lists every project category; its path has no variables, so no pattern
 * constant is declared.
 */
public class GetRestApi3ProjectCategoryOperation extends BaseRestOperation {



  /**
   * Uses the same MULTIMAP format as the other operations, so user-supplied query parameters are
   * encoded consistently across operations.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Returns all project categories.
   * 
   * <p> **[Permissions](#permissions) required:** Permission to access Jira.
   * 
   * @param config Configuration that allows users to set default operation overrides, HTTP client configurations and proxy settings
   * @param connection Allow users to customize connections to the applications reflected in the connector through the use of a Cloud Connector
   * @param parameters Optional query and uri parameters to be used according to the swagger specification
   * @param overrides Component params that can be set per operation
   * @param streamingHelper Streaming Helper automatically handled by the engine in order to properly handle streaming when deserializing InputStream params
   * @param callback The Completion Callback used to return the proper result of the operation execution
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get All Project Categories")
  @Summary("Returns all project categories.\n\n" + "**[Permissions](#permissions) required:** Permission to access Jira.\n")
  @MediaType("application/json")
  @OutputResolver(output = GetRestApi3ProjectCategoryOutputMetadataResolver.class)
  public void getRestApi3ProjectCategory(@Config RestConfiguration config, @Connection RestConnection connection,
                                         @ParameterGroup(
                                             name = "Request Parameters") NonEntityRequestParameters parameters,
                                         @ParameterGroup(
                                             name = "Connector Overrides") ConfigurationOverrides overrides,
                                         StreamingHelper streamingHelper,
                                         CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // The path is fixed, so the request sent depends only on the base URI and the optional Request
    // Parameters group.
    String requestPath = "/rest/api/3/projectCategory";



    // Only the accept header is added here; nothing narrows the result, so any filtering has to
    // come from the generic parameters group.
    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT).addHeader("accept", "application/json");

    // The response arrives asynchronously through the callback, with the timeout taken from the
    // Connector Overrides group in milliseconds.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}

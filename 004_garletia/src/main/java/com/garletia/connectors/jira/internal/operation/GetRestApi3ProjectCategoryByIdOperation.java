package com.garletia.connectors.jira.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.jira.internal.metadata.GetRestApi3ProjectCategoryByIdOutputMetadataResolver;

import java.io.InputStream;
import java.util.regex.Pattern;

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
 * Mule operation that fetches one project category with a GET request and hands the response
 * stream and HTTP attributes to the completion callback instead of returning a value.
 */
public class GetRestApi3ProjectCategoryByIdOperation extends BaseRestOperation {

  /**
   * The following pattern stands for declaring path variables {id}
   */
  private static final Pattern ID_PATTERN = Pattern.compile("\\{id}");

  /**
   * MULTIMAP is passed to the builder as the query parameter format; keep it in step with the
   * other operations so that extra query parameters are encoded the same way.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Returns a project category.
   * 
   * <p> **[Permissions](#permissions) required:** Permission to access Jira.
   * 
   * @param config Configuration that allows users to set default operation overrides, HTTP client configurations and proxy settings
   * @param connection Allow users to customize connections to the applications reflected in the connector through the use of a Cloud Connector
   * @param id The ID of the project category.
   * @param parameters Optional query and uri parameters to be used according to the swagger specification
   * @param overrides Component params that can be set per operation
   * @param streamingHelper Streaming Helper automatically handled by the engine in order to properly handle streaming when deserializing InputStream params
   * @param callback The Completion Callback used to return the proper result of the operation execution
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Project Category By Id")
  @Summary("Returns a project category.\n\n" + "**[Permissions](#permissions) required:** Permission to access Jira.\n")
  @MediaType("application/json")
  @OutputResolver(output = GetRestApi3ProjectCategoryByIdOutputMetadataResolver.class)
  public void getRestApi3ProjectCategoryById(@Config RestConfiguration config, @Connection RestConnection connection,
                                             @DisplayName("id") @Summary("The ID of the project category.") Integer id,
                                             @ParameterGroup(
                                                 name = "Request Parameters") NonEntityRequestParameters parameters,
                                             @ParameterGroup(
                                                 name = "Connector Overrides") ConfigurationOverrides overrides,
                                             StreamingHelper streamingHelper,
                                             CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // The template keeps the literal {id} placeholder so that ID_PATTERN has something to match;
    // renaming one without the other leaves the braces in the URL.
    String requestPath = "/rest/api/3/projectCategory/{id}";

    // Path variables
    requestPath = ID_PATTERN.matcher(requestPath).replaceAll(String.valueOf(id));


    // The builder joins the connection base URI with the filled-in path, and any extra query or
    // URI parameters from the Request Parameters group travel with it.
    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT).addHeader("accept", "application/json");

    // The per-operation response timeout override is passed in milliseconds; the request result or
    // failure reaches the caller through the callback, not through a return value or an exception
    // from this method.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}

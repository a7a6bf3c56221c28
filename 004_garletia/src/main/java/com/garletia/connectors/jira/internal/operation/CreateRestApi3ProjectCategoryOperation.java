/*
 * Creates a project category by sending a POST with a JSON body to the fixed path
 * /rest/api/3/projectCategory. The method builds a RestRequestBuilder from the connection's base
 * URI and the caller's request-parameter group, adds JSON request and response headers, and
 * attaches the body using the streaming type chosen in the overrides. It then hands everything to
 * the inherited doRequest with the per-call response timeout. The InputStream response and its
 * HTTP attributes come back through the completion callback.
 */
package com.garletia.connectors.jira.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.jira.internal.metadata.CreateRestApi3ProjectCategoryInputMetadataResolver;
import com.garletia.connectors.jira.internal.metadata.CreateRestApi3ProjectCategoryOutputMetadataResolver;

import java.io.InputStream;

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
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

public class CreateRestApi3ProjectCategoryOperation extends BaseRestOperation {

  /**
   * This query-parameter format is set on every builder in this class, even though this operation
   * adds no query values of its own.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * The body is the only operation-specific input; there are no path or optional query parameters.
   * Metadata resolvers describe the category body and the response shape to tooling.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Create Project Category")
  @Summary("Creates a project category.\n" +
      "\n" +
      "**[Permissions](#permissions) required:** *Administer Jira* [global permission](https://confluence.")
  @MediaType("application/json")
  @OutputResolver(output = CreateRestApi3ProjectCategoryOutputMetadataResolver.class)
  public void createRestApi3ProjectCategory(@Config RestConfiguration config,
                                            @Connection RestConnection connection,
                                            @Content(primary = true) @DisplayName("Body") @Summary("A project category.") @TypeResolver(CreateRestApi3ProjectCategoryInputMetadataResolver.class) TypedValue<InputStream> projectCategoryContent,
                                            @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                                            @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                            StreamingHelper streamingHelper,
                                            CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // The path has no placeholders, so it is used as written without substitution or encoding.
    String requestPath = "/rest/api/3/projectCategory";

    // The content type is fixed to JSON, and the body is attached with the streaming type taken
    // from the overrides group.
    final RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("content-type", "application/json")
            .addHeader("accept", "application/json")
            .setBody(projectCategoryContent, overrides.getStreamingType());

    // The timeout is read from the overrides in milliseconds, and the response is delivered
    // through the callback.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);

  }

}

/*
 * Exposes one connector operation that updates a project category with an HTTP PUT. The category's
 * integer ID is put into the path template. The builder then adds JSON content-type and accept
 * headers and the category body, and the inherited doRequest sends the request. This operation
 * adds no query parameters. The body's streaming type and the response timeout come from the
 * Connector Overrides group, and the outcome reaches the flow through the completion callback.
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
import com.garletia.connectors.jira.internal.metadata.UpdateRestApi3ProjectCategoryByIdInputMetadataResolver;
import com.garletia.connectors.jira.internal.metadata.UpdateRestApi3ProjectCategoryByIdOutputMetadataResolver;

import java.io.InputStream;
import java.util.regex.Pattern;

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

public class UpdateRestApi3ProjectCategoryByIdOperation extends BaseRestOperation {

  /**
   * Shared by every call, with each call creating its own Matcher. The escaped brace makes the
   * text "{id}" match literally.
   */
  private static final Pattern ID_PATTERN = Pattern.compile("\\{id}");


  /**
   * Query-parameter format set on each builder. It matters only for parameters arriving through
   * the Request Parameters group, since none are added here.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Errors are typed by RequestErrorTypeProvider, and the result is declared as application/json
   * with its structure from the output resolver. Both the id and the body are required.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Update Project Category")
  @Summary("Updates a project category.\n\n**[Permissions](#permissions) required:** *Administer Jira* [global permission](https://confluence.")
  @MediaType("application/json")
  @OutputResolver(output = UpdateRestApi3ProjectCategoryByIdOutputMetadataResolver.class)
  public void updateRestApi3ProjectCategoryById(@Config RestConfiguration config,
                                                @Connection RestConnection connection,
                                                @DisplayName("id") Integer id,
                                                @Content(
                                                    primary = true) @DisplayName("Body") @Summary("A project category.") @TypeResolver(UpdateRestApi3ProjectCategoryByIdInputMetadataResolver.class) TypedValue<InputStream> projectCategoryContent,
                                                @ParameterGroup(
                                                    name = "Request Parameters") EntityRequestParameters parameters,
                                                @ParameterGroup(
                                                    name = "Connector Overrides") ConfigurationOverrides overrides,
                                                StreamingHelper streamingHelper,
                                                CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    String requestPath = "/rest/api/3/projectCategory/{id}";

    // Uses the decimal text of the ID, so 7 gives "/rest/api/3/projectCategory/7". The result
    // holds only digits and a minus sign, so nothing in it is special to replaceAll.
    requestPath = ID_PATTERN.matcher(requestPath).replaceAll(String.valueOf(id));

    // Constructed after substitution because the builder takes the path as given. The category
    // stream becomes the PUT body and is read with the streaming type from the overrides.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.PUT, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("content-type", "application/json")
        .addHeader("accept", "application/json")
        .setBody(projectCategoryContent, overrides.getStreamingType());

    // Sends the request with the overrides' timeout in milliseconds, and the callback delivers the
    // response instead of a return value.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}

/*
 * Sends a POST that moves one project version, named by id, to a new place in its project's
 * sequence, with the move details as a JSON body. The method puts the id into the path template,
 * builds a RestRequestBuilder on the connection's base URI with JSON headers and the MULTIMAP
 * query format, and attaches the body. It then passes the builder to the inherited doRequest,
 * whose response reaches the flow through the callback. The compiled id pattern and the query
 * format are static and shared by all calls.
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
import com.garletia.connectors.jira.internal.metadata.CreateRestApi3VersionMoveByIdInputMetadataResolver;
import com.garletia.connectors.jira.internal.metadata.CreateRestApi3VersionMoveByIdOutputMetadataResolver;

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

public class CreateRestApi3VersionMoveByIdOperation extends BaseRestOperation {

  /**
   * Matches the literal "{id}" in the template, compiled once rather than on every call.
   */
  private static final Pattern ID_PATTERN = Pattern.compile("\\{id}");

  /**
   * The request gets this format although the method itself adds no query parameters.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * id must be given, since it is the only path value, and the body's expected structure comes
   * from the input resolver on the content parameter.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Move Version")
  @Summary("Modifies the version's sequence within the project, which affects the display order of the versions in Jira.")
  @MediaType("application/json")
  @OutputResolver(output = CreateRestApi3VersionMoveByIdOutputMetadataResolver.class)
  public void createRestApi3VersionMoveById(@Config RestConfiguration config, @Connection RestConnection connection,
                                            @DisplayName("id") @Summary("The ID of the version to be moved.") String id,
                                            @Content(primary = true) @DisplayName("Body") @TypeResolver(
                                                CreateRestApi3VersionMoveByIdInputMetadataResolver.class) TypedValue<InputStream> versionMoveBeanContent,
                                            @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                                            @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                            StreamingHelper streamingHelper,
                                            CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // The single placeholder here is "{id}", which is replaced before any request object exists.
    String requestPath = "/rest/api/3/version/{id}/move";

    // Example: id "10010" turns "/rest/api/3/version/{id}/move" into
    // "/rest/api/3/version/10010/move". replaceAll treats '$' and '\' in the id as group syntax,
    // so ids are inserted verbatim only when free of them.
    requestPath = ID_PATTERN.matcher(requestPath).replaceAll(id);
    // Built only after substitution, because the builder takes the finished path together with the
    // base URI and the request parameters.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("content-type", "application/json")
        .addHeader("accept", "application/json");

    // The move details travel as the body stream, using the streaming type chosen in the
    // overrides.
    builder.setBody(versionMoveBeanContent, overrides.getStreamingType());
    // The final step sends the request with the per-call timeout, and the JSON response goes to
    // callback.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}

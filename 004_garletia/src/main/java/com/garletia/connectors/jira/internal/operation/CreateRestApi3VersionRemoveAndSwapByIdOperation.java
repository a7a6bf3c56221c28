/*
 * Sends a POST that deletes a project version named by id, with a JSON body describing the
 * replacement. The method fills the id into the path, builds a RestRequestBuilder with JSON
 * headers and the MULTIMAP query format, and attaches the body. Unlike the operations that stream
 * a response, it calls the inherited doVoidRequest and declares no output resolver. The static
 * pattern and query format are shared by all calls.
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
import com.garletia.connectors.jira.internal.metadata.CreateRestApi3VersionRemoveAndSwapByIdInputMetadataResolver;

import java.io.InputStream;
import java.util.regex.Pattern;

import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.error.Throws;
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

public class CreateRestApi3VersionRemoveAndSwapByIdOperation extends BaseRestOperation {

  /**
   * Matches the literal "{id}" placeholder and is compiled once for every call.
   */
  private static final Pattern ID_PATTERN = Pattern.compile("\\{id}");

  /**
   * Applied to the builder even though this method adds no query parameters.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * The callback is typed with String rather than InputStream, and no output resolver is declared,
   * since the call goes through doVoidRequest instead of doRequest.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Delete And Replace Version")
  @Summary("Deletes a project version.")
  @MediaType("application/json")
  public void createRestApi3VersionRemoveAndSwapById(@Config RestConfiguration config, @Connection RestConnection connection,
                                                     @DisplayName("id") @Summary("The ID of the version.") String id,
                                                     @Content(primary = true) @DisplayName("Body") @TypeResolver(
                                                         CreateRestApi3VersionRemoveAndSwapByIdInputMetadataResolver.class) TypedValue<InputStream> deleteAndReplaceVersionBeanContent,
                                                     @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                                                     @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                     StreamingHelper streamingHelper,
                                                     CompletionCallback<String, HttpResponseAttributes> callback) {

    // The only placeholder is "{id}", filled in on the next line.
    String requestPath = "/rest/api/3/version/{id}/removeAndSwap";

    // Example: id "10020" gives "/rest/api/3/version/10020/removeAndSwap". replaceAll treats '$'
    // and '\' in the id as group syntax, so the id goes in verbatim only without them.
    requestPath = ID_PATTERN.matcher(requestPath).replaceAll(id);
    // Created after substitution because the builder takes the finished path; accept is still set
    // to JSON.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("content-type", "application/json")
        .addHeader("accept", "application/json");

    // The replacement details are attached as the body stream with the streaming type from the
    // overrides.
    builder.setBody(deleteAndReplaceVersionBeanContent, overrides.getStreamingType());
    // Unlike doRequest in the other operations, doVoidRequest is not given config. It takes the
    // connection, builder, timeout, streaming helper and callback.
    doVoidRequest(connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}

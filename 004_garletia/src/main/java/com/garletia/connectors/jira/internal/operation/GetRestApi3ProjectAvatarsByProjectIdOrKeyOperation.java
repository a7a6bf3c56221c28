/*
 * Fetches a project's avatars and hands back the JSON response body as a stream. The project ID or
 * key is encoded as a path segment through TransformUtils and then substituted into a fixed path
 * template with a precompiled pattern. A GET request is built with the shared query-parameter
 * format and a JSON accept header. The request is handed to the inherited doRequest, which
 * receives the response timeout from the overrides and reports the result through the runtime's
 * completion callback.
 */
package com.garletia.connectors.jira.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.jira.internal.metadata.GetRestApi3ProjectAvatarsByProjectIdOrKeyOutputMetadataResolver;
import com.garletia.connectors.jira.internal.utils.TransformUtils;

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
  * Returns all project avatars, grouped by system and custom avatars.
  * 
  * This operation can be accessed anonymously.
  * 
  */
public class GetRestApi3ProjectAvatarsByProjectIdOrKeyOperation extends BaseRestOperation {
  
  /**
   * Compiled once per class and shared across calls; it matches only the literal {projectIdOrKey}
   * placeholder.
   */
  private static final Pattern PROJECT_ID_OR_KEY_PATTERN = Pattern.compile("\\{projectIdOrKey}");
  
  /**
   * Query-parameter format applied to each request this operation builds.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT =
      RestRequestBuilder.QueryParamFormat.MULTIMAP;
  
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get All Project Avatars")
  @Summary("Returns all project avatars, grouped by system and custom avatars.\n\nThis operation can be accessed anonymously.")
  @MediaType(value="application/json")
  @OutputResolver(output=GetRestApi3ProjectAvatarsByProjectIdOrKeyOutputMetadataResolver.class)
  public void getRestApi3ProjectAvatarsByProjectIdOrKey(@Config RestConfiguration config,
      @Connection RestConnection connection,
      @DisplayName("Project Id Or Key")
      @Summary("The ID or (case-sensitive) key of the project.")
      String projectIdOrKey,
        @ParameterGroup(name = "Request Parameters")
        NonEntityRequestParameters parameters,
        @ParameterGroup(name = "Connector Overrides")
        ConfigurationOverrides overrides,
        StreamingHelper streamingHelper,
        CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    
    // The placeholder is replaced by whatever encodePathSegment returns for the ID or key, so the
    // value lands between /project/ and /avatars.
    String requestPath = "/rest/api/3/project/{projectIdOrKey}/avatars";
    // The ID or key is percent-encoded as a single path segment, and case is kept.
    requestPath = PROJECT_ID_OR_KEY_PATTERN.matcher(requestPath).replaceAll(TransformUtils.encodePathSegment(projectIdOrKey));
    // The relative path is joined to the connection's base URI, and no query parameters are added
    // beyond those in the caller's Request Parameters group.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET,
        parameters).setQueryParamFormat(QUERY_PARAM_FORMAT).addHeader("accept", "application/json");
    
    // The response timeout comes from the per-call overrides in milliseconds, and the callback
    // receives the streamed body and HttpResponseAttributes.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}

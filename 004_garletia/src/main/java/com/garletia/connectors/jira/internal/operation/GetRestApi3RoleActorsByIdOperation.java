/*
 * Fetches the default actors of one project role with a GET to the role's actors path on the
 * connection's base URI. The operation method puts the role ID into the path template. It then
 * builds a request from the caller's request parameters, a JSON accept header and the shared
 * query-parameter format. The builder goes to the inherited doRequest along with the override
 * timeout, the streaming helper and the completion callback. The response reaches the flow through
 * the callback, so the method returns nothing.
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
import com.garletia.connectors.jira.internal.metadata.GetRestApi3RoleActorsByIdOutputMetadataResolver;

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

public class GetRestApi3RoleActorsByIdOperation extends BaseRestOperation {

  /**
   * Matches the literal text {id} in the path template; the opening brace is escaped so the regex
   * engine does not read it as the start of a repetition count. It is compiled once and shared by
   * every call.
   */
  private static final Pattern ID_PATTERN = Pattern.compile("\\{id}");
  /**
   * Query-parameter encoding mode handed to each request builder; keeping it in a constant gives
   * every call the same setting.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Project Role Actors For Role")
  @Summary("Returns the [default actors](#api-rest-api-3-resolution-get) for the project role.")
  @MediaType("application/json")
  @OutputResolver(output = GetRestApi3RoleActorsByIdOutputMetadataResolver.class)
  public void getRestApi3RoleActorsById(@Config RestConfiguration config,
      @Connection RestConnection connection,
      @DisplayName("id") @Summary("The ID of the project role. Use [Get all project roles](#api-rest-api-3-role-get) to get a list of project role IDs.") Integer id,
      @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper,
      CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    String requestPath = "/rest/api/3/role/{id}/actors";
    // The ID's decimal text replaces each {id} occurrence, so role 10002 turns
    // /rest/api/3/role/{id}/actors into /rest/api/3/role/10002/actors. Integer text holds only
    // digits and a minus sign, neither of which has a special meaning in a regex replacement, so
    // no quoting is needed.
    requestPath = ID_PATTERN.matcher(requestPath).replaceAll(String.valueOf(id));

    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("accept", "application/json");

    // The response timeout is read from this call's Connector Overrides group rather than from the
    // shared configuration; success or failure is reported through the callback rather than
    // returned.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}

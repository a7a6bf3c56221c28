/*
 * Builds and sends one GET request that asks the REST API for the issue counts of a single project
 * version, picked by the caller's id. The method puts the id into a fixed URI template using a
 * precompiled pattern. It then creates a RestRequestBuilder from the connection's base URI and the
 * caller's extra request parameters, and sets the query format and a JSON accept header.
 * Everything then goes to the inherited doRequest. No state is kept between calls, since the only
 * fields are static constants.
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
import com.garletia.connectors.jira.internal.metadata.GetRestApi3VersionUnresolvedIssueCountByIdOutputMetadataResolver;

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
 * Returns counts of the issues and unresolved issues for the project version.
 *
 * This operation can be accessed anonymously.
 */
public class GetRestApi3VersionUnresolvedIssueCountByIdOperation extends BaseRestOperation {

  /** How path parameters are replaced in URI templates */
  private static final Pattern ID_PATTERN = Pattern.compile("\\{id}");

  /** How query parameter are formatted */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * The request has no body, so only the path id, the shared request parameter group and the
   * timeout override shape the call. The response stream and HTTP attributes come back through the
   * callback rather than a return value, which is why the method returns void.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Version Unresolved Issues")
  @Summary("Returns counts of the issues and unresolved issues for the project version.\n"
      + "\n"
      + "This operation can be accessed anonymously.")
  @MediaType("application/json")
  @OutputResolver(output = GetRestApi3VersionUnresolvedIssueCountByIdOutputMetadataResolver.class)
  public void getRestApi3VersionUnresolvedIssueCountById(
      @Config RestConfiguration config,
      @Connection RestConnection connection,
      @DisplayName("id") @Summary("The ID of the version.") String id,
      @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper,
      CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // The literal {id} placeholder must stay in this text exactly as ID_PATTERN expects, or the
    // replacement leaves the path unchanged. For id 10000 the result is
    // /rest/api/3/version/10000/unresolvedIssueCount. Matcher.replaceAll reads id as a replacement
    // string, so a '$' or '\' in it is treated as a group reference or escape, and a null id
    // throws NullPointerException.
    String requestPath = "/rest/api/3/version/{id}/unresolvedIssueCount";

    // Replace path parameters in URI template
    requestPath = ID_PATTERN.matcher(requestPath).replaceAll(id);

    // The builder joins the connection's base URI with the path after substitution. A new builder
    // is created for each call, so the format and accept header are set every time.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("accept", "application/json");

    // The timeout comes from the overrides group, converted to milliseconds. Nothing runs after
    // this line, so all result handling belongs to doRequest and the callback.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }



}

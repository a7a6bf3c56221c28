/*
 * Asks the service to create a temporary upload location for a group through a bodiless POST. The
 * only input that shapes the URL is the group id, which replaces the {groupId} placeholder in a
 * fixed path. The built request carries just the MULTIMAP query format and the caller's request
 * parameters. The inherited doRequest sends it and reports through the callback.
 */
package com.garletia.connectors.powerbirest.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;

import java.io.InputStream;
import java.util.regex.Pattern;

import org.mule.runtime.extension.api.annotation.error.Throws;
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
 * No instance state; the two static constants are shared by all calls.
 */
public class CreateGroupsImportsCreateTemporaryUploadLocationByGroupIdOperation extends BaseRestOperation {

  /**
   * Matches the literal {groupId} text; the opening brace is escaped for the regex engine.
   */
  private static final Pattern GROUP_ID_PATTERN = Pattern.compile("\\{groupId}");
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Tooling metadata plus typed errors from RequestErrorTypeProvider; the output is declared as
   * JSON, and no body or input resolver is declared.
   */
  @Throws(RequestErrorTypeProvider.class)
  @MediaType("application/json")
  @DisplayName("Create Temporary Upload Location In Group")
  @Summary("Create Temporary Upload Location In Group<br><p>Creates a temporary blob storage to be used to import large .")
  public void createGroupsImportsCreateTemporaryUploadLocationByGroupId(@Config RestConfiguration config, @Connection RestConnection connection, @DisplayName("Group Id") String groupId, @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters, @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides, StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // For groupId "g1" this becomes /groups/g1/imports/createTemporaryUploadLocation; a backslash
    // or dollar in the id is read by Matcher.replaceAll as replacement syntax.
    String requestPath = "/groups/{groupId}/imports/createTemporaryUploadLocation";
    requestPath = GROUP_ID_PATTERN.matcher(requestPath)
      .replaceAll(groupId);

    // Besides the base URI, path, method and parameter group, only the query format is set; the
    // request has no Content-Type header and no body.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT);
    // The connector overrides contribute only the response timeout in milliseconds; the outcome is
    // delivered through the callback.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}

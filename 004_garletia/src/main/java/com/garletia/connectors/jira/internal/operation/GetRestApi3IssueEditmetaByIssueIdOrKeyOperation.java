/*
 * Builds and sends a GET request for the edit-screen field metadata of one issue, with two boolean
 * flags sent as query parameters. The operation method puts the issue ID or key into the editmeta
 * path and adds an accept header and both flags to a RestRequestBuilder. It then passes the
 * builder to the inherited doRequest. The response stream and its HTTP attributes come back
 * through the completion callback rather than a return value.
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
import com.garletia.connectors.jira.internal.metadata.GetRestApi3IssueEditmetaByIssueIdOrKeyOutputMetadataResolver;

import java.io.InputStream;
import java.util.regex.Pattern;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

public class GetRestApi3IssueEditmetaByIssueIdOrKeyOperation extends BaseRestOperation {

  /**
   * Compiled once for the class. The leading brace is escaped because an unescaped "{" opens a
   * repetition count in Java regex and the pattern would fail to compile.
   */
  private static final Pattern ISSUE_ID_OR_KEY_PATTERN = Pattern.compile("\\{issueIdOrKey}");
  /**
   * Format shared by every request this class builds; its layout rules live in RestRequestBuilder.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Both flags are primitive booleans with declared defaults of false, so they always hold a value
   * and the body needs no null checks for them.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Edit Issue Meta")
  @Summary("Returns the edit screen fields for an issue that are visible to and editable by the user.")
  @MediaType(value = "application/json")
  @OutputResolver(output = GetRestApi3IssueEditmetaByIssueIdOrKeyOutputMetadataResolver.class)
  public void getRestApi3IssueEditmetaByIssueIdOrKey(@Config RestConfiguration config,
                                                     @Connection RestConnection connection,
                                                     @Summary("The ID or key of the issue.")
                                                     @DisplayName("Issue Id Or Key") String issueIdOrKey, @Summary("Whether hidden fields should be returned. Available to connect app users with admin permissions.")
                                                                                                          @Optional(defaultValue = "false")
                                                                                                          @DisplayName("Override Screen Security") boolean overrideScreenSecurity, @Summary("Whether non-editable fields should be returned. Available to connect app users with admin permissions.")
                                                                                                                                                                                                   @Optional(defaultValue = "false")
                                                                                                                                                                                                   @DisplayName("Override Editable Flag") boolean overrideEditableFlag,
                                                     @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                                     @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                     StreamingHelper streamingHelper,
                                                     CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    String requestPath = "/rest/api/3/issue/{issueIdOrKey}/editmeta";
    // The template holds one placeholder, so for issueIdOrKey "10002" the path becomes
    // /rest/api/3/issue/10002/editmeta. A null issueIdOrKey makes replaceAll throw a
    // NullPointerException.
    requestPath = ISSUE_ID_OR_KEY_PATTERN.matcher(requestPath).replaceAll(issueIdOrKey);
    // String.valueOf on a boolean always yields "true" or "false", so both query parameters get a
    // non-null value on every call. With the defaults, the builder receives overrideScreenSecurity
    // "false" and overrideEditableFlag "false".
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET,
                                                        parameters)
                                                            .setQueryParamFormat(QUERY_PARAM_FORMAT)
                                                            .addHeader("accept", "application/json")
                                                            .addQueryParam("overrideScreenSecurity",
                                                                           String.valueOf(overrideScreenSecurity))
                                                            .addQueryParam("overrideEditableFlag",
                                                                           String.valueOf(overrideEditableFlag));
    // Execution and completion of the callback are left to the inherited doRequest, with the
    // timeout read from the Connector Overrides group.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }


}

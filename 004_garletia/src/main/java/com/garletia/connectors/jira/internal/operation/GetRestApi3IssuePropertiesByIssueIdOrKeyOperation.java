/*
 * Exposes a Mule connector operation that lists the property keys of one Jira issue with a GET to
 * /rest/api/3/issue/{issueIdOrKey}/properties. The method first puts the caller's issue id or key
 * into the path template using a precompiled pattern. It then builds the request from the
 * connection's base URI and hands it to the inherited doRequest. The JSON body and HTTP attributes
 * come back through the completion callback rather than as a return value.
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
import com.garletia.connectors.jira.internal.metadata.GetRestApi3IssuePropertiesByIssueIdOrKeyOutputMetadataResolver;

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
 * Operation class for the Get issue properties by issue id or key  operation.
 *
 */
public class GetRestApi3IssuePropertiesByIssueIdOrKeyOperation extends BaseRestOperation {

  /**
   * Regex for the literal text {issueIdOrKey} in the path template. The opening brace is escaped
   * because an unescaped brace would be read as a regex repetition. It is compiled once as a
   * static constant, so each call reuses it.
   */
  private static final Pattern ISSUE_ID_OR_KEY_PATTERN = Pattern.compile("\\{issueIdOrKey}");
  /**
   * Query parameter format passed to the builder, the same for every call of this operation.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Unlike the picker operation, there are no optional inputs here: the issue id or key is
   * required, and the rest of the request comes from the generic parameter groups.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Issue Property Keys")
  @Summary("Returns the URLs and keys of an issue's properties.\n" + 
  		"\n" + 
  		"This operation can be accessed anonymously.")
  @MediaType(value = "application/json")
  @OutputResolver(output = GetRestApi3IssuePropertiesByIssueIdOrKeyOutputMetadataResolver.class)
  public void getRestApi3IssuePropertiesByIssueIdOrKey(@Config RestConfiguration config,
             @Connection RestConnection connection,
             @DisplayName("Issue Id Or Key") @Summary("The key or ID of the issue.") String issueIdOrKey,
             @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
             @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
             StreamingHelper streamingHelper,
             CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // The template holds one placeholder, so the replaceAll below makes exactly one substitution.
    String requestPath = "/rest/api/3/issue/{issueIdOrKey}/properties";
    // For example, PROJ-12 yields /rest/api/3/issue/PROJ-12/properties. The value is inserted as
    // given, with no path encoding. Because it is used as a Matcher replacement string, a
    // backslash or dollar sign in it is read as an escape or group reference rather than copied
    // literally.
    requestPath = ISSUE_ID_OR_KEY_PATTERN.matcher(requestPath).replaceAll(issueIdOrKey);
    // The substituted path and the caller's request parameters go into the builder; the accept
    // header asks for JSON, matching the declared media type.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(),requestPath, HttpConstants.Method.GET, parameters)
      .setQueryParamFormat(QUERY_PARAM_FORMAT)
      .addHeader("accept", "application/json");

    // The timeout comes from the Connector Overrides group in milliseconds; doRequest reports the
    // response or error through the callback.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}

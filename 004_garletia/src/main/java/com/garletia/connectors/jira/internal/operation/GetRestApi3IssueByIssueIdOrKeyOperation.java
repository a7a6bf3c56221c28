/*
 * Fetches one issue with a GET and returns the JSON reply through a completion callback. The issue
 * ID or key is first put into the path template by regex substitution. The finished path then
 * seeds a RestRequestBuilder that carries an accept header and the field, expansion, property and
 * history options as query parameters. The builder and the overrides' response timeout are handed
 * to the inherited doRequest, which runs the request.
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
import com.garletia.connectors.jira.internal.metadata.GetRestApi3IssueByIssueIdOrKeyOutputMetadataResolver;

import java.io.InputStream;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.NullSafe;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

/**
 * Get Issue
 * <p>
 * Returns the details for an issue.
 */
public class GetRestApi3IssueByIssueIdOrKeyOperation extends BaseRestOperation {

  /**
   * Compiled once and reused for every call. The opening brace is escaped because in a regex "{"
   * can begin a repetition count, so the pattern matches the literal text "{issueIdOrKey}".
   */
  private static final Pattern ISSUE_ID_OR_KEY_PATTERN = Pattern.compile("\\{issueIdOrKey}");

  /**
   * Query format applied to each builder here; fields and properties are the list-valued
   * parameters sent in this mode.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Issue")
  @Summary("Returns the details for an issue.")
  @MediaType("application/json")
  @OutputResolver(output = GetRestApi3IssueByIssueIdOrKeyOutputMetadataResolver.class)
  public void getRestApi3IssueByIssueIdOrKey(
                                             @Config RestConfiguration config,
                                             @Connection RestConnection connection,

                                             @DisplayName("Issue Id Or Key") @Summary("The ID or key of the issue.") String issueIdOrKey,

                                             @Optional @NullSafe @DisplayName("fields") @Summary("A list of fields to return for the issue. This parameter accepts a comma-separated list. Use it to retrieve a subset of fields.") List<String> fields,

                                             @Optional(defaultValue = "false") @DisplayName("Fields By Keys") @Summary("Whether fields in `fields` are referenced by keys rather than IDs.") boolean fieldsByKeys,

                                             @Optional @DisplayName("expand") @Summary("Use [expand](#expansion) to include additional information about the issues in the response.") String expand,

                                             @Optional @NullSafe @DisplayName("properties") @Summary("A list of issue properties to return for the issue. This parameter accepts a comma-separated list.") List<String> properties,

                                             @Optional(defaultValue = "false") @DisplayName("Update History") @Summary("Whether the project in which the issue is created is added to the user''s **Recently viewed** project list, as shown under **...") boolean updateHistory,

                                             @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,

                                             @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,

                                             StreamingHelper streamingHelper,

                                             CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // Template whose placeholder must be replaced before the path reaches the builder, which
    // receives it already filled in.
    String requestPath = "/rest/api/3/issue/{issueIdOrKey}";

    // Every match of the placeholder is replaced; the template holds one. For example,
    // issueIdOrKey "PROJ-7" turns the template into "/rest/api/3/issue/PROJ-7". Matcher.replaceAll
    // throws on a null replacement, so this step depends on the parameter being required.
    requestPath = ISSUE_ID_OR_KEY_PATTERN.matcher(requestPath)
        .replaceAll(issueIdOrKey);

    // Null entries are dropped from fields and properties before those lists reach addQueryParams.
    // fieldsByKeys and updateHistory are sent as "true" or "false"; with the defaults both go out
    // as "false". expand is passed through as it is, including when it is null.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET,
                                                        parameters)
                                                            .setQueryParamFormat(QUERY_PARAM_FORMAT)
                                                            .addHeader("accept", "application/json")
                                                            .addQueryParams("fields", fields.stream()
                                                                .filter(Objects::nonNull)
                                                                .collect(Collectors.toList()))
                                                            .addQueryParam("fieldsByKeys", String.valueOf(fieldsByKeys))
                                                            .addQueryParam("expand", expand)
                                                            .addQueryParams("properties", properties.stream()
                                                                .filter(Objects::nonNull)
                                                                .collect(Collectors.toList()))
                                                            .addQueryParam("updateHistory", String.valueOf(updateHistory));

    // The result reaches the flow only through callback. doRequest gets the timeout in
    // milliseconds from the overrides group and the streaming helper for the body.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);

  }

}

/*
 * Sends an HTTP DELETE to the Jira REST v3 issue path of a field option, which, per its summary,
 * deselects that option on the matching issues. The operation method fills the field key and
 * option id into the path and adds two optional query parameters: a replacement option id and a
 * JQL filter. It then passes the request to the inherited doVoidRequest with the response timeout
 * override. The callback receives a String along with the response attributes. Only the static
 * patterns and query format are shared between calls.
 */
package com.garletia.connectors.jira.internal.operation;

import static org.mule.runtime.extension.api.annotation.param.MediaType.TEXT_PLAIN;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder.QueryParamFormat;

import java.util.regex.Pattern;

import org.mule.runtime.extension.api.annotation.error.Throws;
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

public class DeleteRestApi3FieldOptionIssueByFieldKeyOptionIdOperation extends BaseRestOperation {

  /**
   * Each placeholder has its own precompiled pattern with an escaped brace, so the braces are
   * matched literally.
   */
  private static final Pattern FIELD_KEY_PATTERN = Pattern.compile("\\{fieldKey}");
  private static final Pattern OPTION_ID_PATTERN = Pattern.compile("\\{optionId}");


  /**
   * This format governs how the replaceWith and jql query parameters below are written into the
   * request.
   */
  private static final QueryParamFormat QUERY_PARAM_FORMAT = QueryParamFormat.MULTIMAP;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Replace Issue Field Option")
  @Summary("Deselects an issue-field select-list option from all issues where it is selected.")
  @MediaType(TEXT_PLAIN)
  public void deleteRestApi3FieldOptionIssueByFieldKeyOptionId(@Config RestConfiguration config,
                                                               @Connection RestConnection connection,
                                                               @DisplayName("Field Key") @Summary("The field key is specified in the following format: **$(app-key)\\_\\_$(field-key)**.") String fieldKey,
                                                               @DisplayName("Option Id") @Summary("The ID of the option to be deselected.") Integer optionId,
                                                               @Optional @DisplayName("Replace With") @Summary("The ID of the option that will replace the currently selected option.") Integer replaceWith,
                                                               @Optional @DisplayName("jql") @Summary("A JQL query that specifies the issues to be updated. For example, *project=10000*.") String jql,
                                                               @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                                               @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                               StreamingHelper streamingHelper,
                                                               CompletionCallback<String, HttpResponseAttributes> callback) {
    String requestPath = "/rest/api/3/field/{fieldKey}/option/{optionId}/issue";

    // The field key goes into the path as given. For example, fieldKey app__color and optionId 3
    // give /rest/api/3/field/app__color/option/3/issue.
    requestPath = FIELD_KEY_PATTERN.matcher(requestPath).replaceAll(fieldKey);
    // The option id is written as decimal text, and the issue suffix after it is left untouched.
    requestPath = OPTION_ID_PATTERN.matcher(requestPath).replaceAll(String.valueOf(optionId));

    // The path carries the field key and option, and the query carries the issue selection and
    // replacement. Both are attached to one DELETE built on the connection's base URI.
    final RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.DELETE, parameters)
        
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        
        
        .addQueryParam("replaceWith", replaceWith != null ? String.valueOf(replaceWith) : null)
        .addQueryParam("jql", jql)
        ;

    // The void-style request takes no config argument. It completes the String-typed callback,
    // using the timeout override in milliseconds.
    doVoidRequest(connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}

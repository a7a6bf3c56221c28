/*
 * Deletes one option of a custom field context through an HTTP DELETE to the Jira REST v3 option
 * path and reports completion through a String-typed callback. The operation method first fills
 * three placeholders in the template: the field id is encoded, and the context and option ids are
 * written as decimal text. It then builds a request from the connection's base URI and the
 * caller's request parameters, with no accept header, and passes it to the inherited doVoidRequest
 * with the response timeout override. Only static, read-only patterns and the query format are
 * shared between calls.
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
import com.garletia.connectors.jira.internal.utils.TransformUtils;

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

public class DeleteRestApi3FieldContextOptionByFieldIdContextIdOptionIdOperation extends BaseRestOperation {

  /**
   * There is one precompiled pattern per placeholder. Each escapes the opening brace so that the
   * regex engine reads it literally rather than as a repetition count.
   */
  private static final Pattern FIELD_ID_PATTERN = Pattern.compile("\\{fieldId}");
  private static final Pattern CONTEXT_ID_PATTERN = Pattern.compile("\\{contextId}");
  private static final Pattern OPTION_ID_PATTERN = Pattern.compile("\\{optionId}");


  /**
   * The same query format is set on every request here. This operation contributes no query
   * parameters itself.
   */
  private static final QueryParamFormat QUERY_PARAM_FORMAT = QueryParamFormat.MULTIMAP;

  /**
   * The output is declared as plain text, and the callback is typed to String, not InputStream, to
   * match the void-style request below. Errors are typed by RequestErrorTypeProvider.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Delete Custom Field Option")
  @Summary("Deletes a custom field option.\n" +
      "\n" +
      "Options with cascading options cannot be deleted without deleting the cascading options first.")
  @MediaType(TEXT_PLAIN)
  public void deleteRestApi3FieldContextOptionByFieldIdContextIdOptionId(@Config RestConfiguration config,
                                                                         @Connection RestConnection connection,
                                                                         @DisplayName("Field Id") @Summary("The ID of the custom field.") String fieldId,
                                                                         @DisplayName("Context Id") @Summary("The ID of the context from which an option should be deleted.") Integer contextId,
                                                                         @DisplayName("Option Id") @Summary("The ID of the option to delete.") Integer optionId,
                                                                         @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                                                         @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                                         StreamingHelper streamingHelper,
                                                                         CompletionCallback<String, HttpResponseAttributes> callback) {
    String requestPath = "/rest/api/3/field/{fieldId}/context/{contextId}/option/{optionId}";

    // fieldId is percent-encoded as a single path segment, and a null fieldId throws.
    requestPath = FIELD_ID_PATTERN.matcher(requestPath).replaceAll(TransformUtils.encodePathSegment(fieldId));
    // Each placeholder appears once and the three names differ, so the order of these replacements
    // does not change the result.
    requestPath = CONTEXT_ID_PATTERN.matcher(requestPath).replaceAll(String.valueOf(contextId));
    // Numeric ids become decimal text. For example, contextId 10001 and optionId 42 give
    // .../context/10001/option/42.
    requestPath = OPTION_ID_PATTERN.matcher(requestPath).replaceAll(String.valueOf(optionId));

    // No accept header is added, unlike the JSON-returning delete operations. Only the base URI,
    // the filled path, the method and the caller's parameters shape the request.
    final RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.DELETE, parameters)
        
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        
        ;

    // The request goes to doVoidRequest, which, unlike doRequest, takes no config argument. It
    // receives the connection, the builder, the timeout in milliseconds, the streaming helper and
    // the callback.
    doVoidRequest(connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}

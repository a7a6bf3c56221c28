/*
 * Sends an HTTP DELETE to the Jira REST v3 endpoint for one context of a custom field and hands
 * the response, as a stream, to the Mule completion callback. The single operation method fills
 * the two placeholders in the path template, turning the field id into an encoded segment and the
 * context id into decimal text. It then builds a request from the connection's base URI, the
 * caller's request parameter group and a JSON accept header. That request goes, with the response
 * timeout override, to the inherited doRequest. Apart from the static patterns and format, no
 * state is shared between calls.
 */
package com.garletia.connectors.jira.internal.operation;

import static org.mule.runtime.extension.api.annotation.param.MediaType.APPLICATION_JSON;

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

public class DeleteRestApi3FieldContextByFieldIdContextIdOperation extends BaseRestOperation {

  /**
   * Placeholders are matched with precompiled static patterns, so every call reuses them. The
   * opening brace is escaped because an unescaped { would start a regex repetition count.
   */
  private static final Pattern FIELD_ID_PATTERN = Pattern.compile("\\{fieldId}");
  private static final Pattern CONTEXT_ID_PATTERN = Pattern.compile("\\{contextId}");


  /**
   * This query format is applied to every request this class builds. The method adds no query
   * parameters of its own.
   */
  private static final QueryParamFormat QUERY_PARAM_FORMAT = QueryParamFormat.MULTIMAP;

  /**
   * The result is not returned: it reaches the flow through callback as an InputStream with
   * HttpResponseAttributes. Request failures are classified by RequestErrorTypeProvider, and the
   * output is declared as JSON.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Delete Custom Field Context")
  @Summary("Deletes a [ custom field context](https://confluence.atlassian.com/adminjiracloud/what-are-custom-field-contexts-991923859.")
  @MediaType(APPLICATION_JSON)
  public void deleteRestApi3FieldContextByFieldIdContextId(@Config RestConfiguration config,
                                                           @Connection RestConnection connection,
                                                           @DisplayName("Field Id") @Summary("The ID of the custom field.") String fieldId,
                                                           @DisplayName("Context Id") @Summary("The ID of the context.") Integer contextId,
                                                           @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                                           @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                           StreamingHelper streamingHelper,
                                                           CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    String requestPath = "/rest/api/3/field/{fieldId}/context/{contextId}";

    // fieldId is percent-encoded as a single path segment. A null fieldId throws.
    requestPath = FIELD_ID_PATTERN.matcher(requestPath).replaceAll(TransformUtils.encodePathSegment(fieldId));
    // The context id is written as decimal text, so contextId 10001 turns .../context/{contextId}
    // into .../context/10001.
    requestPath = CONTEXT_ID_PATTERN.matcher(requestPath).replaceAll(String.valueOf(contextId));

    // The builder joins the connection's base URI with the filled path and carries the caller's
    // request parameter group into the DELETE.
    final RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.DELETE, parameters)
        
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        
        
        .addHeader("accept", APPLICATION_JSON);

    // Unlike the void variant, doRequest also receives config. It is given the timeout override in
    // milliseconds and completes the callback with the streamed body.
    doRequest(config, connection, builder,
          overrides.getResponseTimeoutAsMillis(),
          streamingHelper, callback);
  }
}

/*
 * Updates one context of a custom field by sending the caller's JSON body in a PUT request, and
 * delivers the response through the completion callback. The path template holds a field id and a
 * context id. The field id is encoded as a path segment, while the integer context id is converted
 * to text. The request is built on the connection's base URI with JSON headers and the body, then
 * sent by the inherited doRequest with the timeout and streaming type from the overrides. For
 * example, "customfield_10000" and 10100 give "/rest/api/3/field/customfield_10000/context/10100".
 */
package com.garletia.connectors.jira.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.jira.internal.metadata.UpdateRestApi3FieldContextByFieldIdContextIdInputMetadataResolver;
import com.garletia.connectors.jira.internal.utils.TransformUtils;

import java.io.InputStream;
import java.util.regex.Pattern;

import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.TypeResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.Content;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

public class UpdateRestApi3FieldContextByFieldIdContextIdOperation extends BaseRestOperation {

  /**
   * Each pattern matches one literal placeholder, with the opening brace escaped for the regex
   * engine; both are compiled once and shared across calls.
   */
  private static final Pattern FIELD_ID_PATTERN = Pattern.compile("\\{fieldId}");
  private static final Pattern CONTEXT_ID_PATTERN = Pattern.compile("\\{contextId}");
  /**
   * Query parameter layout handed to the request builder on every call.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * The Mule SDK reads these annotations for the error types, labels, summaries and JSON output
   * type. Because the context id is declared as an Integer, it is typed differently from the
   * string field id.
   */
  @Throws({RequestErrorTypeProvider.class})
  @DisplayName("Update Custom Field Context")
  @Summary("Updates a [ custom field context](https://confluence.atlassian.com/adminjiracloud/what-are-custom-field-contexts-991923859.")
  @MediaType("application/json")
  public void updateRestApi3FieldContextByFieldIdContextId(@Config RestConfiguration config, @Connection RestConnection connection,
      @DisplayName("Field Id") @Summary("The ID of the custom field.") String fieldId, @DisplayName("Context Id") @Summary("The ID of the context.") Integer contextId, @Content(primary = true)
      @DisplayName("Body") @Summary("Details of a custom field context.") @TypeResolver(UpdateRestApi3FieldContextByFieldIdContextIdInputMetadataResolver.class) TypedValue<InputStream> customFieldContextUpdateDetailsContent, @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters, @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    String requestPath = "/rest/api/3/field/{fieldId}/context/{contextId}";
    // The field id is substituted first, percent-encoded as a single path segment, so "{contextId}"
    // text in it is not replaced afterwards.
    requestPath = FIELD_ID_PATTERN.matcher(requestPath).replaceAll(TransformUtils.encodePathSegment(fieldId));
    // A non-null Integer converts to digits with at most a leading minus sign, so it is inserted
    // without encoding; 10100 becomes the segment "10100".
    requestPath = CONTEXT_ID_PATTERN.matcher(requestPath).replaceAll(String.valueOf(contextId));

    // The builder receives the fully substituted path, the PUT method and the request parameters
    // group, and then the JSON headers and the body with its streaming type.
    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.PUT, parameters).setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("content-type", "application/json").addHeader("accept", "application/json")
            .setBody(customFieldContextUpdateDetailsContent, overrides.getStreamingType());

    // The response body and its HTTP attributes are passed to the callback rather than returned,
    // and the timeout comes from the overrides for this call.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);

  }


}

/*
 * Sets default values for the contexts of a custom field by sending the caller's JSON body in a
 * PUT request, and hands the response to the completion callback. The single operation method
 * encodes the field id into a path that ends in the fixed "context/defaultValue" suffix. It then
 * builds a request on the connection's base URI with JSON headers and the body, and sends it
 * through the inherited doRequest with the timeout and streaming type from the overrides.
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
import com.garletia.connectors.jira.internal.metadata.UpdateRestApi3FieldContextDefaultValueByFieldIdInputMetadataResolver;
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

public class UpdateRestApi3FieldContextDefaultValueByFieldIdOperation extends BaseRestOperation {

  /**
   * Matches the literal "{fieldId}" placeholder, with the opening brace escaped for the regex
   * engine. It is compiled once and reused.
   */
  private static final Pattern FIELD_ID_PATTERN = Pattern.compile("\\{fieldId}");
  /**
   * Query parameter layout supplied to each request builder.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * The Mule SDK reads these annotations for the error types, the label and summary, and the JSON
   * output type. The body parameter's shape is described by its own type resolver.
   */
  @Throws({RequestErrorTypeProvider.class})
  @DisplayName("Set Default Values")
  @Summary("Sets default for contexts of a custom field.")
  @MediaType("application/json")
  public void updateRestApi3FieldContextDefaultValueByFieldId(@Config RestConfiguration config, @Connection RestConnection connection,
      @DisplayName("Field Id") @Summary("The ID of the custom field.") String fieldId,
      @Content(primary = true) @DisplayName("Body") @Summary("Default values to update.") @TypeResolver(UpdateRestApi3FieldContextDefaultValueByFieldIdInputMetadataResolver.class) TypedValue<InputStream> customFieldContextDefaultValueUpdateContent,
      @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides, StreamingHelper streamingHelper,
      CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // Only the field id varies in this template; the path names no single context, so the same
    // path serves every call for a given field.
    String requestPath = "/rest/api/3/field/{fieldId}/context/defaultValue";
    // The field id is percent-encoded as a single path segment. For example, "customfield_10000"
    // gives
    // "/rest/api/3/field/customfield_10000/context/defaultValue".
    requestPath = FIELD_ID_PATTERN.matcher(requestPath).replaceAll(TransformUtils.encodePathSegment(fieldId));

    // The method is always PUT, with JSON content and accept headers, and the default value body
    // is attached using the streaming type from the overrides.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.PUT, parameters).setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("content-type", "application/json").addHeader("accept", "application/json")
        .setBody(customFieldContextDefaultValueUpdateContent, overrides.getStreamingType());

    // Since the method returns nothing, the callback receives the response stream and HTTP
    // attributes; the response timeout in milliseconds is taken from the overrides.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);

  }

}

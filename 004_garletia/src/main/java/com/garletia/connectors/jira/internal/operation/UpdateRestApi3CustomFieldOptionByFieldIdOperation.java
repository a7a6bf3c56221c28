/*
 * Exposes one connector operation that sends an HTTP PUT with a JSON body to update the options of
 * a custom field. The numeric fieldId is turned into text and replaces the {fieldId} token in a
 * fixed path. A RestRequestBuilder then combines that path with the connection's base URI, the
 * request parameters, the JSON headers and the body stream. The inherited doRequest executes the
 * call, and the response stream and HTTP attributes reach the flow through the completion
 * callback. An input metadata resolver describes the body type.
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
import com.garletia.connectors.jira.internal.metadata.UpdateRestApi3CustomFieldOptionByFieldIdInputMetadataResolver;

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

/**
 * Holds only static constants; the field id and everything else for a call come in as method
 * parameters.
 */
public class UpdateRestApi3CustomFieldOptionByFieldIdOperation extends BaseRestOperation {

  // pre-compile frequently used regex patterns
  private static final Pattern FIELD_ID_PATTERN = Pattern.compile("\\{fieldId\\}");

  /**
   * MULTIMAP format used by every builder here to lay out the query parameters supplied in
   * parameters.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * This operation is deprecated and becomes unavailable on 8 May 2021.
   * 
   * @param config                       the configuration
   * @param connection                   the connection
   * @param fieldId                      The ID of the custom field. Note: This is the numeric part of the of the field ID.
   * @param updateCustomFieldOptionContent Body
   * @param parameters                   Request Parameters
   * @param overrides                    Operation-level configuration overrides
   * @param streamingHelper              Streaming helper used to deal with streamable request and response entities
   * @param callback                     Callback to handle the response asynchronously
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Update Custom Field Options")
  @Summary("This operation is deprecated and becomes unavailable on 8 May 2021.")
  @MediaType("application/json")
  public void updateRestApi3CustomFieldOptionByFieldId(@Config RestConfiguration config,
                                                        @Connection RestConnection connection,
                                                       @DisplayName("Field Id") @Summary("The ID of the custom field. Note: This is the numeric part of the of the field ID.") Integer fieldId,
                                                        @Content(primary = true) @DisplayName("Body") @Summary("Details of the options to update for a custom field.") @TypeResolver(UpdateRestApi3CustomFieldOptionByFieldIdInputMetadataResolver.class) TypedValue<InputStream> updateCustomFieldOptionContent,
                                                        @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                                                        @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                        StreamingHelper streamingHelper,
                                                        CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    
    // The literal {fieldId} token, braces included, is what FIELD_ID_PATTERN replaces before the
    // path goes to the builder.
    String path = "/rest/api/3/customField/{fieldId}/option";
    // fieldId is an Integer, so String.valueOf renders it in decimal; for example 10001 gives
    // /rest/api/3/customField/10001/option. Digits and a minus sign hold no $ or backslash, so
    // replaceAll inserts them literally. A null fieldId resolves to String.valueOf(Object) and
    // becomes the text null.
    path = FIELD_ID_PATTERN.matcher(path).replaceAll(String.valueOf(fieldId));

    // Builds a PUT to the base URI plus filled path with the caller's request parameters. It adds
    // JSON content-type and accept headers, and setBody attaches the body stream using the
    // streaming type from overrides.
    RestRequestBuilder builder = new RestRequestBuilder(
      connection.getBaseUri(),
      path, HttpConstants.Method.PUT,
      parameters
    )
      .setQueryParamFormat(QUERY_PARAM_FORMAT)
      .addHeader("content-type", "application/json")
      .addHeader("accept", "application/json")
      .setBody(updateCustomFieldOptionContent, overrides.getStreamingType());

    // Sends the request with the response timeout from overrides in milliseconds; streamingHelper
    // handles a streamed response and the outcome is passed to callback, as the method returns
    // nothing.
    doRequest(
      config,
      connection,
      builder,
      overrides.getResponseTimeoutAsMillis(),
      streamingHelper,
      callback
    );
  }
}

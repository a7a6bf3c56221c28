/*
 * Updates a custom field by sending the caller's JSON body in a PUT request to the field's path,
 * with the response delivered through the completion callback. The single operation method encodes
 * the field id into the path template and builds a request on the connection's base URI with JSON
 * headers. It attaches the body with the streaming type from the overrides and lets the inherited
 * doRequest send it within the configured response timeout.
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
import com.garletia.connectors.jira.internal.metadata.UpdateRestApi3FieldByFieldIdInputMetadataResolver;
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

public class UpdateRestApi3FieldByFieldIdOperation extends BaseRestOperation {

  /**
   * Matches the literal "{fieldId}" placeholder, with the opening brace escaped for the regex
   * engine. It is compiled once and reused.
   */
  private static final Pattern FIELD_ID_PATTERN = Pattern.compile("\\{fieldId}");
  /**
   * Query parameter layout that each request builder of this operation receives.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * The summary tells users that the Administer Jira global permission is needed; the method
   * itself performs no permission check before sending. The body's input metadata comes from the
   * type resolver on that parameter.
   */
  @Throws({RequestErrorTypeProvider.class})
  @DisplayName("Update Custom Field")
  @Summary("Updates a custom field.\n\n**[Permissions](#permissions) required:** *Administer Jira* [global permission](https://confluence.")
  @MediaType("application/json")
  public void updateRestApi3FieldByFieldId(@Config RestConfiguration config, @Connection RestConnection connection,
      @DisplayName("Field Id") @Summary("The ID of the custom field.") String fieldId, @Content(primary = true)
      @DisplayName("Body") @Summary("Details of a custom field.") @TypeResolver(UpdateRestApi3FieldByFieldIdInputMetadataResolver.class) TypedValue<InputStream> updateCustomFieldDetailsContent, @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters, @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides, StreamingHelper streamingHelper,
      CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // The template has a single placeholder and no fixed suffix, so the encoded field id forms the
    // final path segment.
    String requestPath = "/rest/api/3/field/{fieldId}";

    // The field id is percent-encoded as a single path segment. For example, "customfield_10000"
    // gives "/rest/api/3/field/customfield_10000".
    requestPath = FIELD_ID_PATTERN.matcher(requestPath).replaceAll(TransformUtils.encodePathSegment(fieldId));

    // The request always uses PUT with JSON content and accept headers; the request parameters
    // group and the query format are applied by the builder.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.PUT, parameters).setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("content-type", "application/json").addHeader("accept", "application/json").setBody(updateCustomFieldDetailsContent, overrides.getStreamingType());

    // Because the method is void, the callback is the only way the response stream and its
    // attributes come back; the timeout is read from the overrides in milliseconds.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);

  }


}

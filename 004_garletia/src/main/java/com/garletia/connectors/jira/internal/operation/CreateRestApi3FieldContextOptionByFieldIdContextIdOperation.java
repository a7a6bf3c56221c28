/*
 * Creates options for a custom select field within one of its contexts by POSTing a bulk option
 * create request to the Jira REST API. The operation method fills the fieldId and contextId
 * placeholders of the path template with the two precompiled patterns and builds a JSON request
 * around the caller's body. It passes that request, together with the config, to doRequest from
 * BaseRestOperation. The response reaches the caller through a callback typed for an InputStream,
 * and an output metadata resolver describes its shape. Nothing is stored between calls.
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
import com.garletia.connectors.jira.internal.metadata.CreateRestApi3FieldContextOptionByFieldIdContextIdInputMetadataResolver;
import com.garletia.connectors.jira.internal.metadata.CreateRestApi3FieldContextOptionByFieldIdContextIdOutputMetadataResolver;
import com.garletia.connectors.jira.internal.utils.TransformUtils;

import java.io.InputStream;
import java.util.regex.Pattern;

import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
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

public class CreateRestApi3FieldContextOptionByFieldIdContextIdOperation extends BaseRestOperation {

  /**
   * Compiled once and shared by all calls. The leading brace needs escaping or Pattern.compile
   * rejects it as an illegal repetition.
   */
  private static final Pattern FIELD_ID_PATTERN = Pattern.compile("\\{fieldId}");

  /**
   * Matches only the contextId token, so it leaves the already substituted field segment
   * untouched.
   */
  private static final Pattern CONTEXT_ID_PATTERN = Pattern.compile("\\{contextId}");

  /**
   * Set on the builder before headers and body, giving each request from this class the MULTIMAP
   * query parameter format.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * The caller supplies the field and context IDs and the option details as a JSON stream. The
   * overrides group decides how that stream is attached and how long to wait for the response.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Create Custom Field Option")
  @Summary("Creates options and, where the custom select field is of the type Select List (cascading), cascading options for a custom sel...")
  @MediaType("application/json")
  @OutputResolver(output = CreateRestApi3FieldContextOptionByFieldIdContextIdOutputMetadataResolver.class)
  public void createRestApi3FieldContextOptionByFieldIdContextId(@Config RestConfiguration config,
                                                                 @Connection RestConnection connection,
                                                                 @DisplayName("Field Id") @Summary("The ID of the custom field.") String fieldId,
                                                                 @DisplayName("Context Id") @Summary("The ID of the context.") Integer contextId,
                                                                 @Content(
                                                                         primary = true) @DisplayName("Body") @Summary("Details of the options to create for a custom field.") @TypeResolver(
                                                                                 CreateRestApi3FieldContextOptionByFieldIdContextIdInputMetadataResolver.class) TypedValue<InputStream> bulkCustomFieldOptionCreateRequestContent,
                                                                 @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                                                                 @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                                 StreamingHelper streamingHelper,
                                                                 CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // Both placeholders appear once, so each replaceAll swaps in a single value. fieldId is
    // percent-encoded as a single path segment, while contextId is converted from Integer.
    String requestPath = "/rest/api/3/field/{fieldId}/context/{contextId}/option";
    // The substitution must finish before the builder is constructed, because the builder takes
    // the path string exactly as it is at that point.
    requestPath = FIELD_ID_PATTERN.matcher(requestPath).replaceAll(TransformUtils.encodePathSegment(fieldId));
    // For example, contextId 10001 yields /rest/api/3/field/…/context/10001/option. A null
    // contextId resolves to String.valueOf(Object) and inserts the text null.
    requestPath = CONTEXT_ID_PATTERN.matcher(requestPath).replaceAll(String.valueOf(contextId));

    RestRequestBuilder builder;
    // The Request Parameters group goes unchanged into the constructor. The fixed headers declare
    // the body as JSON and request JSON back.
    builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("content-type", "application/json")
            .addHeader("accept", "application/json")
            .setBody(bulkCustomFieldOptionCreateRequestContent, overrides.getStreamingType());

    // Unlike the remove operations, this passes config to doRequest, and its callback carries an
    // InputStream, so the response body comes back as a stream.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}

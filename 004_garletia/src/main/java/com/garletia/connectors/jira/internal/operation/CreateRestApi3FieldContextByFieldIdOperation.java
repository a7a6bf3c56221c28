/*
 * Creates a context for a custom field by POSTing the caller's JSON to a path that embeds the
 * field ID. The ID passes through TransformUtils.encodePathSegment before it replaces the
 * {fieldId} placeholder, so the substituted text is the encoded form. After the path is resolved,
 * the builder gets the shared query format, JSON headers and the streamed body. The inherited
 * doRequest is then given the builder, the override timeout and the callback that receives the
 * response.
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
import com.garletia.connectors.jira.internal.metadata.CreateRestApi3FieldContextByFieldIdInputMetadataResolver;
import com.garletia.connectors.jira.internal.metadata.CreateRestApi3FieldContextByFieldIdOutputMetadataResolver;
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

/**
 * Creates a custom field context.
 * <p>
 * If <code>projectIds</code> is empty, a global context is created.
 */
public class CreateRestApi3FieldContextByFieldIdOperation extends BaseRestOperation {

  /**
   * Matches the literal placeholder {fieldId} in the path template; the escaped opening brace
   * keeps the regex from reading it as a repetition count.
   */
  private static final Pattern FIELD_ID_PATTERN = Pattern.compile("\\{fieldId}");
  /**
   * MULTIMAP is used for query parameters on every request from this class.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * The void return with a CompletionCallback means the outcome is delivered to the callback and
   * not returned.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Create Custom Field Context")
  @Summary("Creates a custom field context.\n" +
      "\n" +
      "If `projectIds` is empty, a global context is created.")
  @MediaType("application/json")
  @OutputResolver(output = CreateRestApi3FieldContextByFieldIdOutputMetadataResolver.class)
  public void createRestApi3FieldContextByFieldId(@Config RestConfiguration config, @Connection RestConnection connection,
                                                  @DisplayName("Field Id") @Summary("The ID of the custom field.") String fieldId,
                                                  @Content(primary = true) @DisplayName("Body") @Summary("The details of a created custom field context.") @TypeResolver(CreateRestApi3FieldContextByFieldIdInputMetadataResolver.class) TypedValue<InputStream> createCustomFieldContextContent,
                                                  @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                                                  @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                  StreamingHelper streamingHelper,
                                                  CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // Template with one {fieldId} placeholder; for fieldId 10000 the resolved path is
    // /rest/api/3/field/10000/context, since digits need no percent-encoding.
    String requestPath = "/rest/api/3/field/{fieldId}/context";
    // fieldId is percent-encoded as a single path segment, so "$" or "\" are taken literally. A
    // null value throws NullPointerException.
    requestPath = FIELD_ID_PATTERN.matcher(requestPath).replaceAll(TransformUtils.encodePathSegment(fieldId));

    // Path resolution must finish before this point, because the builder is constructed with the
    // final path string alongside the connection's base URI and POST.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("content-type", "application/json")
        .addHeader("accept", "application/json")
        .setBody(createCustomFieldContextContent, overrides.getStreamingType());
    // The response timeout from the overrides is passed in milliseconds, together with the
    // streaming helper and the callback that completes the operation.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}

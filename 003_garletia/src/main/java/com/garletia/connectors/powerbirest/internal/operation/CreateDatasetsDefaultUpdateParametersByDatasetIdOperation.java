/*
 * Sends a POST request that updates parameter values of one dataset, with the caller's body
 * streamed as the request entity. The operation fills the dataset id into a fixed path template.
 * It then passes a RestRequestBuilder to the inherited doRequest, carrying the connection's base
 * URI, the Request Parameters group, a Content-Type header and the body. The method returns
 * nothing; the response stream and its HTTP attributes reach the flow through the completion
 * callback. The static constants are read-only state reused by every invocation.
 */
package com.garletia.connectors.powerbirest.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.powerbirest.internal.metadata.CreateDatasetsDefaultUpdateParametersByDatasetIdInputMetadataResolver;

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

public class CreateDatasetsDefaultUpdateParametersByDatasetIdOperation extends BaseRestOperation {
  /**
   * Matches the literal text {datasetId}. The opening brace must be escaped, because
   * Pattern.compile rejects a bare brace followed by letters as an illegal repetition. The pattern
   * is compiled once and reused on every call.
   */
  private static final Pattern DATASET_ID_PATTERN = Pattern.compile("\\{datasetId}");

  /**
   * Kept static so each request configures the builder with the same query parameter format for
   * the entries of the Request Parameters group.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Updates the parameters values for the specified dataset from "My Workspace".
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Update Parameters")
  @Summary("Update Parameters<br><p>Updates the parameters values for the specified dataset from \"My Workspace\".")
  @MediaType(value = MediaType.APPLICATION_JSON)
  public void createDatasetsDefaultUpdateParametersByDatasetId(final @Config RestConfiguration config,
                                                                final @Connection RestConnection connection,
                                                                @DisplayName("Dataset Id") final String datasetId,
                                                                @DisplayName("Content Type") final String contentType,
                                                                @Content(primary = true) @DisplayName("Body") @TypeResolver(
                                                                        CreateDatasetsDefaultUpdateParametersByDatasetIdInputMetadataResolver.class)
                                                                        final TypedValue<InputStream> updateParametersRequestContent,
                                                                @ParameterGroup(name = "Request Parameters") final EntityRequestParameters parameters,
                                                                @ParameterGroup(name = "Connector Overrides") final ConfigurationOverrides overrides,
                                                                final StreamingHelper streamingHelper,
                                                                final CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // The template holds exactly one {datasetId}, so one replacement always happens; for datasetId
    // "ab12" the path becomes /datasets/ab12/Default.UpdateParameters.
    String requestPath = "/datasets/{datasetId}/Default.UpdateParameters";
    // The id is read as Matcher replacement text, so a backslash or dollar sign in it is treated
    // as an escape or group reference rather than copied literally. A null id throws
    // NullPointerException here, before any request is built.
    requestPath = DATASET_ID_PATTERN.matcher(requestPath)
        .replaceAll(datasetId);
    // Joins the connection's base URI with the filled path for a POST. The Content-Type header is
    // taken from the contentType argument as given, and the body is streamed using the streaming
    // type chosen in Connector Overrides.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST,
                                                        parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("Content-Type", contentType)
        .setBody(updateParametersRequestContent, overrides.getStreamingType());

    // The response timeout comes from the overrides in milliseconds; doRequest does the exchange
    // and hands the result to the callback, which is why this method has no return value.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}

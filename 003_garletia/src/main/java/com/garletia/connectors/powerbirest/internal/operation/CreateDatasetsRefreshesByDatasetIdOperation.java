/*
 * Triggers a refresh of one dataset by POSTing the caller's body to that dataset's refreshes path.
 * The method first fills the dataset id into the path template with a precompiled pattern. It then
 * configures a RestRequestBuilder with base URI, method, Request Parameters, Content-Type header
 * and streamed body. Finally it hands everything to the inherited doRequest. The outcome reaches
 * the flow only through the completion callback, since the method is void. Both static constants
 * are shared, read-only state used by each call.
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
import com.garletia.connectors.powerbirest.internal.metadata.CreateDatasetsRefreshesByDatasetIdInputMetadataResolver;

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

public class CreateDatasetsRefreshesByDatasetIdOperation extends BaseRestOperation {
  /**
   * Finds the literal {datasetId} in the template. The opening brace is escaped so Pattern.compile
   * does not reject it as a malformed repetition.
   */
  private static final Pattern DATASET_ID_PATTERN = Pattern.compile("\\{datasetId}");

  /**
   * Same query parameter format on every request, set on the builder before headers and body.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Triggers a refresh for the specified dataset from "My Workspace".
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Refresh Dataset")
  @Summary("Refresh Dataset<br><p>Triggers a refresh for the specified dataset from \"My Workspace\".")
  @MediaType(value = MediaType.APPLICATION_JSON)
  public void createDatasetsRefreshesByDatasetId(final @Config RestConfiguration config, final @Connection RestConnection connection,
                    @DisplayName("Dataset Id") final String datasetId,
                    @DisplayName("Content Type") final String contentType,
                    @Content(primary = true) @DisplayName("Body") @TypeResolver(CreateDatasetsRefreshesByDatasetIdInputMetadataResolver.class) final TypedValue<InputStream> refreshDatasetRequestContent,
                    @ParameterGroup(name = "Request Parameters") final EntityRequestParameters parameters,
                    @ParameterGroup(name = "Connector Overrides") final ConfigurationOverrides overrides,
                    final StreamingHelper streamingHelper, final CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // Contains one {datasetId} placeholder; with datasetId "d-7" it becomes
    // /datasets/d-7/refreshes.
    String requestPath = "/datasets/{datasetId}/refreshes";
    // The id passes through Matcher replacement syntax, so a dollar sign or backslash in it is
    // interpreted instead of copied. A null id fails with NullPointerException here, before a
    // request exists.
    requestPath = DATASET_ID_PATTERN.matcher(requestPath)
        .replaceAll(datasetId);
    // Builds a POST against the connection's base URI plus the filled path. The header value is
    // the contentType argument unchanged, and the body is streamed per the streaming type from
    // Connector Overrides.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST,
                                                        parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("Content-Type", contentType)
        .setBody(refreshDatasetRequestContent, overrides.getStreamingType());

    // The per-call timeout comes from the overrides in milliseconds. doRequest performs the
    // exchange and passes the result to the callback.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}

/*
 * POSTs the caller's body to /datasets/{datasetId}/Default.SetAllConnections after placing the
 * dataset id in the path, and hands the request to the inherited doRequest. A precompiled pattern
 * fills the single placeholder. A RestRequestBuilder then gathers the base URI, path, Request
 * Parameters group, Content-Type header and body. doRequest receives that builder with the config,
 * the override timeout, the injected StreamingHelper and the CompletionCallback. Since the method
 * is void, the response and its HttpResponseAttributes reach the flow only via the callback, and
 * the class keeps nothing but static constants.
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
import com.garletia.connectors.powerbirest.internal.metadata.CreateDatasetsDefaultSetAllConnectionsByDatasetIdInputMetadataResolver;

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
 * Operation: Creates/POST DatasetsDefaultSetAllConnectionsByDatasetId
 */
public class CreateDatasetsDefaultSetAllConnectionsByDatasetIdOperation extends BaseRestOperation {

  /**
   * Escaping the brace is required for the expression to compile as a literal match instead of a
   * quantifier. It is built once and shared by all calls.
   */
  private static final Pattern DATASET_ID_PATTERN = Pattern.compile("\\{datasetId}");

  /**
   * This constant sets the query-parameter format for every request this operation builds.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * The CompletionCallback makes the operation non-blocking. Mule injects the config, connection,
   * StreamingHelper and callback, while the dataset id, Content Type, primary body and parameter
   * groups are set in the flow.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Set All Dataset Connections")
  @Summary("Set All Dataset Connections<br><p>Note: This API is deprecated and no longer supported.")
  @MediaType("application/json")
  public void createDatasetsDefaultSetAllConnectionsByDatasetId(@Config RestConfiguration config,
                                           @Connection RestConnection connection,
                                           @DisplayName("Dataset Id") String datasetId,
                                           @DisplayName("Content Type") String contentType,
                                           @Content(primary = true) @DisplayName("Body") @TypeResolver(CreateDatasetsDefaultSetAllConnectionsByDatasetIdInputMetadataResolver.class) TypedValue<InputStream> setAllDatasetConnectionsRequestContent,
                                           @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                                           @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                           StreamingHelper streamingHelper,
                                           CompletionCallback<InputStream, HttpResponseAttributes> callback) {
  
    // The template has exactly one placeholder, which is replaced on the next line.
    String requestPath = "/datasets/{datasetId}/Default.SetAllConnections";
    // The id goes through Matcher replacement rules, so a dollar sign or backslash inside it is
    // interpreted rather than copied, and null throws NullPointerException. For example, datasetId
    // "ds1" becomes /datasets/ds1/Default.SetAllConnections.
    requestPath = DATASET_ID_PATTERN.matcher(requestPath).replaceAll(datasetId);

    // Assembling the request sends nothing. It records the path, the caller's Content-Type string
    // and the body stream with the override's streaming type.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)

        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("Content-Type", contentType)
        .setBody(setAllDatasetConnectionsRequestContent, overrides.getStreamingType());

 
    // The timeout is taken from the overrides in milliseconds. The outcome is delivered through
    // the callback rather than returned.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}

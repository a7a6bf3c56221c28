/*
 * Binds a dataset to a gateway by POSTing the caller's body to
 * /datasets/{datasetId}/Default.BindToGateway, with the dataset id substituted into the path. The
 * one operation method rewrites the path template with a precompiled pattern. It then builds a
 * RestRequestBuilder from the base URI, the rewritten path, the Request Parameters group and the
 * body. Finally it delegates to the inherited doRequest with the config, the override timeout, the
 * StreamingHelper and the CompletionCallback. Being void, the method delivers its result only
 * through that callback. Only static constants are held, so calls share no mutable state.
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
import com.garletia.connectors.powerbirest.internal.metadata.CreateDatasetsDefaultBindToGatewayByDatasetIdInputMetadataResolver;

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
 * Operation: Creates/POST DatasetsDefaultBindToGatewayByDatasetId
 */
public class CreateDatasetsDefaultBindToGatewayByDatasetIdOperation extends BaseRestOperation {

  /**
   * The escaped brace keeps the regex compiler from reading the braces as a repetition count. The
   * pattern is compiled once per class and reused.
   */
  private static final Pattern DATASET_ID_PATTERN = Pattern.compile("\\{datasetId}");

  /**
   * Every request from this class uses this query-parameter format.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * A CompletionCallback parameter makes this a non-blocking operation. The runtime injects
   * config, connection, StreamingHelper and callback, and the flow supplies the dataset id,
   * Content Type, body and the two parameter groups.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Bind To Gateway")
  @Summary("Bind To Gateway<br><p>Binds the specified dataset from \"My Workspace\" to the specified gateway with (optional) given set of d...")
  @MediaType("application/json")
  public void createDatasetsDefaultBindToGatewayByDatasetId(@Config RestConfiguration config,
                                           @Connection RestConnection connection,
                                           @DisplayName("Dataset Id") String datasetId,
                                           @DisplayName("Content Type") String contentType,
                                           @Content(primary = true) @DisplayName("Body") @TypeResolver(CreateDatasetsDefaultBindToGatewayByDatasetIdInputMetadataResolver.class) TypedValue<InputStream> bindToGatewayRequestContent,
                                           @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                                           @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                           StreamingHelper streamingHelper,
                                           CompletionCallback<InputStream, HttpResponseAttributes> callback) {
  
    // The template carries a single placeholder for the dataset id.
    String requestPath = "/datasets/{datasetId}/Default.BindToGateway";
    // The id is treated as Matcher replacement text, so a dollar sign or backslash changes the
    // result or throws, and a null id throws NullPointerException. For example, datasetId "ds1"
    // yields /datasets/ds1/Default.BindToGateway.
    requestPath = DATASET_ID_PATTERN.matcher(requestPath).replaceAll(datasetId);

    // The request is only described here. The header value is the caller's Content Type as given,
    // and the body is forwarded with the streaming type selected in the overrides.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)

        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("Content-Type", contentType)
        .setBody(bindToGatewayRequestContent, overrides.getStreamingType());

 
    // The timeout is read from the overrides as milliseconds. Results and failures travel only
    // through the callback.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}

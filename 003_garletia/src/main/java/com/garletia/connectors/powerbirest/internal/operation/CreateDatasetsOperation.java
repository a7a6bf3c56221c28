/*
 * Creates a dataset by sending a POST to the fixed /datasets path, with the caller's body streamed
 * as the request entity. Unlike the sibling operations, no path placeholder is filled, so the path
 * needs no substitution step. The method builds one RestRequestBuilder from the connection's base
 * URI, the Request Parameters group, the caller's Content-Type and the body, then passes it to the
 * inherited doRequest. The response and its HTTP attributes come back through the completion
 * callback rather than as a return value.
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
import com.garletia.connectors.powerbirest.internal.metadata.CreateDatasetsInputMetadataResolver;

import java.io.InputStream;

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

public class CreateDatasetsOperation extends BaseRestOperation {
  /**
   * Shared, unchanging query parameter format applied to every request this operation builds, so
   * the Request Parameters entries are laid out the same way on each call.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Creates a new dataset on "My Workspace".<br/>
   * 
   * Note: This API supports only Push datasets.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Datasets PostDataset")
  @Summary("Datasets PostDataset<br><p>Creates a new dataset on \"My Workspace\".<br/>\n<br/>Note: This API supports only Push datasets.")
  @MediaType(value = MediaType.APPLICATION_JSON)
  public void createDatasets(final @Config RestConfiguration config, final @Connection RestConnection connection,
                              @DisplayName("Content Type") final String contentType,
                              @Content(primary = true) @DisplayName("Body") @TypeResolver(
                                  CreateDatasetsInputMetadataResolver.class) final TypedValue<InputStream> datasetsPostDatasetRequestContent,
                              @ParameterGroup(name = "Request Parameters") final EntityRequestParameters parameters,
                              @ParameterGroup(name = "Connector Overrides") final ConfigurationOverrides overrides,
                              final StreamingHelper streamingHelper,
                              final CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // The path is constant, so it is used as is; any variation between calls comes only from the
    // query parameters, headers and body.
    String requestPath = "/datasets";
    // The Content-Type header carries whatever string the caller supplied. The body's streaming
    // behaviour follows the streaming type chosen in Connector Overrides, so one call can stream
    // while another buffers without any change here.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST,
                                                        parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("Content-Type", contentType)
        .setBody(datasetsPostDatasetRequestContent, overrides.getStreamingType());

    // The timeout is read from the overrides in milliseconds for this call only. doRequest runs
    // the exchange and delivers the outcome through the callback, and this method returns right
    // after handing over.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}

/*
 * Posts to /files.upload on the connection's base URI with the caller's content as the body and
 * asks for JSON back. Unlike its neighbours, it reads the Content-Type header from the request
 * parameters' custom headers, so one operation can send either form-urlencoded or another encoding
 * such as multipart. The builder is then handed to the inherited doRequest with the configuration
 * and overrides. The response arrives through the CompletionCallback.
 */
package com.garletia.connectors.slack.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.metadata.CreateFilesuploadInputMetadataResolver;
import com.garletia.connectors.slack.internal.metadata.CreateFilesuploadOutputMetadataResolver;
import com.garletia.connectors.slack.internal.operation.util.SlackRestOperation;
import com.garletia.connectors.slack.internal.sampledata.UploadFileSampleDataProvider;

import java.io.InputStream;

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
import org.mule.sdk.api.annotation.data.sample.SampleData;

public class CreateFilesuploadOperation extends SlackRestOperation {

  /**
   * Static and final; every upload request's builder gets this same query parameter format.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Upload File")
  @Summary("Uploads or creates a file.")
  @MediaType("application/json")
  @OutputResolver(output = CreateFilesuploadOutputMetadataResolver.class)
  @SampleData(value = UploadFileSampleDataProvider.class)
  public void createFilesupload(@Config RestConfiguration config,
                                @Connection RestConnection connection,
                                @Content(primary = true) @DisplayName("Content") @TypeResolver(CreateFilesuploadInputMetadataResolver.class) TypedValue<InputStream> filesuploadContent,
                                @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                                @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                StreamingHelper streamingHelper,
                                CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    String requestPath = "/files.upload";

    // A caller-supplied Content-Type (e.g. multipart) takes precedence over the form-urlencoded default
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("Content-Type", parameters.getCustomHeaders()
            .getOrDefault("Content-Type", "application/x-www-form-urlencoded"))
        .addHeader("accept", "application/json").setBody(filesuploadContent, overrides.getStreamingType());

    // The timeout comes from the overrides in milliseconds. The callback receives the response
    // stream and HTTP attributes once the request completes.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}

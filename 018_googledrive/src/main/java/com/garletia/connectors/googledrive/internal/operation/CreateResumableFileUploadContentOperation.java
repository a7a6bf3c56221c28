/*
 * Sends file bytes to an existing resumable upload session with a PUT. The PUT goes to the path
 * cut from the session URI, forwards the caller's content headers as given and streams the body.
 * It runs after the initial resumable request, whose session URI arrives here as location.
 */
package com.garletia.connectors.googledrive.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.googledrive.internal.metadata.CreateFilesInputMetadataResolver;
import com.garletia.connectors.googledrive.internal.metadata.CreateFilesOutputMetadataResolver;

import java.io.InputStream;

import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.metadata.TypeResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.Content;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

public class CreateResumableFileUploadContentOperation extends BaseRestOperation {

  // Define the query parameter format used by this operation
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT =
      RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Create resumable file - upload content")
  @Summary("Creates a new file.")
  @MediaType(value = "application/json")
  @OutputResolver(
    output = CreateFilesOutputMetadataResolver.class
  )
  public void createResumableFileUploadContent(@Config RestConfiguration config, @Connection RestConnection connection,
      @DisplayName("Location") @Summary("The resumable session URI.") String location,
      @DisplayName("Content Type") @Summary("The MIME media type of the object being uploaded.") String contentType,
      @Optional @DisplayName("Content Length") @Summary("Required unless you use chunked transfer encoding. Set to the number of bytes in the body of this initial request.") String contentLength,
      @Optional @DisplayName("Content Range") @Summary("Which bytes in the file you upload..") String contentRange,
      @Content(
          primary = true) @DisplayName("Body") @Summary("The metadata for a file.") @TypeResolver(
            CreateFilesInputMetadataResolver.class
          ) TypedValue<InputStream> fileContent,
          @ParameterGroup(
            name = "Request Parameters") EntityRequestParameters parameters, @ParameterGroup(
              name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    String path = location.substring(location.indexOf("/files"));
    // No query parameters are added here, because the session identifiers already ride in the
    // path. The content headers are copied verbatim from the caller.
    RestRequestBuilder request = new RestRequestBuilder("https://www.googleapis.com/upload/drive/v3", path,
        HttpConstants.Method.PUT, parameters).setQueryParamFormat(QUERY_PARAM_FORMAT).addHeader("content-type", contentType)
            .addHeader("content-length", contentLength).addHeader("content-range", contentRange)
            .addHeader("accept", "application/json").setBody(fileContent, overrides.getStreamingType());

    // Sends the same way as the other operations: timeout from overrides in milliseconds, result
    // to callback.
    doRequest(config, connection, request, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}

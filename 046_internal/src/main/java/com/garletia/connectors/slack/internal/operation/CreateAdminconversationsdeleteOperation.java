/*
 * Sends caller-supplied JSON content as a POST to the admin.conversations.delete path and returns
 * the HTTP response through a callback rather than a return value. The operation method fixes the
 * path, builds the request with RestRequestBuilder from the connection's base URI, the Request
 * Parameters group, two JSON headers and the content stream, and then passes the builder to
 * doRequest, inherited from SlackRestOperation. The callback carries the response body stream as
 * its payload and HttpResponseAttributes as its attributes. The only state the class holds is the
 * static query parameter format, which never changes.
 */
package com.garletia.connectors.slack.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.metadata.CreateAdminconversationsdeleteInputMetadataResolver;
import com.garletia.connectors.slack.internal.metadata.CreateAdminconversationsdeleteOutputMetadataResolver;
import com.garletia.connectors.slack.internal.operation.util.SlackRestOperation;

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

/**
 * Operation class for Create Adminconversationsdelete.
 * 
 */
public class CreateAdminconversationsdeleteOperation extends SlackRestOperation {

  /**
   * Query parameter format used by every request built here; static and final, so every invocation
   * shares the same value for rendering the Request Parameters entries.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Operation method for Create Adminconversationsdelete.
   * 
   * @param config                              Connector configuration.
   * @param connection                          Connection used for
   *                                            authentication.
   * @param adminconversationsarchiveContent    Operation Content HTTP body.
   * @param parameters                          Operation Parameters HTTP query
   *                                            parameters.
   * @param overrides                           Optional parameters to override
   *                                            connector configuration.
   * @param streamingHelper                     A helper instance for HTTP
   *                                            response processing.
   * @param callback                            An asynchronous processing
   *                                            callback instance for handling
   *                                            HTTP response asynchronously.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Admin conversations delete")
  @Summary("Delete a public or private channel.")
  @MediaType("application/json")
  @OutputResolver(output = CreateAdminconversationsdeleteOutputMetadataResolver.class)
  public void createAdminconversationsdelete(@Config RestConfiguration config, @Connection RestConnection connection,
                                             @Content(
                                                 primary = true) @DisplayName("Content") @TypeResolver(CreateAdminconversationsdeleteInputMetadataResolver.class) TypedValue<InputStream> adminconversationsarchiveContent,
                                             @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                                             @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                             StreamingHelper streamingHelper,
                                             CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // Path relative to the connection's base URI; it is a constant, so every call of this
    // operation targets this endpoint and no other.
    final String requestPath = "/admin.conversations.delete";

    // The chain sets the method and target first, then the query format, the headers and finally
    // the body. The body comes from the content parameter named adminconversationsarchiveContent
    // and is handed to setBody unchanged, so its bytes must already be JSON to agree with the
    // content-type header. The accept header matches the declared application/json output, and the
    // streaming type from the overrides group decides how setBody handles the stream.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT).addHeader("content-type", "application/json")
        .addHeader("accept", "application/json")
        .setBody(adminconversationsarchiveContent, overrides.getStreamingType());

    // This call runs only after the builder is complete. It passes the response timeout from the
    // overrides in milliseconds, and the outcome reaches the flow only through the callback, since
    // this method returns nothing.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);

  }
}

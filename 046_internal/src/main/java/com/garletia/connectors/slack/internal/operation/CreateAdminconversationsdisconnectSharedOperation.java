/*
 * Sends caller-supplied JSON content as a POST to the admin.conversations.disconnectShared path
 * and returns the HTTP response through a callback rather than a return value. The operation
 * method fixes the path, builds the request with RestRequestBuilder from the connection's base
 * URI, the Request Parameters group, two JSON headers and the content stream, and then passes the
 * builder to doRequest, inherited from SlackRestOperation. The callback carries the response body
 * stream as its payload and HttpResponseAttributes as its attributes. The only state the class
 * holds is the static query parameter format, which never changes.
 */
package com.garletia.connectors.slack.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.metadata.CreateAdminconversationsdisconnectSharedInputMetadataResolver;
import com.garletia.connectors.slack.internal.metadata.CreateAdminconversationsdisconnectSharedOutputMetadataResolver;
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
 * Operation class for Create Adminconversationsdisconnectshared.
 * 
 */
public class CreateAdminconversationsdisconnectSharedOperation extends SlackRestOperation {

  /**
   * Query parameter format applied to every request this class builds; as a static final field it
   * is shared by all invocations and tells the builder how to place the Request Parameters entries
   * on the URL.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Operation method for Create Adminconversationsdisconnectshared.
   * 
   * @param config                             Connector configuration.
   * @param connection                         Connection used for
   *                                           authentication.
   * @param adminconversationsdisconnectSharedContent Operation Content HTTP
   *                                           body.
   * @param parameters                         Operation Parameters HTTP query
   *                                           parameters.
   * @param overrides                          Optional parameters to override
   *                                           connector configuration.
   * @param streamingHelper                    A helper instance for HTTP
   *                                           response processing.
   * @param callback                           An asynchronous processing
   *                                           callback instance for handling
   *                                           HTTP response asynchronously.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Admin conversations disconnect Shared")
  @Summary("Disconnect a connected channel from one or more workspaces.")
  @MediaType("application/json")
  @OutputResolver(output = CreateAdminconversationsdisconnectSharedOutputMetadataResolver.class)
  public void createAdminconversationsdisconnectShared(@Config RestConfiguration config, @Connection RestConnection connection,
                                                       @Content(
                                                           primary = true) @DisplayName("Content") @TypeResolver(CreateAdminconversationsdisconnectSharedInputMetadataResolver.class) TypedValue<InputStream> adminconversationsdisconnectSharedContent,
                                                       @ParameterGroup(
                                                           name = "Request Parameters") EntityRequestParameters parameters,
                                                       @ParameterGroup(
                                                           name = "Connector Overrides") ConfigurationOverrides overrides,
                                                       StreamingHelper streamingHelper,
                                                       CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // Path relative to the connection's base URI. The mixed-case segment disconnectShared is kept
    // exactly as written, since the path string is used unchanged.
    final String requestPath = "/admin.conversations.disconnectShared";

    // The chain sets the method and target first, then the query format, the headers and finally
    // the body. No conversion happens here: the content stream reaches setBody untouched, so the
    // caller must supply JSON to match the content-type header. The accept header agrees with the
    // application/json output media type. The streaming type from the overrides group controls how
    // setBody treats the stream.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT).addHeader("content-type", "application/json")
        .addHeader("accept", "application/json")
        .setBody(adminconversationsdisconnectSharedContent, overrides.getStreamingType());

    // Runs only once the builder is fully configured. It passes the configuration, the connection,
    // the response timeout from the overrides in milliseconds, the streaming helper and the
    // callback. The result reaches the flow only through the callback, and the error types are
    // those named by RequestErrorTypeProvider in the Throws annotation.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);

  }
}

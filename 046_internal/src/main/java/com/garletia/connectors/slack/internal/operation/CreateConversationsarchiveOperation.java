/*
 * Defines the Archive Conversation connector operation, which POSTs a caller-supplied JSON body to
 * the /conversations.archive path. The method configures a RestRequestBuilder with the
 * connection's base URI, that path, the request parameters, the fixed query format, JSON headers
 * and the body stream, then hands off to the inherited doRequest. Metadata resolvers describe the
 * input and output types, and ArchiveConversationSampleDataProvider is registered for sample data.
 * Actual results arrive only through the completion callback.
 */
package com.garletia.connectors.slack.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.metadata.CreateConversationsarchiveInputMetadataResolver;
import com.garletia.connectors.slack.internal.metadata.CreateConversationsarchiveOutputMetadataResolver;
import com.garletia.connectors.slack.internal.operation.util.SlackRestOperation;
import com.garletia.connectors.slack.internal.sampledata.ArchiveConversationSampleDataProvider;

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

/**
 * Declares only a static constant, leaving request execution to SlackRestOperation and keeping
 * per-call inputs in method arguments.
 */
public class CreateConversationsarchiveOperation extends SlackRestOperation {

  /**
   * Shared by every request this class builds, so all query parameters from the Request Parameters
   * group use one format.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Archives a conversation.
   *
   * @param config     The configuration instance.
   * @param connection The connection to use to perform the request
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Archive Conversation")
  @Summary("Archives a conversation.")
  @MediaType("application/json")
  @OutputResolver(output = CreateConversationsarchiveOutputMetadataResolver.class)
  @SampleData(ArchiveConversationSampleDataProvider.class)
  public void createConversationsarchive(@Config RestConfiguration config,
                                         @Connection RestConnection connection,
                                         @Content(primary = true) @DisplayName("Content") @TypeResolver(CreateConversationsarchiveInputMetadataResolver.class) TypedValue<InputStream> conversationsarchiveContent,
                                         @ParameterGroup(
                                             name = "Request Parameters") EntityRequestParameters parameters,
                                         @ParameterGroup(
                                             name = "Connector Overrides") ConfigurationOverrides overrides,
                                         StreamingHelper streamingHelper,
                                         CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // Relative path; the host and any base path come from connection.getBaseUri(), so this string
    // alone selects the endpoint within that API.
    final String requestPath = "/conversations.archive";
    // The headers mark the body as JSON and request JSON back, in line with the declared
    // application/json output. The body stream is attached with the streaming type chosen under
    // Connector Overrides.
    final RestRequestBuilder requestBuilder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("content-type", "application/json")
            .addHeader("accept", "application/json")
            .setBody(conversationsarchiveContent, overrides.getStreamingType());

    // The response timeout is taken from overrides in milliseconds; since the method is void, the
    // caller sees the archive result only when callback is completed.
    doRequest(config, connection, requestBuilder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}

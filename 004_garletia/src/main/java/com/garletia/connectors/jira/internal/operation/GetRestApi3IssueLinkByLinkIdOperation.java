/*
 * Builds and sends a GET request that fetches a single issue link by its ID. The operation method
 * puts the link ID into the path template, adds only an accept header, and passes the
 * RestRequestBuilder to the inherited doRequest. doRequest delivers the response stream and its
 * HTTP attributes through the completion callback.
 */
package com.garletia.connectors.jira.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.jira.internal.metadata.GetRestApi3IssueLinkByLinkIdOutputMetadataResolver;

import java.io.InputStream;
import java.util.regex.Pattern;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

public class GetRestApi3IssueLinkByLinkIdOperation extends BaseRestOperation {

  /**
   * The opening brace is escaped so that Java's regex parser does not read it as a repetition
   * count and reject the pattern.
   */
  private static final Pattern LINK_ID_PATTERN = Pattern.compile("\\{linkId}");
  /**
   * Format set on the builder even though this operation adds no query parameters of its own.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Besides the configuration, connection and callback plumbing, the link ID and the two parameter
   * groups are the operation's only inputs.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Issue Link")
  @Summary("Returns an issue link.\n\nThis operation can be accessed anonymously.")
  @MediaType(value = "application/json")
  @OutputResolver(output = GetRestApi3IssueLinkByLinkIdOutputMetadataResolver.class)
  public void getRestApi3IssueLinkByLinkId(@Config RestConfiguration config, @Connection RestConnection connection,
                                           @Summary("The ID of the issue link.")
                                           @DisplayName("Link Id") String linkId,
                                           @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                           @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                           StreamingHelper streamingHelper,
                                           CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    String requestPath = "/rest/api/3/issueLink/{linkId}";
    // For linkId "10001" the path becomes /rest/api/3/issueLink/10001. linkId must be non-null,
    // because replaceAll throws a NullPointerException on a null replacement.
    requestPath = LINK_ID_PATTERN.matcher(requestPath).replaceAll(linkId);
    // No operation-specific query parameters are added; apart from the path and the accept header,
    // the caller's NonEntityRequestParameters are the builder's only other input.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET,
                                                        parameters)
                                                            .setQueryParamFormat(QUERY_PARAM_FORMAT)
                                                            .addHeader("accept", "application/json");
    // The inherited doRequest sends the request with the timeout from the Connector Overrides
    // group and completes the callback.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }


}

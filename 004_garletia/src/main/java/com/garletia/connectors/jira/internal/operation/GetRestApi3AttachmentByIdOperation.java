/*
 * Exposes one Mule operation that fetches JSON metadata for a single attachment chosen by its id.
 * The id is spliced into a path template by replacing the literal {id} token. The request is then
 * built the same way as in the other operations: base URI plus path, the caller's request
 * parameters, the shared query format and a JSON Accept header. The inherited doRequest sends it
 * with the configuration, connection and per-call timeout. The outcome is delivered through the
 * completion callback, and the method itself returns nothing.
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
import com.garletia.connectors.jira.internal.metadata.GetRestApi3AttachmentByIdOutputMetadataResolver;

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

/**
 * Returns the metadata for an attachment. Note that the attachment itself is not returned.
 */
public class GetRestApi3AttachmentByIdOperation extends BaseRestOperation {

  /**
   * Compiled once and reused on every call. The backslash escapes the opening brace, so the regex
   * matches the literal text {id` instead of reading the braces as a repetition count.
   */
  private static final Pattern ID_PATTERN = Pattern.compile("\\{id}");

  /**
   * Shared query-parameter layout handed to the builder, identical for every invocation of this
   * operation.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Returns the metadata for an attachment. Note that the attachment itself is not returned.
   *
   * @param id The ID of the attachment.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Attachment")
  @Summary("Returns the metadata for an attachment. Note that the attachment itself is not returned.")
  @MediaType("application/json")
  @OutputResolver(output = GetRestApi3AttachmentByIdOutputMetadataResolver.class)

  public void getRestApi3AttachmentById(@Config RestConfiguration config,
                                        @Connection RestConnection connection,
                                        @DisplayName("id") @Summary("The ID of the attachment.") String id,
                                        @ParameterGroup(
                                            name = "Request Parameters") NonEntityRequestParameters parameters,
                                        @ParameterGroup(
                                            name = "Connector Overrides") ConfigurationOverrides overrides,
                                        StreamingHelper streamingHelper,
                                        CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // Template with one placeholder. It has to be filled in before the builder is created;
    // otherwise the builder would receive the literal braces.
    String resourcePath = "/rest/api/3/attachment/{id}";
    // Every {id} occurrence is replaced by the caller's id; for example, id 10000 gives
    // /rest/api/3/attachment/10000. Because the id is used as the replacement text, a null id
    // throws instead of producing a path.
    resourcePath = ID_PATTERN.matcher(resourcePath).replaceAll(id);

    // The builder gets the already-substituted path, so it never sees the placeholder. The request
    // parameters supply any extra query values or headers the caller chose.
    RestRequestBuilder requestBuilder = new RestRequestBuilder(connection.getBaseUri(), resourcePath, HttpConstants.Method.GET,
                                                               parameters)
                                                                   .setQueryParamFormat(QUERY_PARAM_FORMAT)
                                                                   .addHeader("accept", "application/json");



    // Hands off the request with the override timeout in milliseconds. Success or failure is
    // reported only through the callback.
    doRequest(config, connection, requestBuilder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);

  }

}

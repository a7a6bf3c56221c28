/*
 * Exposes one Mule operation that returns JSON metadata describing an attachment, plus the entries
 * inside it when it is an archive, for a given id. The id replaces the {id} token in a template
 * whose placeholder sits in the middle of the path. The resulting path, the base URI, the caller's
 * parameters, the shared query format and a JSON Accept header go into a request builder. The
 * builder is then passed to the inherited doRequest with the configuration, connection and timeout
 * override. The response arrives only through the completion callback. The named output resolver
 * describes the JSON shape for tooling.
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
import com.garletia.connectors.jira.internal.metadata.GetRestApi3AttachmentExpandHumanByIdOutputMetadataResolver;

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
 * Returns the metadata for the contents of an attachment, if it is an archive, and metadata for the
 * attachment itself.
 */
public class GetRestApi3AttachmentExpandHumanByIdOperation extends BaseRestOperation {

  /**
   * Regex for the literal {id} token, compiled once. The opening brace is escaped so it is taken
   * as text.
   */
  private static final Pattern ID_PATTERN = Pattern.compile("\\{id}");

  /**
   * Query-parameter layout applied by the builder; static, so every invocation uses the same
   * value.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Returns the metadata for the contents of an attachment, if it is an archive, and metadata for the
   * attachment itself.
   *
   * @param id The ID of the attachment.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Expand Attachment For Humans")
  @Summary("Returns the metadata for the contents of an attachment, if it is an archive, and metadata for the attachment itself.")
  @MediaType("application/json")
  @OutputResolver(output = GetRestApi3AttachmentExpandHumanByIdOutputMetadataResolver.class)

  public void getRestApi3AttachmentExpandHumanById(@Config RestConfiguration config,
                                                   @Connection RestConnection connection,
                                                   @DisplayName("id") @Summary("The ID of the attachment.") String id,
                                                   @ParameterGroup(
                                                       name = "Request Parameters") NonEntityRequestParameters parameters,
                                                   @ParameterGroup(
                                                       name = "Connector Overrides") ConfigurationOverrides overrides,
                                                   StreamingHelper streamingHelper,
                                                   CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // The placeholder is in the middle of the template, so the substitution must keep the trailing
    // /expand/human segment intact.
    String resourcePath = "/rest/api/3/attachment/{id}/expand/human";
    // replaceAll rewrites only the token and leaves the surrounding segments as they are; for
    // example, id 10000 yields /rest/api/3/attachment/10000/expand/human. A null id throws, since
    // it is the replacement text.
    resourcePath = ID_PATTERN.matcher(resourcePath).replaceAll(id);

    // Uses the substituted path together with the connection's base URI. Only the caller's
    // parameter group contributes query values, because this operation adds none of its own.
    RestRequestBuilder requestBuilder = new RestRequestBuilder(connection.getBaseUri(), resourcePath, HttpConstants.Method.GET,
                                                               parameters)
                                                                   .setQueryParamFormat(QUERY_PARAM_FORMAT)
                                                                   .addHeader("accept", "application/json");



    // Sends the request with the override timeout in milliseconds. Both the streamed JSON body and
    // the HTTP attributes are delivered through the callback.
    doRequest(config, connection, requestBuilder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);

  }

}

/*
 * Exposes one Mule operation that reads the server's attachment settings as JSON through a GET on
 * a fixed path. The request needs no path variables and adds no query values of its own. A builder
 * is created from the connection's base URI, the path and the caller's parameter group, then given
 * the shared query format and a JSON Accept header. The inherited doRequest sends it with the
 * configuration, connection, override timeout and streaming helper. The body and HTTP attributes
 * come back through the completion callback. The named output resolver supplies the JSON shape to
 * tooling.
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
import com.garletia.connectors.jira.internal.metadata.GetRestApi3AttachmentMetaOutputMetadataResolver;

import java.io.InputStream;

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
 * Returns the attachment settings, that is, whether attachments are enabled and the maximum
 * attachment size allowed.
 */
public class GetRestApi3AttachmentMetaOperation extends BaseRestOperation {

  /**
   * Query-parameter layout handed to the builder. Static, so every invocation shares it.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Returns the attachment settings, that is, whether attachments are enabled and the maximum
   * attachment size allowed.
   *
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Attachment Meta")
  @Summary("Returns the attachment settings, that is, whether attachments are enabled and the maximum attachment size allowed.")
  @MediaType("application/json")
  @OutputResolver(output = GetRestApi3AttachmentMetaOutputMetadataResolver.class)

  public void getRestApi3AttachmentMeta(@Config RestConfiguration config,
                                        @Connection RestConnection connection,
                                        @ParameterGroup(
                                            name = "Request Parameters") NonEntityRequestParameters parameters,
                                        @ParameterGroup(
                                            name = "Connector Overrides") ConfigurationOverrides overrides,
                                        StreamingHelper streamingHelper,
                                        CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // Fixed path with no placeholders, so no substitution step is needed before building.
    String resourcePath = "/rest/api/3/attachment/meta";
    // Only the caller's parameter group can add query values or headers beyond the JSON Accept
    // header set here. Each chained setter returns the builder, so it is fully configured before
    // the request is sent.
    RestRequestBuilder requestBuilder = new RestRequestBuilder(connection.getBaseUri(), resourcePath, HttpConstants.Method.GET,
                                                               parameters)
                                                                   .setQueryParamFormat(QUERY_PARAM_FORMAT)
                                                                   .addHeader("accept", "application/json");



    // Passes along the override timeout in milliseconds. The settings response is delivered
    // through the callback; nothing is returned.
    doRequest(config, connection, requestBuilder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);

  }

}

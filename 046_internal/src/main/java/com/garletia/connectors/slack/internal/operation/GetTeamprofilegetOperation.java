/*
 * Exposes one Mule operation that sends a GET request to /team.profile.get under the connection's
 * base URI and passes the response back through a completion callback. The method creates a
 * RestRequestBuilder from the connection, the fixed path and the caller's request parameters. It
 * sets the query format, adds a JSON accept header and the optional visibility filter as a query
 * value. It then hands everything to the inherited doRequest with the configuration, the override
 * timeout, the streaming helper and the callback.
 */
package com.garletia.connectors.slack.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.metadata.GetTeamprofilegetOutputMetadataResolver;
import com.garletia.connectors.slack.internal.operation.util.SlackRestOperation;

import java.io.InputStream;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

/**
 * Extends SlackRestOperation, the source of the doRequest call that receives the assembled
 * builder.
 */
public class GetTeamprofilegetOperation extends SlackRestOperation {

  /**
   * Static query format shared by every request built here; it is set on the builder before the
   * visibility value is added.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Returns void; the response body and HttpResponseAttributes arrive only through the callback.
   * The visibility parameter is optional and passed on unchanged, so it is null when the user does
   * not set it. Its allowed values are not checked here.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Team profile get")
  @Summary("Retrieve a team's profile.")
  @MediaType("application/json")
  @OutputResolver(output = GetTeamprofilegetOutputMetadataResolver.class)
  public void getTeamprofileget(@Config RestConfiguration config,
                                                    @Connection RestConnection connection,
                                                    @Optional
                                                    @DisplayName("visibility")
                                                    @Summary("Filter by visibility.")
                                                    String visibility,
                                                    @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                                    @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                    StreamingHelper streamingHelper,
                                                    CompletionCallback<InputStream,HttpResponseAttributes> callback
                                                    ) {
    // Relative endpoint path, paired with connection.getBaseUri() in the builder constructor; it
    // has no placeholders.
    String requestPath = "/team.profile.get";
    // The accept header matches the application/json media type declared on the method. The
    // caller's parameters group goes into the same builder, so its headers and query values are
    // sent along with visibility.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters).setQueryParamFormat(QUERY_PARAM_FORMAT)
       .addHeader("accept", "application/json")
       .addQueryParam("visibility", visibility);
    // Reads the timeout from this call's Connector Overrides group in milliseconds. It passes
    // config, connection, builder, streaming helper and callback to doRequest in the order that
    // method takes them.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}

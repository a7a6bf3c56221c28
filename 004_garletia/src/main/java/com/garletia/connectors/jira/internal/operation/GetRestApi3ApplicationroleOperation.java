/*
 * Exposes one Mule operation that sends a GET to the application-role listing path and hands the
 * streamed response back to the flow. The method builds a request from four things: the
 * connection's base URI, a fixed path, the caller's request-parameter group and a JSON Accept
 * header. It then passes that request to the inherited doRequest along with the configuration,
 * connection, per-call timeout override, streaming helper and completion callback. The method
 * returns nothing; the result reaches the flow only through the callback. The output resolver in
 * the annotations gives tooling the shape of the JSON.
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
import com.garletia.connectors.jira.internal.metadata.GetRestApi3ApplicationroleOutputMetadataResolver;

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
 * Returns all application roles.
 */
public class GetRestApi3ApplicationroleOperation extends BaseRestOperation {

  /**
   * Query-parameter layout given to the builder on every call. Because it is static and final, one
   * value is shared by all invocations of this operation.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Returns all application roles.
   *
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get All Application Roles")
  @Summary("Returns all application roles.")
  @MediaType("application/json")
  @OutputResolver(output = GetRestApi3ApplicationroleOutputMetadataResolver.class)

  public void getRestApi3Applicationrole(@Config RestConfiguration config,
                                         @Connection RestConnection connection,
                                         @ParameterGroup(
                                             name = "Request Parameters") NonEntityRequestParameters parameters,
                                         @ParameterGroup(
                                             name = "Connector Overrides") ConfigurationOverrides overrides,
                                         StreamingHelper streamingHelper,
                                         CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // This path has no placeholders, so unlike the id-based operations nothing is substituted
    // before the builder sees it.
    String resourcePath = "/rest/api/3/applicationrole";
    // The builder takes the base URI and the path as separate arguments, plus the caller's
    // parameter group. Each chained setter returns the builder, so the query format and Accept
    // header are in place before the builder is handed on.
    RestRequestBuilder requestBuilder = new RestRequestBuilder(connection.getBaseUri(), resourcePath, HttpConstants.Method.GET,
                                                               parameters)
                                                                   .setQueryParamFormat(QUERY_PARAM_FORMAT)
                                                                   .addHeader("accept", "application/json");



    // The timeout comes from the Connector Overrides group, already converted to milliseconds. The
    // response body and its HTTP attributes come back through the callback, not as a return value.
    doRequest(config, connection, requestBuilder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);

  }

}

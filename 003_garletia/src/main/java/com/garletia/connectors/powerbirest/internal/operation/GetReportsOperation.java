/*
 * Sends an HTTP GET to the fixed /reports path with the caller's request parameters and hands the
 * streamed response to the completion callback. The template has no placeholders, so it goes into
 * a RestRequestBuilder unchanged, and the inherited doRequest does the sending.
 */
package com.garletia.connectors.powerbirest.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;

import java.io.InputStream;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

public class GetReportsOperation extends BaseRestOperation {


  /**
   * The MULTIMAP query format is kept as a constant, so every call builds its query string the
   * same way.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Mule injects the configuration and connection. The method returns nothing and delivers the
   * InputStream body and HttpResponseAttributes through the callback, with failures typed by
   * RequestErrorTypeProvider.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Reports")
  @Summary("Get Reports<br><p>Returns a list of reports from \"My Workspace\".<br/>\n" +
      "<br/>Required scope: Report.ReadWrite.All or Report.Read.")
  @MediaType(value = "application/json")
  public void getReports(@Config RestConfiguration config, @Connection RestConnection connection,
                         @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                         @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                         StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    String requestPath = "/reports";

    // The base URI is taken from the connection on each call. For this GET, no body and no
    // Content-Type header are set on the builder.
    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters).setQueryParamFormat(QUERY_PARAM_FORMAT);

    // The per-call response timeout from the overrides group is passed in milliseconds, together
    // with the streaming helper.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}

/*
 * Exposes one Mule extension operation that sends a GET request to the JQL autocomplete-data path
 * and adds no query parameters of its own. Any extra query parameters or headers come only from
 * the Request Parameters group. The method builds a RestRequestBuilder from the connection's base
 * URI, the fixed path and those parameters, and adds a JSON accept header. It then hands the
 * request and the per-call response timeout to the inherited doRequest, which delivers the
 * response stream and HTTP attributes through the completion callback.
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
import com.garletia.connectors.jira.internal.metadata.GetRestApi3JqlAutocompletedataOutputMetadataResolver;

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
 * This class is a container for operations, every public method in this
 * class will be taken as an extension operation.
 */
public class GetRestApi3JqlAutocompletedataOperation extends BaseRestOperation {

  /**
   * Static and shared by every request this class builds; the builder gets it first, before the
   * header is added.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Auto Complete")
  @Summary("Returns reference data for JQL searches.")
  @MediaType("application/json")
  @OutputResolver(output = GetRestApi3JqlAutocompletedataOutputMetadataResolver.class)
  public void getRestApi3JqlAutocompletedata(
                                             @Config RestConfiguration config,
                                             @Connection RestConnection connection,
                                             @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                             @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                             StreamingHelper streamingHelper,
                                             CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // Appended to connection.getBaseUri(); the path has no placeholders, so no caller input is put
    // into it.
    final String requestPath = "/rest/api/3/jql/autocompletedata";

    RestRequestBuilder requestBuilder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("accept", "application/json");

    // The timeout is read from the Connector Overrides group, so one call can use a different
    // value than the configuration; success and failure are both reported by doRequest through the
    // callback.
    this.doRequest(config, connection, requestBuilder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}

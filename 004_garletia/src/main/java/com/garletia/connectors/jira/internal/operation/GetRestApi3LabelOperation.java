/*
 * Exposes one Mule extension operation that reads a page of labels with a GET request to the label
 * path. The two paging inputs, startAt and maxResults, are Integers that are turned into strings
 * before they become query parameters. The finished builder, the override timeout, the streaming
 * helper and the callback go to the inherited doRequest, which returns the JSON page through the
 * callback.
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
import com.garletia.connectors.jira.internal.metadata.GetRestApi3LabelOutputMetadataResolver;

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
 * This class is a container for operations, every public method in this
 * class will be taken as an extension operation.
 */
public class GetRestApi3LabelOperation extends BaseRestOperation {

  /**
   * Static and shared by every request this class builds; the builder gets it before the header
   * and paging parameters are added.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * When the user leaves them unset, the Mule runtime fills in defaults of 0 and 1000, so the
   * first call starts at the first item and asks for up to 1000; to read a second page of that
   * size, the caller sets startAt to 1000.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get All Labels")
  @Summary("Returns a [paginated](#pagination) list of labels.")
  @MediaType("application/json")
  @OutputResolver(output = GetRestApi3LabelOutputMetadataResolver.class)
  public void getRestApi3Label(
                               @Config RestConfiguration config,
                               @Connection RestConnection connection,
                               @Optional(defaultValue = "0") @DisplayName("Start At") @Summary("The index of the first item to return in a page of results (page offset).") Integer startAt,
                               @Optional(defaultValue = "1000") @DisplayName("Max Results") @Summary("The maximum number of items to return per page.") Integer maxResults,
                               @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                               @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                               StreamingHelper streamingHelper,
                               CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    final String requestPath = "/rest/api/3/label";

    // Each Integer goes through String.valueOf only when it is non-null, so a null stays null and
    // never becomes the text "null"; for example, maxResults 50 becomes "50".
    RestRequestBuilder requestBuilder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("accept", "application/json")
        .addQueryParam("startAt", startAt != null ? String.valueOf(startAt) : null)
        .addQueryParam("maxResults", maxResults != null ? String.valueOf(maxResults) : null);


    // The response is not read here; doRequest streams it through streamingHelper and reports it,
    // or an error, through the callback.
    this.doRequest(config, connection, requestBuilder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}

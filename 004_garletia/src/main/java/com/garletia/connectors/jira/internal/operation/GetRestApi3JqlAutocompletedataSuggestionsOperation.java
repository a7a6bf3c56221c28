/*
 * Exposes one Mule extension operation that asks the JQL autocomplete-suggestions path for values
 * matching a partly typed field or predicate. Four optional strings are copied unchanged into
 * query parameters of the same names on a GET request. Extra parameters from the Request
 * Parameters group go with them. The built request and the override timeout are passed to the
 * inherited doRequest, which reports the JSON stream and HTTP attributes through the callback.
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
import com.garletia.connectors.jira.internal.metadata.GetRestApi3JqlAutocompletedataSuggestionsOutputMetadataResolver;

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
public class GetRestApi3JqlAutocompletedataSuggestionsOperation extends BaseRestOperation {

  /**
   * Static and shared by every request this class builds; the builder gets it before the header
   * and query parameters are added.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Field Auto Complete For Query String")
  @Summary("Returns the JQL search auto complete suggestions for a field.")
  @MediaType("application/json")
  @OutputResolver(output = GetRestApi3JqlAutocompletedataSuggestionsOutputMetadataResolver.class)
  public void getRestApi3JqlAutocompletedataSuggestions(
                                                        @Config RestConfiguration config,
                                                        @Connection RestConnection connection,
                                                        @Optional @DisplayName("Field Name") @Summary("The name of the field.") String fieldName,
                                                        @Optional @DisplayName("Field Value") @Summary("The partial field item name entered by the user.") String fieldValue,
                                                        @Optional @DisplayName("Predicate Name") @Summary("The name of the [ CHANGED operator predicate](https://confluence.atlassian.") String predicateName,
                                                        @Optional @DisplayName("Predicate Value") @Summary("The partial predicate item name entered by the user.") String predicateValue,
                                                        @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                                        @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                        StreamingHelper streamingHelper,
                                                        CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // Fixed path appended to the connection's base URI; the suggestion inputs travel only as query
    // parameters, never inside the path.
    final String requestPath = "/rest/api/3/jql/autocompletedata/suggestions";

    // The string keys must match what the remote endpoint expects, so renaming a Java parameter
    // must not change its key; for example, fieldName "status" with fieldValue "pro" adds
    // fieldName=status and fieldValue=pro, and the predicate keys are added only as supplied.
    RestRequestBuilder requestBuilder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("accept", "application/json")
        .addQueryParam("fieldName", fieldName)
        .addQueryParam("fieldValue", fieldValue)
        .addQueryParam("predicateName", predicateName)
        .addQueryParam("predicateValue", predicateValue);


    // The request goes out with the timeout from Connector Overrides, and doRequest completes the
    // callback, so this method never completes it itself.
    this.doRequest(config, connection, requestBuilder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}

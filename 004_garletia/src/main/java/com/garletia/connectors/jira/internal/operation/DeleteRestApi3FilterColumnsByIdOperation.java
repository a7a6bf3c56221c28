/*
 * Resets the caller's column configuration for one Jira filter by sending an HTTP DELETE to the
 * columns path under that filter. The operation method places the filter id into the path
 * template. It then builds a request from the connection's base URI and the request parameter
 * group, without an accept header, and passes it to the inherited doVoidRequest with the response
 * timeout override. The result reaches the flow only through the String-typed completion callback.
 */
package com.garletia.connectors.jira.internal.operation;

import static org.mule.runtime.extension.api.annotation.param.MediaType.TEXT_PLAIN;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder.QueryParamFormat;

import java.util.regex.Pattern;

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

public class DeleteRestApi3FilterColumnsByIdOperation extends BaseRestOperation {

  /**
   * A single precompiled pattern is reused on each call. The escaped brace keeps the placeholder
   * literal to the regex engine.
   */
  private static final Pattern ID_PATTERN = Pattern.compile("\\{id}");


  /**
   * The same query format is applied to every request from this class. No query parameters are
   * added here.
   */
  private static final QueryParamFormat QUERY_PARAM_FORMAT = QueryParamFormat.MULTIMAP;

  /**
   * The output is declared as plain text to match the String callback, and errors are classified
   * by RequestErrorTypeProvider.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Reset Columns")
  @Summary("Reset the user's column configuration for the filter to the default.")
  @MediaType(TEXT_PLAIN)
  public void deleteRestApi3FilterColumnsById(@Config RestConfiguration config,
                                              @Connection RestConnection connection,
                                              @DisplayName("id") @Summary("The ID of the filter.") Integer id,
                                              @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                              @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                              StreamingHelper streamingHelper,
                                              CompletionCallback<String, HttpResponseAttributes> callback) {
    String requestPath = "/rest/api/3/filter/{id}/columns";

    // The id becomes decimal text, so id 10000 yields /rest/api/3/filter/10000/columns and the
    // columns suffix is kept.
    requestPath = ID_PATTERN.matcher(requestPath).replaceAll(String.valueOf(id));

    // The request uses the connection's base URI, the filled path and the caller's parameter
    // group, with no headers added.
    final RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.DELETE, parameters)
        
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        
        ;

    // The void-style request omits config. It receives the timeout in milliseconds and completes
    // the callback when the DELETE finishes.
    doVoidRequest(connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}

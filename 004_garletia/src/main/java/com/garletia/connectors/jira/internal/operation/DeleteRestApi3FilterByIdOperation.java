/*
 * Deletes a Jira filter by its numeric id through an HTTP DELETE to the REST v3 filter path,
 * reporting completion through a String-typed callback. The operation method substitutes the id
 * into the path template. It then builds a request from the connection's base URI and the caller's
 * request parameter group, with no accept header or query parameters of its own. The request goes
 * to the inherited doVoidRequest along with the response timeout override.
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

public class DeleteRestApi3FilterByIdOperation extends BaseRestOperation {

  /**
   * Precompiled once per class, with the brace escaped so that the regex reads it literally.
   */
  private static final Pattern ID_PATTERN = Pattern.compile("\\{id}");


  /**
   * This format is set on every request built here. This operation adds no query parameters
   * itself.
   */
  private static final QueryParamFormat QUERY_PARAM_FORMAT = QueryParamFormat.MULTIMAP;

  /**
   * The output is declared as plain text, and completion arrives through the String callback.
   * Errors are typed by RequestErrorTypeProvider.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Delete Filter")
  @Summary("Delete a filter.")
  @MediaType(TEXT_PLAIN)
  public void deleteRestApi3FilterById(@Config RestConfiguration config,
                                       @Connection RestConnection connection,
                                       @DisplayName("id") @Summary("The ID of the filter to delete.") Integer id,
                                       @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                       @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                       StreamingHelper streamingHelper,
                                       CompletionCallback<String, HttpResponseAttributes> callback) {
    String requestPath = "/rest/api/3/filter/{id}";

    // The id is written as decimal text, so id 10000 produces /rest/api/3/filter/10000.
    requestPath = ID_PATTERN.matcher(requestPath).replaceAll(String.valueOf(id));

    // Only the base URI, the filled path, DELETE and the caller's parameters shape this request;
    // no accept header is set.
    final RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.DELETE, parameters)
        
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        
        ;

    // doVoidRequest takes no config argument. It completes the callback using the timeout override
    // in milliseconds.
    doVoidRequest(connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}

/*
 * Lists refreshables for one capacity. The capacityId is put into the template
 * "/capacities/{capacityId}/refreshables", and the request goes out as a GET with an optional
 * "$top" query value. The steps run in a fixed order: regex substitution builds the path first,
 * then the builder gets base URI, path, method and the parameters group, then "$top" is added, and
 * last the inherited doRequest sends it. Nothing is returned directly; the response reaches the
 * caller through the callback handed to doRequest.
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

/**
 * Returns a list of refreshables for the specified capacity the user has access to.
 */
public class GetCapacitiesRefreshablesByCapacityIdOperation extends BaseRestOperation {

  /**
   * The opening brace is escaped because "{" begins a repetition count in a regex; the closing
   * brace matches literally without escaping. It is compiled once and shared across calls.
   */
  private static final Pattern CAPACITY_ID_PATTERN = Pattern.compile("\\{capacityId}");

  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Refreshables For Capacity")
  @Summary("Get Refreshables For Capacity<br><p>Returns a list of refreshables for the specified capacity the user has access to<br/>\n<br...")
  @MediaType(MediaType.APPLICATION_JSON)
  public void getCapacitiesRefreshablesByCapacityId(@Config RestConfiguration config, @Connection RestConnection connection,
                                                    @DisplayName("Capacity Id") String capacityId,
                                                    @DisplayName("$top") @Summary("integer int32 Returns only the first n results.") String top,
                                                    @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                                    @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                    StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // The template keeps its placeholder in braces so that the pattern above can locate it.
    String requestPath = "/capacities/{capacityId}/refreshables";
    // Matcher.replaceAll reads "$" and "\" in the replacement as group references and escapes, so
    // a capacityId holding them is not copied literally. A null capacityId throws
    // NullPointerException, since the template always contains the placeholder. Example: "abc"
    // gives "/capacities/abc/refreshables". No URL encoding is done here.
    requestPath = CAPACITY_ID_PATTERN.matcher(requestPath).replaceAll(capacityId);
    // "$top" is the literal query name, not a regex. The top value stays a String and is not
    // checked to be an integer, so any text is handed to the builder as given.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addQueryParam("$top", top);

    // The timeout comes from the overrides group in milliseconds; the callback is the only route
    // by which the response leaves this method.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}

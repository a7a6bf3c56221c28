/*
 * Marks a Jira filter as a favourite for the user by sending a bodiless PUT to the filter's
 * favourite resource. The numeric filter ID is substituted into the path template, and the
 * optional expand value is added as a query parameter. Because there is no body, the parameter
 * group is the non-entity variant and no content-type header is set. The inherited doRequest runs
 * the request, and the completion callback receives the response, whose shape the output resolver
 * describes.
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
import com.garletia.connectors.jira.internal.metadata.UpdateRestApi3FilterFavouriteByIdOutputMetadataResolver;

import java.io.InputStream;
import java.util.regex.Pattern;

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
 * Java class for Set Favourite For Filter operation
 */
public class UpdateRestApi3FilterFavouriteByIdOperation extends BaseRestOperation {

  /**
   * URI parameter pattern
   */
  private static final Pattern ID_PATTERN = Pattern.compile("\\{id}");
  /**
   * Query parameter format
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Add a filter as a favorite for the user.
   *
   * @param config             Operation configuration
   * @param connection         Operation connection
   * @param expand             Use [expand](#expansion) to include additional information about filter in the response.
   * @param id                 The ID of the filter.
   * @param parameters         Non-Entity request parameters
   * @param overrides          Configuration overrides
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Set Favourite For Filter")
  @Summary("Add a filter as a favorite for the user.")
  @MediaType(MediaType.APPLICATION_JSON)
  @OutputResolver(output = UpdateRestApi3FilterFavouriteByIdOutputMetadataResolver.class)
  public void updateRestApi3FilterFavouriteById(@Config RestConfiguration config, @Connection RestConnection connection,
      @DisplayName("id") @Summary("The ID of the filter.") Integer id,
      @Optional @DisplayName("expand") @Summary("Use [expand](#expansion) to include additional information about filter in the response.") String expand,

      @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,

      StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // The {id} token must match ID_PATTERN exactly for the substitution below to work; without a
    // match, replaceAll returns the path unchanged and the literal braces stay in it.
    String requestPath = "/rest/api/3/filter/{id}/favourite";
    // For id 10000 the path becomes /rest/api/3/filter/10000/favourite, and a null id would give
    // /rest/api/3/filter/null/favourite.
    requestPath = ID_PATTERN.matcher(requestPath).replaceAll(String.valueOf(id));
    // Only an accept header is set because nothing is sent in the body, and setBody is never
    // called. expand is passed through even when unset, which leaves null handling to
    // addQueryParam.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.PUT, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT).addHeader("accept", "application/json")

        .addQueryParam("expand", expand);
    // The timeout comes from the overrides in milliseconds, and the callback receives the response
    // stream together with its HTTP attributes.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}

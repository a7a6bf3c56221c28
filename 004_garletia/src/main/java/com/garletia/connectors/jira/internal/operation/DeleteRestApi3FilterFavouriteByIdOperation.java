/*
 * Sends one DELETE request to a Jira filter's favourite sub-resource and hands the JSON response
 * back as a stream. The method fills the filter ID into a path template and adds an accept header
 * and the optional expand query parameter. It then passes sending, timeout and completion to the
 * inherited doRequest, which also receives the configuration. Both static fields are immutable and
 * shared by every call.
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
import com.garletia.connectors.jira.internal.metadata.DeleteRestApi3FilterFavouriteByIdOutputMetadataResolver;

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
 * Operate on the REST resource {@code /rest/api/3/filter/{id}/favourite}.
 *
 *    <p>Removes a filter as a favorite for the user.
 */
public class DeleteRestApi3FilterFavouriteByIdOperation extends BaseRestOperation {
  
  /**
   * Matches the literal text {id} in the path template. It is compiled once and reused, since
   * Pattern instances are immutable and thread-safe.
   */
  private static final Pattern ID_PATTERN = Pattern.compile("\\{id}");
  
  /**
   * Query parameter format that is set on the request builder on each call.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;
  
  /**
   * The result is not returned. It goes to callback as an InputStream body with
   * HttpResponseAttributes, and the output shape is described by the resolver named here.
   */
  @Throws({ RequestErrorTypeProvider.class })
  @DisplayName("Delete Favourite For Filter")
  @Summary("Removes a filter as a favorite for the user.")
  @MediaType("application/json")
  @OutputResolver(output = DeleteRestApi3FilterFavouriteByIdOutputMetadataResolver.class)
  public void deleteRestApi3FilterFavouriteById(
      @Config RestConfiguration config,
      @Connection RestConnection connection,
      @DisplayName("id") @Summary("The ID of the filter.") Integer id,
      @Optional @DisplayName("expand") @Summary(
          "Use [expand](#expansion) to include additional information about filter in the response.") String expand,
      @ParameterGroup(
          name = "Request Parameters") NonEntityRequestParameters parameters,
      @ParameterGroup(
          name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper,
      CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    String requestPath = "/rest/api/3/filter/{id}/favourite";
    // String.valueOf turns the Integer into text, so id 10042 yields
    // /rest/api/3/filter/10042/favourite. A null id picks the Object overload and puts the text
    // null into the path.
    requestPath = ID_PATTERN.matcher(requestPath).replaceAll(String.valueOf(id));
    // The path is joined to the connection's base URI. expand is passed even when left unset, so
    // addQueryParam decides how an absent value is treated.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.DELETE, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT).addHeader("accept", "application/json")
        .addQueryParam("expand", expand);
    // The response timeout from the overrides group, in milliseconds, bounds the request.
    super.doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}

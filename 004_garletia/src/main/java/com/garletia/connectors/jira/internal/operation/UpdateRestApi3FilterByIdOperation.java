/*
 * Updates one Jira filter, identified by its numeric ID, with a PUT to the REST v3 filter
 * resource. A precompiled regex splices the ID into the path template, the optional expand value
 * becomes a query parameter, and the JSON filter body is attached as a stream. The finished
 * request then goes to the inherited doRequest. Input and output metadata resolvers describe the
 * body and response shapes to the platform, and the outcome is delivered through the completion
 * callback.
 */
package com.garletia.connectors.jira.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.jira.internal.metadata.UpdateRestApi3FilterByIdInputMetadataResolver;
import com.garletia.connectors.jira.internal.metadata.UpdateRestApi3FilterByIdOutputMetadataResolver;

import java.io.InputStream;
import java.util.regex.Pattern;

import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.metadata.TypeResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.Content;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

/**
 * Java class for Update Filter operation
 */
public class UpdateRestApi3FilterByIdOperation extends BaseRestOperation {

  /**
   * URI parameter pattern
   */
  private static final Pattern ID_PATTERN = Pattern.compile("\\{id}");
  /**
   * Query parameter format
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Updates a filter. Use this operation to update a filter's name, description, JQL, or sharing.
   *
   * @param config        Operation configuration
   * @param connection    Operation connection
   * @param expand        Use [expand](#expansion) to include additional information about filter in the response.
   * @param id            The ID of the filter to update.
   * @param filterContent Details about a filter.
   * @param parameters    Entity request parameters
   * @param overrides     Configuration overrides
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Update Filter")
  @Summary("Updates a filter. Use this operation to update a filter's name, description, JQL, or sharing.")
  @MediaType(MediaType.APPLICATION_JSON)
  @OutputResolver(output = UpdateRestApi3FilterByIdOutputMetadataResolver.class)
  public void updateRestApi3FilterById(@Config RestConfiguration config, @Connection RestConnection connection,
      @DisplayName("id") @Summary("The ID of the filter to update.") Integer id,
      @Optional @DisplayName("expand") @Summary("Use [expand](#expansion) to include additional information about filter in the response.") String expand,

      @Content(primary = true) @DisplayName("Body") @Summary("Details about a filter.") @TypeResolver(UpdateRestApi3FilterByIdInputMetadataResolver.class) TypedValue<InputStream> filterContent,
      @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,

      StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // The template keeps the literal {id} token so that the replacement on the next line has
    // something to match; changing the token here also requires changing ID_PATTERN.
    String requestPath = "/rest/api/3/filter/{id}";
    // ID_PATTERN escapes the opening brace, so the regex matches the literal text {id}.
    // String.valueOf turns the Integer into decimal digits; for example, id 10042 gives
    // /rest/api/3/filter/10042, while a null id becomes the text null in the path. Digits and a
    // minus sign have no special meaning in a replacement string, so the value is inserted as is.
    requestPath = ID_PATTERN.matcher(requestPath).replaceAll(String.valueOf(id));
    // expand is optional and is null when left unset; addQueryParam decides what happens to a null
    // value. The body is set after the headers and the query parameter, using the per-call
    // streaming type from the overrides.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.PUT, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT).addHeader("content-type", "application/json")
        .addHeader("accept", "application/json")

        .addQueryParam("expand", expand)

        .setBody(filterContent, overrides.getStreamingType());
    // The response timeout comes from the overrides group in milliseconds. The completion callback
    // carries the response stream and its HTTP attributes back, since the method itself returns
    // nothing.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}

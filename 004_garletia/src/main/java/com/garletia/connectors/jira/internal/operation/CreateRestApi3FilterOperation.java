/*
 * Creates a filter by sending a JSON body with POST to the fixed path /rest/api/3/filter, with an
 * optional expand query parameter. The operation method builds a RestRequestBuilder from the
 * connection's base URI, the request parameters, JSON headers, that query parameter and the
 * streamed body. It then passes the builder to the inherited doRequest together with the response
 * timeout from the overrides. The outcome reaches the caller through the CompletionCallback, while
 * the annotations provide display text, error types and the input and output metadata resolvers.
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
import com.garletia.connectors.jira.internal.metadata.CreateRestApi3FilterInputMetadataResolver;
import com.garletia.connectors.jira.internal.metadata.CreateRestApi3FilterOutputMetadataResolver;

import java.io.InputStream;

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
 * Operation Class for the createRestApi3Filter<br/>
 */
public class CreateRestApi3FilterOperation extends BaseRestOperation {


  /**
   * Query-parameter format handed to the builder; it affects this operation directly because the
   * operation adds the expand query parameter.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Operation: Create Filter.
   * This method handles the createRestApi3Filter remote invocation.<br/>
   * 
   * @param config                        The configuration with the required connectivity information.
   * @param connection                    The connection instance with parameters to perform the remote invocation on the remote host.
   * @param expand                        expand (Optional)
   * @param filterContent
   *        Body
   * @param parameters            Patch that allows to override the request line (Optional)
   * @param overrides             Connector configuration overrides
   * @param streamingHelper       StreamingHelper instance to allow operations with repeatable streams
   * @param callback              The callback to manage the response asynchronously
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Create Filter")
  @Summary("Creates a filter. The filter is shared according to the [default share scope](#api-rest-api-3-filter-post).")
  @MediaType(value = "application/json")
  @OutputResolver(output = CreateRestApi3FilterOutputMetadataResolver.class)
  public void createRestApi3Filter(@Config RestConfiguration config, @Connection RestConnection connection,
                                   @Optional @DisplayName("expand") @Summary("Use [expand](#expansion) to include additional information about filter in the response.") String expand,
                                   @Content(primary = true) @DisplayName("Body") @Summary("Details about a filter.") @TypeResolver(CreateRestApi3FilterInputMetadataResolver.class) TypedValue<InputStream> filterContent,
                                   @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                                   @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                   StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // Fixed path with no placeholders, so unlike the by-key and by-id operations this class needs
    // no Pattern and no substitution step.
    String requestPath = "/rest/api/3/filter";
    // expand carries @Optional, so it can be null when the caller leaves it out; it goes to
    // addQueryParam unchanged under the name expand. The body stream is attached last, with its
    // streaming type taken from the connector overrides, and the content-type and accept headers
    // both declare JSON.
    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters).setQueryParamFormat(QUERY_PARAM_FORMAT).addHeader("content-type", "application/json")
            .addHeader("accept", "application/json").addQueryParam("expand", expand).setBody(filterContent, overrides.getStreamingType());

    // The inherited doRequest sends the built request using the response timeout from the
    // overrides in milliseconds; because the method is void, the response or error is delivered
    // only through callback.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}

/*
 * Reads the metadata of every calculated insight with a plain HTTP GET that has no path
 * placeholders and no operation-specific query values. The request is built on the connection's
 * base URI with a JSON accept header, then run by the inherited doRequest. The body reaches the
 * flow as an InputStream through the callback, and its declared type comes from
 * GetAllCalculatedInsightMetadataOutputMetadataResolver.
 */
package com.garletia.connectors.sdc.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.sdc.internal.metadata.GetAllCalculatedInsightMetadataOutputMetadataResolver;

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

public class GetAllCalculatedInsightMetadataOperation extends BaseRestOperation {
  /**
   * A fixed path with no placeholders, unlike the single-insight variant, which appends {ci_name}
   * to this same prefix.
   */
  private static final String OPERATION_PATH = "/insight/metadata";
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT =
      RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Errors are typed through RequestErrorTypeProvider. The media type and output resolver fix how
   * the JSON result is described to the flow.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Insights - List Metadata")
  @Summary("The metadata of all calculated insights including the dimension and measure that are part of the calculated insight.")
  @MediaType("application/json")
  @OutputResolver(output = GetAllCalculatedInsightMetadataOutputMetadataResolver.class)
  public void getAllCalculatedInsightMetadata(
      @Config RestConfiguration config, @Connection RestConnection connection,

      @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,

      StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // Only the Request Parameters group can add headers or query values beyond the accept header
    // set here.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), OPERATION_PATH, HttpConstants.Method.GET, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("accept", "application/json");

    // The response timeout is taken per call from the overrides group, and the result arrives only
    // through callback.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}

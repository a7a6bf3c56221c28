/*
 * Reads the metadata of a single calculated insight, named by the caller, with an HTTP GET on the
 * insight metadata path. The insight name is placed into the {ci_name} placeholder, a JSON accept
 * header is added, and the inherited doRequest runs the request. The body comes back as an
 * InputStream through the callback, typed by GetCalculatedInsightMetadataOutputMetadataResolver.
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
import com.garletia.connectors.sdc.internal.metadata.GetCalculatedInsightMetadataOutputMetadataResolver;

import java.io.InputStream;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Example;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

public class GetCalculatedInsightMetadataOperation extends BaseRestOperation {
  /**
   * Same prefix as the list-all metadata operation, narrowed by the {ci_name} segment. The
   * underscore in the name must match the addUriParam key.
   */
  private static final String OPERATION_PATH = "/insight/metadata/{ci_name}";
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT =
      RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Errors are declared through RequestErrorTypeProvider. The display name, summary and media type
   * shape only how the operation and its JSON output appear in a flow.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Insights - Get Metadata")
  @Summary("The metadata includes the dimension and measure that are part of the calculated insight.")
  @MediaType("application/json")
  @OutputResolver(output = GetCalculatedInsightMetadataOutputMetadataResolver.class)
  public void getCalculatedInsightMetadata(
      @Config RestConfiguration config, @Connection RestConnection connection,

      @DisplayName("ci_name") @Summary("The calculated insight name") @Example("Product_and_Customer_Every_5m__cio") String ciNameUriParam,

      @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,

      StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // The insight name is required and goes only into the path. With the example value, the
    // request path becomes /insight/metadata/Product_and_Customer_Every_5m__cio under the
    // connection's base URI.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), OPERATION_PATH, HttpConstants.Method.GET, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("accept", "application/json")
        .addUriParam("ci_name", ciNameUriParam);

    // The timeout comes from the overrides group per call, and the result reaches the flow only
    // through callback.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}

/*
 * Sends a bodiless POST to a fixed upload-location path through the inherited doRequest, applying
 * only the caller's request parameters and the class's query format. There are no path
 * placeholders, so no pattern is compiled. The response, or a failure, reaches the caller through
 * the completion callback.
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

public class CreateImportsCreateTemporaryUploadLocationOperation extends BaseRestOperation {


  /**
   * Shared, read-only query format applied to each request built here.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Create Temporary Upload Location")
  @Summary("Create Temporary Upload Location" + "<br><p>Creates a temporary blob storage to be used to import large .")
  @MediaType("application/json")
  public void createImportsCreateTemporaryUploadLocation(@Config RestConfiguration config,
                                                         @Connection RestConnection connection,
                                                         @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                                         @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                         StreamingHelper streamingHelper,
                                                         CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // Constant path that needs no substitution; the builder appends it to the connection's base
    // URI.
    String requestPath = "/imports/createTemporaryUploadLocation";

    // No header or body is added. Matching that, the parameters come from the non-entity group,
    // and the overrides' streaming type is never read.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT);

    // Only the response timeout, in milliseconds, is taken from the overrides before the request
    // is handed to doRequest along with the callback that receives the outcome.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}

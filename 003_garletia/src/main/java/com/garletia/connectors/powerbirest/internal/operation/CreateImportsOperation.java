/*
 * Sends a POST to the imports path with the dataset display name as a query parameter. It then
 * runs the request through the inherited doRequest with the configuration, connection and
 * overrides. The method itself sets no header or body, so it uses the non-entity parameter group,
 * and results come back through the completion callback.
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

public class CreateImportsOperation extends BaseRestOperation {


  /**
   * Fixed query-parameter format shared by every request this operation builds.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Post Import")
  @Summary("Post Import" + "<br><p>Creates new content on \"My Workspace\" from .pbix, Excel, Rdl or file path "
      + "in OneDrive for Business.")
  @MediaType("application/json")
  public void createImports(@Config RestConfiguration config,
                            @Connection RestConnection connection,
                            @DisplayName("Dataset Display Name") @Summary("string The display name of the dataset, "
                                + "should include file extension. Not supported when importing from OneDrive for Business.") String datasetDisplayName,
                            @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                            @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                            StreamingHelper streamingHelper,
                            CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // Constant path with no placeholders, so no pattern substitution is needed before building.
    String requestPath = "/imports";

    // The display name joins any query parameters from the parameter group under the fixed format;
    // for example, sales.pbix becomes the value of the datasetDisplayName query entry.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addQueryParam("datasetDisplayName", datasetDisplayName);

    // Only the response timeout, in milliseconds, is read from the overrides; the streaming type
    // goes unused because no body is set, and doRequest completes callback.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}

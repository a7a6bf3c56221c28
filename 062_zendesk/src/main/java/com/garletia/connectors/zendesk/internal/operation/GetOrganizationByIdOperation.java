/*
 * Fetches one organization by id with a GET request and returns its JSON through a completion
 * callback. The caller's id is formatted straight into the path. A builder is then made from the
 * connection's base URI and the request parameters, with only an accept header, and the inherited
 * doRequest sends it using the timeout from the overrides.
 */
package com.garletia.connectors.zendesk.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.zendesk.internal.metadata.sidecar.GetOrganizationByIdOutputMetadataResolver;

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

public class GetOrganizationByIdOperation extends BaseRestOperation {

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Organization")
  @Summary("Retrieves the details of an organization.")
  @MediaType("application/json")
  @OutputResolver(output = GetOrganizationByIdOutputMetadataResolver.class)
  public void getOrganizationById(@Config RestConfiguration config,
                                  @Connection RestConnection connection,
                                  @DisplayName("Organization ID") @Summary("Id of the organization") String organizationId,
                                  @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                                  @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                  StreamingHelper streamingHelper,
                                  CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // String.format inserts the id exactly as given, with no encoding: id "17" yields
    // "/organizations/17", and a null id yields "/organizations/null". Unlike the update
    // operations, this path has no .json suffix.
    String requestPath = String.format("/organizations/%s", organizationId);

    // No query parameter format is set here, unlike the other operations in this package, so the
    // builder keeps its own default. There is no body, so no content-type header is added.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
        .addHeader("accept", "application/json");

    // The response stream and its HttpResponseAttributes reach the flow only through callback.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);

  }

}

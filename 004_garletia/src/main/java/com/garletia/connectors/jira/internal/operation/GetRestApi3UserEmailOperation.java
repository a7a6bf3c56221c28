package com.garletia.connectors.jira.internal.operation;

import static org.mule.runtime.extension.api.annotation.param.MediaType.APPLICATION_JSON;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.jira.internal.metadata.GetRestApi3UserEmailOutputMetadataResolver;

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

/**
 * Operation class for <b>Get User Email</b> operation.
 * <p>
 * Returns a user''s email address.
 */
public class GetRestApi3UserEmailOperation extends BaseRestOperation {

  /**
   * Kept in the same multimap format as the other user operations so that query encoding stays
   * consistent across them.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Operation to <b>Get User Email</b> operation.
   *
   * @param config          Flow supplied configuration.
   * @param connection      Flow supplied connection.
   * @param accountId       The account ID of the user, which uniquely identifies the user across all Atlassian products.
   * @param parameters      Parameters required to invoke the service.
   * @param overrides       Parameter group to override connector configuration values.
   * @param streamingHelper Allows to obtain multiple {@link InputStream} instances based on the same response.
   * @param callback        Internally managed {@link CompletionCallback} to notify when response is ready to be sent.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get User Email")
  @Summary("Returns a user''s email address.")
  @MediaType(MediaType.APPLICATION_JSON)
  @OutputResolver(output = GetRestApi3UserEmailOutputMetadataResolver.class)
  public void getRestApi3UserEmail(@Config RestConfiguration config,
                                        @Connection RestConnection connection,
                @DisplayName("Account Id")
                @Summary("The account ID of the user, which uniquely identifies the user across all Atlassian products.") String accountId,
                                        @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                        @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                        StreamingHelper streamingHelper,
                                        CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // Path relative to the connection's base URI.
    String requestPath = "/rest/api/3/user/email";

    // accountId is the only query parameter and is not marked optional, so the operation declares
    // it as required. This method does no null or blank check of its own before the value is
    // passed to the builder.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("accept", APPLICATION_JSON)
        .addQueryParam("accountId", accountId);

    // Sends the request and completes asynchronously through the callback, using the timeout from
    // the overrides group.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}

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
import com.garletia.connectors.jira.internal.metadata.GetRestApi3UserOutputMetadataResolver;

import java.io.InputStream;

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
 * Operation class for <b>Get User</b> operation.
 * <p>
 * Returns a user.
 */
public class GetRestApi3UserOperation extends BaseRestOperation {

  /**
   * Multimap query format, shared with the other user operations.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Operation to <b>Get User</b> operation.
   *
   * @param config            Flow supplied configuration.
   * @param connection        Flow supplied connection.
   * @param accountId         The account ID of the user, which uniquely identifies the user across all Atlassian products.
   * @param username          This parameter is no longer available and will be removed from the documentation soon.
   * @param key               This parameter is no longer available and will be removed from the documentation soon.
   * @param expand            Use [expand](#expansion) to include additional information about users in the response.
   * @param parameters        Parameters required to invoke the service.
   * @param overrides         Parameter group to override connector configuration values.
   * @param streamingHelper   Allows to obtain multiple {@link InputStream} instances based on the same response.
   * @param callback          Internally managed {@link CompletionCallback} to notify when response is ready to be sent.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get User")
  @Summary("Returns a user.\n\n**[Permissions](#permissions) required:** *Browse users and groups* [global permission](https://confluence" + "" +
      ".")
  @MediaType(MediaType.APPLICATION_JSON)
  @OutputResolver(output = GetRestApi3UserOutputMetadataResolver.class)
  public void getRestApi3User(@Config RestConfiguration config,
                                        @Connection RestConnection connection,
                                        @Optional
                @DisplayName("Account Id")
                @Summary("The account ID of the user, which uniquely identifies the user across all Atlassian products.") String accountId,
                                        @Optional
                @DisplayName("username")
                @Summary("This parameter is no longer available and will be removed from the documentation soon.") String username,
                                        @Optional
                @DisplayName("key")
                @Summary("This parameter is no longer available and will be removed from the documentation soon.") String key,
                                        @Optional
                @DisplayName("expand")
                @Summary("Use [expand](#expansion) to include additional information about users in the response.") String expand,
                                        @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                        @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                        StreamingHelper streamingHelper,
                                        CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // Path relative to the connection's base URI; the bare user resource, looked up through query
    // parameters only.
    String requestPath = "/rest/api/3/user";

    // All four parameters are optional, so any of them may be null when handed to the builder.
    // Nothing here requires at least one identifier to be set. expand is passed as a single raw
    // string, so several expansions must already be joined by the caller.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("accept", APPLICATION_JSON)
        .addQueryParam("accountId", accountId)
        .addQueryParam("username", username)
        .addQueryParam("key", key)
        .addQueryParam("expand", expand);

    // Completes through the callback using the timeout taken from the overrides group.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}

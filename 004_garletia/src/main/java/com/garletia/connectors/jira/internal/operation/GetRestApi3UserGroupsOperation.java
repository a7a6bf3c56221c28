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
import com.garletia.connectors.jira.internal.metadata.GetRestApi3UserGroupsOutputMetadataResolver;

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
 * Operation class for <b>Get User Groups</b> operation.
 * <p>
 * Returns the groups to which a user belongs.
 *
 */
public class GetRestApi3UserGroupsOperation extends BaseRestOperation {

  /**
   * Multimap query format, matching the other user operations in this package.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Operation to <b>Get User Groups</b> operation.
   *
   * @param config            Flow supplied configuration.
   * @param connection        Flow supplied connection.
   * @param accountId         The account ID of the user, which uniquely identifies the user across all Atlassian products.
   * @param username          This parameter is no longer available and will be removed from the documentation soon.
   * @param key               This parameter is no longer available and will be removed from the documentation soon.
   * @param parameters        Parameters required to invoke the service.
   * @param overrides         Parameter group to override connector configuration values.
   * @param streamingHelper   Allows to obtain multiple {@link InputStream} instances based on the same response.
   * @param callback          Internally managed {@link CompletionCallback} to notify when response is ready to be sent.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get User Groups")
  @Summary("Returns the groups to which a user belongs.")
  @MediaType(MediaType.APPLICATION_JSON)
  @OutputResolver(output = GetRestApi3UserGroupsOutputMetadataResolver.class)
  public void getRestApi3UserGroups(@Config RestConfiguration config,
                                        @Connection RestConnection connection,
                                        @DisplayName("Account Id")
                @Summary("The account ID of the user, which uniquely identifies the user across all Atlassian products.") String accountId,
                                        @Optional
                @DisplayName("username")
                @Summary("This parameter is no longer available and will be removed from the documentation soon.") String username,
                                        @Optional
                @DisplayName("key")
                @Summary("This parameter is no longer available and will be removed from the documentation soon.") String key,
                                        @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                        @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                        StreamingHelper streamingHelper,
                                        CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // Path relative to the connection's base URI.
    String requestPath = "/rest/api/3/user/groups";

    // accountId is required here, while username and key are optional and may arrive as null. All
    // three are passed to the builder as given, in this order, with no check that more than one is
    // set.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("accept", APPLICATION_JSON)
        .addQueryParam("accountId", accountId)
        .addQueryParam("username", username)
        .addQueryParam("key", key);

    // Results are delivered through the callback; the response timeout comes from the per-call
    // overrides.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}

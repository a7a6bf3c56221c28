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
import com.garletia.connectors.jira.internal.metadata.GetRestApi3UserColumnsOutputMetadataResolver;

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
 * Operation class for <b>Get User Default Columns</b> operation.
 * <p>
 * Returns the default [issue table columns](https://confluence.atlassian.com/x/XYdKLg) for the user.
 */
public class GetRestApi3UserColumnsOperation extends BaseRestOperation {

  /**
   * Every shown query parameter goes through the builder in this format, so changing it changes
   * how all of them are encoded on the wire.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Operation to <b>Get User Default Columns</b> operation.
   *
   * @param config            Flow supplied configuration.
   * @param connection        Flow supplied connection.
   * @param accountId         The account ID of the user, which uniquely identifies the user across all Atlassian products.
   * @param username          This parameter is no longer available and will be removed from the documentation soon.
   * @param parameters        Parameters required to invoke the service.
   * @param overrides         Parameter group to override connector configuration values.
   * @param streamingHelper   Allows to obtain multiple {@link InputStream} instances based on the same response.
   * @param callback          Internally managed {@link CompletionCallback} to notify when response is ready to be sent.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get User Default Columns")
  @Summary("Returns the default [issue table columns](https://confluence.atlassian.com/x/XYdKLg) for the user.")
  @MediaType(MediaType.APPLICATION_JSON)
  @OutputResolver(output = GetRestApi3UserColumnsOutputMetadataResolver.class)
  public void getRestApi3UserColumns(@Config RestConfiguration config,
                                        @Connection RestConnection connection,
                                        @Optional
                @DisplayName("Account Id")
                @Summary("The account ID of the user, which uniquely identifies the user across all Atlassian products.") String accountId,
                                        @Optional
                @DisplayName("username")
                @Summary("This parameter is no longer available and will be removed from the documentation soon.") String username,
                                        @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                        @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                        StreamingHelper streamingHelper,
                                        CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // Path relative to the connection's base URI, so the same operation works against whichever
    // site the connection points at.
    String requestPath = "/rest/api/3/user/columns";

    // The request is only described here; nothing is sent until doRequest runs, so headers and
    // parameters must all be added before that call. Both accountId and username are optional and
    // may be null, so the builder may receive null values; both are passed on as given, with no
    // check in this method that either is set.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("accept", APPLICATION_JSON)
        .addQueryParam("accountId", accountId)
        .addQueryParam("username", username);

    // The response is delivered through the callback rather than returned, which is why the method
    // is void. The timeout comes from the per-operation overrides group, not from the shared
    // configuration directly.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}

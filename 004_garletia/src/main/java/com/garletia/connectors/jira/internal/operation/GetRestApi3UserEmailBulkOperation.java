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
import com.garletia.connectors.jira.internal.metadata.GetRestApi3UserEmailBulkOutputMetadataResolver;

import java.io.InputStream;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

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
 * Operation class for <b>Get User Email Bulk</b> operation.
 * <p>
 * Returns a user''s email address.
 */
public class GetRestApi3UserEmailBulkOperation extends BaseRestOperation {

  /**
   * Multimap format matters most here: accountIds becomes a repeated accountId key, one per list
   * entry, so a format that keeps only one value per key would send a single ID.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Operation to <b>Get User Email Bulk</b> operation.
   *
   * @param config          Flow supplied configuration.
   * @param connection      Flow supplied connection.
   * @param accountIds      The account IDs of the users for which emails are required.
   * @param parameters      Parameters required to invoke the service.
   * @param overrides       Parameter group to override connector configuration values.
   * @param streamingHelper Allows to obtain multiple {@link InputStream} instances based on the same response.
   * @param callback        Internally managed {@link CompletionCallback} to notify when response is ready to be sent.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get User Email Bulk")
  @Summary("Returns a user''s email address.")
  @MediaType(MediaType.APPLICATION_JSON)
  @OutputResolver(output = GetRestApi3UserEmailBulkOutputMetadataResolver.class)
  public void getRestApi3UserEmailBulk(@Config RestConfiguration config,
                                        @Connection RestConnection connection,
                @DisplayName("Account Id")
                @Summary("The account IDs of the users for which emails are required.") List<String> accountIds,
                                        @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                        @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                        StreamingHelper streamingHelper,
                                        CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // Path relative to the connection's base URI taken from the flow's connection.
    String requestPath = "/rest/api/3/user/email/bulk";

    // Null entries are dropped before the list is handed over, so a list of ["a", null, "b"] sends
    // two accountId values, "a" and "b". An empty list, or one holding only nulls, adds no
    // accountId values at all. The list itself has no @Optional and is dereferenced directly, so a
    // null list fails here before any request is built.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("accept", APPLICATION_JSON)
        .addQueryParams("accountId", accountIds.stream().filter(Objects::nonNull).collect(Collectors.toList()));

    // The result reaches the flow through the callback; the response timeout is read from the
    // overrides group for this call only.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}

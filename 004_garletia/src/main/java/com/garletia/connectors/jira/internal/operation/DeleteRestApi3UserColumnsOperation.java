package com.garletia.connectors.jira.internal.operation;

import static com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder.QueryParamFormat.MULTIMAP;
import static org.mule.runtime.extension.api.annotation.param.MediaType.TEXT_PLAIN;
import static org.mule.runtime.http.api.HttpConstants.Method.DELETE;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;

/**
 * Mule operation that sends DELETE to the user columns path, with the user selected only by query
 * parameters. The body is always empty, so it takes NonEntityRequestParameters rather than an
 * entity group.
 */
public class DeleteRestApi3UserColumnsOperation extends BaseRestOperation {

  /**
   * Every operation in this set builds its query string in MULTIMAP format, so all of them encode
   * parameters the same way.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = MULTIMAP;

  /**
   * Resets the default [ issue table columns](https://confluence.atlassian.com/x/XYdKLg) for the user to the system default.
   *
   * @param config to obtain the source of the request
   * @param connection to perform the request
   * @param accountId The account ID of the user, which uniquely identifies the user across all Atlassian products.
   * @param username This parameter is no longer available and will be removed from the documentation soon.
   * @param parameters Parameter group for the request parameters of the operation.
   * @param overrides Parameter group for Http request configuration overrides per operation.
   * @param callback The callback of the operation to be used for asynchronous processing.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Reset User Columns")
  @Summary("Resets the default [ issue table columns](https://confluence.atlassian.com/x/XYdKLg) for the user to the system default.")
  @MediaType(value = TEXT_PLAIN)
  public void deleteRestApi3UserColumns(@Config RestConfiguration config, @Connection RestConnection connection,

                                        @Optional
                                        @DisplayName("Account Id")
                                        @Summary("The account ID of the user, which uniquely identifies the user across all Atlassian products.")
                                        String accountId,

                                        @Optional
                                        @DisplayName("username")
                                        @Summary("This parameter is no longer available and will be removed from the documentation soon.")
                                        String username,

                                        @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,


                                        @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,


                                        StreamingHelper streamingHelper,
                                        CompletionCallback<String, HttpResponseAttributes> callback) {

    // The path is fixed, with no placeholders to fill. The target user comes from the query
    // string, not from the path.
    final String requestPath = "/rest/api/3/user/columns";

    // Both accountId and username are @Optional and may be null. They are still passed to
    // addQueryParam, so how a null value is dropped or sent is up to RestRequestBuilder.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, DELETE, parameters)
      .setQueryParamFormat(QUERY_PARAM_FORMAT)
      .addQueryParam("accountId", accountId)
      .addQueryParam("username", username);

    // This is a void request. Only the response attributes and text reach the callback, and the
    // response timeout comes from the per-operation overrides.
    doVoidRequest(connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}

/*
 * Defines a connector operation that reads a user's vacation responder settings through one HTTP
 * GET. The user id is written into the path template with a precompiled pattern. A request builder
 * then combines the connection's base URI, the resolved path, the caller's request parameters, the
 * shared query format and a JSON accept header. The builder is passed with the config, the
 * override timeout, the streaming helper and the callback to the inherited doRequest, and the
 * response is delivered to the flow through that callback as an InputStream plus HTTP attributes.
 */
package com.garletia.connectors.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.internal.metadata.GmailuserssettingsgetVacationOutputMetadataResolver;

import java.io.InputStream;
import java.util.regex.Pattern;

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

public class GmailuserssettingsgetVacationOperation extends BaseRestOperation {

  /**
   * The leading brace is escaped because in a regex an unescaped '{' starts a repetition count.
   * The static field avoids recompiling the pattern for each call.
   */
  private final static Pattern USER_ID_URI_PARAM_PATTERN = Pattern.compile("\\{userId}");
  /**
   * Fixed query parameter format used on every request built by this operation.
   */
  private final static RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Settings - Vacation")
  @Summary("Gets vacation responder settings.")
  @MediaType("application/json")
  @OutputResolver(output = GmailuserssettingsgetVacationOutputMetadataResolver.class)
  public void gmailuserssettingsgetVacation(@Config RestConfiguration config,
      @Connection RestConnection connection,
      @DisplayName("User Id") @Summary("User's email address. The special value \"me\" can be used to indicate the authenticated user.") String userIdUriParam,
      @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper,
      CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    String requestPath = "/gmail/v1/users/{userId}/settings/vacation";
    // Replaces all placeholder matches; for example "me" gives
    // "/gmail/v1/users/me/settings/vacation". Characters such as '$' and '\' in the argument are
    // interpreted by the replacement syntax instead of being copied as written.
    requestPath = USER_ID_URI_PARAM_PATTERN.matcher(requestPath).replaceAll(userIdUriParam);

    // There is no request body; the accept header requests JSON in line with the declared output
    // type.
    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("accept", "application/json");

    // The timeout is supplied in milliseconds from the overrides. Because the method is void, the
    // callback carries both success and failure back to the caller.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(),
        streamingHelper, callback);
  }

}

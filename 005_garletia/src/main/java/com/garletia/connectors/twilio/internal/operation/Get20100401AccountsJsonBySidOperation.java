/*
 * Fetches one Twilio account by its SID. The operation method places the SID into a
 * one-placeholder path. It then builds a GET request on the connection's base URI with the
 * caller's request parameters and a JSON accept header. Sending is delegated to the inherited
 * doRequest, which reports through the completion callback.
 */
package com.garletia.connectors.twilio.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.twilio.internal.metadata.Get20100401AccountsJsonBySidOutputMetadataResolver;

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

public class Get20100401AccountsJsonBySidOperation extends BaseRestOperation {

  /**
   * Matches only the literal '{Sid}' token. The opening brace is escaped so the regex engine does
   * not treat it as the start of a repetition count.
   */
  private static final Pattern SID_PATTERN = Pattern.compile("\\{Sid}");
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Fetch Account")
  @Summary("Fetch the account specified by the provided Account Sid")
  @MediaType("application/json")
  @OutputResolver(output = Get20100401AccountsJsonBySidOutputMetadataResolver.class)
  public void get20100401AccountsJsonBySid(
      @Config RestConfiguration config,
      @Connection RestConnection connection,
      @org.mule.runtime.extension.api.annotation.param.display.DisplayName("Sid") @Summary("The Account Sid that uniquely identifies the account to fetch") String sid,
      @ParameterGroup(
          name = "Request Parameters") NonEntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper,
      CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    String requestPath = "/2010-04-01/Accounts/{Sid}.json";
    // The SID is inserted as a regex replacement string, so '$' or '\' characters in it are
    // interpreted rather than copied. Example: sid AC9 turns the template into
    // /2010-04-01/Accounts/AC9.json.
    requestPath = SID_PATTERN.matcher(requestPath).replaceAll(sid);

    // The base URI and the finished path are combined here; query parameters come from the Request
    // Parameters group.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("accept", "application/json");

    // The timeout comes in milliseconds from the Connector Overrides group. The result flows back
    // through callback, not a return value.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}

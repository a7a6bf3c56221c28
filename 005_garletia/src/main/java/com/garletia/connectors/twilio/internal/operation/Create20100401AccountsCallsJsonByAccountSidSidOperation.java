/*
 * Redirects or ends a call by POSTing to the call's own {Sid}.json resource under an account. The
 * account SID and call SID are written into a fixed path template. A request is built from the
 * connection's base URI, the request parameter group and the streamed body. The inherited
 * doRequest sends it, and the response and HTTP attributes come back through the completion
 * callback. The two placeholder patterns and the query format are static and reused by all calls.
 */
package com.garletia.connectors.twilio.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.twilio.internal.metadata.Create20100401AccountsCallsJsonByAccountSidSidInputMetadataResolver;
import com.garletia.connectors.twilio.internal.metadata.Create20100401AccountsCallsJsonByAccountSidSidOutputMetadataResolver;

import java.io.InputStream;
import java.util.regex.Pattern;

import org.mule.runtime.api.metadata.TypedValue;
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

public class Create20100401AccountsCallsJsonByAccountSidSidOperation
    extends BaseRestOperation {

  /**
   * Escaped brace makes this match the literal {AccountSid} token rather than being parsed as a
   * quantifier. One compiled instance is shared by every call.
   */
  private static final Pattern ACCOUNT_SID_PATTERN =
      Pattern.compile("\\{AccountSid}");
  /**
   * Requires the opening brace directly before Sid, so only the exact {Sid} token is matched,
   * never the Sid at the end of {AccountSid}.
   */
  private static final Pattern SID_PATTERN = Pattern.compile("\\{Sid}");
  /**
   * Supplied to the builder on each request so any query parameters use its MULTIMAP format.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT =
      RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * The method's void return is intentional for this style of operation. The result, or a
   * RequestErrorTypeProvider error, is delivered only through the callback after doRequest
   * completes.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Update Call")
  @Summary("Initiates a call redirect or terminates a call")
  @MediaType("application/json")
  @OutputResolver(
      output = Create20100401AccountsCallsJsonByAccountSidSidOutputMetadataResolver.class)
  public void create20100401AccountsCallsJsonByAccountSidSid(
      @Config RestConfiguration config,
      @Connection RestConnection connection,
      @DisplayName("Account Sid")
        @Summary("The SID of the [Account](https://www.twilio.com/docs/iam/api/account) that created the Call resource(s) to update.")
      java.lang.String accountSid,
      @DisplayName("Sid")
        @Summary("The Twilio-provided string that uniquely identifies the Call resource to update")
      java.lang.String sid,
      @org.mule.runtime.extension.api.annotation.param.Content(
          primary=true)
      @org.mule.runtime.extension.api.annotation.metadata.TypeResolver(
          Create20100401AccountsCallsJsonByAccountSidSidInputMetadataResolver.class)
      TypedValue<InputStream> AccountsCallsUpdateContent,
      @ParameterGroup(name="Request Parameters")
      EntityRequestParameters parameters,
      @ParameterGroup(name="Connector Overrides")
      ConfigurationOverrides overrides, StreamingHelper streamingHelper,
      CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // Example: accountSid AC1 and sid CA2 yield /2010-04-01/Accounts/AC1/Calls/CA2.json. Both
    // tokens have to be replaced before the path reaches the builder.
    String requestPath = "/2010-04-01/Accounts/{AccountSid}/Calls/{Sid}.json";
    // The SID is used as a regex replacement string, where '$' and '\' have special meaning, so it
    // is expected to hold plain identifier characters. It is inserted without URL encoding.
    requestPath = ACCOUNT_SID_PATTERN.matcher(requestPath).replaceAll(accountSid);
    // Applied to the already substituted path, so it must come after the account step to see the
    // final text.
    requestPath = SID_PATTERN.matcher(requestPath).replaceAll(sid);
    // Fixes the method to POST and declares a form-encoded body while asking for JSON back. The
    // streaming type from the overrides governs how the body stream is attached.
    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath,
        HttpConstants.Method.POST, parameters)
          .setQueryParamFormat(QUERY_PARAM_FORMAT)
          .addHeader("content-type", "application/x-www-form-urlencoded")
          .addHeader("accept", "application/json")
          .setBody(AccountsCallsUpdateContent, overrides.getStreamingType());

    // Uses the overrides' response timeout in milliseconds and leaves response delivery to the
    // callback.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(),
        streamingHelper,
        callback);
  }

}

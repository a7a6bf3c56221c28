/*
 * Deletes one SIP domain of an account. The account and domain identifiers are substituted into a
 * path template, and an HTTP DELETE request is built against the connection's base URI. That
 * request is passed to the inherited void-request routine along with the overrides' response
 * timeout and the completion callback. The regex patterns are compiled once per class and reused
 * by every invocation.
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

import java.util.regex.Pattern;

import org.mule.runtime.extension.api.annotation.error.Throws;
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
 * Holds only static constants, so one instance can serve overlapping calls without shared mutable
 * state.
 */
public class Delete20100401AccountsSipDomainsJsonByAccountSidSidOperation extends BaseRestOperation {

  /**
   * The escaped brace makes the placeholder match literally; the immutable compiled pattern is
   * shared, and each call gets a fresh Matcher.
   */
  private static final Pattern ACCOUNT_SID_PATTERN = Pattern.compile("\\{AccountSid}");
  private static final Pattern SID_PATTERN = Pattern.compile("\\{Sid}");

  /**
   * Tells the request builder how to render the request parameters as query parameters.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Nothing is returned directly; the outcome is delivered through the callback given to
   * doVoidRequest.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Delete Sip Domain")
  @Summary("Delete an instance of a Domain")
  @MediaType(value = "text/plain")
  public void delete20100401AccountsSipDomainsJsonByAccountSidSid(
      @Config RestConfiguration config,
      @Connection RestConnection connection,
      @DisplayName("Account Sid")
      @Summary("The SID of the [Account](https://www.twilio.com/docs/iam/api/account) that created the SipDomain resources to delete.")
      String accountSid,
      @DisplayName("Sid")
      @Summary("The Twilio-provided string that uniquely identifies the SipDomain resource to delete.")
      String sid,
      @ParameterGroup(name = "Request Parameters")
      NonEntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides")
      ConfigurationOverrides overrides,
      StreamingHelper streamingHelper,
      CompletionCallback<String, HttpResponseAttributes> callback) {
    // Example: accountSid "AC1" and sid "SD2" produce
    // "/2010-04-01/Accounts/AC1/SIP/Domains/SD2.json".
    String requestPath = "/2010-04-01/Accounts/{AccountSid}/SIP/Domains/{Sid}.json";
    // In replaceAll, "$" and "\" inside the value act as group references and escapes, not literal
    // text. A null value throws NullPointerException since the template always holds the
    // placeholder.
    requestPath = ACCOUNT_SID_PATTERN.matcher(requestPath).replaceAll(accountSid);
    // Runs on the already substituted path, so a "{Sid}" contained in accountSid would be replaced
    // as well.
    requestPath = SID_PATTERN.matcher(requestPath).replaceAll(sid);
    // Combines the base URI from the connection with the built path, using DELETE and the caller's
    // parameters.
    RestRequestBuilder builder = new RestRequestBuilder(
        connection.getBaseUri(),
        requestPath,
        HttpConstants.Method.DELETE,
        parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT);
    // The response timeout is read from the overrides group on each call, not fixed per class.
    doVoidRequest(
        connection,
        builder,
        overrides.getResponseTimeoutAsMillis(),
        streamingHelper,
        callback);
  }
}

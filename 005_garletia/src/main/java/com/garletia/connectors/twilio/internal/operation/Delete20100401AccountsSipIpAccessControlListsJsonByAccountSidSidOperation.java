/*
 * Deletes one IP access control list of an account. The account and list identifiers fill a path
 * template, from which an HTTP DELETE request is built on the connection's base URI with the
 * caller's request parameters. The inherited void-request routine sends it with the overrides'
 * response timeout and reports through the completion callback. The two placeholder patterns are
 * compiled once per class and shared by all calls.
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
 * Stores nothing per call; only the static constants are shared between invocations.
 */
public class Delete20100401AccountsSipIpAccessControlListsJsonByAccountSidSidOperation
    extends BaseRestOperation {

  /**
   * The escaped brace matches the placeholder literally; the immutable compiled pattern is reused,
   * and each call gets its own Matcher.
   */
  private static final Pattern ACCOUNT_SID_PATTERN = Pattern.compile("\\{AccountSid}");
  private static final Pattern SID_PATTERN = Pattern.compile("\\{Sid}");

  /**
   * Given to the request builder to set how request parameters are encoded into the query.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Returns nothing; the result of the DELETE is reported only through the callback passed to
   * doVoidRequest.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Delete Sip Ip Access Control List")
  @Summary("Delete an IpAccessControlList from the requested account")
  @MediaType(value = "text/plain")
  public void delete20100401AccountsSipIpAccessControlListsJsonByAccountSidSid(
      @Config RestConfiguration config,
      @Connection RestConnection connection,
      @DisplayName("Account Sid")
      @Summary("The unique id of the [Account](https://www.twilio.com/docs/iam/api/account) responsible for this resource.")
      String accountSid,
      @DisplayName("Sid")
      @Summary("A 34 character string that uniquely identifies the resource to delete.")
      String sid,
      @ParameterGroup(name = "Request Parameters")
      NonEntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides")
      ConfigurationOverrides overrides,
      StreamingHelper streamingHelper,
      CompletionCallback<String, HttpResponseAttributes> callback) {
    // Example: accountSid "AC1" and sid "AL2" give
    // "/2010-04-01/Accounts/AC1/SIP/IpAccessControlLists/AL2.json".
    String requestPath = "/2010-04-01/Accounts/{AccountSid}/SIP/IpAccessControlLists/{Sid}.json";
    // replaceAll treats "$" and "\" in the value as group references and escapes, not literal
    // characters. A null value throws NullPointerException because the placeholder always matches.
    requestPath = ACCOUNT_SID_PATTERN.matcher(requestPath).replaceAll(accountSid);
    // Applied after the account substitution, so "{Sid}" inside accountSid would be replaced as
    // well.
    requestPath = SID_PATTERN.matcher(requestPath).replaceAll(sid);
    // Uses the connection's base URI, the built path, the DELETE method and the caller's
    // parameters.
    RestRequestBuilder builder = new RestRequestBuilder(
        connection.getBaseUri(),
        requestPath,
        HttpConstants.Method.DELETE,
        parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT);
    // The response timeout is supplied per call from the overrides group.
    doVoidRequest(
        connection,
        builder,
        overrides.getResponseTimeoutAsMillis(),
        streamingHelper,
        callback);
  }
}

/*
 * Deletes one IP address entry from an IP access control list. Three identifiers (account, list
 * and address) are placed into a path template, and an HTTP DELETE request is built on the
 * connection's base URI with the caller's request parameters. The inherited void-request routine
 * then sends it, using the response timeout from the overrides group and reporting through the
 * completion callback. The compiled placeholder patterns are static and reused by every call.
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
 * Carries only static constants, so calls running at the same time share no mutable state.
 */
public class Delete20100401AccountsSipIpAccessControlListsIpAddressesJsonByAccountSidIpAccessControlListSidSidOperation
    extends BaseRestOperation {

  /**
   * Escaping the brace keeps the placeholder literal; the compiled pattern is immutable and
   * shared, with a new Matcher made per call.
   */
  private static final Pattern ACCOUNT_SID_PATTERN = Pattern.compile("\\{AccountSid}");
  private static final Pattern IP_ACCESS_CONTROL_LIST_SID_PATTERN =
      Pattern.compile("\\{IpAccessControlListSid}");
  private static final Pattern SID_PATTERN = Pattern.compile("\\{Sid}");

  /**
   * Given to the builder to control how the request parameters are laid out in the query string.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * The method is void, so the DELETE's result or error reaches the caller only via the callback
   * handed to doVoidRequest.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Delete Sip Ip Address")
  @Summary("Delete an IpAddress resource.")
  @MediaType(value = "text/plain")
  public void delete20100401AccountsSipIpAccessControlListsIpAddressesJsonByAccountSidIpAccessControlListSidSid(
      @Config RestConfiguration config,
      @Connection RestConnection connection,
      @DisplayName("Account Sid")
      @Summary("The unique id of the [Account](https://www.twilio.com/docs/iam/api/account) responsible for this resource.")
      String accountSid,
      @DisplayName("Ip Access Control List Sid")
      @Summary("The IpAccessControlList Sid that identifies the IpAddress resources to delete.")
      String ipAccessControlListSid,
      @DisplayName("Sid")
      @Summary("A 34 character string that uniquely identifies the resource to delete.")
      String sid,
      @ParameterGroup(name = "Request Parameters")
      NonEntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides")
      ConfigurationOverrides overrides,
      StreamingHelper streamingHelper,
      CompletionCallback<String, HttpResponseAttributes> callback) {
    // Example: accountSid "AC1", ipAccessControlListSid "AL2" and sid "IP3" give
    // "/2010-04-01/Accounts/AC1/SIP/IpAccessControlLists/AL2/IpAddresses/IP3.json".
    String requestPath = "/2010-04-01/Accounts/{AccountSid}/SIP/IpAccessControlLists/{IpAccessControlListSid}/IpAddresses/{Sid}.json";
    // replaceAll interprets "$" and "\" in the value as group references and escapes. Because the
    // placeholder is always present, a null value throws NullPointerException.
    requestPath = ACCOUNT_SID_PATTERN.matcher(requestPath).replaceAll(accountSid);
    // The list placeholder is matched in full, so it does not clash with the shorter "{Sid}"
    // pattern applied afterwards.
    requestPath =
        IP_ACCESS_CONTROL_LIST_SID_PATTERN.matcher(requestPath).replaceAll(ipAccessControlListSid);
    // This pass works on the already filled path, so "{Sid}" text inside either earlier value
    // would be replaced too.
    requestPath = SID_PATTERN.matcher(requestPath).replaceAll(sid);
    // Joins the connection's base URI with the built path for a DELETE carrying the caller's
    // parameters.
    RestRequestBuilder builder = new RestRequestBuilder(
        connection.getBaseUri(),
        requestPath,
        HttpConstants.Method.DELETE,
        parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT);
    // The per-call response timeout is taken from the overrides group.
    doVoidRequest(
        connection,
        builder,
        overrides.getResponseTimeoutAsMillis(),
        streamingHelper,
        callback);
  }
}

/*
 * Deletes one IP access control list mapping of a SIP domain. The account, domain and mapping
 * identifiers are filled into a fixed path template. The result is built into an HTTP DELETE
 * request on the connection's base URI, together with the caller's request parameters. That
 * request goes to the inherited void-request routine with the response timeout from the overrides
 * group and the completion callback. The compiled placeholder patterns are static and shared by
 * every call; each call builds its own path, matchers and builder.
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
 * Keeps no instance state, so concurrent invocations share only the immutable static fields below.
 */
public class Delete20100401AccountsSipDomainsIpAccessControlListMappingsJsonByAccountSidDomainSidSidOperation
    extends BaseRestOperation {

  /**
   * The brace is escaped so the placeholder matches as literal text; a compiled Pattern is
   * immutable, so one copy serves every call while each call creates its own Matcher.
   */
  private static final Pattern ACCOUNT_SID_PATTERN = Pattern.compile("\\{AccountSid}");
  private static final Pattern DOMAIN_SID_PATTERN = Pattern.compile("\\{DomainSid}");
  private static final Pattern SID_PATTERN = Pattern.compile("\\{Sid}");

  /**
   * Handed to the request builder to decide how the request parameters are written into the query
   * string.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * The method returns nothing, so success and failure of the DELETE reach the caller only through
   * the callback passed on to doVoidRequest.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Delete Sip Ip Access Control List Mapping")
  @Summary("Delete an IpAccessControlListMapping resource.")
  @MediaType(value = "text/plain")
  public void delete20100401AccountsSipDomainsIpAccessControlListMappingsJsonByAccountSidDomainSidSid(
      @Config RestConfiguration config,
      @Connection RestConnection connection,
      @DisplayName("Account Sid")
      @Summary("The unique id of the Account that is responsible for this resource.")
      String accountSid,
      @DisplayName("Domain Sid")
      @Summary("A 34 character string that uniquely identifies the SIP domain.")
      String domainSid,
      @DisplayName("Sid")
      @Summary("A 34 character string that uniquely identifies the resource to delete.")
      String sid,
      @ParameterGroup(name = "Request Parameters")
      NonEntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides")
      ConfigurationOverrides overrides,
      StreamingHelper streamingHelper,
      CompletionCallback<String, HttpResponseAttributes> callback) {
    // Example: accountSid "AC1", domainSid "SD2" and sid "MP3" turn this into
    // "/2010-04-01/Accounts/AC1/SIP/Domains/SD2/IpAccessControlListMappings/MP3.json".
    String requestPath = "/2010-04-01/Accounts/{AccountSid}/SIP/Domains/{DomainSid}/IpAccessControlListMappings/{Sid}.json";
    // replaceAll reads "$" and "\" in the value as group references and escapes rather than
    // literal characters. A null value throws NullPointerException, because the placeholder is
    // always present.
    requestPath = ACCOUNT_SID_PATTERN.matcher(requestPath).replaceAll(accountSid);
    requestPath = DOMAIN_SID_PATTERN.matcher(requestPath).replaceAll(domainSid);
    // Each pass runs on the output of the one before, so "{Sid}" appearing inside an earlier value
    // would also be replaced here.
    requestPath = SID_PATTERN.matcher(requestPath).replaceAll(sid);
    // The finished path is joined to the connection's base URI; the parameters group supplies what
    // the builder adds beyond the path.
    RestRequestBuilder builder = new RestRequestBuilder(
        connection.getBaseUri(),
        requestPath,
        HttpConstants.Method.DELETE,
        parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT);
    // The timeout comes from the per-operation overrides group, so each call can use its own
    // limit.
    doVoidRequest(
        connection,
        builder,
        overrides.getResponseTimeoutAsMillis(),
        streamingHelper,
        callback);
  }
}

/*
 * Reads one IP access control list mapping from the Auth/Calls section of a SIP domain with a GET
 * request, and hands back the raw JSON response stream. The operation method fills the three
 * placeholders of a fixed path template with the caller's identifiers, in order. It then gives the
 * path, the request parameter group and a JSON accept header to a RestRequestBuilder and delegates
 * sending to the inherited doRequest. The result reaches the caller only through the completion
 * callback, together with the HTTP response attributes. Calls share no state beyond the immutable
 * static fields.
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
import com.garletia.connectors.twilio.internal.metadata.Get20100401AccountsSipDomainsAuthCallsIpAccessControlListMappingsJsonByAccountSidDomainSidSidOutputMetadataResolver;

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

/**
 * Fetch a specific instance of an IP Access Control List mapping
 */
public class Get20100401AccountsSipDomainsAuthCallsIpAccessControlListMappingsJsonByAccountSidDomainSidSidOperation extends BaseRestOperation {

  /**
   * The opening brace is escaped, so the pattern matches the literal placeholder text, braces
   * included, and is not read as a regex quantifier.
   */
  private static final Pattern ACCOUNT_SID_PATTERN = Pattern.compile("\\{AccountSid}");
  private static final Pattern DOMAIN_SID_PATTERN = Pattern.compile("\\{DomainSid}");
  private static final Pattern SID_PATTERN = Pattern.compile("\\{Sid}");
  /**
   * Given to the builder on every request to choose how the query parameters from the request
   * parameter group are serialized.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Failures are reported with the error types that RequestErrorTypeProvider lists. The output
   * schema comes from the named metadata resolver and is not fixed here.
   */
  @Throws(value = RequestErrorTypeProvider.class)
  @DisplayName(value = "Fetch Sip Auth Calls Ip Access Control List Mapping")
  @Summary(value = "Fetch a specific instance of an IP Access Control List mapping")
  @MediaType(value = "application/json")
  @OutputResolver(output = Get20100401AccountsSipDomainsAuthCallsIpAccessControlListMappingsJsonByAccountSidDomainSidSidOutputMetadataResolver.class)
  public void get20100401AccountsSipDomainsAuthCallsIpAccessControlListMappingsJsonByAccountSidDomainSidSid(@Config RestConfiguration config, @Connection RestConnection connection,
      @DisplayName(value = "Account Sid")
      @Summary(value = "The SID of the [Account](https://www.twilio.") String accountSid,
      @DisplayName(value = "Domain Sid")
      @Summary(value = "The SID of the SIP domain that contains the resource to fetch.") String domainSid,
      @DisplayName(value = "Sid")
      @Summary(value = "The Twilio-provided string that uniquely identifies the IpAccessControlListMapping resource to fetch.") String sid,
      @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides, StreamingHelper streamingHelper,
      CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // Each placeholder appears exactly once in the template, so each replaceAll below makes
    // exactly one substitution.
    String requestPath = "/2010-04-01/Accounts/{AccountSid}/SIP/Domains/{DomainSid}/Auth/Calls/IpAccessControlListMappings/{Sid}.json";
    // The identifier is used as a regex replacement string, so Matcher interprets a dollar sign or
    // backslash in it instead of copying it. Plain alphanumeric identifiers pass through
    // unchanged, and no URL encoding is applied.
    requestPath = ACCOUNT_SID_PATTERN.matcher(requestPath).replaceAll(accountSid);
    requestPath = DOMAIN_SID_PATTERN.matcher(requestPath).replaceAll(domainSid);
    // Later patterns scan the text inserted by earlier steps. For example, an account value
    // containing the literal "{Sid}" would be rewritten here. With AC1, SD2 and AL3 the path
    // becomes
    // "/2010-04-01/Accounts/AC1/SIP/Domains/SD2/Auth/Calls/IpAccessControlListMappings/AL3.json".
    requestPath = SID_PATTERN.matcher(requestPath).replaceAll(sid);
    // The path is relative, and the connection's base URI supplies the scheme and host. The accept
    // header asks for JSON, matching the declared media type.
    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("accept", "application/json");
    // The response timeout from the overrides group is passed in milliseconds. The outcome reaches
    // the caller only through the callback, because this method returns nothing.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}

/*
 * Removes an IP access control list mapping from call authentication on a SIP domain by issuing an
 * HTTP DELETE. The account, domain and mapping ids are written into a fixed path template in three
 * regex substitutions. The path, together with the connection's base URI and the request
 * parameters group, goes into a RestRequestBuilder set to the class's query format. The builder is
 * passed to the inherited doVoidRequest with the overrides' response timeout, and the response or
 * error is delivered through the completion callback.
 */
package com.garletia.connectors.twilio.internal.operation;

import static org.mule.runtime.extension.api.annotation.param.MediaType.TEXT_PLAIN;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder.QueryParamFormat;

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
 * The only fields are static constants shared across calls, so an instance carries nothing from
 * one invocation to the next.
 */
public class Delete20100401AccountsSipDomainsAuthCallsIpAccessControlListMappingsJsonByAccountSidDomainSidSidOperation
    extends BaseRestOperation {
  /**
   * "\\{" escapes the brace that Java regex would otherwise read as an illegal repetition; the
   * matched text is the literal placeholder "{AccountSid}".
   */
  private static final Pattern ACCOUNT_SID_PATTERN = Pattern.compile("\\{AccountSid}");
  private static final Pattern DOMAIN_SID_PATTERN = Pattern.compile("\\{DomainSid}");
  private static final Pattern SID_PATTERN = Pattern.compile("\\{Sid}");
  /**
   * Every builder made here receives this same format, keeping the query-parameter layout uniform
   * for this operation.
   */
  private static final QueryParamFormat QUERY_PARAM_FORMAT = QueryParamFormat.MULTIMAP;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Delete Sip Auth Calls Ip Access Control List Mapping")
  @Summary("Delete an IP Access Control List mapping from the requested domain")
  @MediaType(TEXT_PLAIN)
  public void delete20100401AccountsSipDomainsAuthCallsIpAccessControlListMappingsJsonByAccountSidDomainSidSid(
                                                                                                               @Config RestConfiguration config,
                                                                                                               @Connection RestConnection connection,
                                                                                                               @DisplayName("Account Sid") @Summary("The SID of the [Account](https://www.twilio.") String accountSid,
                                                                                                               @DisplayName("Domain Sid") @Summary("The SID of the SIP domain that contains the resources to delete.") String domainSid,
                                                                                                               @DisplayName("Sid") @Summary("The Twilio-provided string that uniquely identifies the IpAccessControlListMapping resource to delete.") String sid,
                                                                                                               @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                                                                                               @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                                                                               StreamingHelper streamingHelper,
                                                                                                               CompletionCallback<String, HttpResponseAttributes> callback) {

    // Example: ids "AC1", "SD2" and "AL3" produce
    // "/2010-04-01/Accounts/AC1/SIP/Domains/SD2/Auth/Calls/IpAccessControlListMappings/AL3.json".
    String requestPath =
        "/2010-04-01/Accounts/{AccountSid}/SIP/Domains/{DomainSid}/Auth/Calls/IpAccessControlListMappings/{Sid}.json";
    // Ids pass through replaceAll as replacement strings, where "$" and "\" are special: they are
    // not inserted as typed, and a "$" not followed by a valid group number throws. A null id
    // fails with NullPointerException because a match always exists. No encoding is applied here.
    requestPath = ACCOUNT_SID_PATTERN.matcher(requestPath).replaceAll(accountSid);
    requestPath = DOMAIN_SID_PATTERN.matcher(requestPath).replaceAll(domainSid);
    // Replacing sid last means a "{Sid}" carried in by the account or domain id is also replaced;
    // changing the order changes which ids are rewritten.
    requestPath = SID_PATTERN.matcher(requestPath).replaceAll(sid);

    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.DELETE, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT);
    // The timeout is read per call from the overrides group, and completion is signalled only
    // through the callback, not by a return value.
    doVoidRequest(connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}

/*
 * Deletes the mapping of a credential list to call authentication on a SIP domain, using an HTTP
 * DELETE addressed by account, domain and mapping ids. Three static patterns replace the
 * placeholders of a fixed path template one after another. The resulting path, the base URI from
 * the connection and the caller's non-entity request parameters are combined in a
 * RestRequestBuilder. The inherited doVoidRequest then sends the request and reports completion or
 * failure through the callback, applying the response timeout taken from the overrides group.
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
 * Instances keep no mutable state; the only fields are static constants, so each call builds its
 * own path and builder.
 */
public class Delete20100401AccountsSipDomainsAuthCallsCredentialListMappingsJsonByAccountSidDomainSidSidOperation extends BaseRestOperation {
  /**
   * Each placeholder pattern escapes its opening brace, which Java regex would otherwise treat as
   * the start of a repetition and reject.
   */
  private static final Pattern ACCOUNT_SID_PATTERN = Pattern.compile("\\{AccountSid}");
  private static final Pattern DOMAIN_SID_PATTERN = Pattern.compile("\\{DomainSid}");
  private static final Pattern SID_PATTERN = Pattern.compile("\\{Sid}");
  /**
   * Applied to each builder this class creates, so every request of this operation formats its
   * query parameters identically.
   */
  private static final QueryParamFormat QUERY_PARAM_FORMAT = QueryParamFormat.MULTIMAP;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Delete Sip Auth Calls Credential List Mapping")
  @Summary("Delete a credential list mapping from the requested domain")
  @MediaType(TEXT_PLAIN)
  public void delete20100401AccountsSipDomainsAuthCallsCredentialListMappingsJsonByAccountSidDomainSidSid(
                                                                                                          @Config RestConfiguration config,
                                                                                                          @Connection RestConnection connection,
                                                                                                          @DisplayName("Account Sid") @Summary("The SID of the [Account](https://www.twilio.") String accountSid,
                                                                                                          @DisplayName("Domain Sid") @Summary("The SID of the SIP domain that contains the resource to delete.") String domainSid,
                                                                                                          @DisplayName("Sid") @Summary("The Twilio-provided string that uniquely identifies the CredentialListMapping resource to delete.") String sid,
                                                                                                          @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                                                                                          @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                                                                          StreamingHelper streamingHelper,
                                                                                                          CompletionCallback<String, HttpResponseAttributes> callback) {

    // Example: "AC1", "SD2" and "CL3" yield
    // "/2010-04-01/Accounts/AC1/SIP/Domains/SD2/Auth/Calls/CredentialListMappings/CL3.json".
    String requestPath = "/2010-04-01/Accounts/{AccountSid}/SIP/Domains/{DomainSid}/Auth/Calls/CredentialListMappings/{Sid}.json";
    // The replacement string is not literal: "\" escapes, and "$" starts a group reference, which
    // throws for "$x" and for "$1" since the pattern has no groups. A null id throws
    // NullPointerException, because the placeholder is always present.
    requestPath = ACCOUNT_SID_PATTERN.matcher(requestPath).replaceAll(accountSid);
    requestPath = DOMAIN_SID_PATTERN.matcher(requestPath).replaceAll(domainSid);
    // The order matters: account, then domain, then sid. Text such as "{Sid}" inside an earlier id
    // is rewritten by a later step.
    requestPath = SID_PATTERN.matcher(requestPath).replaceAll(sid);

    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.DELETE, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT);
    // No body is sent and nothing is returned from the method; the result and errors arrive
    // through the callback.
    doVoidRequest(connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}

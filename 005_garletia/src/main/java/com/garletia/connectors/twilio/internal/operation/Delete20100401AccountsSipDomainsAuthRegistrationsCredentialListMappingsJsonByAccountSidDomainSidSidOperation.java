/*
 * Deletes a credential list mapping from the registration authentication of a SIP domain through
 * an HTTP DELETE. A fixed path template has its account, domain and mapping placeholders filled by
 * three static patterns, applied in sequence. The finished path, the connection's base URI and the
 * caller's request parameters are used to build a RestRequestBuilder with a fixed query-parameter
 * format. The inherited doVoidRequest sends that builder with the response timeout from the
 * overrides, and the outcome is reported back through the completion callback.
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
 * No instance fields exist, only shared static constants, so concurrent invocations do not share
 * per-request data through this object.
 */
public class Delete20100401AccountsSipDomainsAuthRegistrationsCredentialListMappingsJsonByAccountSidDomainSidSidOperation
    extends BaseRestOperation {
  /**
   * The leading brace is escaped because Java regex rejects "{" as a dangling repetition; the
   * pattern matches the literal "{AccountSid}".
   */
  private static final Pattern ACCOUNT_SID_PATTERN = Pattern.compile("\\{AccountSid}");
  private static final Pattern DOMAIN_SID_PATTERN = Pattern.compile("\\{DomainSid}");
  private static final Pattern SID_PATTERN = Pattern.compile("\\{Sid}");
  /**
   * The same value is set on every builder this class creates, so its requests always serialize
   * query parameters alike.
   */
  private static final QueryParamFormat QUERY_PARAM_FORMAT = QueryParamFormat.MULTIMAP;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Delete Sip Auth Registrations Credential List Mapping")
  @Summary("Delete a credential list mapping from the requested domain")
  @MediaType(TEXT_PLAIN)
  public void delete20100401AccountsSipDomainsAuthRegistrationsCredentialListMappingsJsonByAccountSidDomainSidSid(
                                                                                                                   @Config RestConfiguration config,
                                                                                                                   @Connection RestConnection connection,
                                                                                                                   @DisplayName("Account Sid") @Summary("The SID of the [Account](https://www.twilio.") String accountSid,
                                                                                                                   @DisplayName("Domain Sid") @Summary("The SID of the SIP domain that contains the resources to delete.") String domainSid,
                                                                                                                   @DisplayName("Sid") @Summary("The Twilio-provided string that uniquely identifies the CredentialListMapping resource to delete.") String sid,
                                                                                                                   @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                                                                                                   @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                                                                                   StreamingHelper streamingHelper,
                                                                                                                   CompletionCallback<String, HttpResponseAttributes> callback) {

    // Example: "AC1", "SD2" and "CL3" become
    // "/2010-04-01/Accounts/AC1/SIP/Domains/SD2/Auth/Registrations/CredentialListMappings/CL3.json".
    String requestPath =
        "/2010-04-01/Accounts/{AccountSid}/SIP/Domains/{DomainSid}/Auth/Registrations/CredentialListMappings/{Sid}.json";
    // Because replaceAll treats the replacement as a template, "$" and "\" in an id change the
    // output, and "$" followed by a letter or "$1" throws, since the pattern has no groups. A null
    // id throws NullPointerException, because the placeholder always matches.
    requestPath = ACCOUNT_SID_PATTERN.matcher(requestPath).replaceAll(accountSid);
    requestPath = DOMAIN_SID_PATTERN.matcher(requestPath).replaceAll(domainSid);
    // The sid step comes last, so placeholder text left by the account or domain ids is rewritten
    // too. Reordering the three steps changes that result.
    requestPath = SID_PATTERN.matcher(requestPath).replaceAll(sid);

    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.DELETE, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT);
    // Sending, timeout handling and delivery of the response or error to the callback all happen
    // inside doVoidRequest. This method itself returns immediately with nothing.
    doVoidRequest(connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}

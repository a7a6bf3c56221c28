/*
 * Deletes a credential list mapping attached directly to a SIP domain (not under an Auth section)
 * with an HTTP DELETE. The account, domain and mapping ids are substituted into a fixed path
 * template by three precompiled patterns, in that order. The path, the base URI from the
 * connection and the request parameters group are combined in a RestRequestBuilder configured with
 * the class's query format. The inherited doVoidRequest performs the call using the overrides'
 * response timeout and delivers success or failure to the completion callback.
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
 * Only static constants are declared, so an instance holds no state between calls and each call
 * computes its own path.
 */
public class Delete20100401AccountsSipDomainsCredentialListMappingsJsonByAccountSidDomainSidSidOperation
    extends BaseRestOperation {
  /**
   * The brace is escaped because Java regex treats a leading "{" as a repetition and refuses to
   * compile it; the pattern matches "{AccountSid}" literally.
   */
  private static final Pattern ACCOUNT_SID_PATTERN = Pattern.compile("\\{AccountSid}");
  private static final Pattern DOMAIN_SID_PATTERN = Pattern.compile("\\{DomainSid}");
  private static final Pattern SID_PATTERN = Pattern.compile("\\{Sid}");
  /**
   * Every builder from this class gets this format, so query parameters are always laid out the
   * same way for this operation.
   */
  private static final QueryParamFormat QUERY_PARAM_FORMAT = QueryParamFormat.MULTIMAP;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Delete Sip Credential List Mapping")
  @Summary("Delete a CredentialListMapping resource from an account.")
  @MediaType(TEXT_PLAIN)
  public void delete20100401AccountsSipDomainsCredentialListMappingsJsonByAccountSidDomainSidSid(
                                                                                                 @Config RestConfiguration config,
                                                                                                 @Connection RestConnection connection,
                                                                                                 @DisplayName("Account Sid") @Summary("The unique id of the [Account](https://www.twilio.com/docs/iam/api/account) responsible for this resource.") String accountSid,
                                                                                                 @DisplayName("Domain Sid") @Summary("A 34 character string that uniquely identifies the SIP Domain that includes the resource to delete.") String domainSid,
                                                                                                 @DisplayName("Sid") @Summary("A 34 character string that uniquely identifies the resource to delete.") String sid,
                                                                                                 @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                                                                                 @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                                                                 StreamingHelper streamingHelper,
                                                                                                 CompletionCallback<String, HttpResponseAttributes> callback) {

    // Example: "AC1", "SD2" and "CL3" give
    // "/2010-04-01/Accounts/AC1/SIP/Domains/SD2/CredentialListMappings/CL3.json", with no Auth
    // segment.
    String requestPath = "/2010-04-01/Accounts/{AccountSid}/SIP/Domains/{DomainSid}/CredentialListMappings/{Sid}.json";
    // The id is used as a regex replacement, so "$" and "\" inside it are interpreted rather than
    // copied, and an invalid group reference such as "$x" throws. A null id throws
    // NullPointerException, since the template always contains the placeholder. The value is
    // inserted unencoded at this point.
    requestPath = ACCOUNT_SID_PATTERN.matcher(requestPath).replaceAll(accountSid);
    requestPath = DOMAIN_SID_PATTERN.matcher(requestPath).replaceAll(domainSid);
    // This runs after the account and domain substitutions, so a "{Sid}" arriving inside either of
    // those ids is replaced here as well.
    requestPath = SID_PATTERN.matcher(requestPath).replaceAll(sid);

    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.DELETE, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT);
    // The method returns nothing. The outcome reaches the caller only through the callback that
    // doVoidRequest receives, and the timeout is evaluated again on each call.
    doVoidRequest(connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}

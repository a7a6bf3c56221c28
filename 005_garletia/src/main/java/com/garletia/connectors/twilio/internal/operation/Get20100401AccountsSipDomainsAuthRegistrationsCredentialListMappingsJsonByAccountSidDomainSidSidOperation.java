/*
 * Reads one credential list mapping from the Auth/Registrations section of a SIP domain with a GET
 * request, and returns the JSON body as a stream. The operation method builds the request path by
 * replacing the account, domain and mapping placeholders in turn. It then configures a
 * RestRequestBuilder with the connection's base URI, the caller's request parameters and a JSON
 * accept header. The inherited doRequest performs the call, applies the per-call timeout and
 * completes the callback with the stream and response attributes. The only fields are static
 * patterns and a constant query format, so instances hold no per-request state.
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
import com.garletia.connectors.twilio.internal.metadata.Get20100401AccountsSipDomainsAuthRegistrationsCredentialListMappingsJsonByAccountSidDomainSidSidOutputMetadataResolver;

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
 * Fetch a specific instance of a credential list mapping
 */
public class Get20100401AccountsSipDomainsAuthRegistrationsCredentialListMappingsJsonByAccountSidDomainSidSidOperation extends BaseRestOperation {

  /**
   * Escaping the brace makes the match literal, so only the exact text "{AccountSid}" is replaced.
   */
  private static final Pattern ACCOUNT_SID_PATTERN = Pattern.compile("\\{AccountSid}");
  private static final Pattern DOMAIN_SID_PATTERN = Pattern.compile("\\{DomainSid}");
  private static final Pattern SID_PATTERN = Pattern.compile("\\{Sid}");
  /**
   * This format is applied to whatever query parameters arrive in the request parameter group.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * The error types come from RequestErrorTypeProvider, and the output metadata comes from the
   * resolver class named in the annotation.
   */
  @Throws(value = RequestErrorTypeProvider.class)
  @DisplayName(value = "Fetch Sip Auth Registrations Credential List Mapping")
  @Summary(value = "Fetch a specific instance of a credential list mapping")
  @MediaType(value = "application/json")
  @OutputResolver(output = Get20100401AccountsSipDomainsAuthRegistrationsCredentialListMappingsJsonByAccountSidDomainSidSidOutputMetadataResolver.class)
  public void get20100401AccountsSipDomainsAuthRegistrationsCredentialListMappingsJsonByAccountSidDomainSidSid(@Config RestConfiguration config, @Connection RestConnection connection,
      @DisplayName(value = "Account Sid")
      @Summary(value = "The SID of the [Account](https://www.twilio.com/docs/iam/api/account) that created the CredentialListMapping resource to fetch.") String accountSid,
      @DisplayName(value = "Domain Sid")
      @Summary(value = "The SID of the SIP domain that contains the resource to fetch.") String domainSid,
      @DisplayName(value = "Sid")
      @Summary(value = "The Twilio-provided string that uniquely identifies the CredentialListMapping resource to fetch.") String sid,
      @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides, StreamingHelper streamingHelper,
      CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // The template differs from the Auth/Calls variant only in the
    // Registrations/CredentialListMappings segment. Each placeholder occurs once.
    String requestPath = "/2010-04-01/Accounts/{AccountSid}/SIP/Domains/{DomainSid}/Auth/Registrations/CredentialListMappings/{Sid}.json";
    // replaceAll takes the identifier as a replacement string, in which dollar signs and
    // backslashes have special meaning. The value is otherwise inserted verbatim, without
    // escaping.
    requestPath = ACCOUNT_SID_PATTERN.matcher(requestPath).replaceAll(accountSid);
    requestPath = DOMAIN_SID_PATTERN.matcher(requestPath).replaceAll(domainSid);
    // Replacement is sequential, so order matters if an earlier value contains later placeholder
    // text. With account AC1, domain SD2 and sid CL3 the result is
    // "/2010-04-01/Accounts/AC1/SIP/Domains/SD2/Auth/Registrations/CredentialListMappings/CL3.json".
    requestPath = SID_PATTERN.matcher(requestPath).replaceAll(sid);
    // The builder joins the base URI and relative path, sets the query format and adds the JSON
    // accept header before the request is sent.
    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("accept", "application/json");
    // The timeout override is converted to milliseconds for this call. The response or error is
    // delivered through the callback, not a return value.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}

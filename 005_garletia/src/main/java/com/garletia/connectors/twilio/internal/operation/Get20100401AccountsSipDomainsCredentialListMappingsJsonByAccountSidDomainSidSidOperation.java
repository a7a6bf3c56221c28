/*
 * Fetches a single credential list mapping attached directly to a SIP domain, outside the Auth
 * sections, and streams back the JSON response. Three placeholders in a fixed path are replaced
 * one after another with the account, domain and mapping identifiers. The finished path, the
 * caller's request parameters and a JSON accept header go into a RestRequestBuilder. The inherited
 * doRequest then executes the request with the configured response timeout. The outcome reaches
 * the caller through the completion callback along with the HTTP response attributes.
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
import com.garletia.connectors.twilio.internal.metadata.Get20100401AccountsSipDomainsCredentialListMappingsJsonByAccountSidDomainSidSidOutputMetadataResolver;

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
 * Fetch a single CredentialListMapping resource from an account.
 */
public class Get20100401AccountsSipDomainsCredentialListMappingsJsonByAccountSidDomainSidSidOperation extends BaseRestOperation {

  /**
   * The brace is escaped so the pattern is a literal match on the placeholder text.
   */
  private static final Pattern ACCOUNT_SID_PATTERN = Pattern.compile("\\{AccountSid}");
  private static final Pattern DOMAIN_SID_PATTERN = Pattern.compile("\\{DomainSid}");
  private static final Pattern SID_PATTERN = Pattern.compile("\\{Sid}");
  /**
   * Selects the query parameter serialization that the builder uses for parameters from the
   * request parameter group.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Errors map to the types from RequestErrorTypeProvider, and the output shape is resolved by the
   * metadata resolver named below.
   */
  @Throws(value = RequestErrorTypeProvider.class)
  @DisplayName(value = "Fetch Sip Credential List Mapping")
  @Summary(value = "Fetch a single CredentialListMapping resource from an account.")
  @MediaType(value = "application/json")
  @OutputResolver(output = Get20100401AccountsSipDomainsCredentialListMappingsJsonByAccountSidDomainSidSidOutputMetadataResolver.class)
  public void get20100401AccountsSipDomainsCredentialListMappingsJsonByAccountSidDomainSidSid(@Config RestConfiguration config, @Connection RestConnection connection,
      @DisplayName(value = "Account Sid")
      @Summary(value = "The unique id of the [Account](https://www.twilio.com/docs/iam/api/account) responsible for this resource.") String accountSid,
      @DisplayName(value = "Domain Sid")
      @Summary(value = "A 34 character string that uniquely identifies the SIP Domain that includes the resource to fetch.") String domainSid,
      @DisplayName(value = "Sid")
      @Summary(value = "A 34 character string that uniquely identifies the resource to fetch.") String sid,
      @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides, StreamingHelper streamingHelper,
      CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // The path has no Auth segment; the mapping sits directly under the domain. Each placeholder
    // appears once.
    String requestPath = "/2010-04-01/Accounts/{AccountSid}/SIP/Domains/{DomainSid}/CredentialListMappings/{Sid}.json";
    // Because the value is a regex replacement string, a dollar sign or backslash in it is
    // interpreted, not copied. The value is not URL encoded.
    requestPath = ACCOUNT_SID_PATTERN.matcher(requestPath).replaceAll(accountSid);
    requestPath = DOMAIN_SID_PATTERN.matcher(requestPath).replaceAll(domainSid);
    // Earlier insertions are visible to later patterns. With AC1, SD2 and CL3 the path becomes
    // "/2010-04-01/Accounts/AC1/SIP/Domains/SD2/CredentialListMappings/CL3.json".
    requestPath = SID_PATTERN.matcher(requestPath).replaceAll(sid);
    // The base URI comes from the connection, so the same operation targets whatever host the
    // connection is configured with.
    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("accept", "application/json");
    // The per-call timeout is given in milliseconds, and the result is reported only through the
    // callback.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}

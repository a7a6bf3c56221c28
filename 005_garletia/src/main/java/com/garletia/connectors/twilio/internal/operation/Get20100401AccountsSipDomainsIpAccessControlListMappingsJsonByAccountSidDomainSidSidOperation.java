/*
 * Fetches one IP access control list mapping attached directly to a SIP domain and returns the
 * JSON response as a stream. The operation method substitutes the account, domain and mapping
 * identifiers into a fixed path, one placeholder at a time. It then builds a GET request with the
 * caller's request parameters and a JSON accept header. The inherited doRequest sends the request
 * with the configured timeout and completes the callback with the body and response attributes.
 * Only immutable static fields are shared between calls.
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
import com.garletia.connectors.twilio.internal.metadata.Get20100401AccountsSipDomainsIpAccessControlListMappingsJsonByAccountSidDomainSidSidOutputMetadataResolver;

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
 * Fetch an IpAccessControlListMapping resource.
 */
public class Get20100401AccountsSipDomainsIpAccessControlListMappingsJsonByAccountSidDomainSidSidOperation extends BaseRestOperation {

  /**
   * The escaped brace makes the pattern match the literal placeholder text.
   */
  private static final Pattern ACCOUNT_SID_PATTERN = Pattern.compile("\\{AccountSid}");
  private static final Pattern DOMAIN_SID_PATTERN = Pattern.compile("\\{DomainSid}");
  private static final Pattern SID_PATTERN = Pattern.compile("\\{Sid}");
  /**
   * Applied to each request to set how query parameters from the request parameter group are
   * encoded.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Errors follow RequestErrorTypeProvider, and the output type comes from the resolver class
   * named below.
   */
  @Throws(value = RequestErrorTypeProvider.class)
  @DisplayName(value = "Fetch Sip Ip Access Control List Mapping")
  @Summary(value = "Fetch an IpAccessControlListMapping resource.")
  @MediaType(value = "application/json")
  @OutputResolver(output = Get20100401AccountsSipDomainsIpAccessControlListMappingsJsonByAccountSidDomainSidSidOutputMetadataResolver.class)
  public void get20100401AccountsSipDomainsIpAccessControlListMappingsJsonByAccountSidDomainSidSid(@Config RestConfiguration config, @Connection RestConnection connection,
      @DisplayName(value = "Account Sid")
      @Summary(value = "The unique id of the Account that is responsible for this resource.") String accountSid,
      @DisplayName(value = "Domain Sid")
      @Summary(value = "A 34 character string that uniquely identifies the SIP domain.") String domainSid,
      @DisplayName(value = "Sid")
      @Summary(value = "A 34 character string that uniquely identifies the resource to fetch.") String sid,
      @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides, StreamingHelper streamingHelper,
      CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // The mapping sits directly under the domain, without the Auth/Calls segment of the related
    // operation. Each placeholder appears once.
    String requestPath = "/2010-04-01/Accounts/{AccountSid}/SIP/Domains/{DomainSid}/IpAccessControlListMappings/{Sid}.json";
    // The identifier is a regex replacement string, so dollar signs and backslashes in it take
    // special meaning. The value is not URL encoded.
    requestPath = ACCOUNT_SID_PATTERN.matcher(requestPath).replaceAll(accountSid);
    requestPath = DOMAIN_SID_PATTERN.matcher(requestPath).replaceAll(domainSid);
    // The steps run in order over the growing string. With AC1, SD2 and AL3 the path becomes
    // "/2010-04-01/Accounts/AC1/SIP/Domains/SD2/IpAccessControlListMappings/AL3.json".
    requestPath = SID_PATTERN.matcher(requestPath).replaceAll(sid);
    // The relative path is combined with the connection's base URI, and the accept header requests
    // JSON.
    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("accept", "application/json");
    // The timeout override is passed in milliseconds, and the caller learns the outcome through
    // the callback.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}

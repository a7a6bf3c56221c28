/*
 * Fetches one SIP domain of an account with a GET request and streams back the JSON response.
 * Unlike the mapping operations, the path has only two placeholders, for the account and the
 * domain. The operation method fills them in order and builds the request with the caller's
 * parameters and a JSON accept header. It then hands the request to the inherited doRequest, which
 * completes the callback.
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
import com.garletia.connectors.twilio.internal.metadata.Get20100401AccountsSipDomainsJsonByAccountSidSidOutputMetadataResolver;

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
 * Fetch an instance of a Domain
 */
public class Get20100401AccountsSipDomainsJsonByAccountSidSidOperation extends BaseRestOperation {

  /**
   * The brace is escaped, so the literal placeholder text is matched.
   */
  private static final Pattern ACCOUNT_SID_PATTERN = Pattern.compile("\\{AccountSid}");
  /**
   * Here "{Sid}" names the domain itself, because this template has no separate domain
   * placeholder.
   */
  private static final Pattern SID_PATTERN = Pattern.compile("\\{Sid}");
  /**
   * Sets how the builder serializes query parameters from the request parameter group.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Errors use the types from RequestErrorTypeProvider, and output metadata comes from the named
   * resolver.
   */
  @Throws(value = RequestErrorTypeProvider.class)
  @DisplayName(value = "Fetch Sip Domain")
  @Summary(value = "Fetch an instance of a Domain")
  @MediaType(value = "application/json")
  @OutputResolver(output = Get20100401AccountsSipDomainsJsonByAccountSidSidOutputMetadataResolver.class)
  public void get20100401AccountsSipDomainsJsonByAccountSidSid(@Config RestConfiguration config, @Connection RestConnection connection,
      @DisplayName(value = "Account Sid")
      @Summary(value = "The SID of the [Account](https://www.twilio.com/docs/iam/api/account) that created the SipDomain resource to fetch.") String accountSid,
      @DisplayName(value = "Sid")
      @Summary(value = "The Twilio-provided string that uniquely identifies the SipDomain resource to fetch.") String sid,
      @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides, StreamingHelper streamingHelper,
      CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // The template ends at the domain identifier, and each placeholder appears once.
    String requestPath = "/2010-04-01/Accounts/{AccountSid}/SIP/Domains/{Sid}.json";
    // The value is used as a regex replacement string, so a dollar sign or backslash in it is
    // interpreted. The value is not URL encoded.
    requestPath = ACCOUNT_SID_PATTERN.matcher(requestPath).replaceAll(accountSid);
    // With accountSid AC1 and sid SD2 the path becomes
    // "/2010-04-01/Accounts/AC1/SIP/Domains/SD2.json". Text inserted for the account is scanned
    // again by this pattern.
    requestPath = SID_PATTERN.matcher(requestPath).replaceAll(sid);
    // The builder combines the base URI and path, applies the query format and asks for JSON.
    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("accept", "application/json");
    // The timeout is passed in milliseconds, and the response or error reaches the caller only
    // through the callback.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}

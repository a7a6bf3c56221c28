/*
 * Fetches the available-phone-number entry for one country under an account with an HTTP GET. The
 * account identifier and country code are spliced into a fixed path template. A GET request
 * carrying the caller's request parameters and a JSON accept header is then built on the
 * connection's base URI. The inherited doRequest runs the request and completes the callback. The
 * static patterns are compiled once and shared by all calls.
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
import com.garletia.connectors.twilio.internal.metadata.Get20100401AccountsAvailablePhoneNumbersJsonByAccountSidCountryCodeOutputMetadataResolver;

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

public class Get20100401AccountsAvailablePhoneNumbersJsonByAccountSidCountryCodeOperation extends BaseRestOperation {

  /**
   * Escaped-brace pattern matching the literal {AccountSid} placeholder.
   */
  private final static Pattern ACCOUNT_SID_PATTERN = Pattern.compile("\\{AccountSid}");
  /**
   * Matches the literal {CountryCode} placeholder; the country code is inserted verbatim, with no
   * case change or validation in this class.
   */
  private final static Pattern COUNTRY_CODE_PATTERN = Pattern.compile("\\{CountryCode}");
  /**
   * The same query-parameter format is applied to every request this operation builds.
   */
  private final static RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * The operation completes asynchronously through callback, which receives the body as an
   * InputStream with HttpResponseAttributes; request errors are typed by RequestErrorTypeProvider.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Fetch Available Phone Number Country")
  @MediaType("application/json")
  @OutputResolver(output = Get20100401AccountsAvailablePhoneNumbersJsonByAccountSidCountryCodeOutputMetadataResolver.class)
  public void get20100401AccountsAvailablePhoneNumbersJsonByAccountSidCountryCode(@Config RestConfiguration config, 
      @Connection RestConnection connection,
      @DisplayName("Account Sid") @Summary("The SID of the [Account](https://www.twilio.com/docs/iam/api/account) requesting the available phone number Country resource.") String accountSid,
      @DisplayName("Country Code") @Summary("The [ISO-3166-1](https://en.wikipedia.") String countryCode,
      
      //Connector configuration
      @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
      @ParameterGroup(name="Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback) {
  
    //Path parameters
    String requestPath = "/2010-04-01/Accounts/{AccountSid}/AvailablePhoneNumbers/{CountryCode}.json";
    // The account goes in first; Matcher.replaceAll treats a dollar sign or backslash in
    // accountSid as special, and a null accountSid throws because the pattern always matches.
    requestPath = ACCOUNT_SID_PATTERN.matcher(requestPath).replaceAll(accountSid);
    // Trace: accountSid "AC1" and countryCode "US" give
    // /2010-04-01/Accounts/AC1/AvailablePhoneNumbers/US.json. An empty countryCode leaves
    // /AvailablePhoneNumbers/.json.
    requestPath = COUNTRY_CODE_PATTERN.matcher(requestPath).replaceAll(countryCode);
    
    // The relative path is resolved against connection.getBaseUri(); the parameters group from the
    // caller is passed to the builder along with the GET method.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
      .setQueryParamFormat(QUERY_PARAM_FORMAT)
      .addHeader("accept", "application/json");
    
    // Delegates to the inherited doRequest with the overrides' response timeout in milliseconds;
    // the streaming helper and callback carry the response back to the flow.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }  
}

/*
 * Updates one signing key of a Twilio account through a POST whose response arrives
 * asynchronously. Two identifiers, the account and the key, are substituted into a fixed path in
 * turn. A request is then built with the connection's base URI, the request parameters, form and
 * JSON headers and the supplied body stream. The inherited doRequest sends it with the timeout and
 * streaming settings from the overrides group.
 */
package com.garletia.connectors.twilio.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.twilio.internal.metadata.Create20100401AccountsSigningKeysJsonByAccountSidSidInputMetadataResolver;
import com.garletia.connectors.twilio.internal.metadata.Create20100401AccountsSigningKeysJsonByAccountSidSidOutputMetadataResolver;

import java.io.InputStream;
import java.util.regex.Pattern;

import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.metadata.TypeResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.Content;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

/**
 * Update a Signing Key.
 *
 */
public class Create20100401AccountsSigningKeysJsonByAccountSidSidOperation extends BaseRestOperation {

  /**
   * Matches the literal {AccountSid} placeholder; the leading brace is escaped because it would
   * otherwise begin a regex quantifier.
   */
  private static final Pattern ACCOUNT_SID_PATTERN = Pattern.compile("\\{AccountSid}");
  /**
   * Requires the brace directly before Sid, so it cannot match inside {AccountSid}.
   */
  private static final Pattern SID_PATTERN = Pattern.compile("\\{Sid}");
  
  /**
   * Query parameter layout given to the builder for every request from this class.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;
  
  /**
   * The method returns void, so the updated key's JSON response and HTTP attributes are delivered
   * only through callback. Input and output types come from the two metadata resolvers.
   */
  @Throws({RequestErrorTypeProvider.class})
  @DisplayName("Update Signing Key")
  @MediaType(value = MediaType.APPLICATION_JSON)
  @OutputResolver(output = Create20100401AccountsSigningKeysJsonByAccountSidSidOutputMetadataResolver.class)
  public void create20100401AccountsSigningKeysJsonByAccountSidSid(
      @Config RestConfiguration config,
      @Connection RestConnection connection,
      
      @DisplayName("Account Sid")
      String accountSid,
      
      @DisplayName("Sid")
      String sid,
      
      @Content(primary = true)
      @TypeResolver(Create20100401AccountsSigningKeysJsonByAccountSidSidInputMetadataResolver.class)
      TypedValue<InputStream> AccountsSingingKeysUpdateContent,

      @ParameterGroup(name = "Request Parameters")
      EntityRequestParameters parameters,

      @ParameterGroup(name = "Connector Overrides")
      ConfigurationOverrides overrides,

      StreamingHelper streamingHelper,
      CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // With accountSid AC1 and sid SK2 the template becomes
    // /2010-04-01/Accounts/AC1/SigningKeys/SK2.json.
    String requestPath = "/2010-04-01/Accounts/{AccountSid}/SigningKeys/{Sid}.json";
    // The value is a replaceAll replacement string, so a $ or backslash in it is interpreted
    // rather than copied.
    requestPath = ACCOUNT_SID_PATTERN.matcher(requestPath).replaceAll(accountSid);
    // Runs after the account substitution, so any {Sid} text that the account value itself
    // contained would also be replaced here.
    requestPath = SID_PATTERN.matcher(requestPath).replaceAll(sid);
    

    // POST to the base URI plus the filled path. The content-type header declares a form-encoded
    // body while accept asks for JSON, and the body stream uses the streaming type chosen in
    // overrides.
    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT).addHeader("content-type", "application/x-www-form-urlencoded")
            .addHeader("accept", MediaType.APPLICATION_JSON)            .setBody(AccountsSingingKeysUpdateContent, overrides.getStreamingType());
    
    // Sends through the inherited request method with the response timeout in milliseconds, and
    // the callback receives the outcome.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}

/*
 * Defines a connector operation that POSTs form content to the path of one key, identified by an
 * account SID and a key SID. Two precompiled patterns fill the two placeholders of a fixed path
 * template in turn. The resulting path, the base URI from the connection and the request
 * parameters go into a RestRequestBuilder together with headers and the streamed body. The
 * inherited doRequest then sends the request and delivers the response through the completion
 * callback.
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
import com.garletia.connectors.twilio.internal.metadata.Create20100401AccountsKeysJsonByAccountSidSidInputMetadataResolver;
import com.garletia.connectors.twilio.internal.metadata.Create20100401AccountsKeysJsonByAccountSidSidOutputMetadataResolver;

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
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

/**
 * State lives only in static final constants, which every invocation reads and none modifies.
 */
public class Create20100401AccountsKeysJsonByAccountSidSidOperation extends BaseRestOperation {

  /**
   * The brace is escaped so it is matched literally, and this pattern matches only the full text
   * {AccountSid}.
   */
  private static final Pattern ACCOUNT_SID_PATTERN = Pattern.compile("\\{AccountSid}");
  /**
   * This pattern cannot match inside {AccountSid}, because it needs a brace directly before Sid,
   * and there the preceding character is t. The two patterns therefore touch separate
   * placeholders.
   */
  private static final Pattern SID_PATTERN = Pattern.compile("\\{Sid}");

  /**
   * Query parameters from the parameters group are laid out the same way on each call.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;


  /**
   * Shown as Update Key and sent as a POST. The method is void, so the JSON response stream and
   * its HttpResponseAttributes come back through callback. The two SID arguments only shape the
   * path; the primary content is the body.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Update Key")
  @MediaType(value="application/json")
  @OutputResolver(output = Create20100401AccountsKeysJsonByAccountSidSidOutputMetadataResolver.class)
  public void create20100401AccountsKeysJsonByAccountSidSid(
      @Config RestConfiguration config,
      @Connection RestConnection connection,
       @DisplayName("Account Sid")
    @Summary("The SID of the [Account](https://www.twilio.com/docs/iam/api/account) that created the Key resources to update.")
     String accountSid
    ,
       @DisplayName("Sid")
    @Summary("The Twilio-provided string that uniquely identifies the Key resource to update.")
     String sid,
      @Content(primary=true)
      @TypeResolver(Create20100401AccountsKeysJsonByAccountSidSidInputMetadataResolver.class)
       TypedValue<InputStream>  AccountsKeysUpdateContent,
      @ParameterGroup(name=   "Request Parameters") EntityRequestParameters parameters,
        @ParameterGroup(name="Connector Overrides")
      ConfigurationOverrides overrides,
      StreamingHelper streamingHelper,
      CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    String requestPath = "/2010-04-01/Accounts/{AccountSid}/Keys/{Sid}.json";
    // The account SID is filled first. With AC1 the template becomes
    // /2010-04-01/Accounts/AC1/Keys/{Sid}.json, leaving the key placeholder for the next step.
    requestPath = ACCOUNT_SID_PATTERN.matcher(requestPath).replaceAll(accountSid);
    // Continuing the example, sid SK9 gives /2010-04-01/Accounts/AC1/Keys/SK9.json. Both
    // substitutions must finish before the builder is created, since it takes the path as given.
    requestPath = SID_PATTERN.matcher(requestPath).replaceAll(sid);
    // The form content-type describes the streamed body, and accept requests JSON in line with the
    // declared output media type. The streaming type for the body is taken from overrides.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
      .setQueryParamFormat(QUERY_PARAM_FORMAT).addHeader("content-type", "application/x-www-form-urlencoded").addHeader("accept", "application/json")
      .setBody(AccountsKeysUpdateContent, overrides.getStreamingType());
    // The response timeout from overrides is passed in milliseconds. doRequest also takes
    // callback, which is where success or failure of the request surfaces.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}

/*
 * Fetches one API key resource under a Twilio account. The operation method fills the AccountSid
 * and Sid placeholders of a fixed path. It then builds a GET request on the connection's base URI
 * with the caller's request parameters and a JSON accept header, and hands it to the inherited
 * doRequest. The JSON response and HTTP attributes are delivered through the completion callback.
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
import com.garletia.connectors.twilio.internal.metadata.Get20100401AccountsKeysJsonByAccountSidSidOutputMetadataResolver;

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

public class Get20100401AccountsKeysJsonByAccountSidSidOperation extends BaseRestOperation {

  /**
   * Patterns are static, so each compiles once. The escape makes the brace literal, since an
   * unescaped '{' opens a regex quantifier.
   */
  private static final Pattern ACCOUNT_SID_PATTERN = Pattern.compile("\\{AccountSid}");
  private static final Pattern SID_PATTERN = Pattern.compile("\\{Sid}");
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Fetch Key")
  @MediaType("application/json")
  @OutputResolver(output = Get20100401AccountsKeysJsonByAccountSidSidOutputMetadataResolver.class)
  public void get20100401AccountsKeysJsonByAccountSidSid(
      @Config RestConfiguration config,
      @Connection RestConnection connection,
      @org.mule.runtime.extension.api.annotation.param.display.DisplayName("Account Sid") @Summary("The SID of the [Account](https://www.twilio.com/docs/iam/api/account) that created the Key resource to fetch.") String accountSid,
      @org.mule.runtime.extension.api.annotation.param.display.DisplayName("Sid") @Summary("The Twilio-provided string that uniquely identifies the Key resource to fetch.") String sid,
      @ParameterGroup(
          name = "Request Parameters") NonEntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper,
      CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    String requestPath = "/2010-04-01/Accounts/{AccountSid}/Keys/{Sid}.json";
    // Order matters only if a value carries placeholder text: a '{Sid}' inside accountSid would be
    // overwritten by the next step. Example: AC1 and SK2 give
    // /2010-04-01/Accounts/AC1/Keys/SK2.json. A null argument throws, because both placeholders
    // always occur.
    requestPath = ACCOUNT_SID_PATTERN.matcher(requestPath).replaceAll(accountSid);
    requestPath = SID_PATTERN.matcher(requestPath).replaceAll(sid);

    // A GET with the MULTIMAP query format and a JSON accept header, matching the declared media
    // type.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("accept", "application/json");

    // The timeout is taken in milliseconds from overrides, and completion is signalled via
    // callback.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}

/*
 * Fetches one incoming phone number resource of an account from the Twilio REST API. The operation
 * method fills the AccountSid and Sid placeholders of the path template. It then builds a GET
 * request on the connection's base URI with the caller's request parameters, the MULTIMAP query
 * format and a JSON accept header. The request is sent through the inherited doRequest, whose
 * outcome reaches the flow via the completion callback.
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
import com.garletia.connectors.twilio.internal.metadata.Get20100401AccountsIncomingPhoneNumbersJsonByAccountSidSidOutputMetadataResolver;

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

public class Get20100401AccountsIncomingPhoneNumbersJsonByAccountSidSidOperation extends BaseRestOperation {

  private static final Pattern ACCOUNT_SID_PATTERN = Pattern.compile("\\{AccountSid}");
  private static final Pattern SID_PATTERN = Pattern.compile("\\{Sid}");
  /**
   * One format serves all calls of this operation; the builder receives it through
   * setQueryParamFormat before the request is handed to doRequest.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Failures are declared through RequestErrorTypeProvider. The output shape comes from the named
   * metadata resolver, since the method itself is void.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Fetch Incoming Phone Number")
  @Summary("Fetch an incoming-phone-number belonging to the account used to make the request.")
  @MediaType("application/json")
  @OutputResolver(output = Get20100401AccountsIncomingPhoneNumbersJsonByAccountSidSidOutputMetadataResolver.class)
  public void get20100401AccountsIncomingPhoneNumbersJsonByAccountSidSid(
      @Config RestConfiguration config,
      @Connection RestConnection connection,
      @org.mule.runtime.extension.api.annotation.param.display.DisplayName("Account Sid") @Summary("The SID of the [Account](https://www.twilio.com/docs/iam/api/account) that created the IncomingPhoneNumber resource to fetch.") String accountSid,
      @org.mule.runtime.extension.api.annotation.param.display.DisplayName("Sid") @Summary("The Twilio-provided string that uniquely identifies the IncomingPhoneNumber resource to fetch.") String sid,
      @ParameterGroup(
          name = "Request Parameters") NonEntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper,
      CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    String requestPath = "/2010-04-01/Accounts/{AccountSid}/IncomingPhoneNumbers/{Sid}.json";
    // AccountSid is replaced before Sid. The two patterns cannot match each other's placeholder,
    // because '{Sid}' needs a brace directly before 'Sid'. A null SID throws here, as the
    // placeholder is always present. Example: AC1 and PN2 give
    // /2010-04-01/Accounts/AC1/IncomingPhoneNumbers/PN2.json.
    requestPath = ACCOUNT_SID_PATTERN.matcher(requestPath).replaceAll(accountSid);
    requestPath = SID_PATTERN.matcher(requestPath).replaceAll(sid);

    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("accept", "application/json");

    // The response timeout from the overrides group is passed in milliseconds along with the
    // callback that receives the result.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}

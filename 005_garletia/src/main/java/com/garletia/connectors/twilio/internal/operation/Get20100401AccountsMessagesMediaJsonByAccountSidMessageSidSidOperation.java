/*
 * Exposes one GET operation that fetches a single media item attached to a message, addressed by
 * an account, a message and a media identifier. The method fills the path template by substituting
 * the three identifiers in that order. It then builds a GET request on the connection's base URI
 * with a JSON accept header and the shared query-parameter format, and hands it to the inherited
 * doRequest together with the response timeout from the overrides group. The method returns void,
 * so the streamed body and HTTP attributes reach the caller only through the completion callback.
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
import com.garletia.connectors.twilio.internal.metadata.Get20100401AccountsMessagesMediaJsonByAccountSidMessageSidSidOutputMetadataResolver;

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
 * <p>A class that represents an operation with metadata.<p>
 * Method and path: get /2010-04-01/Accounts/{AccountSid}/Messages/{MessageSid}/Media/{Sid}.json
 */
public class Get20100401AccountsMessagesMediaJsonByAccountSidMessageSidSidOperation extends BaseRestOperation {

  /**
   * Matches the literal text {AccountSid}; the opening brace is escaped so the regex engine does
   * not read it as the start of a repetition quantifier.
   */
  private static final Pattern ACCOUNT_SID_PATTERN = Pattern.compile("\\{AccountSid}");
  private static final Pattern MESSAGE_SID_PATTERN = Pattern.compile("\\{MessageSid}");
  /**
   * Matches only the exact placeholder {Sid}, braces included, so it cannot hit the Sid inside
   * {AccountSid} or {MessageSid}.
   */
  private static final Pattern SID_PATTERN = Pattern.compile("\\{Sid}");

  /**
   * Handed to every builder this class creates, so all of its requests share one query-parameter
   * format.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;


  /**
   * Fetch a single media instance belonging to the account used to make the request
   */

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Fetch Media")
  @Summary("Fetch a single media instance belonging to the account used to make the request")
  @MediaType("application/json")
  @OutputResolver(output = Get20100401AccountsMessagesMediaJsonByAccountSidMessageSidSidOutputMetadataResolver.class)
  public void get20100401AccountsMessagesMediaJsonByAccountSidMessageSidSid(

      // Configuration
      @Config RestConfiguration config,
      @Connection RestConnection connection,
      // Parameters

      @DisplayName("Account Sid")
      @Summary("The SID of the [Account](https://www.twilio.com/docs/iam/api/account) that created the Media resource(s) to fetch.")
      String accountSid,
      @DisplayName("Message Sid")
      @Summary("The SID of the Message resource that this Media resource belongs to.")
      String messageSid,
      @DisplayName("Sid")
      @Summary("The Twilio-provided string that uniquely identifies the Media resource to fetch")
      String sid,
      @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper,
      CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // Each of the three placeholders appears exactly once here, so each replaceAll below makes a
    // single substitution.
    String requestPath = "/2010-04-01/Accounts/{AccountSid}/Messages/{MessageSid}/Media/{Sid}.json";

    // The identifier is inserted as given, and Matcher.replaceAll reads dollar signs and
    // backslashes in the replacement as group references and escapes, so identifiers are expected
    // to contain neither.
    requestPath = ACCOUNT_SID_PATTERN.matcher(requestPath).replaceAll(accountSid);
    // Substitutions run in sequence over the already rewritten path; for example accountSid AC1
    // and messageSid MM2 give /2010-04-01/Accounts/AC1/Messages/MM2/Media/{Sid}.json, leaving only
    // {Sid} for the next step.
    requestPath = MESSAGE_SID_PATTERN.matcher(requestPath).replaceAll(messageSid);
    requestPath = SID_PATTERN.matcher(requestPath).replaceAll(sid);

    // No query parameters are added beyond those carried in the request-parameter group, and the
    // accept header matches the application/json media type declared on the operation.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("accept", "application/json");


    // The timeout is read from the overrides group on each call; completion or failure is reported
    // through the callback, since this method returns nothing.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }


}

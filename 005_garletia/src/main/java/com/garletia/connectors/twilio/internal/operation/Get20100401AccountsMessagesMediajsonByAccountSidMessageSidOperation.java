/*
 * Lists the media items attached to one message, with optional creation-date filters and a page
 * size. The account and message identifiers are substituted into the path template in that order.
 * A GET request is then built on the connection's base URI with a JSON accept header, the shared
 * query-parameter format and up to four optional query parameters. The inherited doRequest sends
 * it with the response timeout from the overrides group. The result reaches the caller only
 * through the completion callback, as a stream plus HTTP attributes.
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
import com.garletia.connectors.twilio.internal.metadata.Get20100401AccountsMessagesMediajsonByAccountSidMessageSidOutputMetadataResolver;

import java.io.InputStream;
import java.util.regex.Pattern;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

/**
 * <p>A class that represents an operation with metadata.<p>
 * Method and path: get /2010-04-01/Accounts/{AccountSid}/Messages/{MessageSid}/Media.json
 */
public class Get20100401AccountsMessagesMediajsonByAccountSidMessageSidOperation extends BaseRestOperation {

  /**
   * Matches the literal {AccountSid} placeholder. Compiled patterns are immutable, so one static
   * instance serves every call.
   */
  private static final Pattern ACCOUNT_SID_PATTERN = Pattern.compile("\\{AccountSid}");
  private static final Pattern MESSAGE_SID_PATTERN = Pattern.compile("\\{MessageSid}");

  /**
   * Applied to every request built here, so repeated or multi-valued parameters from the request
   * group are all encoded the same way.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;


  /**
   * Retrieve a list of Media resources belonging to the account used to make the request
   */

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("List Media Old")
  @Summary("Retrieve a list of Media resources belonging to the account used to make the request")
  @MediaType("application/json")
  @OutputResolver(output = Get20100401AccountsMessagesMediajsonByAccountSidMessageSidOutputMetadataResolver.class)
  public void get20100401AccountsMessagesMediajsonByAccountSidMessageSid(

      // Configuration
      @Config RestConfiguration config,
      @Connection RestConnection connection,
      // Parameters

      @DisplayName("Account Sid")
      @Summary("The SID of the [Account](https://www.twilio.com/docs/iam/api/account) that created the Media resource(s) to read.")
      String accountSid,
      @DisplayName("Message Sid")
      @Summary("The SID of the Message resource that this Media resource belongs to.")
      String messageSid,
      @DisplayName("Date Created")
      @Summary("Only include media that was created on this date.")
      @Optional
      String dateCreated,
      @DisplayName("Date Created<")
      @Summary("Only include media that was created on this date.")
      @Optional
      String dateCreatedQueryParam,
      @DisplayName("Date Created>")
      @Summary("Only include media that was created on this date.")
      @Optional
      String dateCreatedQueryParam2,
      @DisplayName("Page Size")
      @Summary("How many resources to return in each list page. The default is 50, and the maximum is 1000.")
      @Optional
      Integer pageSize,
      @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper,
      CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // Holds two placeholders, each appearing once. The list endpoint ends in Media.json and
    // carries no media identifier.
    String requestPath = "/2010-04-01/Accounts/{AccountSid}/Messages/{MessageSid}/Media.json";

    // The account value is inserted as given. Matcher.replaceAll treats dollar signs and
    // backslashes in it as group references and escapes rather than literal characters.
    requestPath = ACCOUNT_SID_PATTERN.matcher(requestPath).replaceAll(accountSid);
    // This step runs after the account substitution, so it scans the path with the account value
    // already in place. For example, accountSid AC1 and messageSid MM2 give
    // /2010-04-01/Accounts/AC1/Messages/MM2/Media.json.
    requestPath = MESSAGE_SID_PATTERN.matcher(requestPath).replaceAll(messageSid);

    // Each optional value is guarded because String.valueOf on a null reference yields the
    // four-letter text null, and the guard passes a real null instead. For example, pageSize null
    // stays null while pageSize 20 becomes "20". The three date filters go out under distinct
    // names, DateCreated, DateCreated< and DateCreated>, so setting only dateCreatedQueryParam
    // sends just DateCreated<.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("accept", "application/json")
        .addQueryParam("DateCreated", dateCreated != null ? String.valueOf(dateCreated) : null)
        .addQueryParam("DateCreated<", dateCreatedQueryParam != null ? String.valueOf(dateCreatedQueryParam) : null)
        .addQueryParam("DateCreated>", dateCreatedQueryParam2 != null ? String.valueOf(dateCreatedQueryParam2) : null)
        .addQueryParam("PageSize", pageSize != null ? String.valueOf(pageSize) : null);


    // The response timeout comes from the overrides group on every call. Because the method
    // returns void, success and failure are reported only through the callback.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }


}

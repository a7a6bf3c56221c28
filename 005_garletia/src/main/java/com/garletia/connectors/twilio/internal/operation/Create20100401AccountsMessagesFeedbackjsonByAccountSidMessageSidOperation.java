/*
 * Offers a connector operation that POSTs form content to the Feedback.json path of one message
 * under an account. Two precompiled patterns fill the account and message placeholders of a fixed
 * template, one after the other. The resulting path, the connection's base URI and the request
 * parameters seed a RestRequestBuilder, which also gets headers and the streamed body. The
 * inherited doRequest sends it, and the response, an InputStream with HttpResponseAttributes,
 * comes back through the completion callback.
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
import com.garletia.connectors.twilio.internal.metadata.Create20100401AccountsMessagesFeedbackjsonByAccountSidMessageSidInputMetadataResolver;
import com.garletia.connectors.twilio.internal.metadata.Create20100401AccountsMessagesFeedbackjsonByAccountSidMessageSidOutputMetadataResolver;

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
 * All fields are static final and read-only, so invocations share no changing state through this
 * class.
 */
public class Create20100401AccountsMessagesFeedbackjsonByAccountSidMessageSidOperation extends BaseRestOperation {

  /**
   * The brace is escaped so the regex sees literal text; the pattern matches only {AccountSid}.
   */
  private static final Pattern ACCOUNT_SID_PATTERN = Pattern.compile("\\{AccountSid}");
  /**
   * This pattern needs the exact text {MessageSid}, so it never matches {AccountSid}. Each of the
   * two substitutions therefore affects only its own placeholder.
   */
  private static final Pattern MESSAGE_SID_PATTERN = Pattern.compile("\\{MessageSid}");

  /**
   * The same query parameter layout applies to every request from this operation.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;


  /**
   * Shown as Create Message Feedback, with no summary. The method is void because callback carries
   * the result. accountSid and messageSid only shape the path, while the primary content is the
   * body.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Create Message Feedback")
  @MediaType(value="application/json")
  @OutputResolver(output = Create20100401AccountsMessagesFeedbackjsonByAccountSidMessageSidOutputMetadataResolver.class)
  public void create20100401AccountsMessagesFeedbackjsonByAccountSidMessageSid(
      @Config RestConfiguration config,
      @Connection RestConnection connection,
       @DisplayName("Account Sid")
    @Summary("The SID of the [Account](https://www.twilio.com/docs/iam/api/account) that will create the resource.")
     String accountSid
    ,
       @DisplayName("Message Sid")
    @Summary("The SID of the Message resource for which the feedback was provided.")
     String messageSid,
      @Content(primary=true)
      @TypeResolver(Create20100401AccountsMessagesFeedbackjsonByAccountSidMessageSidInputMetadataResolver.class)
       TypedValue<InputStream>  AccountsMessagesFeedbackContent,
      @ParameterGroup(name=   "Request Parameters") EntityRequestParameters parameters,
        @ParameterGroup(name="Connector Overrides")
      ConfigurationOverrides overrides,
      StreamingHelper streamingHelper,
      CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // The template has two placeholders, and both must be filled before the path is usable.
    String requestPath = "/2010-04-01/Accounts/{AccountSid}/Messages/{MessageSid}/Feedback.json";
    // The account segment is filled first. With AC1, the path becomes
    // /2010-04-01/Accounts/AC1/Messages/{MessageSid}/Feedback.json.
    requestPath = ACCOUNT_SID_PATTERN.matcher(requestPath).replaceAll(accountSid);
    // Continuing the example, messageSid MM2 completes the path as
    // /2010-04-01/Accounts/AC1/Messages/MM2/Feedback.json. The builder is only created after this,
    // since it takes the finished path.
    requestPath = MESSAGE_SID_PATTERN.matcher(requestPath).replaceAll(messageSid);
    // The form content-type tells the server how to read the streamed body, while accept asks for
    // JSON, matching the declared media type. The streaming type for the body comes from
    // overrides.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
      .setQueryParamFormat(QUERY_PARAM_FORMAT).addHeader("content-type", "application/x-www-form-urlencoded").addHeader("accept", "application/json")
      .setBody(AccountsMessagesFeedbackContent, overrides.getStreamingType());
    // doRequest gets the timeout converted to milliseconds, the streaming helper and callback; the
    // callback is the only way the request's outcome leaves this operation.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}

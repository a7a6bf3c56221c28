/*
 * Updates the properties of one application record. The account and application identifiers
 * replace the two placeholders of a fixed path, one after the other. A POST request is then built
 * against the connection's base URI with the caller's content as its body and sent by the
 * inherited doRequest. The result is delivered asynchronously through the completion callback. The
 * compiled patterns and the query format are static and shared by all calls.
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
import com.garletia.connectors.twilio.internal.metadata.Create20100401AccountsApplicationsJsonByAccountSidSidInputMetadataResolver;
import com.garletia.connectors.twilio.internal.metadata.Create20100401AccountsApplicationsJsonByAccountSidSidOutputMetadataResolver;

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
 * This class adds only request construction. Execution and response delivery are inherited from
 * BaseRestOperation through doRequest.
 */
public class Create20100401AccountsApplicationsJsonByAccountSidSidOperation extends BaseRestOperation {

  /**
   * The brace is escaped because a bare opening brace would start a regex repetition count. The
   * compiled, immutable pattern is reused across calls and threads.
   */
  private static final Pattern ACCOUNT_SID_PATTERN = Pattern.compile("\\{AccountSid}");
  /**
   * This matches {Sid} only when the brace directly precedes Sid, so it never matches the text
   * inside {AccountSid}.
   */
  private static final Pattern SID_PATTERN = Pattern.compile("\\{Sid}");
  /**
   * One query-parameter format is fixed for every request built here.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Update an application's properties
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Update Application")
  @Summary("Updates the application''s properties")
  @MediaType(value = "application/json")
  @OutputResolver(output = Create20100401AccountsApplicationsJsonByAccountSidSidOutputMetadataResolver.class)
  public void create20100401AccountsApplicationsJsonByAccountSidSid(@Config RestConfiguration config,
                                                                    @Connection RestConnection connection,
                                                                    @DisplayName("Account Sid") @Summary("The SID of the [Account](https://www.twilio.com/docs/iam/api/account) that created the Application resources to update.") String accountSid,
                                                                    @DisplayName("Sid") @Summary("The Twilio-provided string that uniquely identifies the Application resource to update.") String sid,
                                                                    @Content(primary = true) @TypeResolver(Create20100401AccountsApplicationsJsonByAccountSidSidInputMetadataResolver.class) TypedValue<InputStream> AccountsApplicationsUpdateContent,
                                                                    @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                                                                    @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                                    StreamingHelper streamingHelper,
                                                                    CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // The template is filled with the account first and the application second. For accountSid AC1
    // and sid AP2, the path ends in /Accounts/AC1/Applications/AP2.json.
    String requestPath = "/2010-04-01/Accounts/{AccountSid}/Applications/{Sid}.json";
    // Matcher.replaceAll treats the value as a replacement string, so a backslash or dollar sign
    // in it is interpreted rather than inserted literally.
    requestPath = ACCOUNT_SID_PATTERN.matcher(requestPath).replaceAll(accountSid);
    // Because this substitution follows the account one, a literal {Sid} carried in the account
    // value would be replaced here too.
    requestPath = SID_PATTERN.matcher(requestPath).replaceAll(sid);

    // An update is still sent as POST. The body is declared form-urlencoded while the accept
    // header requests JSON, which matches the declared output media type. The body's streaming
    // type comes from the Connector Overrides group.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("content-type", "application/x-www-form-urlencoded")
        .addHeader("accept", "application/json")
        .setBody(AccountsApplicationsUpdateContent, overrides.getStreamingType());

    // Nothing is returned directly. The response stream and HttpResponseAttributes go to callback,
    // using the per-call timeout in milliseconds from the overrides.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}

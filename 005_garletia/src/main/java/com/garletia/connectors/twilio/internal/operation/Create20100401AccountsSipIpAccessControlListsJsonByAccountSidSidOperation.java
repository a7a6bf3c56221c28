/*
 * Sends a POST that renames an existing SIP IP access control list through the remote REST API.
 * The one operation method fills the account and list ids into a fixed path template, builds the
 * request with a RestRequestBuilder, attaches the caller's content stream as the body and passes
 * everything to the inherited doRequest. The method returns nothing: the response stream and its
 * HttpResponseAttributes reach the flow through the completion callback. The static fields are
 * read-only and shared by every call.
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
import com.garletia.connectors.twilio.internal.metadata.Create20100401AccountsSipIpAccessControlListsJsonByAccountSidSidInputMetadataResolver;
import com.garletia.connectors.twilio.internal.metadata.Create20100401AccountsSipIpAccessControlListsJsonByAccountSidSidOutputMetadataResolver;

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
 * This class is a container for operations, every public method in this class
 * will be taken as an extension operation.
 */
public class Create20100401AccountsSipIpAccessControlListsJsonByAccountSidSidOperation extends BaseRestOperation {

  /**
   * Matches the literal text {AccountSid}. The braces are escaped because a bare { would be read
   * as a repetition. Pattern is immutable, so one compiled instance can serve concurrent calls,
   * each with its own Matcher.
   */
  private static final Pattern ACCOUNT_SID_PATTERN = Pattern.compile("\\{AccountSid}");

  /**
   * Matches only the exact token {Sid}. It never matches the Sid inside {AccountSid}, because
   * there the character before Sid is t rather than a brace.
   */
  private static final Pattern SID_PATTERN = Pattern.compile("\\{Sid}");

  /**
   * Query parameter format handed to every builder this operation creates.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT =
          RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Update Sip Ip Access Control List
   *
   * Rename an IpAccessControlList
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Update Sip Ip Access Control List")
  @Summary("Rename an IpAccessControlList")
  @MediaType("application/json")
  @OutputResolver(output = Create20100401AccountsSipIpAccessControlListsJsonByAccountSidSidOutputMetadataResolver.class)
  public void create20100401AccountsSipIpAccessControlListsJsonByAccountSidSid(@Config RestConfiguration config,
                                                                               @Connection RestConnection connection,
                                                                               @DisplayName("Account Sid") @Summary("The unique id of the [Account](https://www.twilio.com/docs/iam/api/account) responsible for this resource.") String accountSid,
                                                                               @DisplayName("Sid") @Summary("A 34 character string that uniquely identifies the resource to udpate.") String sid,
                                                                               @Content(primary = true) @TypeResolver(Create20100401AccountsSipIpAccessControlListsJsonByAccountSidSidInputMetadataResolver.class) TypedValue<InputStream> AccountsSipCredentialListsUpdateContent,
                                                                               @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                                                                               @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                                               StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // Both placeholders must be filled before the builder gets the path. Example: accountSid AC1
    // and sid AL2 give /2010-04-01/Accounts/AC1/SIP/IpAccessControlLists/AL2.json.
    String requestPath = "/2010-04-01/Accounts/{AccountSid}/SIP/IpAccessControlLists/{Sid}.json";
    // accountSid is used as a regex replacement string, so a $ or a backslash in it is read as a
    // group reference or an escape, not copied. Null throws NullPointerException, because the
    // placeholder is always found. An empty value leaves /Accounts//SIP in the path.
    requestPath = ACCOUNT_SID_PATTERN.matcher(requestPath).replaceAll(accountSid);
    // This runs second, so any {Sid} text that accountSid brought into the path is also replaced
    // by sid. The same replacement-string and null rules apply to sid.
    requestPath = SID_PATTERN.matcher(requestPath).replaceAll(sid);
    // Builds a POST against the connection's base URI. The headers declare a form-urlencoded body
    // and ask for JSON, the media type this operation declares for its output.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT).addHeader("content-type", "application/x-www-form-urlencoded")
            .addHeader("accept", "application/json");
    // The streaming type for the body comes from the per-call overrides group.
    builder.setBody(AccountsSipCredentialListsUpdateContent, overrides.getStreamingType());
    // The timeout is the override's response timeout in milliseconds. The outcome reaches the
    // caller through callback rather than a return value.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}

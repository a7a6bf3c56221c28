/*
 * Deletes one SIP credential list by sending an HTTP DELETE to a path built from an account id and
 * a list id. The method fills the two placeholders of a fixed path template using precompiled
 * patterns. It then gives the finished path, the connection's base URI and the caller's request
 * parameters to a RestRequestBuilder. That builder goes to the inherited doVoidRequest, together
 * with the response timeout from the overrides group, and the outcome reaches the caller through
 * the completion callback rather than a return value.
 */
package com.garletia.connectors.twilio.internal.operation;

import static org.mule.runtime.extension.api.annotation.param.MediaType.TEXT_PLAIN;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder.QueryParamFormat;

import java.util.regex.Pattern;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

public class Delete20100401AccountsSipCredentialListsJsonByAccountSidSidOperation extends BaseRestOperation {
  /**
   * The opening brace is escaped because an unescaped "{" at the start of a Java regex is read as
   * a repetition and fails to compile; the closing brace needs no escape. The pattern is compiled
   * once and shared, since Pattern is immutable.
   */
  private static final Pattern ACCOUNT_SID_PATTERN = Pattern.compile("\\{AccountSid}");
  private static final Pattern SID_PATTERN = Pattern.compile("\\{Sid}");
  /**
   * Set on every builder this class creates, so all requests from this operation lay out their
   * query parameters the same way.
   */
  private static final QueryParamFormat QUERY_PARAM_FORMAT = QueryParamFormat.MULTIMAP;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Delete Sip Credential List")
  @Summary("Delete a Credential List")
  @MediaType(TEXT_PLAIN)
  public void delete20100401AccountsSipCredentialListsJsonByAccountSidSid(
                                                                          @Config RestConfiguration config,
                                                                          @Connection RestConnection connection,
                                                                          @DisplayName("Account Sid") @Summary("The unique id of the Account that is responsible for this resource.") String accountSid,
                                                                          @DisplayName("Sid") @Summary("The credential list Sid that uniquely identifies this resource") String sid,
                                                                          @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                                                          @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                                          StreamingHelper streamingHelper,
                                                                          CompletionCallback<String, HttpResponseAttributes> callback) {

    // Example: accountSid "AC1" and sid "CL2" give
    // "/2010-04-01/Accounts/AC1/SIP/CredentialLists/CL2.json".
    String requestPath = "/2010-04-01/Accounts/{AccountSid}/SIP/CredentialLists/{Sid}.json";
    // replaceAll reads "$" and "\" in the replacement as group syntax, so an id containing them is
    // not copied literally, and "$" followed by a letter throws IllegalArgumentException. A null
    // id throws NullPointerException, because the template always contains the placeholder. This
    // method inserts the value without encoding.
    requestPath = ACCOUNT_SID_PATTERN.matcher(requestPath).replaceAll(accountSid);
    // This runs after the account substitution, so any "{Sid}" text carried in by the account id
    // is replaced here as well.
    requestPath = SID_PATTERN.matcher(requestPath).replaceAll(sid);

    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.DELETE, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT);
    // The timeout is read from the overrides on each call, so one operation instance can use
    // different timeouts per invocation.
    doVoidRequest(connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}

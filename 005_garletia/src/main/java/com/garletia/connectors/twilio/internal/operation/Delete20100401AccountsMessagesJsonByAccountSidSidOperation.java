/*
 * Deletes a single message record by building its resource path and sending a bodiless DELETE. The
 * identifiers are written into the path template one placeholder at a time. The finished path then
 * goes, together with the connection's base URI and the caller's request parameters, into a
 * RestRequestBuilder. That builder is handed to the inherited doVoidRequest, which reports back
 * through the completion callback. The compiled patterns and the query format are static, so every
 * invocation reuses them.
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

/**
 * Deletes a Message resource of an account.
 */
public class Delete20100401AccountsMessagesJsonByAccountSidSidOperation
    extends BaseRestOperation {

  /**
   * Compiled once per class; the escaped brace makes it match the placeholder text literally,
   * since an unescaped one would fail to compile.
   */
  private final static Pattern ACCOUNT_SID_PATTERN = Pattern.compile("\\{AccountSid}");
  private final static Pattern SID_PATTERN = Pattern.compile("\\{Sid}");

  /**
   * The same MULTIMAP format is set on every request, so query parameters are encoded identically
   * for each delete.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Delete Message")
  @Summary("Deletes a message record from your account")
  @MediaType("text/plain")
  public void delete20100401AccountsMessagesJsonByAccountSidSid(@Config RestConfiguration config,
      @Connection RestConnection connection,
      @DisplayName("Account Sid") @Summary("The SID of the [Account](https://www.twilio.com/docs/iam/api/account) that created the Message resources to delete.") String accountSid,
      @DisplayName("Sid") @Summary("The Twilio-provided string that uniquely identifies the Message resource to delete.") String sid,
      @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper,
      CompletionCallback<String, HttpResponseAttributes> callback) {
    // Substitution runs in sequence on one string, so a value containing {Sid} placed by the next
    // line would itself be rewritten by the line after it.
    String requestPath = "/2010-04-01/Accounts/{AccountSid}/Messages/{Sid}.json";
    requestPath = ACCOUNT_SID_PATTERN.matcher(requestPath).replaceAll(accountSid);
    requestPath = SID_PATTERN.matcher(requestPath).replaceAll(sid);
    // The request is built from the connection's base URI, the filled path, DELETE and the
    // caller's parameters, and the format is set before the builder is passed on.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.DELETE, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT);
    // The response body is not needed, so doVoidRequest is used; results and errors reach the
    // caller only through callback.
    doVoidRequest(connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}

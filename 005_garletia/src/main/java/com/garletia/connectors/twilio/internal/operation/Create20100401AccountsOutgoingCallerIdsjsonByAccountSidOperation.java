/*
 * Sends a POST to the outgoing caller ID collection of one account, with the caller's content as
 * the form body. The {AccountSid} placeholder is filled from the account SID argument, and a
 * RestRequestBuilder is configured with the base URI, the parameter group, fixed headers and the
 * body stream. The request runs in the inherited doRequest, which completes through the callback
 * rather than returning a value. The static pattern and query format are immutable and shared by
 * all invocations.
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
import com.garletia.connectors.twilio.internal.metadata.Create20100401AccountsOutgoingCallerIdsjsonByAccountSidInputMetadataResolver;
import com.garletia.connectors.twilio.internal.metadata.Create20100401AccountsOutgoingCallerIdsjsonByAccountSidOutputMetadataResolver;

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
 * Operation that executes POST request.
 */

public class Create20100401AccountsOutgoingCallerIdsjsonByAccountSidOperation extends BaseRestOperation {

  /**
   * Pattern for the literal {AccountSid}. The backslash makes the '{' a plain character instead of
   * the start of a regex quantifier.
   */
  private static final Pattern ACCOUNT_SID_PATTERN = Pattern.compile("\\{AccountSid}");
  /**
   * Query-parameter layout applied to every request from this operation.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT =
      RestRequestBuilder.QueryParamFormat.MULTIMAP;


  /**
   * This operation carries a display name but no summary annotation. Its errors are typed by
   * RequestErrorTypeProvider and its JSON output is described by the output resolver.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Create Validation Request")

  @MediaType(value = "application/json")

  @OutputResolver(output = Create20100401AccountsOutgoingCallerIdsjsonByAccountSidOutputMetadataResolver.class)

  public void create20100401AccountsOutgoingCallerIdsjsonByAccountSid(@Config RestConfiguration config,
                                                                      @Connection RestConnection connection,

                                                                      @DisplayName("Account Sid")
                                                                      @Summary("The SID of the [Account](https://www.twilio.com/docs/iam/api/account) responsible for the new caller ID resource.")
                                                                      String accountSid,
                                                                      @Content(primary = true)

                                                                      @TypeResolver(Create20100401AccountsOutgoingCallerIdsjsonByAccountSidInputMetadataResolver.class) TypedValue<InputStream> AccountsOutgoingCallerIdsContent,
                                                                      @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                                                                      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                                      StreamingHelper streamingHelper,
                                                                      CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // This is the collection path, so only the account placeholder needs filling.
    String requestPath = "/2010-04-01/Accounts/{AccountSid}/OutgoingCallerIds.json";
    // With accountSid "A1" this gives /2010-04-01/Accounts/A1/OutgoingCallerIds.json.
    requestPath = ACCOUNT_SID_PATTERN.matcher(requestPath).replaceAll(accountSid);
    // The content type is set to form-urlencoded and the accept header to JSON. The content stream
    // becomes the body, using the streaming type from the connector overrides.
    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("content-type", "application/x-www-form-urlencoded")
            .addHeader("accept", "application/json")
            .setBody(AccountsOutgoingCallerIdsContent, overrides.getStreamingType());

    // Sends the request through the inherited doRequest with the override timeout in milliseconds.
    // The response stream and HttpResponseAttributes arrive through the callback.
    doRequest(config, connection, builder,
              overrides.getResponseTimeoutAsMillis(),
              streamingHelper,
              callback);

  }
}

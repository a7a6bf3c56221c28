/*
 * Sends a POST to the path of one outgoing caller ID under one account, passing the caller's
 * content as the body. Two precompiled patterns fill {AccountSid} and then {Sid} in the path
 * template. The finished path, the parameter group, fixed headers and the content stream go into a
 * RestRequestBuilder. That builder goes to the inherited doRequest, whose completion callback
 * delivers the response or error. The shared static fields are immutable.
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
import com.garletia.connectors.twilio.internal.metadata.Create20100401AccountsOutgoingCallerIdsJsonByAccountSidSidInputMetadataResolver;
import com.garletia.connectors.twilio.internal.metadata.Create20100401AccountsOutgoingCallerIdsJsonByAccountSidSidOutputMetadataResolver;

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

public class Create20100401AccountsOutgoingCallerIdsJsonByAccountSidSidOperation extends BaseRestOperation {

  /**
   * Literal match for {AccountSid}. The leading brace is escaped because regex syntax would
   * otherwise treat it as opening a quantifier.
   */
  private static final Pattern ACCOUNT_SID_PATTERN = Pattern.compile("\\{AccountSid}");
  /**
   * Because '{' precedes 'Sid' only in the {Sid} placeholder, this pattern never touches the
   * account placeholder. Replacing the two in either order gives the same path.
   */
  private static final Pattern SID_PATTERN = Pattern.compile("\\{Sid}");
  /**
   * Query-parameter format handed to the builder; fixed for this operation and not taken from the
   * overrides.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT =
      RestRequestBuilder.QueryParamFormat.MULTIMAP;


  /**
   * The display name and summary shown to users come from these annotations. The void signature
   * reflects that results flow back through the CompletionCallback argument.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Update Outgoing Caller Id")
  @Summary("Updates the caller-id")

  @MediaType(value = "application/json")

  @OutputResolver(output = Create20100401AccountsOutgoingCallerIdsJsonByAccountSidSidOutputMetadataResolver.class)

  public void create20100401AccountsOutgoingCallerIdsJsonByAccountSidSid(@Config RestConfiguration config,
                                                                         @Connection RestConnection connection,

                                                                         @DisplayName("Account Sid")
                                                                         @Summary("The SID of the [Account](https://www.twilio.com/docs/iam/api/account) that created the OutgoingCallerId resources to update.")
                                                                         String accountSid,
                                                                         @DisplayName("Sid")
                                                                         @Summary("The Twilio-provided string that uniquely identifies the OutgoingCallerId resource to update.")
                                                                         String sid,
                                                                         @Content(primary = true)

                                                                         @TypeResolver(Create20100401AccountsOutgoingCallerIdsJsonByAccountSidSidInputMetadataResolver.class) TypedValue<InputStream> AccountsOutgoingCallerIdUpdateContent,
                                                                         @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                                                                         @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                                         StreamingHelper streamingHelper,
                                                                         CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // The template must keep both placeholders intact for the two replacements below to find them.
    String requestPath = "/2010-04-01/Accounts/{AccountSid}/OutgoingCallerIds/{Sid}.json";
    // Example: accountSid "A1" gives /2010-04-01/Accounts/A1/OutgoingCallerIds/{Sid}.json.
    requestPath = ACCOUNT_SID_PATTERN.matcher(requestPath).replaceAll(accountSid);
    // Continuing the example, sid "C3" gives /2010-04-01/Accounts/A1/OutgoingCallerIds/C3.json,
    // which is relative to the connection's base URI.
    requestPath = SID_PATTERN.matcher(requestPath).replaceAll(sid);
    // The POST uses the request parameter group and the shared query format. The content type is
    // form-urlencoded and the response is requested as JSON. The body is the typed content stream,
    // read in the streaming mode set by the overrides.
    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("content-type", "application/x-www-form-urlencoded")
            .addHeader("accept", "application/json")
            .setBody(AccountsOutgoingCallerIdUpdateContent, overrides.getStreamingType());

    // Execution happens in the inherited doRequest with the per-call timeout in milliseconds. The
    // streaming helper lets the response body be exposed as a stream through the callback.
    doRequest(config, connection, builder,
              overrides.getResponseTimeoutAsMillis(),
              streamingHelper,
              callback);

  }
}

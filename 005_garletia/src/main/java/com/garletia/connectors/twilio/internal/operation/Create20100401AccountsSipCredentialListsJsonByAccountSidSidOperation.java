/*
 * Sends a POST to the path of one existing SIP credential list, named by an account id and a list
 * id, with the caller's content as the body. The display name calls this an update, yet the
 * request is built the same way as the create operations: a POST whose path comes from a fixed
 * template. The runtime calls the single method, which substitutes both ids, builds the request
 * with a RestRequestBuilder over the connection's base URI, and gives it to the inherited
 * doRequest with the callback. The static patterns and query format are shared by all calls, and
 * no other state is kept.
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
import com.garletia.connectors.twilio.internal.metadata.Create20100401AccountsSipCredentialListsJsonByAccountSidSidInputMetadataResolver;
import com.garletia.connectors.twilio.internal.metadata.Create20100401AccountsSipCredentialListsJsonByAccountSidSidOutputMetadataResolver;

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
 * This class represents an extension operation
 */
public class Create20100401AccountsSipCredentialListsJsonByAccountSidSidOperation extends BaseRestOperation {

  /**
   * Matches the literal "{AccountSid}" placeholder, braces included, and is compiled once for
   * every call.
   */
  private static final Pattern ACCOUNT_SID_PATTERN =
      Pattern.compile("\\{" + "AccountSid" + "}");
  /**
   * Matches only "{Sid}" with both braces. It therefore never matches inside "{AccountSid}", where
   * "Sid}" is preceded by "Account" rather than by an opening brace.
   */
  private static final Pattern SID_PATTERN =
      Pattern.compile("\\{" + "Sid" + "}");
  /**
   * Handed to setQueryParamFormat on each request, so every call formats the query parameters from
   * the parameters group the same way.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT =
      RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * This is the main entry point for the operation logic. It is invoked by the Mule SDK runtime. It is non-blocking and is
   * based on a callback-based model. When the operation processing completes, callback.complete(Result) or callback.error(Error)
   * must be invoked. For blocking operations, simply use the method signature that returns the output value directly.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Update Sip Credential List")
  @Summary("Update a Credential List")
  @MediaType("application/json")
  @OutputResolver(
      output = Create20100401AccountsSipCredentialListsJsonByAccountSidSidOutputMetadataResolver.class)
  public void create20100401AccountsSipCredentialListsJsonByAccountSidSid(@Config RestConfiguration config,
                                                                          @Connection RestConnection connection,
                                                                          @DisplayName("Account Sid")
                                                                          @Summary("The unique id of the Account that is responsible for this resource.")
                                                                          String accountSid,
                                                                          @DisplayName("Sid")
                                                                          @Summary("The credential list Sid that uniquely identifies this resource")
                                                                          String sid,
                                                                          @Content(primary = true)
                                                                          @TypeResolver(Create20100401AccountsSipCredentialListsJsonByAccountSidSidInputMetadataResolver.class)
                                                                          TypedValue<InputStream> AccountsSipCredentialListsUpdateContent,
                                                                          @ParameterGroup(name = "Request Parameters")
                                                                          EntityRequestParameters parameters,
                                                                          @ParameterGroup(name = "Connector Overrides")
                                                                          ConfigurationOverrides overrides,
                                                                          StreamingHelper streamingHelper,
                                                                          CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // Each of the two placeholders appears exactly once, and each is filled before the builder
    // sees the path.
    String requestPath = "/2010-04-01/Accounts/{AccountSid}/SIP/CredentialLists/{Sid}.json";
    // Substitutes the account id before the list id. '$' and '\' in the id are read by replaceAll
    // as group references and escapes, and a null id throws NullPointerException because the
    // placeholder is always present. For example, "AC1" and "CL2" give
    // "/2010-04-01/Accounts/AC1/SIP/CredentialLists/CL2.json".
    requestPath =
        Create20100401AccountsSipCredentialListsJsonByAccountSidSidOperation.ACCOUNT_SID_PATTERN.matcher(requestPath)
            .replaceAll(accountSid);
    // Works on the path after the account id is in place, so "{Sid}" text inside that id is also
    // replaced by the list id.
    requestPath =
        Create20100401AccountsSipCredentialListsJsonByAccountSidSidOperation.SID_PATTERN.matcher(requestPath).replaceAll(sid);

    // The path is joined to the connection's base URI. The content-type header declares the
    // streamed body form-urlencoded, and accept asks for JSON, matching the method's declared
    // output media type. The overrides supply the streaming type used to attach the body.
    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("content-type", "application/x-www-form-urlencoded")
            .addHeader("accept", "application/json")
            .setBody(AccountsSipCredentialListsUpdateContent, overrides.getStreamingType());
    // doRequest receives the config, connection, builder, timeout in milliseconds, streaming
    // helper and callback. This method does not call the callback, so completion and errors are
    // reported only through that inherited call.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}

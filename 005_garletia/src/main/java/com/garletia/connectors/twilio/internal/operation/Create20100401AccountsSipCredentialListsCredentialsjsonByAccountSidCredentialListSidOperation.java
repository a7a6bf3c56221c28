/*
 * Sends a POST to the credentials collection of one SIP credential list, so that the service
 * creates a credential inside that list. The runtime calls the single method with an account id, a
 * credential list id, a content stream and two parameter groups. The method fills both ids into a
 * fixed path template, builds the request against the connection's base URI with a
 * RestRequestBuilder, and passes it to the inherited doRequest along with the callback. The class
 * keeps no per-call state, and its three static constants are compiled once and shared by every
 * invocation.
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
import com.garletia.connectors.twilio.internal.metadata.Create20100401AccountsSipCredentialListsCredentialsjsonByAccountSidCredentialListSidInputMetadataResolver;
import com.garletia.connectors.twilio.internal.metadata.Create20100401AccountsSipCredentialListsCredentialsjsonByAccountSidCredentialListSidOutputMetadataResolver;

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
public class Create20100401AccountsSipCredentialListsCredentialsjsonByAccountSidCredentialListSidOperation
        extends BaseRestOperation {

  /**
   * Matches only the literal text "{AccountSid}", braces included. The opening brace is escaped,
   * and a closing brace that follows no quantifier is read literally. The pattern is compiled once
   * and reused by every call.
   */
  private static final Pattern ACCOUNT_SID_PATTERN =
      Pattern.compile("\\{" + "AccountSid" + "}");
  /**
   * Matches only the literal "{CredentialListSid}" placeholder, and the braces keep it from
   * matching any other part of the path.
   */
  private static final Pattern CREDENTIAL_LIST_SID_PATTERN =
      Pattern.compile("\\{" + "CredentialListSid" + "}");
  /**
   * Handed to setQueryParamFormat on every request built here, so all calls of this operation use
   * one format for the query parameters taken from the parameters group.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT =
      RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * This is the main entry point for the operation logic. It is invoked by the Mule SDK runtime. It is non-blocking and is
   * based on a callback-based model. When the operation processing completes, callback.complete(Result) or callback.error(Error)
   * must be invoked. For blocking operations, simply use the method signature that returns the output value directly.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Create Sip Credential")
  @Summary("Create a new credential resource.")
  @MediaType("application/json")
  @OutputResolver(
      output = Create20100401AccountsSipCredentialListsCredentialsjsonByAccountSidCredentialListSidOutputMetadataResolver.class)
  public void create20100401AccountsSipCredentialListsCredentialsjsonByAccountSidCredentialListSid(
      @Config RestConfiguration config,
      @Connection RestConnection connection,
      @DisplayName("Account Sid")
      @Summary("The unique id of the Account that is responsible for this resource.")
      String accountSid,
      @DisplayName("Credential List Sid")
      @Summary("The unique id that identifies the credential list to include the created credential.")
      String credentialListSid,
      @Content(primary = true)
      @TypeResolver(Create20100401AccountsSipCredentialListsCredentialsjsonByAccountSidCredentialListSidInputMetadataResolver.class)
      TypedValue<InputStream> AccountsSipCredentialListsCredentialsContent,
      @ParameterGroup(name = "Request Parameters")
      EntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides")
      ConfigurationOverrides overrides,
      StreamingHelper streamingHelper,
      CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // The template holds two placeholders, and both are filled below before the path reaches the
    // builder.
    String requestPath =
        "/2010-04-01/Accounts/{AccountSid}/SIP/CredentialLists/{CredentialListSid}/Credentials.json";
    // Fills the account id first. Because replaceAll reads '$' and '\' in the replacement as group
    // references and escapes, the id goes in unchanged only when it has neither character. The
    // template always contains a match, so a null id throws NullPointerException. For example, ids
    // "AC1" and "CL2" give "/2010-04-01/Accounts/AC1/SIP/CredentialLists/CL2/Credentials.json".
    requestPath = Create20100401AccountsSipCredentialListsCredentialsjsonByAccountSidCredentialListSidOperation.ACCOUNT_SID_PATTERN
        .matcher(requestPath)
        .replaceAll(accountSid);
    // Runs on the path that already holds the account id, so any "{CredentialListSid}" text inside
    // that id is replaced here as well.
    requestPath =
        Create20100401AccountsSipCredentialListsCredentialsjsonByAccountSidCredentialListSidOperation.CREDENTIAL_LIST_SID_PATTERN
            .matcher(requestPath)
            .replaceAll(credentialListSid);

    // Resolves the relative path against the connection's base URI. The content-type header labels
    // the streamed body as form-urlencoded, while accept asks for JSON to match the declared
    // output media type. The body is attached with the streaming type chosen in the overrides.
    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("content-type", "application/x-www-form-urlencoded")
            .addHeader("accept", "application/json")
            .setBody(AccountsSipCredentialListsCredentialsContent, overrides.getStreamingType());
    // Passes the built request to doRequest with the override response timeout in milliseconds.
    // This method returns right after and never calls the callback itself, so the result or error
    // reaches the flow only through doRequest.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}

/*
 * Updates one credential inside a SIP credential list of a Twilio account via a POST whose
 * response is delivered asynchronously. Three identifiers are substituted in turn into a fixed
 * path: account, credential list and credential. A request is then built from the connection's
 * base URI, the request parameters, form and JSON headers and the supplied body stream. The
 * inherited doRequest sends it using the timeout and streaming settings from the overrides group.
 * The static patterns and query format are shared by all calls.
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
import com.garletia.connectors.twilio.internal.metadata.Create20100401AccountsSipCredentialListsCredentialsJsonByAccountSidCredentialListSidSidInputMetadataResolver;
import com.garletia.connectors.twilio.internal.metadata.Create20100401AccountsSipCredentialListsCredentialsJsonByAccountSidCredentialListSidSidOutputMetadataResolver;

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
 * Update a credential resource.
 *
 */
public class Create20100401AccountsSipCredentialListsCredentialsJsonByAccountSidCredentialListSidSidOperation
    extends BaseRestOperation {

  /**
   * Each pattern matches one literal placeholder; opening braces are escaped because the regex
   * engine would otherwise read them as quantifiers.
   */
  private static final Pattern ACCOUNT_SID_PATTERN = Pattern.compile("\\{AccountSid}");
  private static final Pattern CREDENTIAL_LIST_SID_PATTERN = Pattern.compile("\\{CredentialListSid}");
  /**
   * The brace must come directly before Sid, so this pattern matches neither {AccountSid} nor
   * {CredentialListSid}.
   */
  private static final Pattern SID_PATTERN = Pattern.compile("\\{Sid}");

  /**
   * Query parameter layout passed to the builder for every request from this class.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * The method returns void, so the updated credential's JSON response and HTTP attributes reach
   * the flow only through callback. Input and output types are resolved by the two metadata
   * resolvers referenced here.
   */
  @Throws({RequestErrorTypeProvider.class})
  @DisplayName("Update Sip Credential")
  @Summary("Update a credential resource.")
  @MediaType(value = MediaType.APPLICATION_JSON)
  @OutputResolver(
      output = Create20100401AccountsSipCredentialListsCredentialsJsonByAccountSidCredentialListSidSidOutputMetadataResolver.class)
  public void create20100401AccountsSipCredentialListsCredentialsJsonByAccountSidCredentialListSidSid(
      @Config RestConfiguration config,
      @Connection RestConnection connection,

      @DisplayName("Account Sid")
      @Summary("The unique id of the Account that is responsible for this resource.")
      String accountSid,

      @DisplayName("Credential List Sid")
      @Summary("The unique id that identifies the credential list that includes this credential.")
      String credentialListSid,

      @DisplayName("Sid")
      @Summary("The unique id that identifies the resource to update.")
      String sid,

      @Content(primary = true)
      @TypeResolver(
          Create20100401AccountsSipCredentialListsCredentialsJsonByAccountSidCredentialListSidSidInputMetadataResolver.class)
      TypedValue<InputStream> AccountsSipCredentialListsCredentialsUpdateContent,

      @ParameterGroup(name = "Request Parameters")
      EntityRequestParameters parameters,

      @ParameterGroup(name = "Connector Overrides")
      ConfigurationOverrides overrides,

      StreamingHelper streamingHelper,
      CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // With accountSid AC1, credentialListSid CL2 and sid CR3 this becomes
    // /2010-04-01/Accounts/AC1/SIP/CredentialLists/CL2/Credentials/CR3.json.
    String requestPath =
        "/2010-04-01/Accounts/{AccountSid}/SIP/CredentialLists/{CredentialListSid}/Credentials/{Sid}.json";
    // Each identifier is used as a replaceAll replacement string, so a $ or backslash in it is
    // interpreted rather than copied literally.
    requestPath = ACCOUNT_SID_PATTERN.matcher(requestPath).replaceAll(accountSid);
    // Substitution is sequential, so placeholder text carried in by an earlier value is also
    // replaced by a later step.
    requestPath = CREDENTIAL_LIST_SID_PATTERN.matcher(requestPath).replaceAll(credentialListSid);
    // Fills the credential's own identifier last; the two earlier placeholders are already gone by
    // this point.
    requestPath = SID_PATTERN.matcher(requestPath).replaceAll(sid);

    // POST to the base URI plus the filled path. The content-type header declares a form-encoded
    // body while accept asks for JSON, and the body stream is attached using the streaming type
    // from overrides.
    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT).addHeader("content-type", "application/x-www-form-urlencoded")
            .addHeader("accept", MediaType.APPLICATION_JSON)            .setBody(AccountsSipCredentialListsCredentialsUpdateContent, overrides.getStreamingType());

    // Sends through the inherited request method with the response timeout in milliseconds, and
    // the callback receives the outcome.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}

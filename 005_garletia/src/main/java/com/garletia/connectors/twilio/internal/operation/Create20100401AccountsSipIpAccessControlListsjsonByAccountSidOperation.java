/*
 * Sends a POST that creates a new SIP IP access control list under one account of the remote REST
 * API. The operation method puts the account id into a path template and configures a
 * RestRequestBuilder with the connection's base URI, the MULTIMAP query format and form and JSON
 * headers. It then sets the caller's content stream as the body and delegates sending to the
 * inherited doRequest. The method is void, so the response stream and its HttpResponseAttributes
 * come back through the completion callback.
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
import com.garletia.connectors.twilio.internal.metadata.Create20100401AccountsSipIpAccessControlListsjsonByAccountSidInputMetadataResolver;
import com.garletia.connectors.twilio.internal.metadata.Create20100401AccountsSipIpAccessControlListsjsonByAccountSidOutputMetadataResolver;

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
public class Create20100401AccountsSipIpAccessControlListsjsonByAccountSidOperation extends BaseRestOperation {

  /**
   * Escaped regex for the literal {AccountSid} token. It is compiled once and shared, since
   * Pattern is immutable and each call builds its own Matcher.
   */
  private static final Pattern ACCOUNT_SID_PATTERN = Pattern.compile("\\{AccountSid}");

  /**
   * MULTIMAP query parameter format, applied to each request this operation builds.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT =
          RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Create Sip Ip Access Control List
   *
   * Create a new IpAccessControlList resource
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Create Sip Ip Access Control List")
  @Summary("Create a new IpAccessControlList resource")
  @MediaType("application/json")
  @OutputResolver(output = Create20100401AccountsSipIpAccessControlListsjsonByAccountSidOutputMetadataResolver.class)
  public void create20100401AccountsSipIpAccessControlListsjsonByAccountSid(@Config RestConfiguration config,
                                                                            @Connection RestConnection connection,
                                                                            @DisplayName("Account Sid") @Summary("The unique id of the [Account](https://www.twilio.com/docs/iam/api/account) responsible for this resource.") String accountSid,
                                                                            @Content(primary = true) @TypeResolver(Create20100401AccountsSipIpAccessControlListsjsonByAccountSidInputMetadataResolver.class) TypedValue<InputStream> AccountsSipCredentialListsContent,
                                                                            @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                                                                            @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                                            StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // This path has one placeholder, the account, and ends at the collection rather than at a
    // single list. Example: accountSid AC1 yields
    // /2010-04-01/Accounts/AC1/SIP/IpAccessControlLists.json.
    String requestPath = "/2010-04-01/Accounts/{AccountSid}/SIP/IpAccessControlLists.json";
    // The account value is treated as a regex replacement, so a $ or a backslash in it is
    // interpreted, not copied. Null throws NullPointerException because the token is always
    // present. An empty string gives /Accounts//SIP.
    requestPath = ACCOUNT_SID_PATTERN.matcher(requestPath).replaceAll(accountSid);
    // POST relative to the connection's base URI, with a form-urlencoded content type and a JSON
    // accept header.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT).addHeader("content-type", "application/x-www-form-urlencoded")
            .addHeader("accept", "application/json");
    // Attaches the content stream using the streaming type chosen in the overrides group.
    builder.setBody(AccountsSipCredentialListsContent, overrides.getStreamingType());
    // Delegates sending, using the response timeout in milliseconds taken from the overrides. The
    // result is passed back through callback.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}

/*
 * Sends a POST to the credential list mappings that control call authentication on one SIP domain,
 * so that the service creates a new mapping from the caller's content. The runtime calls the
 * single method with an account id, a domain id, the content stream and two parameter groups. The
 * method fills both ids into a fixed path template, builds the request on the connection's base
 * URI with a RestRequestBuilder, and passes it to the inherited doRequest, which completes the
 * callback. Its three static constants are compiled once and shared by all calls.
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
import com.garletia.connectors.twilio.internal.metadata.Create20100401AccountsSipDomainsAuthCallsCredentialListMappingsjsonByAccountSidDomainSidInputMetadataResolver;
import com.garletia.connectors.twilio.internal.metadata.Create20100401AccountsSipDomainsAuthCallsCredentialListMappingsjsonByAccountSidDomainSidOutputMetadataResolver;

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
public class Create20100401AccountsSipDomainsAuthCallsCredentialListMappingsjsonByAccountSidDomainSidOperation
    extends BaseRestOperation {

  /**
   * Matches the literal placeholder "{AccountSid}" with both braces, and is compiled once for
   * reuse.
   */
  private static final Pattern ACCOUNT_SID_PATTERN =
      Pattern.compile("\\{" + "AccountSid" + "}");
  /**
   * Matches only "{DomainSid}". The braces prevent it from matching inside other path segments
   * such as "Domains".
   */
  private static final Pattern DOMAIN_SID_PATTERN =
      Pattern.compile("\\{" + "DomainSid" + "}");
  /**
   * Supplied to setQueryParamFormat on each request, so every call uses the same format for the
   * query parameters from the parameters group.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT =
      RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * This is the main entry point for the operation logic. It is invoked by the Mule SDK runtime. It is non-blocking and is
   * based on a callback-based model. When the operation processing completes, callback.complete(Result) or callback.error(Error)
   * must be invoked. For blocking operations, simply use the method signature that returns the output value directly.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Create Sip Auth Calls Credential List Mapping")
  @Summary("Create a new credential list mapping resource")
  @MediaType("application/json")
  @OutputResolver(
      output = Create20100401AccountsSipDomainsAuthCallsCredentialListMappingsjsonByAccountSidDomainSidOutputMetadataResolver.class)
  public void create20100401AccountsSipDomainsAuthCallsCredentialListMappingsjsonByAccountSidDomainSid(
      @Config RestConfiguration config,
      @Connection RestConnection connection,
      @DisplayName("Account Sid")
      @Summary("The SID of the [Account](https://www.twilio.com/docs/iam/api/account) that will create the resource.")
      String accountSid,
      @DisplayName("Domain Sid")
      @Summary("The SID of the SIP domain that will contain the new resource.")
      String domainSid,
      @Content(primary = true)
      @TypeResolver(Create20100401AccountsSipDomainsAuthCallsCredentialListMappingsjsonByAccountSidDomainSidInputMetadataResolver.class)
      TypedValue<InputStream> AccountsSipDomainsAuthCallsCredentialListMappingsContent,
      @ParameterGroup(name = "Request Parameters")
      EntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides")
      ConfigurationOverrides overrides,
      StreamingHelper streamingHelper,
      CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // The template holds one placeholder for the account and one for the domain, and both are
    // filled below.
    String requestPath =
        "/2010-04-01/Accounts/{AccountSid}/SIP/Domains/{DomainSid}/Auth/Calls/CredentialListMappings.json";
    // Fills the account id before the domain id. replaceAll reads '$' and '\' in the id as group
    // references and escapes, and a null id throws NullPointerException because the template
    // always matches. For example, "AC1" and "SD3" give
    // "/2010-04-01/Accounts/AC1/SIP/Domains/SD3/Auth/Calls/CredentialListMappings.json".
    requestPath =
        Create20100401AccountsSipDomainsAuthCallsCredentialListMappingsjsonByAccountSidDomainSidOperation.ACCOUNT_SID_PATTERN
            .matcher(requestPath)
            .replaceAll(accountSid);
    // Runs on the path that already holds the account id, so any "{DomainSid}" text inside that id
    // is replaced too.
    requestPath =
        Create20100401AccountsSipDomainsAuthCallsCredentialListMappingsjsonByAccountSidDomainSidOperation.DOMAIN_SID_PATTERN
            .matcher(requestPath)
            .replaceAll(domainSid);

    // Joins the path to the connection's base URI for a POST. The content-type header labels the
    // streamed body as form-urlencoded, and accept asks for JSON, matching the declared output
    // media type. The body is attached with the streaming type from the overrides.
    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("content-type", "application/x-www-form-urlencoded")
            .addHeader("accept", "application/json")
            .setBody(AccountsSipDomainsAuthCallsCredentialListMappingsContent, overrides.getStreamingType());
    // Delegates execution to doRequest with the override response timeout in milliseconds. The
    // callback is only passed along and never called here, so results and errors come back solely
    // through that inherited call.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}

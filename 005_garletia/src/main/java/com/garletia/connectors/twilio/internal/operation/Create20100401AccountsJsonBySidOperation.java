/*
 * Provides a connector operation that POSTs form content to the path of a single account,
 * identified by its SID. The SID replaces the {Sid} placeholder in a fixed template through a
 * precompiled pattern. The resulting path, the connection's base URI and the request parameters
 * seed a RestRequestBuilder, which also gets headers and the streamed body. The inherited
 * doRequest then sends it and reports the outcome through the completion callback.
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
import com.garletia.connectors.twilio.internal.metadata.Create20100401AccountsJsonBySidInputMetadataResolver;
import com.garletia.connectors.twilio.internal.metadata.Create20100401AccountsJsonBySidOutputMetadataResolver;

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
 * Its only fields are static final constants, so calls share nothing mutable through this class.
 */
public class Create20100401AccountsJsonBySidOperation extends BaseRestOperation {

  /**
   * The escaped brace keeps the regex engine from treating it as a quantifier, so only the literal
   * text {Sid} matches.
   */
  private static final Pattern SID_PATTERN = Pattern.compile("\\{Sid}");

  /**
   * The same query parameter layout is applied to every request this operation sends.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;


  /**
   * Shown as Update Account, but the HTTP method is POST. The method returns void; callback
   * carries the response InputStream and HttpResponseAttributes. sid only shapes the path, and the
   * primary content is sent unchanged as the body.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Update Account")
  @Summary("Modify the properties of a given Account")
  @MediaType(value="application/json")
  @OutputResolver(output = Create20100401AccountsJsonBySidOutputMetadataResolver.class)
  public void create20100401AccountsJsonBySid(
      @Config RestConfiguration config,
      @Connection RestConnection connection,
       @DisplayName("Sid")
    @Summary("The Account Sid that uniquely identifies the account to update")
     String sid,
      @Content(primary=true)
      @TypeResolver(Create20100401AccountsJsonBySidInputMetadataResolver.class)
       TypedValue<InputStream> AccountsUpdateContent,
      @ParameterGroup(name=   "Request Parameters") EntityRequestParameters parameters,
        @ParameterGroup(name="Connector Overrides")
      ConfigurationOverrides overrides,
      StreamingHelper streamingHelper,
      CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    String requestPath = "/2010-04-01/Accounts/{Sid}.json";
    // The template has one placeholder, so sid AC42 yields /2010-04-01/Accounts/AC42.json. The
    // substitution must precede the builder, which only accepts a finished path.
    requestPath = SID_PATTERN.matcher(requestPath).replaceAll(sid);
    // The form content-type describes the streamed body, while accept asks for JSON to match the
    // declared output media type. Streaming behaviour for the body comes from overrides.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
      .setQueryParamFormat(QUERY_PARAM_FORMAT).addHeader("content-type", "application/x-www-form-urlencoded").addHeader("accept", "application/json")
      .setBody(AccountsUpdateContent, overrides.getStreamingType());
    // doRequest receives the timeout in milliseconds, the streaming helper and callback; the
    // callback is the only route by which the result leaves this method.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}

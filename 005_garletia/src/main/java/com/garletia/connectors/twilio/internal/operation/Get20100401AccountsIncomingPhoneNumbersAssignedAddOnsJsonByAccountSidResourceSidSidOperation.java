/*
 * Fetches a single Add-on assignment on an incoming phone number from the Twilio REST API. The
 * operation method substitutes its three SID arguments into a fixed path template. It then builds
 * a GET request on the connection's base URI, carrying the caller's request parameters and a JSON
 * accept header, and passes it to the inherited doRequest. Nothing is returned directly; the JSON
 * body and HTTP attributes arrive through the completion callback.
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
import com.garletia.connectors.twilio.internal.metadata.Get20100401AccountsIncomingPhoneNumbersAssignedAddOnsJsonByAccountSidResourceSidSidOutputMetadataResolver;

import java.io.InputStream;
import java.util.regex.Pattern;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

public class Get20100401AccountsIncomingPhoneNumbersAssignedAddOnsJsonByAccountSidResourceSidSidOperation
    extends BaseRestOperation {

  /**
   * Compiled once and shared across calls. The '{' is escaped because, unescaped, it would begin a
   * regex repetition count, while the '}' is taken literally without escaping.
   */
  private static final Pattern ACCOUNT_SID_PATTERN = Pattern.compile("\\{AccountSid}");
  private static final Pattern RESOURCE_SID_PATTERN = Pattern.compile("\\{ResourceSid}");
  private static final Pattern SID_PATTERN = Pattern.compile("\\{Sid}");
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Fetch Incoming Phone Number Assigned Add On")
  @Summary("Fetch an instance of an Add-on installation currently assigned to this Number.")
  @MediaType("application/json")
  @OutputResolver(output = Get20100401AccountsIncomingPhoneNumbersAssignedAddOnsJsonByAccountSidResourceSidSidOutputMetadataResolver.class)
  public void get20100401AccountsIncomingPhoneNumbersAssignedAddOnsJsonByAccountSidResourceSidSid(
      @Config RestConfiguration config,
      @Connection RestConnection connection,
      @org.mule.runtime.extension.api.annotation.param.display.DisplayName("Account Sid") @Summary("The SID of the [Account](https://www.twilio.com/docs/iam/api/account) that created the resource to fetch.") String accountSid,
      @org.mule.runtime.extension.api.annotation.param.display.DisplayName("Resource Sid") @Summary("The SID of the Phone Number to which the Add-on is assigned.") String resourceSid,
      @org.mule.runtime.extension.api.annotation.param.display.DisplayName("Sid") @Summary("The Twilio-provided string that uniquely identifies the resource to fetch.") String sid,
      @ParameterGroup(
          name = "Request Parameters") NonEntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper,
      CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    String requestPath =
        "/2010-04-01/Accounts/{AccountSid}/IncomingPhoneNumbers/{ResourceSid}/AssignedAddOns/{Sid}.json";
    // Each step rescans the output of the one before, so a value containing a later placeholder
    // such as '{Sid}' would itself be replaced. The value is used as a regex replacement string,
    // so a '$' or '\' in it is read as a group reference or escape. Example: AC1, PN2, XE3 yield
    // /2010-04-01/Accounts/AC1/IncomingPhoneNumbers/PN2/AssignedAddOns/XE3.json.
    requestPath = ACCOUNT_SID_PATTERN.matcher(requestPath).replaceAll(accountSid);
    requestPath = RESOURCE_SID_PATTERN.matcher(requestPath).replaceAll(resourceSid);
    requestPath = SID_PATTERN.matcher(requestPath).replaceAll(sid);

    // The accept header requests JSON, matching the application/json media type declared for the
    // operation's output.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("accept", "application/json");

    // The timeout is read in milliseconds from the Connector Overrides group. The callback and
    // streamingHelper are handed on, so the result is reported through callback rather than
    // returned.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}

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
 * Remove the assignment of an Add-on installation from the Number specified.
 */
public class Delete20100401AccountsIncomingPhoneNumbersAssignedAddOnsJsonByAccountSidResourceSidSidOperation
    extends BaseRestOperation {

  /**
   * Compiled once for every call, with each call using its own stateful Matcher. The escaped brace
   * restricts matches to the literal placeholder.
   */
  private static final Pattern ACCOUNT_SID_PATTERN = Pattern.compile("\\{AccountSid}");
  private static final Pattern RESOURCE_SID_PATTERN = Pattern.compile("\\{ResourceSid}");
  /**
   * The leading brace keeps "{Sid}" from matching the end of "{ResourceSid}" or "{AccountSid}".
   */
  private static final Pattern SID_PATTERN = Pattern.compile("\\{Sid}");
  //Defines the format of the request parameters present in the URI.
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * This operation can be used to remove the assignment of an Add-on installation from the Number specified.
   *
   * @param accountSid The SID of the [Account](https://www.twilio.com/docs/iam/api/account) that created the resources to delete.
   * @param resourceSid The SID of the Phone Number to which the Add-on is assigned.
   * @param sid The Twilio-provided string that uniquely identifies the resource to delete.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Delete Incoming Phone Number Assigned Add On")
  @Summary("Remove the assignment of an Add-on installation from the Number specified.")
  @MediaType("text/plain")
  public void delete20100401AccountsIncomingPhoneNumbersAssignedAddOnsJsonByAccountSidResourceSidSid(
      @Config RestConfiguration config,
      @Connection RestConnection connection,
      @DisplayName("Account Sid")
      @Summary("The SID of the [Account](https://www.twilio.com/docs/iam/api/account) that created the resources to delete.")
      String accountSid,
      @DisplayName("Resource Sid")
      @Summary("The SID of the Phone Number to which the Add-on is assigned.")
      String resourceSid,
      @DisplayName("Sid")
      @Summary("The Twilio-provided string that uniquely identifies the resource to delete.")
      String sid,
      @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper,
      CompletionCallback<String, HttpResponseAttributes> callback) {

    // The string is split over two lines only for length. Each of its three placeholders occurs
    // exactly once.
    String requestPath =
        "/2010-04-01/Accounts/{AccountSid}/IncomingPhoneNumbers/{ResourceSid}/AssignedAddOns/{Sid}.json";

    // Ids are inserted as given, with no encoding. For example, accountSid "A1", resourceSid "N2"
    // and sid "X3" give "/2010-04-01/Accounts/A1/IncomingPhoneNumbers/N2/AssignedAddOns/X3.json".
    // An empty id leaves an empty segment in the path. A null id throws a NullPointerException
    // here, before the builder exists.
    requestPath = ACCOUNT_SID_PATTERN.matcher(requestPath).replaceAll(accountSid);
    requestPath = RESOURCE_SID_PATTERN.matcher(requestPath).replaceAll(resourceSid);
    requestPath = SID_PATTERN.matcher(requestPath).replaceAll(sid);

    //request is created
    final RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.DELETE, parameters)
                                                                                                    .setQueryParamFormat(QUERY_PARAM_FORMAT);

    // The result is delivered only via callback, so this method returns nothing. The timeout comes
    // from the per-operation overrides, in milliseconds.
    doVoidRequest(connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}

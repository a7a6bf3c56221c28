/*
 * Fetches a single Xero contact with a GET to a path built from the caller's contact ID. The
 * method fills the ID into a templated path with a precompiled pattern and builds a request that
 * carries only accept and tenant headers. It then passes the request to the inherited doRequest,
 * which returns the response through the completion callback. There is no body, so the request
 * parameters use the non-entity group and the overrides supply only a timeout.
 */
package com.garletia.connectors.xeroaccounting.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.xeroaccounting.internal.metadata.GetContactsByContactIdOutputMetadataResolver;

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

public class GetContactsByContactIdOperation extends BaseRestOperation {

  /**
   * Matches the literal placeholder text in the path template. The opening brace is escaped
   * because it is a regex metacharacter; the closing brace needs no escape here.
   */
  private static final Pattern CONTACT_ID_PATTERN = Pattern.compile("\\{ContactID}");
  /**
   * Constant query parameter format for the requests this class builds.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Contact By Contact ID")
  @Summary("Retrieves a specific contact in a Xero organisation using a unique contact ID.")
  @MediaType("application/json")
  @OutputResolver(output = GetContactsByContactIdOutputMetadataResolver.class)
  public void getContactsByContactId(@Config RestConfiguration config, @Connection RestConnection connection,
                                      @DisplayName("Contact ID") @Summary("Unique identifier for a Contact.") String contactId,
@DisplayName("Xero tenant id") @Summary("Xero identifier for Tenant") String xeroTenantId,
                                      @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                      StreamingHelper streamingHelper,
                                      CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // The template holds exactly one placeholder, which the next line replaces.
    String requestPath = "/Contacts/{ContactID}";
    // replaceAll swaps every match for contactId. For an ID of abc, "/Contacts/{ContactID}"
    // becomes "/Contacts/abc". The ID is inserted exactly as given, with no URL encoding in this
    // method.
    requestPath = CONTACT_ID_PATTERN.matcher(requestPath).replaceAll(contactId);
    // No content-type header or body is set because this is a GET. Only the JSON accept header and
    // the tenant header go out.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("accept", "application/json")
            .addHeader("xero-tenant-id", xeroTenantId);
    // The timeout comes from the overrides in milliseconds; doRequest sends the request and
    // completes callback.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}

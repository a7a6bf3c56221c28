/*
 * Creates or updates Xero contacts from a caller-supplied JSON stream with a single POST to the
 * Contacts endpoint. The one operation method builds a RestRequestBuilder from the connection's
 * base URI, fixed JSON headers, the summarizeErrors flag and the tenant header, and attaches the
 * body. It then hands sending and response handling to the inherited doRequest. The result or
 * failure reaches the caller through the completion callback, not a return value.
 */
package com.garletia.connectors.xeroaccounting.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.xeroaccounting.internal.metadata.CreateContactsInputMetadataResolver;
import com.garletia.connectors.xeroaccounting.internal.metadata.CreateContactsOutputMetadataResolver;

import java.io.InputStream;

import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.metadata.TypeResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.Content;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

public class CreateContactsOperation extends BaseRestOperation {

  /**
   * Fixed query parameter format applied to every request this class builds; neither the caller
   * nor the configuration can change it.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Returns void because the runtime completes the operation through callback, which doRequest
   * fills with the response stream and its HTTP attributes. summarizeErrors is a primitive with a
   * default of false, so it always has a value and is always sent.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Update Or Create Contacts")
  @Summary("Updates or creates one or more contacts in a Xero organisation.")
  @MediaType("application/json")
  @OutputResolver(output = CreateContactsOutputMetadataResolver.class)
  public void createContacts(@Config RestConfiguration config, @Connection RestConnection connection,
                                      @Optional(defaultValue = "false") @DisplayName("Summarize Errors") @Summary("If false, returns 200 OK and a mix of successfully created objects as well as any with validation errors.") boolean summarizeErrors,
@DisplayName("Xero tenant id") @Summary("Xero identifier for Tenant") String xeroTenantId,
@Content(primary = true) @DisplayName("Body") @TypeResolver(CreateContactsInputMetadataResolver.class) TypedValue<InputStream> contactsContent,
                                      @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                                      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                      StreamingHelper streamingHelper,
                                      CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // The path is a plain literal with no placeholders, so unlike the lookup-by-ID operations
    // nothing is substituted before it is joined to the base URI.
    String requestPath = "/Contacts";
    // String.valueOf turns the flag into text, so the default sends summarizeErrors=false. The
    // body stream is attached with the streaming type chosen in the connector overrides, and the
    // content-type header is set to JSON explicitly beside it.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("content-type", "application/json")
            .addHeader("accept", "application/json")
            .addQueryParam("summarizeErrors", String.valueOf(summarizeErrors))
            .addHeader("xero-tenant-id", xeroTenantId)
            .setBody(contactsContent, overrides.getStreamingType());
    // The timeout comes from the overrides group in milliseconds. config, connection and
    // streamingHelper pass through unchanged so the base class can send the request and complete
    // callback.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}

/*
 * Updates a customer by POSTing form-encoded content to /v1/customers/{id}. The id is spliced into
 * the path template with CUSTOMER_PATTERN before the builder is made, and the request is then
 * passed to the inherited doRequest. customer has no @Optional, so the platform requires it. The
 * JSON reply and HTTP attributes are delivered only through the completion callback.
 */
package com.garletia.connectors.stripe.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.stripe.internal.metadata.CreateV1CustomersByCustomerInputMetadataResolver;
import com.garletia.connectors.stripe.internal.metadata.CreateV1CustomersByCustomerOutputMetadataResolver;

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
 * Updates the specified customer by setting the values of the parameters passed.
 */
public class CreateV1CustomersByCustomerOperation extends BaseRestOperation {

  /**
   * Matches the literal "{customer}" placeholder in the path template.
   */
  private static final Pattern CUSTOMER_PATTERN = Pattern.compile("\\{customer}");

  /**
   * The format applies to query parameters from the Request Parameters group, because this method
   * adds none of its own.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Update Customer
   */
  @Throws({RequestErrorTypeProvider.class})
  @DisplayName("Update Customer")
  @Summary("Updates the specified customer by setting the values of the parameters passed.")
  @MediaType("application/json")
  @OutputResolver(output = CreateV1CustomersByCustomerOutputMetadataResolver.class)
  public void createV1CustomersByCustomer(@Config RestConfiguration config, @Connection RestConnection connection,
      @DisplayName("Customer") String customer,
      @Content(primary = true) @TypeResolver(CreateV1CustomersByCustomerInputMetadataResolver.class) TypedValue<InputStream> createV1CustomersByCustomerContent,
      @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // The template keeps {customer} in braces, which CUSTOMER_PATTERN escapes so that they match
    // literally.
    String requestPath = "/v1/customers/{customer}";
    // replaceAll swaps every match, here the single placeholder. For example, customer cus_1 gives
    // /v1/customers/cus_1. The substitution must happen before the builder is created, because the
    // builder takes the finished path.
    requestPath = CUSTOMER_PATTERN.matcher(requestPath).replaceAll(customer);
    // Same shape as the create operations. The form content is passed unchanged to setBody along
    // with the streaming type from overrides, and the reply is requested as JSON.
    RestRequestBuilder builder =
      new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("content-type", "application/x-www-form-urlencoded")
        .addHeader("accept", "application/json")
        .setBody(createV1CustomersByCustomerContent, overrides.getStreamingType());
    // The timeout from overrides and the streaming helper are handed on with callback, through
    // which the updated customer is returned.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(),
      streamingHelper, callback);
  }
}

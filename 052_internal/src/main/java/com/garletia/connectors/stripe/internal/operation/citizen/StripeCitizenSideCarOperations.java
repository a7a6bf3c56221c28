/*
 * Wraps the Stripe create-product and create-invoice operations so that a caller passes one plain
 * string instead of a full form body. Each method builds a one-field form-encoded body from its
 * content parameter and wraps it as an in-memory stream. It then hands that body to a new instance
 * of the matching operation, along with the same config, connection, parameter groups, streaming
 * helper and callback. The wrappers keep no state and return nothing; the outcome reaches the
 * caller through the callback passed on to the delegate.
 */
package com.garletia.connectors.stripe.internal.operation.citizen;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.stripe.internal.metadata.CreateV1InvoicesOutputMetadataResolver;
import com.garletia.connectors.stripe.internal.metadata.CreateV1ProductsOutputMetadataResolver;
import com.garletia.connectors.stripe.internal.operation.CreateV1InvoicesOperation;
import com.garletia.connectors.stripe.internal.operation.CreateV1ProductsOperation;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.Content;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Stripe Citizen Application SideCar implementation to create Products or Invoices
 */
public class StripeCitizenSideCarOperations extends BaseRestOperation {

  private final Logger logger = LoggerFactory.getLogger(StripeCitizenSideCarOperations.class);

  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Sends the content string as the only form field, name. For example, "Tea & Cake" becomes the
   * body "name=Tea+%26+Cake", because URLEncoder turns a space into '+' and '&' into "%26". The
   * request parameters and connector overrides go to the delegate unchanged, and the output
   * metadata comes from the products resolver. A null name makes URLEncoder.encode throw before
   * any request is built.
   */
  @OutputResolver(output = CreateV1ProductsOutputMetadataResolver.class)
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Create Product Citizen")
  @Summary("Creates a new product object.")
  @MediaType("application/json")
  public void createV1ProductsCitizen(
                                      @Config RestConfiguration config,
                                      @Connection RestConnection connection,
                                      @Content(
                                               primary = true) String name,
                                      @ParameterGroup(
                                                      name = "Request Parameters") EntityRequestParameters parameters,
                                      @ParameterGroup(
                                                      name = "Connector Overrides") ConfigurationOverrides overrides,
                                      StreamingHelper streamingHelper,
                                      CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // The value is URL-encoded, so a name containing '&' or '=' stays a single form field.
    // getBytes() uses the platform default charset.
    final String body = "name=" + URLEncoder.encode(name, StandardCharsets.UTF_8);
    // A new delegate is created on every call, so invocations share nothing. The callback is
    // handed over unchanged, so the response is delivered from inside the delegate and not from
    // this method.
    new CreateV1ProductsOperation().createV1Products(config, connection,
                                                     TypedValue.of(new ByteArrayInputStream(body.getBytes())),
                                                     parameters, overrides, streamingHelper, callback);

  }

  /**
   * Sends the content string as the only form field, customer. For example, "cus 1" becomes
   * "customer=cus+1". Everything else is passed through as it is for products, and the output
   * metadata comes from the invoices resolver. A null customer fails in URLEncoder.encode before
   * any request is made.
   */
  @OutputResolver(output = CreateV1InvoicesOutputMetadataResolver.class)
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Create Invoice Citizen")
  @Summary("This endpoint creates a draft invoice for a given customer.")
  @MediaType("application/json")
  public void createV1InvoicesCitizen(
                                      @Config RestConfiguration config,
                                      @Connection RestConnection connection,
                                      @Content(
                                               primary = true) String customer,
                                      @ParameterGroup(
                                                      name = "Request Parameters") EntityRequestParameters parameters,
                                      @ParameterGroup(
                                                      name = "Connector Overrides") ConfigurationOverrides overrides,
                                      StreamingHelper streamingHelper,
                                      CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // Same rule as for products: URL-encoded, then bytes in the platform default charset.
    final String body = "customer=" + URLEncoder.encode(customer, StandardCharsets.UTF_8);
    // The body stream is built fully in memory from the short form string, so the delegate can
    // read it once without any streaming setup.
    new CreateV1InvoicesOperation().createV1Invoices(config, connection,
                                                     TypedValue.of(new ByteArrayInputStream(body.getBytes())),
                                                     parameters, overrides, streamingHelper, callback);

  }
}

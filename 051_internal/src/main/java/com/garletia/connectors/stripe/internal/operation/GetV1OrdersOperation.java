/*
 * Lists orders by building a GET request for /v1/orders from optional filter parameters and
 * passing it to the inherited doRequest. The call also carries the configuration, connection,
 * response timeout, streaming helper and completion callback. Every filter is optional. Numeric
 * filters are turned into text only when they are present. The expand list has its null entries
 * removed before its values are added under the one key expand. The method is void because the
 * response body and HTTP attributes reach the caller only through the callback.
 */
package com.garletia.connectors.stripe.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.stripe.internal.metadata.GetV1OrdersOutputMetadataResolver;

import java.io.InputStream;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.NullSafe;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

/**
 * Returns a list of your orders.
 */
public class GetV1OrdersOperation extends BaseRestOperation {

  /**
   * This format is shared by every call of this operation and is set on the builder before any
   * query parameter is added. It decides how the builder lays out keys such as expand that can
   * carry several values.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Returns a list of your orders.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Orders")
  @Summary("Returns a list of your orders.")
  @MediaType(value = "application/json")
  @OutputResolver(output = GetV1OrdersOutputMetadataResolver.class)
  public void getV1Orders(@Config RestConfiguration config,
      @Connection RestConnection connection,
      @Optional @DisplayName("ending_before") String endingBefore,
      @Optional @DisplayName("starting_after") String startingAfter,
      @Optional @NullSafe @DisplayName("expand") @Summary("Specifies which fields in the response should be expanded.") List<String> expands,
      @Optional @DisplayName("customer") String customer,
      @Optional @DisplayName("status") String status,
      @Optional @DisplayName("created[gt]") Integer createdgt,
      @Optional @DisplayName("limit") Integer limit,
      @Optional @DisplayName("created") Integer created,
      @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper,
      CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // The path is a literal with no placeholders, so unlike the by-id operations no substitution
    // step comes before the builder.
    String requestPath = "/v1/orders";
    // Each ternary keeps an absent Integer as null, because String.valueOf on a null Integer would
    // give the text "null". For example, limit 10 is sent as "10", while an unset limit stays
    // null. expands comes from a @NullSafe parameter, so stream() is called without a null check.
    // Null elements are dropped, and each remaining value becomes one entry under expand.
    RestRequestBuilder restRequestBuilder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("accept", "application/json")
            .addQueryParam("ending_before", endingBefore)
            .addQueryParam("starting_after", startingAfter)
            .addQueryParams("expand",
                            expands.stream().filter(Objects::nonNull).map(v -> String.valueOf(v)).collect(Collectors.toList()))
            .addQueryParam("customer", customer)
            .addQueryParam("status", status)
            .addQueryParam("created[gt]", createdgt != null ? String.valueOf(createdgt) : null)
            .addQueryParam("limit", limit != null ? String.valueOf(limit) : null)
            .addQueryParam("created", created != null ? String.valueOf(created) : null);
    // The response timeout is read from the per-call overrides rather than from config. The result
    // is delivered only through callback, never returned.
    doRequest(config,
              connection,
              restRequestBuilder,
              overrides.getResponseTimeoutAsMillis(),
              streamingHelper,
              callback);
  }

}

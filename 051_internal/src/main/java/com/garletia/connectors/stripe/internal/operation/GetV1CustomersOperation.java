/*
 * Returns a pager instead of a single response. Each page is a GET to /v1/customers with the same
 * email, expand, created and limit filters, and the items of a page are the elements of its data
 * array. The anonymous RestPagingProvider keeps one piece of state, the id of the last customer
 * seen: onPage sets it after a page is handled, and configureRequest adds it as starting_after.
 * The caller cannot supply starting_after, because this code manages the cursor. Paging stops on
 * an empty page or when has_more is not true.
 */
package com.garletia.connectors.stripe.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.paging.RestPagingProvider;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.stripe.internal.metadata.GetV1CustomersPagingMetadataResolver;

import java.util.List;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.mule.runtime.api.metadata.DataType;
import org.mule.runtime.api.metadata.MediaType;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.NullSafe;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.streaming.PagingProvider;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

/**
 * Mule SDK operation for GET /v1/customers, paged the Stripe way: while a page says has_more, the
 * next one starts after the id of its last customer.
 */
public class GetV1CustomersOperation extends BaseRestOperation {

  /**
   * Given to setQueryParamFormat on each page request. It sets how repeated query values such as
   * multiple expand entries are written.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * <p>Returns a list of your customers. The customers are returned sorted by creation date, with the most recent customers
   * appearing first.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Customers")
  @Summary("<p>Returns a list of your customers.")
  @OutputResolver(output = GetV1CustomersPagingMetadataResolver.class)
  public PagingProvider<RestConnection, TypedValue<String>> getV1Customers(@Config RestConfiguration config,
                                                                           @Optional @DisplayName("email") @Summary("A filter on the list based on the customer's `email` field.") String email,
                                                                           @Optional @NullSafe @DisplayName("expand") @Summary("Specifies which fields in the response should be expanded.") List<String> expands,
                                                                           @Optional @DisplayName("created[gt]") Integer createdgt,
                                                                           @Optional @DisplayName("limit") @Summary("A limit on the number of objects to be returned per page, between 1 and 100.") Integer limit,
                                                                           @Optional @DisplayName("created") Integer created,
                                                                           @ParameterGroup(
                                                                               name = "Request Parameters") NonEntityRequestParameters parameters,
                                                                           @ParameterGroup(
                                                                               name = "Connector Overrides") ConfigurationOverrides overrides,
                                                                           StreamingHelper streamingHelper) {
    // A factory rather than a finished request: the pager calls it with the connection it holds,
    // and every request built this way repeats the filters captured from the method parameters.
    // Null-valued filters reach addQueryParam as null. @NullSafe keeps expands non-null, and null
    // elements are filtered out.
    Function<RestConnection, RestRequestBuilder> requestFactory =
        connection -> new RestRequestBuilder(connection.getBaseUri(), "/v1/customers", HttpConstants.Method.GET, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("accept", "application/json")
            .addQueryParam("email", email)
            .addQueryParams("expand",
                            expands.stream().filter(Objects::nonNull).map(v -> String.valueOf(v)).collect(Collectors.toList()))
            .addQueryParam("created[gt]", createdgt != null ? String.valueOf(createdgt) : null)
            .addQueryParam("limit", limit != null ? String.valueOf(limit) : null)
            .addQueryParam("created", created != null ? String.valueOf(created) : null);

    // "#[payload.data]" selects the list of customers from each JSON response, and the overrides
    // give the response timeout in milliseconds.
    return new RestPagingProvider(requestFactory, getExpressionLanguage(), streamingHelper, "#[payload.data]",
                                  MediaType.APPLICATION_JSON, overrides.getResponseTimeoutAsMillis()) {

      // Null until a page has been handled, so the first request carries no starting_after.
      private String startingAfter;

      @Override
      protected void configureRequest(RestRequestBuilder requestBuilder, RestConnection connection) {
        // Skipped on the first request. Later requests carry the id saved by onPage.
        if (startingAfter != null) {
          requestBuilder.addQueryParam("starting_after", startingAfter);
        }
      }

      @Override
      protected void onPage(List<TypedValue<String>> page, TypedValue<String> rawPage, HttpResponseAttributes attributes) {
        // has_more is read from the whole raw page rather than from an item, with no target data
        // type.
        Object hasMore = evaluate(rawPage, "#[payload.has_more]", null, attributes).getValue();
        // String.valueOf makes both a Boolean true and the text "true" match. A missing field
        // gives "null" and stops paging. An empty page also stops paging, even when has_more is
        // true, because it has no last id to continue from.
        if (page.isEmpty() || !"true".equals(String.valueOf(hasMore))) {
          stopPaging();
          // Returning here leaves startingAfter unchanged once paging has stopped.
          return;
        }
        // Takes the id of the last item: for a page holding cus_1, cus_2 and cus_3 with has_more
        // true, the next request carries starting_after=cus_3.
        startingAfter = String.valueOf(evaluate(page.get(page.size() - 1), "#[payload.id]", DataType.STRING, attributes).getValue());
      }
    };
  }

}

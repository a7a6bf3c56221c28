package com.garletia.connectors.stripe.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.stripe.internal.metadata.GetV1SubscriptionsOutputMetadataResolver;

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
 * Mule SDK operation for GET /v1/subscriptions. All filters are optional, and parameters left
 * unset are expected to be omitted by the builder rather than sent empty.
 */
public class GetV1SubscriptionsOperation extends BaseRestOperation {

  /**
   * MULTIMAP allows repeated keys, so each expand value is sent as its own "expand" entry.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * <p>By default, returns a list of subscriptions that have not been canceled.
   * 
   * @param endingBefore A cursor for use in pagination. <code>ending_before</code> is an object ID that defines your place in the
   *        list.
   * @param collectionMethod The collection method of the subscriptions to retrieve. Either <code>charge_automatically</code> or
   *        <code>send_invoice</code>.
   * @param startingAfter A cursor for use in pagination. <code>starting_after</code> is an object ID that defines your place in
   *        the list.
   * @param expands Specifies which fields in the response should be expanded.
   * @param status The status of the subscriptions to retrieve.
   * @param customer The ID of the customer whose subscriptions will be retrieved.
   * @param limit A limit on the number of objects to be returned. Limit can range between 1 and 100, and the default is 10.
   * @param plan The ID of the plan whose subscriptions will be retrieved.
   * @param parameters non-entity parameters of the HTTP request
   * @param overrides request configuration overrides
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Subscriptions")
  @Summary("<p>By default, returns a list of subscriptions that have not been canceled.")
  @MediaType(value = "application/json")
  @OutputResolver(output = GetV1SubscriptionsOutputMetadataResolver.class)
  public void getV1Subscriptions(@Config RestConfiguration config,
                                 @Connection RestConnection connection,
                                 @Optional @DisplayName("Ending before") @Summary("A cursor for use in pagination. `ending_before` is an object ID that defines your place in the list.") String endingBefore,
                                 @Optional @DisplayName("Collection method") @Summary("The collection method of the subscriptions to retrieve. Either `charge_automatically` or `send_invoice`.") String collectionMethod,
                                 @Optional @DisplayName("Starting after") @Summary("A cursor for use in pagination. `starting_after` is an object ID that defines your place in the list.") String startingAfter,
                                 @Optional @DisplayName("Current period start") Integer currentPeriodStart,
                                 @Optional @NullSafe @DisplayName("expand") @Summary("Specifies which fields in the response should be expanded.") List<String> expands,
                                 @Optional @DisplayName("status") @Summary("The status of the subscriptions to retrieve.") String status,
                                 @Optional @DisplayName("customer") @Summary("The ID of the customer whose subscriptions will be retrieved.") String customer,
                                 @Optional @DisplayName("Current period end") Integer currentPeriodEnd,
                                 @Optional @DisplayName("created[gt]") Integer createdgt,
                                 @Optional @DisplayName("limit") @Summary("A limit on the number of objects to be returned. Limit can range between 1 and 100, and the default is 10.") Integer limit,
                                 @Optional @DisplayName("plan") @Summary("The ID of the plan whose subscriptions will be retrieved.") String plan,
                                 @Optional @DisplayName("created") Integer created,
                                 @ParameterGroup(
                                     name = "Request Parameters") NonEntityRequestParameters parameters,
                                 @ParameterGroup(
                                     name = "Connector Overrides") ConfigurationOverrides overrides,
                                 StreamingHelper streamingHelper,
                                 CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // The list path has no placeholders, so it is used as it stands.
    String requestPath = "/v1/subscriptions";
    // Query keys use the API's snake_case names, and created[gt] keeps its bracket form. The
    // Integer filters current_period_start, current_period_end, created[gt], limit and created
    // become strings only when non-null, so an unset value is passed as null rather than as
    // "null". For example, a limit of 25 is sent as limit=25. The expand list is @NullSafe; its
    // null elements are dropped, and an empty list contributes nothing.
    RestRequestBuilder restRequestBuilder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("accept", "application/json")
            .addQueryParam("ending_before", endingBefore)
            .addQueryParam("collection_method", collectionMethod)
            .addQueryParam("starting_after", startingAfter)
            .addQueryParam("current_period_start",
                           currentPeriodStart != null ? String.valueOf(currentPeriodStart) : null)
            .addQueryParams("expand",
                            expands.stream().filter(Objects::nonNull).map(v -> String.valueOf(v)).collect(Collectors.toList()))
            .addQueryParam("status", status)
            .addQueryParam("customer", customer)
            .addQueryParam("current_period_end",
                           currentPeriodEnd != null ? String.valueOf(currentPeriodEnd) : null)
            .addQueryParam("created[gt]", createdgt != null ? String.valueOf(createdgt) : null)
            .addQueryParam("limit", limit != null ? String.valueOf(limit) : null)
            .addQueryParam("plan", plan)
            .addQueryParam("created", created != null ? String.valueOf(created) : null);

    // The response timeout is taken from the overrides group. The streamed body and HTTP
    // attributes reach the caller only through the callback.
    doRequest(config,
              connection,
              restRequestBuilder,
              overrides.getResponseTimeoutAsMillis(),
              streamingHelper,
              callback);
  }

}

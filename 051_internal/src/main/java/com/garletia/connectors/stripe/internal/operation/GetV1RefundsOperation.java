package com.garletia.connectors.stripe.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.stripe.internal.metadata.GetV1RefundsOutputMetadataResolver;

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
 * Mule SDK operation for GET /v1/refunds. It only maps the optional filter and cursor parameters
 * onto query parameters and hands the request to doRequest, which completes the callback
 * asynchronously with the streamed JSON body and the response attributes.
 */
public class GetV1RefundsOperation extends BaseRestOperation {

  /**
   * MULTIMAP lets one key appear more than once, so every expand value becomes its own "expand"
   * entry rather than being joined into a single value.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * <p>Returns a list of all refunds youÃ¢â‚¬â„¢ve previously created.
   * 
   * @param endingBefore A cursor for use in pagination. <code>ending_before</code> is an object ID that defines your place in the
   *        list.
   * @param startingAfter A cursor for use in pagination. <code>starting_after</code> is an object ID that defines your place in
   *        the list.
   * @param expands Specifies which fields in the response should be expanded.
   * @param charge Only return refunds for the charge specified by this charge ID.
   * @param limit A limit on the number of objects to be returned. Limit can range between 1 and 100, and the default is 10.
   * @param paymentIntent Only return refunds for the PaymentIntent specified by this ID.
   * @param parameters non-entity parameters of the HTTP request
   * @param overrides request configuration overrides
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Refunds")
  @Summary("<p>Returns a list of all refunds you\u00c3\u0083\u00c2\u00a2\u00c3\u00a2\u00e2\u0080\u009a\u00c2\u00ac\u00c3\u00a2\u00e2\u0080\u009e\u00c2\u00a2ve previously created.")
  @MediaType(value = "application/json")
  @OutputResolver(output = GetV1RefundsOutputMetadataResolver.class)
  public void getV1Refunds(@Config RestConfiguration config,
                           @Connection RestConnection connection,
                           @Optional @DisplayName("Ending before") @Summary("A cursor for use in pagination. `ending_before` is an object ID that defines your place in the list.") String endingBefore,
                           @Optional @DisplayName("Starting after") @Summary("A cursor for use in pagination. `starting_after` is an object ID that defines your place in the list.") String startingAfter,
                           @Optional @NullSafe @DisplayName("expand") @Summary("Specifies which fields in the response should be expanded.") List<String> expands,
                           @Optional @DisplayName("charge") @Summary("Only return refunds for the charge specified by this charge ID.") String charge,
                           @Optional @DisplayName("created[gt]") Integer createdgt,
                           @Optional @DisplayName("limit") @Summary("A limit on the number of objects to be returned. Limit can range between 1 and 100, and the default is 10.") Integer limit,
                           @Optional @DisplayName("Payment intent") @Summary("Only return refunds for the PaymentIntent specified by this ID.") String paymentIntent,
                           @Optional @DisplayName("created") Integer created,
                           @ParameterGroup(
                               name = "Request Parameters") NonEntityRequestParameters parameters,
                           @ParameterGroup(
                               name = "Connector Overrides") ConfigurationOverrides overrides,
                           StreamingHelper streamingHelper,
                           CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // The path is fixed and has no placeholders, so it needs no substitution before building the
    // request.
    String requestPath = "/v1/refunds";
    // Each optional parameter is passed through even when null. Integer fields are turned into
    // strings only when present, so an unset value stays null instead of becoming the text "null".
    // The expand list is @NullSafe, so it is empty rather than null when unset; null elements are
    // dropped, and an empty list yields no expand entries.
    RestRequestBuilder restRequestBuilder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("accept", "application/json")
            .addQueryParam("ending_before", endingBefore)
            .addQueryParam("starting_after", startingAfter)
            .addQueryParams("expand",
                            expands.stream().filter(Objects::nonNull).map(v -> String.valueOf(v)).collect(Collectors.toList()))
            .addQueryParam("charge", charge)
            .addQueryParam("created[gt]", createdgt != null ? String.valueOf(createdgt) : null)
            .addQueryParam("limit", limit != null ? String.valueOf(limit) : null)
            .addQueryParam("payment_intent", paymentIntent)
            .addQueryParam("created", created != null ? String.valueOf(created) : null);

    // The response timeout comes from the per-call overrides group. The result is delivered
    // through the callback rather than returned, so this method returns before the response
    // arrives.
    doRequest(config,
              connection,
              restRequestBuilder,
              overrides.getResponseTimeoutAsMillis(),
              streamingHelper,
              callback);
  }

}

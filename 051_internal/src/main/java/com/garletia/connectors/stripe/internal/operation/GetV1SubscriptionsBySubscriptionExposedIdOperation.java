/*
 * Retrieves one subscription by sending a GET request to the subscriptions path with the caller's
 * ID filled in as a single encoded path segment. The method first encodes the ID with
 * encodePathSegment and substitutes it into the path template. It then adds the non-null expand
 * values as query parameters. Finally, it hands the request to the inherited doRequest, which
 * reports the outcome through the completion callback rather than a return value.
 */
package com.garletia.connectors.stripe.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.stripe.internal.metadata.GetV1SubscriptionsBySubscriptionExposedIdOutputMetadataResolver;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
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

public class GetV1SubscriptionsBySubscriptionExposedIdOperation extends BaseRestOperation {

  /**
   * Matches the literal placeholder text; the template holds it once, so replaceAll swaps exactly
   * that one occurrence.
   */
  private static final Pattern SUBSCRIPTION_EXPOSED_ID_PATTERN = Pattern.compile("\\{subscription_exposed_id}");

  /**
   * Static and shared by every call; it tells the builder how to lay out query parameters,
   * including the repeated expand key.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * <p>Retrieves the subscription with the given ID.</p>
   * 
   * @param subscriptionExposedId The identifier of the subscription to be retrieved.
   * @param expands Specifies which fields in the response should be expanded.
   * @param parameters non-entity parameters of the HTTP request
   * @param overrides request configuration overrides
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Find Subscription")
  @Summary("<p>Retrieves the subscription with the given ID.</p>")
  @MediaType(value = "application/json")
  @OutputResolver(output = GetV1SubscriptionsBySubscriptionExposedIdOutputMetadataResolver.class)
  public void getV1SubscriptionsBySubscriptionExposedId(@Config RestConfiguration config,
                                                        @Connection RestConnection connection,
                                                        @DisplayName("Subscription exposed id") String subscriptionExposedId,
                                                        @Optional @NullSafe @DisplayName("expand") @Summary("Specifies which fields in the response should be expanded.") List<String> expands,
                                                        @ParameterGroup(
                                                            name = "Request Parameters") NonEntityRequestParameters parameters,
                                                        @ParameterGroup(
                                                            name = "Connector Overrides") ConfigurationOverrides overrides,
                                                        StreamingHelper streamingHelper,
                                                        CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    String requestPath = "/v1/subscriptions/{subscription_exposed_id}";
    // The ID is percent-encoded as a single path segment and the replacement string is quoted, so
    // "$", "\" and "/" in it are copied literally. The parameter is not marked @Optional, so a null
    // ID makes the encoding throw a NullPointerException.
    requestPath =
        SUBSCRIPTION_EXPOSED_ID_PATTERN.matcher(requestPath)
            .replaceAll(Matcher.quoteReplacement(encodePathSegment(subscriptionExposedId)));
    // Because expands is @NullSafe, the stream never starts from null, and null entries are
    // dropped, so ["customer", null] sends only expand=customer.
    RestRequestBuilder restRequestBuilder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("accept", "application/json")
            .addQueryParams("expand",
                            expands.stream().filter(Objects::nonNull).map(v -> String.valueOf(v)).collect(Collectors.toList()));

    // The response timeout comes from the per-call overrides, and the inherited doRequest sends
    // the built request.
    doRequest(config,
              connection,
              restRequestBuilder,
              overrides.getResponseTimeoutAsMillis(),
              streamingHelper,
              callback);
  }

  /**
   * Package-private and static, so it can be called without an instance. For "sub 1/a" it returns
   * "sub%201%2Fa": the slash is encoded, so the ID cannot add path levels.
   */
  static String encodePathSegment(String value) {
    String encoded;
    try {
      // URLEncoder writes a space as "+", which a path would keep as a literal plus, so it becomes
      // "%20". A literal "+" in the input was already turned into "%2B", so only spaces are
      // affected.
      encoded = URLEncoder.encode(value, StandardCharsets.UTF_8.name()).replace("+", "%20");
    } catch (UnsupportedEncodingException e) {
      // UTF-8 is a charset every Java platform must support, so this wrapper only turns the
      // checked exception into an unchecked one.
      throw new IllegalStateException(e);
    }
    // URLEncoder leaves dots as they are, and a whole segment of "." or ".." would be resolved as
    // a dot segment that moves up the path. Encoding it, for example ".." to "%2E%2E", keeps it as
    // a plain ID, while "a.." is left unchanged.
    if (".".equals(encoded) || "..".equals(encoded)) {
      encoded = encoded.replace(".", "%2E");
    }
    return encoded;
  }

}

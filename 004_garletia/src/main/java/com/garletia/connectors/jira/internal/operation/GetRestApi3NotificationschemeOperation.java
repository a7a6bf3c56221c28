/*
 * Returns the notification-scheme list as a paged stream instead of sending one request
 * immediately. The method captures its inputs in a factory that, given a connection, builds the
 * GET request with an accept header, the page size and expand. It passes that factory to an
 * OffsetPagingProvider together with the offset parameter name, the starting offset, the injected
 * expression language, the "#[payload.values]" expression, the media type and the timeout, and the
 * provider then issues the requests. Because the provider hands connections to the factory, the
 * method has no @Connection parameter.
 */
package com.garletia.connectors.jira.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.paging.OffsetPagingProvider;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.jira.internal.metadata.GetRestApi3NotificationschemePagingMetadataResolver;

import java.util.function.Function;

import javax.inject.Inject;

import org.mule.runtime.api.el.ExpressionLanguage;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.streaming.PagingProvider;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

/**
 * Returns a [paginated](#pagination) list of [notification schemes](https://confluence.atlassian.
 **/
public class GetRestApi3NotificationschemeOperation extends BaseRestOperation {

  /**
   * Applied in the factory to every page request the provider triggers.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Set by the runtime through injection and passed to the paging provider alongside the
   * "#[payload.values]" expression, so it must be present before the operation runs.
   */
  @Inject
  private ExpressionLanguage expressionLanguage;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Notification Schemes")
  @Summary("Returns a [paginated](#pagination) list of [notification schemes](https://confluence.atlassian.")
  @OutputResolver(output = GetRestApi3NotificationschemePagingMetadataResolver.class)
  public PagingProvider<RestConnection, TypedValue<String>> getRestApi3Notificationscheme(
      @Config RestConfiguration config,
		@Optional(defaultValue = "0") @DisplayName("Start At")
			@Summary("The index of the first item to return in a page of results (page offset).")
			Integer startAt,
		@Optional(defaultValue = "50") @DisplayName("Max Results")
			@Summary("The maximum number of items to return per page.")
			Integer maxResults,
		@Optional @DisplayName("expand")
			@Summary("Use [expand](#expansion) to include additional information in the response. This parameter accepts a comma-separated list.")
			String expand,
      @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper) {

    // The lambda captures maxResults, expand and parameters, so every call builds the same base
    // request. startAt is never added here; it goes to the provider under the query name "startAt"
    // instead.
    Function<RestConnection, RestRequestBuilder> requestFactory = connection -> {
      // The path is fixed, and paging is expressed only through query parameters.
      String requestPath = "/rest/api/3/notificationscheme";
      // maxResults is converted to text, so 50 becomes "50". A null is passed as null rather than
      // being turned into the text "null", as String.valueOf would do with a null Integer.
      RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
      			.setQueryParamFormat(QUERY_PARAM_FORMAT)
      			.addHeader("accept", "application/json")
      			.addQueryParam("maxResults", maxResults != null ? String.valueOf(maxResults) : null).addQueryParam("expand", expand);
      // A new builder is returned on each call, so the provider gets an unshared builder for every
      // request it makes.
      return builder;
    };

    // The string "startAt" names the offset query parameter, and startAt is the first offset.
    // "#[payload.values]" selects the values array of each JSON page as the items. The media type
    // comes from the configuration, and the timeout comes from the per-call overrides.
    return new OffsetPagingProvider("startAt", startAt, requestFactory, expressionLanguage, streamingHelper, "#[payload.values]", resolveDefaultResponseMediaType(config), overrides.getResponseTimeoutAsMillis());

  }
}

/*
 * Lists, page by page, the options of an issue field that the user can view and select, optionally
 * narrowed to one project. The operation captures fieldKey, maxResults and projectId in a request
 * factory. It then returns an OffsetPagingProvider that drives the requests from a start offset.
 * Each request uses the same path, page size and project filter. The provider reads the items of
 * every response through the expression #[payload.values], and the config and overrides supply the
 * media type and timeout.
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
import com.garletia.connectors.jira.internal.metadata.GetRestApi3FieldOptionSuggestionsEditByFieldKeyPagingMetadataResolver;

import java.util.function.Function;
import java.util.regex.Pattern;

import javax.inject.Inject;

import org.mule.runtime.api.el.ExpressionLanguage;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.streaming.PagingProvider;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

public class GetRestApi3FieldOptionSuggestionsEditByFieldKeyOperation extends BaseRestOperation {

    /**
     * Matches the literal {fieldKey} placeholder. As a static field, it is compiled once and
     * reused by every call.
     */
    private static final Pattern FIELD_KEY_PATTERN = Pattern.compile("\\{fieldKey}");
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * Injected by the runtime and passed to the paging provider. It has no other use in this
     * class.
     */
    @Inject
    private ExpressionLanguage expressionLanguage;

    @Throws({RequestErrorTypeProvider.class})
    @DisplayName("Get Selectable Issue Field Options")
    @Summary("Returns a [paginated](#pagination) list of options for a select list issue field that can be viewed and selected by the user.")
    @OutputResolver(output = GetRestApi3FieldOptionSuggestionsEditByFieldKeyPagingMetadataResolver.class)
    public PagingProvider<RestConnection, TypedValue<String>> getRestApi3FieldOptionSuggestionsEditByFieldKey(
            @org.mule.runtime.extension.api.annotation.param.Config RestConfiguration config,
            @DisplayName("Field Key") @Summary("The field key is specified in the following format: **$(app-key)\\_\\_$(field-key)**.") String fieldKey,
            @Optional(defaultValue = "0") @DisplayName("Start At") @Summary("The index of the first item to return in a page of results (page offset).") Integer startAt,
            @Optional(defaultValue = "50") @DisplayName("Max Results") @Summary("The maximum number of items to return per page.") Integer maxResults,
            @Optional @DisplayName("Project Id") @Summary("Filters the results to options that are only available in the specified project.") Integer projectId,
            @org.mule.runtime.extension.api.annotation.param.ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
            @org.mule.runtime.extension.api.annotation.param.ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
            StreamingHelper streamingHelper) {

        // Builds a fresh RestRequestBuilder from whichever connection the provider supplies. The
        // base URI comes from the connection, and the path and filters come from the captured
        // arguments. startAt is left to the provider.
        Function<RestConnection, RestRequestBuilder> requestFactory = (connection) -> {
                    String requestPath = "/rest/api/3/field/{fieldKey}/option/suggestions/edit";
                	// fieldKey is substituted unencoded. For example, app__color gives
                	// /rest/api/3/field/app__color/option/suggestions/edit. A null fieldKey throws
                	// NullPointerException.
                	requestPath = FIELD_KEY_PATTERN.matcher(requestPath).replaceAll(fieldKey);
                    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(),requestPath, HttpConstants.Method.GET, parameters)
                            .setQueryParamFormat(QUERY_PARAM_FORMAT)
                            .addHeader("accept", "application/json")
                            .addQueryParam("maxResults", maxResults != null ? String.valueOf(maxResults) : null)
                            .addQueryParam("projectId", projectId != null ? String.valueOf(projectId) : null);
                    return builder;
        };

        // The offset parameter name startAt and its start value (0 by default) go to the provider,
        // not into the factory. #[payload.values] selects the values field of each response body
        // as that page's items.
        return new OffsetPagingProvider("startAt", startAt, requestFactory, this.expressionLanguage, streamingHelper,
                "#[payload.values]", resolveDefaultResponseMediaType(config), overrides.getResponseTimeoutAsMillis());
    }
}

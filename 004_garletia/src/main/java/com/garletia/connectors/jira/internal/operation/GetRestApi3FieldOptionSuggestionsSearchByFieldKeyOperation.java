/*
 * Lists, page by page, the options of an issue field that the user can view, optionally narrowed
 * to one project. The operation captures fieldKey, maxResults and projectId in a request factory.
 * It then returns an OffsetPagingProvider that receives the factory, the offset parameter startAt
 * with its start value, and #[payload.values] for extracting items. Unlike the selectable-options
 * variant, maxResults has no default, so the page size is sent only when the caller supplies one.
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
import com.garletia.connectors.jira.internal.metadata.GetRestApi3FieldOptionSuggestionsSearchByFieldKeyPagingMetadataResolver;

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

public class GetRestApi3FieldOptionSuggestionsSearchByFieldKeyOperation extends BaseRestOperation {

    /**
     * Matches the literal {fieldKey} placeholder. It is compiled once because the field is static.
     */
    private static final Pattern FIELD_KEY_PATTERN = Pattern.compile("\\{fieldKey}");
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * Injected by the runtime before the operation runs. It is only handed on to the paging
     * provider.
     */
    @Inject
    private ExpressionLanguage expressionLanguage;

    @Throws({RequestErrorTypeProvider.class})
    @DisplayName("Get Visible Issue Field Options")
    @Summary("Returns a [paginated](#pagination) list of options for a select list issue field that can be viewed by the user.")
    @OutputResolver(output = GetRestApi3FieldOptionSuggestionsSearchByFieldKeyPagingMetadataResolver.class)
    public PagingProvider<RestConnection, TypedValue<String>> getRestApi3FieldOptionSuggestionsSearchByFieldKey(
            @org.mule.runtime.extension.api.annotation.param.Config RestConfiguration config,
            @DisplayName("Field Key") @Summary("The field key is specified in the following format: **$(app-key)\\_\\_$(field-key)**.") String fieldKey,
            @Optional(defaultValue = "0") @DisplayName("Start At") @Summary("The index of the first item to return in a page of results (page offset).") Integer startAt,
            @Optional @DisplayName("Max Results") @Summary("The maximum number of items to return per page.") Integer maxResults,
            @Optional @DisplayName("Project Id") @Summary("Filters the results to options that are only available in the specified project.") Integer projectId,
            @org.mule.runtime.extension.api.annotation.param.ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
            @org.mule.runtime.extension.api.annotation.param.ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
            StreamingHelper streamingHelper) {

        // Each call creates a new RestRequestBuilder from the connection it is given. The path and
        // filters are fixed by the captured arguments, and the offset is supplied by the provider
        // rather than added here.
        Function<RestConnection, RestRequestBuilder> requestFactory = (connection) -> {
                    String requestPath = "/rest/api/3/field/{fieldKey}/option/suggestions/search";
                	// fieldKey is inserted as a replacement string, without percent-encoding. For
                	// example, app__color gives
                	// /rest/api/3/field/app__color/option/suggestions/search. A null fieldKey
                	// throws NullPointerException.
                	requestPath = FIELD_KEY_PATTERN.matcher(requestPath).replaceAll(fieldKey);
                    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(),requestPath, HttpConstants.Method.GET, parameters)
                            .setQueryParamFormat(QUERY_PARAM_FORMAT)
                            .addHeader("accept", "application/json")
                            .addQueryParam("maxResults", maxResults != null ? String.valueOf(maxResults) : null)
                            .addQueryParam("projectId", projectId != null ? String.valueOf(projectId) : null);
                    return builder;
        };

        // The provider starts from startAt, which is 0 by default. #[payload.values] picks the
        // values field of each response as that page's items. The media type comes from the
        // config, and the timeout comes from the overrides.
        return new OffsetPagingProvider("startAt", startAt, requestFactory, this.expressionLanguage, streamingHelper,
                "#[payload.values]", resolveDefaultResponseMediaType(config), overrides.getResponseTimeoutAsMillis());
    }
}

/*
 * Exposes a paged listing of the options of one issue field. The operation method sends no request
 * itself. It captures fieldKey and maxResults in a request factory and returns an
 * OffsetPagingProvider. The provider is given that factory, the offset parameter name and its
 * start value, the injected expression language, and an expression that picks the items out of
 * each response. Every request built by the factory therefore shares the same path and page size,
 * and differs only in the connection passed in.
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
import com.garletia.connectors.jira.internal.metadata.GetRestApi3FieldOptionByFieldKeyPagingMetadataResolver;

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

public class GetRestApi3FieldOptionByFieldKeyOperation extends BaseRestOperation {

    /**
     * Matches the literal placeholder {fieldKey} in the path template. It is static, so it is
     * compiled once and shared by every call.
     */
    private static final Pattern FIELD_KEY_PATTERN = Pattern.compile("\\{fieldKey}");
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * Set by the runtime's dependency injection rather than a constructor. It is read only when
     * the paging provider is created, so it must be injected before the operation runs.
     */
    @Inject
    private ExpressionLanguage expressionLanguage;

    @Throws({RequestErrorTypeProvider.class})
    @DisplayName("Get All Issue Field Options")
    @Summary("Returns a [paginated](#pagination) list of all the options of a select list issue field.")
    @OutputResolver(output = GetRestApi3FieldOptionByFieldKeyPagingMetadataResolver.class)
    public PagingProvider<RestConnection, TypedValue<String>> getRestApi3FieldOptionByFieldKey(
            @org.mule.runtime.extension.api.annotation.param.Config RestConfiguration config,
            @DisplayName("Field Key") @Summary("The field key is specified in the following format: **$(app-key)\\_\\_$(field-key)**.") String fieldKey,
            @Optional(defaultValue = "0") @DisplayName("Start At") @Summary("The index of the first item to return in a page of results (page offset).") Integer startAt,
            @Optional(defaultValue = "50") @DisplayName("Max Results") @Summary("The maximum number of items to return per page.") Integer maxResults,
            @org.mule.runtime.extension.api.annotation.param.ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
            @org.mule.runtime.extension.api.annotation.param.ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
            StreamingHelper streamingHelper) {

        // Each call builds a new RestRequestBuilder from the connection it receives. The base URI
        // comes from that connection, and the path and query come from the captured arguments.
        // startAt is not added here; it goes to the provider instead.
        Function<RestConnection, RestRequestBuilder> requestFactory = (connection) -> {
                    String requestPath = "/rest/api/3/field/{fieldKey}/option";
                	// fieldKey is inserted as a Matcher replacement string, without
                	// percent-encoding. For example, fieldKey app__color gives
                	// /rest/api/3/field/app__color/option. The pattern always matches, so a null
                	// fieldKey throws NullPointerException.
                	requestPath = FIELD_KEY_PATTERN.matcher(requestPath).replaceAll(fieldKey);
                    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(),requestPath, HttpConstants.Method.GET, parameters)
                            .setQueryParamFormat(QUERY_PARAM_FORMAT)
                            .addHeader("accept", "application/json")
                            .addQueryParam("maxResults", maxResults != null ? String.valueOf(maxResults) : null);
                    return builder;
        };

        // The provider receives the query name startAt and its start value (0 by default), plus
        // #[payload.values], a Mule expression that selects the values field of each response
        // body. The response media type comes from the config, and the timeout comes from the
        // overrides.
        return new OffsetPagingProvider("startAt", startAt, requestFactory, this.expressionLanguage, streamingHelper,
                "#[payload.values]", resolveDefaultResponseMediaType(config), overrides.getResponseTimeoutAsMillis());
    }
}

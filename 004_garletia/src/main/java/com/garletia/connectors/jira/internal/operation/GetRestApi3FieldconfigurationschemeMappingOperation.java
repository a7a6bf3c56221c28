/*
 * Reads one page of mappings between field configuration schemes and issue types with a GET to
 * /rest/api/3/fieldconfigurationscheme/mapping. It sets paging values and an optional list of
 * scheme ids as query parameters, then passes the builder to the inherited doRequest. The response
 * is delivered through the completion callback.
 */
package com.garletia.connectors.jira.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.jira.internal.metadata.GetRestApi3FieldconfigurationschemeMappingOutputMetadataResolver;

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
 * <p>
 * Get Field Configuration Scheme Mappings
 * </p>
 * <p>
 * Returns a [paginated](#pagination) list of field configuration issue type items.
 *
 */
public class GetRestApi3FieldconfigurationschemeMappingOperation
    extends BaseRestOperation
{

    /**
     * Applies to the one list parameter, fieldConfigurationSchemeId, added through addQueryParams.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * Void operation: the caller's startAt and maxResults pick a single page, and the output type
     * is described by the mapping output resolver.
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Get Field Configuration Scheme Mappings")
    @Summary("Returns a [paginated](#pagination) list of field configuration issue type items.")
    @MediaType("application/json")
    @OutputResolver(output = GetRestApi3FieldconfigurationschemeMappingOutputMetadataResolver.class)
    public void getRestApi3FieldconfigurationschemeMapping(
        @Config
        RestConfiguration config,
        @Connection
        RestConnection connection,
        @Optional(defaultValue = "0")
        @DisplayName("Start At")
        @Summary("The index of the first item to return in a page of results (page offset).")
        Integer startAt,
        @Optional(defaultValue = "50")
        @DisplayName("Max Results")
        @Summary("The maximum number of items to return per page.")
        Integer maxResults,
        @Optional
        @NullSafe
        @DisplayName("Field Configuration Scheme Id")
        @Summary("The list of field configuration scheme IDs.")
        List<Integer> fieldConfigurationSchemeIds,
        @ParameterGroup(name = "Request Parameters")
        NonEntityRequestParameters parameters,
        @ParameterGroup(name = "Connector Overrides")
        ConfigurationOverrides overrides,
        StreamingHelper streamingHelper,
        CompletionCallback<InputStream,
        HttpResponseAttributes> callback)
    {
        // Plain path, used as is.
        String requestPath = "/rest/api/3/fieldconfigurationscheme/mapping";
        // The base URI comes from the injected connection, so the same operation works against
        // whichever site that connection points to.
        RestRequestBuilder builder =
            new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
                .setQueryParamFormat(QUERY_PARAM_FORMAT)
                .addHeader("accept", "application/json");
        // Only an explicit null skips the conversion; the default 0 is sent as "0".
        builder.addQueryParam("startAt", (
            startAt!= null ? String.valueOf(startAt):null));
        // Page size is sent as text, 50 when left unset.
        builder.addQueryParam("maxResults", (
            maxResults!= null ? String.valueOf(maxResults):null));
        // The Java parameter is plural but the query name is singular and repeated for every
        // value; the list is never null because of @NullSafe, null items are removed, and e.g.
        // [10, 20] sends "10" and "20".
        builder.addQueryParams("fieldConfigurationSchemeId", (
            fieldConfigurationSchemeIds.stream().filter(Objects::nonNull).map(v->String.valueOf(v)).collect(Collectors.toList())));
        // Sending and completion are handed to doRequest, with the response timeout taken from the
        // overrides group for this call only.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }

}

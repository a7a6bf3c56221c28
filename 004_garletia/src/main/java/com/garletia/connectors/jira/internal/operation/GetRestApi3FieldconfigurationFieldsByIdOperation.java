/*
 * Fetches the fields of one field configuration with a single GET to
 * /rest/api/3/fieldconfiguration/{id}/fields. It puts the configuration id into the path, adds
 * startAt and maxResults as query parameters, and passes the builder to the inherited doRequest.
 * The response reaches the flow through the completion callback, not a return value.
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
import com.garletia.connectors.jira.internal.metadata.GetRestApi3FieldconfigurationFieldsByIdOutputMetadataResolver;

import java.io.InputStream;
import java.util.regex.Pattern;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

/**
 * <p>
 * Get Field Configuration Items
 * </p>
 * <p>
 * Returns a [paginated](#pagination) list of all fields for a configuration.
 *
 */
public class GetRestApi3FieldconfigurationFieldsByIdOperation
    extends BaseRestOperation
{

    /**
     * Matches the literal "{id}" placeholder; the opening brace is escaped so the regex engine
     * does not read it as a quantifier.
     */
    private final static Pattern ID_PATTERN = Pattern.compile("\\{id}");
    /**
     * Shared format setting; this operation adds only single-valued parameters, so the choice
     * matters only if list parameters are added later.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * The method is void and asynchronous in style: it has no paging provider, so the caller gets
     * only the one page selected by startAt and maxResults.
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Get Field Configuration Items")
    @Summary("Returns a [paginated](#pagination) list of all fields for a configuration.")
    @MediaType("application/json")
    @OutputResolver(output = GetRestApi3FieldconfigurationFieldsByIdOutputMetadataResolver.class)
    public void getRestApi3FieldconfigurationFieldsById(
        @Config
        RestConfiguration config,
        @Connection
        RestConnection connection,
        @DisplayName("id")
        @Summary("The ID of the field configuration.")
        Integer id,
        @Optional(defaultValue = "0")
        @DisplayName("Start At")
        @Summary("The index of the first item to return in a page of results (page offset).")
        Integer startAt,
        @Optional(defaultValue = "50")
        @DisplayName("Max Results")
        @Summary("The maximum number of items to return per page.")
        Integer maxResults,
        @ParameterGroup(name = "Request Parameters")
        NonEntityRequestParameters parameters,
        @ParameterGroup(name = "Connector Overrides")
        ConfigurationOverrides overrides,
        StreamingHelper streamingHelper,
        CompletionCallback<InputStream,
        HttpResponseAttributes> callback)
    {
        // The template keeps the placeholder so the same substitution pattern can fill it in the
        // next step.
        String requestPath = "/rest/api/3/fieldconfiguration/{id}/fields";
        // The id is required (it has no @Optional), and its String.valueOf form holds only digits
        // and maybe a minus sign, so replaceAll never sees "$" or "\" in the replacement; e.g. id
        // 10000 gives /rest/api/3/fieldconfiguration/10000/fields.
        requestPath = ID_PATTERN.matcher(requestPath).replaceAll(String.valueOf(id));
        // The builder is built from the injected connection's base URI with the substituted path,
        // so substitution must finish before this line.
        RestRequestBuilder builder =
            new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
                .setQueryParamFormat(QUERY_PARAM_FORMAT)
                .addHeader("accept", "application/json");
        // Here the offset is a plain query parameter, because there is no paging provider; the
        // default of 0 is sent as "0".
        builder.addQueryParam("startAt", (
            startAt!= null ? String.valueOf(startAt):null));
        // Null only when explicitly set so; otherwise the decimal text of the value, 50 by
        // default, is sent.
        builder.addQueryParam("maxResults", (
            maxResults!= null ? String.valueOf(maxResults):null));
        // The timeout comes from the overrides group per call, and the callback is handed on so
        // that doRequest is what completes this operation.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }

}

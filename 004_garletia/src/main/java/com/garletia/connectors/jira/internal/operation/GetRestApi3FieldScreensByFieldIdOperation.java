/*
 * Lists the screens that a field is used in, with one GET request per call. The method fills the
 * {fieldId} placeholder with a percent-encoded field id, builds a JSON request, and adds startAt,
 * maxResults and expand as query parameters. It then passes the request to the inherited doRequest
 * with the config, connection, timeout and streaming helper. The result comes back through the
 * CompletionCallback, since the method returns void.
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
import com.garletia.connectors.jira.internal.metadata.GetRestApi3FieldScreensByFieldIdOutputMetadataResolver;
import com.garletia.connectors.jira.internal.utils.TransformUtils;

import java.io.InputStream;
import java.util.regex.Pattern;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

public class GetRestApi3FieldScreensByFieldIdOperation extends BaseRestOperation {

    /**
     * Matches the literal {fieldId} placeholder and is compiled once per class.
     */
    private static final Pattern FIELD_ID_PATTERN = Pattern.compile("\\{fieldId}");
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    @Throws({RequestErrorTypeProvider.class})
    @DisplayName("Get Screens For Field")
    @Summary("Returns a [paginated](#pagination) list of the screens a field is used in.")
    @MediaType("application/json")
    @OutputResolver(output = GetRestApi3FieldScreensByFieldIdOutputMetadataResolver.class)
    public void getRestApi3FieldScreensByFieldId(
        @org.mule.runtime.extension.api.annotation.param.Config RestConfiguration config,
        @Connection RestConnection connection,
        @DisplayName("Field Id") @Summary("The ID of the field to return screens for.") String fieldId,
        @Optional(defaultValue = "0") @DisplayName("Start At") @Summary("The index of the first item to return in a page of results (page offset).") Integer startAt,
        @Optional(defaultValue = "100") @DisplayName("Max Results") @Summary("The maximum number of items to return per page.") Integer maxResults,
        @Optional @DisplayName("expand") @Summary("Use [expand](#expansion) to include additional information about screens in the response.") String expand,
        @org.mule.runtime.extension.api.annotation.param.ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
        @org.mule.runtime.extension.api.annotation.param.ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
        StreamingHelper streamingHelper,
        CompletionCallback<InputStream, HttpResponseAttributes> callback) {
        // Path template before substitution. For example, a fieldId of customfield_10000 gives
        // /rest/api/3/field/customfield_10000/screens.
        String requestPath = "/rest/api/3/field/{fieldId}/screens";
        // The fieldId is percent-encoded as a single path segment. A null fieldId throws here.
        requestPath = FIELD_ID_PATTERN.matcher(requestPath).replaceAll(TransformUtils.encodePathSegment(fieldId));
        // Unlike the offset-paged operations, this one sends startAt and maxResults directly, with
        // defaults of 0 and 100. A call therefore returns only the one page those values select,
        // and fetching further pages needs another call with a larger startAt. expand is passed as
        // given and is null when unset.
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(),requestPath, HttpConstants.Method.GET, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("accept", "application/json")
            .addQueryParam("startAt", startAt != null ? String.valueOf(startAt) : null)
            .addQueryParam("maxResults", maxResults != null ? String.valueOf(maxResults) : null)
            .addQueryParam("expand", expand);
        // Sends the request once, with the response timeout taken from the overrides. The response
        // is handed to the callback instead of being returned.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }

}

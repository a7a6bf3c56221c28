/*
 * Fetches a single option of an issue field by field key and option id, using one non-paged GET.
 * The method fills both path placeholders, then builds a request with a JSON accept header and no
 * query parameters of its own. It hands that request to the inherited doRequest together with the
 * config, connection, timeout and streaming helper. The method returns void, and the response
 * reaches the caller only through the CompletionCallback, as an InputStream body with
 * HttpResponseAttributes.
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
import com.garletia.connectors.jira.internal.metadata.GetRestApi3FieldOptionByFieldKeyOptionIdOutputMetadataResolver;

import java.io.InputStream;
import java.util.regex.Pattern;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

public class GetRestApi3FieldOptionByFieldKeyOptionIdOperation extends BaseRestOperation {

    /**
     * Matches the literal {fieldKey} placeholder and is compiled once per class.
     */
    private static final Pattern FIELD_KEY_PATTERN = Pattern.compile("\\{fieldKey}");
    /**
     * Matches the literal {optionId} placeholder. Because it differs from the field key
     * placeholder, the two replacements can run in either order.
     */
    private static final Pattern OPTION_ID_PATTERN = Pattern.compile("\\{optionId}");
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    @Throws({RequestErrorTypeProvider.class})
    @DisplayName("Get Issue Field Option")
    @Summary("Returns an option from a select list issue field.")
    @MediaType("application/json")
    @OutputResolver(output = GetRestApi3FieldOptionByFieldKeyOptionIdOutputMetadataResolver.class)
    public void getRestApi3FieldOptionByFieldKeyOptionId(
        @org.mule.runtime.extension.api.annotation.param.Config RestConfiguration config,
        @Connection RestConnection connection,
        @DisplayName("Field Key") @Summary("The field key is specified in the following format: **$(app-key)\\_\\_$(field-key)**.") String fieldKey,
        @DisplayName("Option Id") @Summary("The ID of the option to be returned.") Integer optionId,
        @org.mule.runtime.extension.api.annotation.param.ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
        @org.mule.runtime.extension.api.annotation.param.ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
        StreamingHelper streamingHelper,
        CompletionCallback<InputStream, HttpResponseAttributes> callback) {
        String requestPath = "/rest/api/3/field/{fieldKey}/option/{optionId}";
    	// fieldKey goes in as a replacement string, without percent-encoding. A null fieldKey
    	// throws NullPointerException.
    	requestPath = FIELD_KEY_PATTERN.matcher(requestPath).replaceAll(fieldKey);
    	// optionId is converted to its decimal text. For example, fieldKey app__color and optionId
    	// 7 give /rest/api/3/field/app__color/option/7.
    	requestPath = OPTION_ID_PATTERN.matcher(requestPath).replaceAll(String.valueOf(optionId));
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(),requestPath, HttpConstants.Method.GET, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("accept", "application/json");
        // The connection is injected as an operation parameter here, unlike in the paged
        // operations, because this request is built and sent exactly once. doRequest receives the
        // callback, which completes the operation.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }

}

/*
 * Adds a field to the default tab of the default screen by sending a POST with no body to the Jira
 * REST API version 3. The field ID is encoded and substituted into a path template. A request
 * builder is then assembled and passed to the inherited doVoidRequest, which completes through a
 * callback typed for a String result. This operation differs from the body-carrying operations
 * around it. It takes NonEntityRequestParameters, sets no content-type header and passes no
 * configuration to the request helper.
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
import com.garletia.connectors.jira.internal.utils.TransformUtils;

import java.util.regex.Pattern;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

public class CreateRestApi3ScreensAddToDefaultByFieldIdOperation extends BaseRestOperation {    
    /**
     * Matches the literal text {fieldId}. The opening brace is escaped so the regex engine does
     * not read it as the start of a repetition count.
     */
    private static final Pattern FIELD_ID_PATTERN = Pattern.compile("\\{fieldId}");
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Add Field To Default Screen")
    @Summary(value="Adds a field to the default tab of the default screen.")
    @MediaType("application/json")
    public void createRestApi3ScreensAddToDefaultByFieldId(@Config RestConfiguration config,
            @Connection RestConnection connection,
            @DisplayName("Field Id")
            @Summary(value="The ID of the field.")
            String fieldId,
            @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
            @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
            StreamingHelper streamingHelper, CompletionCallback<String, HttpResponseAttributes> callback) {

        String requestPath = "/rest/api/3/screens/addToDefault/{fieldId}";
        // The field ID is percent-encoded as a single path segment.
        requestPath = FIELD_ID_PATTERN.matcher(requestPath).replaceAll(TransformUtils.encodePathSegment(fieldId));
        // Only the accept header is set, because no body or content type accompanies this request.
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
                .setQueryParamFormat(QUERY_PARAM_FORMAT)
                .addHeader("accept", "application/json");

        // Unlike doRequest in the neighbouring operations, doVoidRequest is called without the
        // config. The response timeout still comes from the per-call overrides in milliseconds.
        doVoidRequest(connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }
}

/*
 * Fetches one share permission of one filter with a single GET, addressed by both the filter ID
 * and the permission ID. Both IDs are substituted into the path template in turn, and a builder
 * then adds the JSON accept header and the multimap query format. The inherited doRequest delivers
 * the streamed response and its HTTP attributes to the completion callback.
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
import com.garletia.connectors.jira.internal.metadata.GetRestApi3FilterPermissionByIdPermissionIdOutputMetadataResolver;

import java.io.InputStream;
import java.util.regex.Pattern;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

public class GetRestApi3FilterPermissionByIdPermissionIdOperation extends BaseRestOperation {

    /**
     * This pattern can't match inside "{permissionId}", because it needs "id}" directly after the
     * opening brace, so the two substitutions never interfere.
     */
    private static final Pattern ID_PATTERN = Pattern.compile("\\{id}");
    /**
     * The brace is escaped so the regex does not read "{" as the start of a quantifier, and the
     * pattern matches only the literal placeholder.
     */
    private static final Pattern PERMISSION_ID_PATTERN = Pattern.compile("\\{permissionId}");
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * The method returns nothing. Both the response and any error of the types from
     * RequestErrorTypeProvider reach the caller through the callback.
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Get Share Permission")
    @Summary("Returns a share permission for a filter. A filter can be shared with groups, projects, all logged-in users, or the public.")
    @MediaType("application/json")
    @OutputResolver(output = GetRestApi3FilterPermissionByIdPermissionIdOutputMetadataResolver.class)
    public void getRestApi3FilterPermissionByIdPermissionId(@Config RestConfiguration config, @Connection RestConnection connection,
                                                            @DisplayName("id")  @Summary("The ID of the filter.") Integer id,
                                                            @DisplayName("Permission Id")  @Summary("The ID of the share permission.") Integer permissionId,
                                                            @ParameterGroup(name = "Request Parameters")  NonEntityRequestParameters parameters,
                                                            @ParameterGroup(name = "Connector Overrides")  ConfigurationOverrides overrides,
                                                            StreamingHelper streamingHelper,
                                                            CompletionCallback<InputStream, HttpResponseAttributes> callback) {

        String requestPath = "/rest/api/3/filter/{id}/permission/{permissionId}";

        // The ID substitution is done first, and its digits can never form "{permissionId}", so
        // the second replacement still finds its placeholder. Example: id 10000 and permissionId
        // 42 give "/rest/api/3/filter/10000/permission/42".
        requestPath = ID_PATTERN.matcher(requestPath)
                .replaceAll(String.valueOf(id));
        requestPath = PERMISSION_ID_PATTERN.matcher(requestPath)
                .replaceAll(String.valueOf(permissionId));

        // The IDs travel only in the path. Apart from the parameters group handed to the
        // constructor, the only thing added here is the accept header.
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
                .setQueryParamFormat(QUERY_PARAM_FORMAT)
                .addHeader("accept", "application/json");

        // The response timeout comes from the Connector Overrides group in milliseconds, and the
        // callback receives the outcome.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }

}

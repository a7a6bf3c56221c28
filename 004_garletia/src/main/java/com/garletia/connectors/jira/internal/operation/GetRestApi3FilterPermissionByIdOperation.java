/*
 * Fetches the share permissions of one filter, addressed by its numeric ID, with a single GET. The
 * ID is substituted into the path template, and a request builder adds the JSON accept header and
 * the multimap query format. The inherited doRequest then sends the request and passes the
 * streamed body and HTTP attributes to the completion callback, using the timeout taken from the
 * overrides group.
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
import com.garletia.connectors.jira.internal.metadata.GetRestApi3FilterPermissionByIdOutputMetadataResolver;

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

public class GetRestApi3FilterPermissionByIdOperation extends BaseRestOperation {

    /**
     * The opening brace is escaped because a bare "{" would start a regex quantifier, so the
     * pattern matches only the literal text "{id}".
     */
    private static final Pattern ID_PATTERN = Pattern.compile("\\{id}");
    /**
     * This format is shared by every call and is set on the builder before the header is added.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * The method returns nothing: its result reaches the caller only through the callback, and its
     * error types are declared by RequestErrorTypeProvider.
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Get Share Permissions")
    @Summary("Returns the share permissions for a filter. A filter can be shared with groups, projects, all logged-in users, or the public.")
    @MediaType("application/json")
    @OutputResolver(output = GetRestApi3FilterPermissionByIdOutputMetadataResolver.class)
    public void getRestApi3FilterPermissionById(@Config RestConfiguration config, @Connection RestConnection connection,
                                                @DisplayName("id")  @Summary("The ID of the filter.") Integer id,
                                                @ParameterGroup(name = "Request Parameters")  NonEntityRequestParameters parameters,
                                                @ParameterGroup(name = "Connector Overrides")  ConfigurationOverrides overrides,
                                                StreamingHelper streamingHelper,
                                                CompletionCallback<InputStream, HttpResponseAttributes> callback) {

        String requestPath = "/rest/api/3/filter/{id}/permission";

        // replaceAll substitutes every occurrence. An Integer renders as digits with an optional
        // minus sign, so the replacement holds no "$" or "\" for replaceAll to treat specially.
        // Example: id 10000 gives "/rest/api/3/filter/10000/permission".
        requestPath = ID_PATTERN.matcher(requestPath)
                .replaceAll(String.valueOf(id));

        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
                .setQueryParamFormat(QUERY_PARAM_FORMAT)
                .addHeader("accept", "application/json");

        // The timeout is read from the Connector Overrides group as milliseconds and handed to
        // doRequest together with the streaming helper.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }

}

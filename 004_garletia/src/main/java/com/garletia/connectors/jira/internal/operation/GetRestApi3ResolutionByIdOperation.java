/*
 * Sends one GET request that reads a single issue resolution value, chosen by its ID. The method
 * puts the caller's id into the path template through the shared pattern constant. It then hands
 * the path, the connection's base URI and the request-parameter group to a RestRequestBuilder,
 * which also gets the shared query format and a JSON accept header. The inherited doRequest sends
 * the request, and the outcome is delivered through the CompletionCallback as a stream plus HTTP
 * attributes.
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
import com.garletia.connectors.jira.internal.metadata.GetRestApi3ResolutionByIdOutputMetadataResolver;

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

public class GetRestApi3ResolutionByIdOperation extends BaseRestOperation
{
    /**
     * Matches the literal text {id}; the braces are escaped because { is a regex metacharacter.
     * The pattern is compiled once and reused by every call.
     */
    private static final Pattern ID_PATTERN = Pattern.compile("\\{id\\}");
    /**
     * The one query-parameter format applied to every builder in this class.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * The annotations declare the error types, the JSON output and the output metadata resolver.
     * The method returns nothing because completion goes through the callback.
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Get Resolution")
    @Summary("Returns an issue resolution value.\n" +
            "\n" +
            "**[Permissions](#permissions) required:** Permission to access Jira.\n" +
            "")
    @MediaType(value = "application/json")
    @OutputResolver(output = GetRestApi3ResolutionByIdOutputMetadataResolver.class)
    public void getRestApi3ResolutionById(@Config RestConfiguration config,
                                          @Connection RestConnection connection,
                                          @DisplayName("id") @Summary("The ID of the issue resolution value.") String id,
                                          @ParameterGroup(
                                                  name = "Request Parameters") NonEntityRequestParameters parameters,
                                          @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                          StreamingHelper streamingHelper,
                                          CompletionCallback<InputStream, HttpResponseAttributes> callback) {

        // The template holds a single {id} placeholder, which the next step replaces.
        String requestPath = "/rest/api/3/resolution/{id}";

        // Unlike the project-versions operation, the id is inserted as given, without an encoding
        // helper. For id 10000 the path becomes /rest/api/3/resolution/10000.
        requestPath = ID_PATTERN.matcher(requestPath).replaceAll(id);

        // No query parameter is added here, so anything beyond the path comes from the
        // request-parameter group given to the constructor.
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath,
                HttpConstants.Method.GET,
                parameters)
                .setQueryParamFormat(QUERY_PARAM_FORMAT)
                .addHeader("accept", "application/json");

        // The timeout in milliseconds from Connector Overrides applies to this call only;
        // doRequest receives it with the streaming helper and the callback.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }
}

/*
 * Looks up a single Jira status by its ID or name and streams back the JSON reply. The method
 * first substitutes the caller's idOrName into a path template using a precompiled regex. It then
 * builds a RestRequestBuilder on the connection's base URI, sets the shared query-parameter format
 * and a JSON accept header. Finally it hands off to doRequest inherited from BaseRestOperation.
 * The two static constants are read-only and shared by all calls. Results arrive only through the
 * CompletionCallback, as an InputStream with HttpResponseAttributes.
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
import com.garletia.connectors.jira.internal.metadata.GetRestApi3StatusByIdOrNameOutputMetadataResolver;

import java.io.InputStream;
import java.util.regex.Matcher;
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

/**
 * @description Returns a status. The status must be associated with a workflow to be returned.
 */
public class GetRestApi3StatusByIdOrNameOperation
    extends BaseRestOperation {

    /**
     * The opening brace is escaped because an unescaped { would start a regex quantifier; the
     * pattern matches the literal text {idOrName} in the path template below.
     */
    private static final Pattern ID_OR_NAME_PATTERN = Pattern.compile("\\{idOrName}");

    /**
     * Shared, unchanging query-parameter format applied to every builder this class creates.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * @param config                The agnostic SDK config.
     * @param connection            The agnostic connection.
     * @param idOrName              The ID or name of the status.
     * @param parameters            Parameters required to construct the request.
     * @param streamingHelper       Helper for streaming entities.
     * @param callback              Creates Content for HTTP responses.
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Get Status")
    @Summary("Returns a status. The status must be associated with a workflow to be returned.")
    @MediaType("application/json")
    @OutputResolver(output = GetRestApi3StatusByIdOrNameOutputMetadataResolver.class)
    public void getRestApi3StatusByIdOrName(
        @Config RestConfiguration config,
        @Connection RestConnection connection,
        @DisplayName("Id Or Name") @Summary("The ID or name of the status.") String idOrName,
        @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
        @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
        StreamingHelper streamingHelper,
        CompletionCallback<InputStream, HttpResponseAttributes> callback) {

        // The template holds exactly one {idOrName} marker, which the next line fills in; the
        // string must keep that exact spelling or the pattern above will not match.
        String path = "/rest/api/3/status/{idOrName}";
        // quoteReplacement escapes backslash and dollar so the value is inserted literally;
        // without it, a name such as Done$ would make replaceAll throw. For example, an idOrName
        // of 10001 gives /rest/api/3/status/10001, and a null idOrName throws NullPointerException
        // here before any request is built.
        path = GetRestApi3StatusByIdOrNameOperation.ID_OR_NAME_PATTERN.matcher(path).replaceAll(Matcher.quoteReplacement(idOrName));
        // The builder receives the already substituted path, so the placeholder is gone by the
        // time the base URI is joined on.
        RestRequestBuilder requestBuilder = new RestRequestBuilder(connection.getBaseUri(), path, HttpConstants.Method.GET,
            parameters).setQueryParamFormat(QUERY_PARAM_FORMAT);
        // Asks for JSON to match the declared output media type.
        requestBuilder.addHeader("accept", "application/json");
        // Sends the request with the override timeout in milliseconds; the callback carries the
        // result back.
        doRequest(config, connection, requestBuilder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }
}

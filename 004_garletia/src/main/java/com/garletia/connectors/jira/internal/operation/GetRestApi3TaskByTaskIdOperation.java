/*
 * Polls Jira for the state of one asynchronous task, identified by its task ID, and streams the
 * JSON answer back. The method first places taskId into a path template using a precompiled regex.
 * It then builds a RestRequestBuilder on the connection's base URI with the caller's request
 * parameters, sets the shared query-parameter format and a JSON accept header, and delegates to
 * the inherited doRequest of BaseRestOperation. The static fields never change after class load
 * and are shared by all calls. Results come back only through the CompletionCallback as an
 * InputStream with HttpResponseAttributes.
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
import com.garletia.connectors.jira.internal.metadata.GetRestApi3TaskByTaskIdOutputMetadataResolver;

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
 * @description Returns the status of a [long-running asynchronous task](#async).
 */
public class GetRestApi3TaskByTaskIdOperation
    extends BaseRestOperation {

    /**
     * The backslash before the brace keeps the regex engine from treating { as a quantifier, so
     * this matches the literal text {taskId} in the template.
     */
    private static final Pattern TASK_ID_PATTERN = Pattern.compile("\\{taskId}");

    /**
     * Class-wide query-parameter format reused by every request this operation builds.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * @param config                The agnostic SDK config.
     * @param connection            The agnostic connection.
     * @param taskId                The ID of the task.
     * @param parameters            Parameters required to construct the request.
     * @param streamingHelper       Helper for streaming entities.
     * @param callback              Creates Content for HTTP responses.
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Get Task")
    @Summary("Returns the status of a [long-running asynchronous task](#async).")
    @MediaType("application/json")
    @OutputResolver(output = GetRestApi3TaskByTaskIdOutputMetadataResolver.class)
    public void getRestApi3TaskByTaskId(
        @Config RestConfiguration config,
        @Connection RestConnection connection,
        @DisplayName("Task Id") @Summary("The ID of the task.") String taskId,
        @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
        @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
        StreamingHelper streamingHelper,
        CompletionCallback<InputStream, HttpResponseAttributes> callback) {

        // The single {taskId} marker must be spelled exactly as in the pattern above, or the
        // substitution on the next line leaves it untouched.
        String path = "/rest/api/3/task/{taskId}";
        // quoteReplacement makes backslash and dollar characters in the ID literal, so they are
        // not read as regex group references. A taskId of 10042 becomes /rest/api/3/task/10042. A
        // null taskId throws NullPointerException here, before any builder or request exists.
        path = GetRestApi3TaskByTaskIdOperation.TASK_ID_PATTERN.matcher(path).replaceAll(Matcher.quoteReplacement(taskId));
        // The builder gets the substituted path and joins it to the connection's base URI; the
        // parameter group is passed through whole.
        RestRequestBuilder requestBuilder = new RestRequestBuilder(connection.getBaseUri(), path, HttpConstants.Method.GET,
            parameters).setQueryParamFormat(QUERY_PARAM_FORMAT);
        // Asks for JSON, matching the operation's declared output media type and its metadata
        // resolver.
        requestBuilder.addHeader("accept", "application/json");
        // Executes with the override timeout in milliseconds; the callback delivers the streamed
        // task status.
        doRequest(config, connection, requestBuilder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }
}

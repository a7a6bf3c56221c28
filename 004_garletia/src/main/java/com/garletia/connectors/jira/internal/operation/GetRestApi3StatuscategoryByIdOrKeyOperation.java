/*
 * Fetches one Jira status category, selected by ID or key, and streams the JSON reply back through
 * the Mule runtime. The method fills the caller's idOrKey into a path template with a precompiled
 * regex. It then builds a RestRequestBuilder against the connection's base URI and sets the shared
 * query-parameter format and a JSON accept header. Execution is delegated to doRequest from
 * BaseRestOperation. Both static fields are immutable and shared across calls. The result reaches
 * the flow only through the CompletionCallback, as an InputStream plus HttpResponseAttributes.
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
import com.garletia.connectors.jira.internal.metadata.GetRestApi3StatuscategoryByIdOrKeyOutputMetadataResolver;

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
 * @description Returns a status category.
 */
public class GetRestApi3StatuscategoryByIdOrKeyOperation
    extends BaseRestOperation {

    /**
     * Escaping the opening brace stops the regex engine from reading it as a repetition count; the
     * pattern matches the literal marker {idOrKey} used in the path template.
     */
    private static final Pattern ID_OR_KEY_PATTERN = Pattern.compile("\\{idOrKey}");

    /**
     * Single shared query-parameter format, applied to each builder this operation creates.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * @param config                The agnostic SDK config.
     * @param connection            The agnostic connection.
     * @param idOrKey               The ID or key of the status category.
     * @param parameters            Parameters required to construct the request.
     * @param streamingHelper       Helper for streaming entities.
     * @param callback              Creates Content for HTTP responses.
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Get Status Category")
    @Summary("Returns a status category.")
    @MediaType("application/json")
    @OutputResolver(output = GetRestApi3StatuscategoryByIdOrKeyOutputMetadataResolver.class)
    public void getRestApi3StatuscategoryByIdOrKey(@Config RestConfiguration config, @Connection RestConnection connection,
        @DisplayName("Id Or Key") @Summary("The ID or key of the status category.") String idOrKey,
        @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
        @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides, StreamingHelper streamingHelper,
        CompletionCallback<InputStream, HttpResponseAttributes> callback) {

        // Contains one {idOrKey} marker; renaming it here without changing the pattern above would
        // leave the braces in the URL unreplaced.
        String path = "/rest/api/3/statuscategory/{idOrKey}";
        // Matcher.quoteReplacement escapes backslashes and dollar signs so the key is inserted
        // verbatim rather than read as a group reference. An idOrKey of 3 yields
        // /rest/api/3/statuscategory/3. A null value throws NullPointerException at this point, so
        // no request is attempted.
        path = GetRestApi3StatuscategoryByIdOrKeyOperation.ID_OR_KEY_PATTERN.matcher(path).replaceAll(Matcher.quoteReplacement(idOrKey));
        // Only the finished path is given to the builder, which combines it with the base URI and
        // the request parameter group.
        RestRequestBuilder requestBuilder = new RestRequestBuilder(connection.getBaseUri(), path, HttpConstants.Method.GET,
            parameters).setQueryParamFormat(QUERY_PARAM_FORMAT);
        // Requests a JSON body, consistent with the declared media type.
        requestBuilder.addHeader("accept", "application/json");
        // Runs the request using the override timeout in milliseconds; the outcome is delivered
        // through the callback.
        doRequest(config, connection, requestBuilder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }
}

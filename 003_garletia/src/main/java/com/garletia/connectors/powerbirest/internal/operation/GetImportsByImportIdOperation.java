/*
 * Fetches one import by id with an HTTP GET and passes the result to a completion callback. The
 * import id replaces the single placeholder in the path template. The resulting path and the
 * caller's request parameters go into a RestRequestBuilder rooted at the connection's base URI.
 * The inherited doRequest then sends it with the timeout from the connector overrides. Nothing is
 * kept between calls except the static pattern and the query-parameter format.
 */
package com.garletia.connectors.powerbirest.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;

import java.io.InputStream;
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

/**
 * Returns the specified import from "My Workspace".<br/>
 * <br/>
 * Required scope: Dataset.ReadWrite.All or Dataset
 */
public class GetImportsByImportIdOperation extends BaseRestOperation {

    /**
     * Matches only the literal "{importId}". The backslashes stop the regex engine from treating
     * the braces as a quantifier.
     */
    private static final Pattern IMPORT_ID_PATTERN = Pattern.compile("\\{importId\\}");

    /**
     * setQueryParamFormat applies this to every request this operation builds.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * HTTP GET on '/imports/{importId}'.
     * 
     * @param config the configuration
     * @param connection the connection
     * @param importId the import id
     * @param parameters the request parameters
     * @param overrides the connector overrides
     * @param streamingHelper the streaming helper
     * @param callback the completion callback
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Get Import")
    @Summary("Get Import<br>"
        + "<p>Returns the specified import from \"My Workspace\".<br/>\n"
        + "<br/>"
        + "Required scope: Dataset.ReadWrite.All or Dataset.")
    @MediaType("application/json")
    public void getImportsByImportId(@Config RestConfiguration config, @Connection RestConnection connection,
                                     @DisplayName("Import Id") String importId,
                                     @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                     @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                     StreamingHelper streamingHelper,
                                     CompletionCallback<InputStream, HttpResponseAttributes> callback) {
        String requestPath = "/imports/{importId}";
        // For importId "42" the path becomes "/imports/42". The id is used as a regex replacement
        // string, so Matcher.replaceAll interprets any '$' or '\' in it instead of copying it.
        requestPath = IMPORT_ID_PATTERN.matcher(requestPath).replaceAll(importId);
        // The builder pairs the connection's base URI with the resolved path, so the id must be
        // substituted before this line.
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath,
                                                            HttpConstants.Method.GET, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT);
        // This method produces no value itself. doRequest reports the outcome through the
        // callback, using the response timeout from the overrides in milliseconds.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }

}

/*
 * Builds and sends one GET request that reads the version list of a single project, picked by the
 * ID or key the caller passes. The operation method fills the placeholder in a fixed path
 * template, using the shared pattern constant and an encoding helper. It then gives the finished
 * path, the connection's base URI and the request-parameter group to a RestRequestBuilder, which
 * also gets the query format, an accept header and the optional expand parameter. The inherited
 * doRequest receives the built request with the configuration, connection, per-call timeout,
 * streaming helper and callback, and the response reaches the flow only through that callback, as
 * a stream plus HTTP attributes.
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
import com.garletia.connectors.jira.internal.metadata.GetRestApi3ProjectVersionsByProjectIdOrKeyOutputMetadataResolver;
import com.garletia.connectors.jira.internal.utils.TransformUtils;

import java.io.InputStream;
import java.util.regex.Pattern;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

public class GetRestApi3ProjectVersionsByProjectIdOrKeyOperation extends BaseRestOperation
{
    /**
     * Matches the literal text {projectIdOrKey}; the braces are escaped because an unescaped {
     * would start a regex repetition count. Pattern objects are immutable, so this one compiled
     * copy serves every call.
     */
    private static final Pattern PROJECT_ID_OR_KEY_PATTERN = Pattern.compile("\\{projectIdOrKey\\}");
    /**
     * Query-parameter format set on every builder this class creates; as a static constant, each
     * call hands the same value to setQueryParamFormat.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * Errors from the request are reported under the types that RequestErrorTypeProvider declares,
     * and the output is declared as JSON. The resolver describes the shape of the returned stream
     * at design time. The method returns void because the result goes back through the
     * CompletionCallback.
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Get Project Versions")
    @Summary("Returns all versions in a project. The response is not paginated.")
    @MediaType(value = "application/json")
    @OutputResolver(output = GetRestApi3ProjectVersionsByProjectIdOrKeyOutputMetadataResolver.class)
    public void getRestApi3ProjectVersionsByProjectIdOrKey(@Config RestConfiguration config,
                                                           @Connection RestConnection connection,
                                                           @DisplayName("Project Id Or Key") @Summary("The project ID or project key (case sensitive).") String projectIdOrKey,
                                                           @Optional @DisplayName("expand") @Summary("Use [expand](#expansion) to include additional information in the response.") String expand,
                                                           @ParameterGroup(
                                                                   name = "Request Parameters") NonEntityRequestParameters parameters,
                                                           @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                           StreamingHelper streamingHelper,
                                                           CompletionCallback<InputStream, HttpResponseAttributes> callback) {

        // The template keeps the placeholder so the substitution below has something to replace.
        // The caller's value goes through TransformUtils.encodePathSegment before it is inserted.
        // For key ABC, the path is /rest/api/3/project/, then the encoded value, then /versions.
        String requestPath = "/rest/api/3/project/{projectIdOrKey}/versions";

        // projectIdOrKey is percent-encoded as a single path segment; a null value throws.
        requestPath = PROJECT_ID_OR_KEY_PATTERN.matcher(requestPath).replaceAll(TransformUtils.encodePathSegment(projectIdOrKey));

        // expand is added whether or not the caller set it, so a null from the optional parameter
        // is left for the builder to deal with.
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath,
                HttpConstants.Method.GET,
                parameters)
                .setQueryParamFormat(QUERY_PARAM_FORMAT)
                .addHeader("accept", "application/json")
                .addQueryParam("expand", expand);

        // The timeout is read from the Connector Overrides group on each call, in milliseconds, so
        // it can differ from one operation use to the next.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }
}

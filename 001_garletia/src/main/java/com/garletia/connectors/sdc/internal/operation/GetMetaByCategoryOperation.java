/*
 * Issues a GET for profile metadata listing data model objects, their fields and category, and
 * hands the JSON stream back through the callback. The path has no placeholders and the operation
 * declares no query inputs of its own. The builder therefore receives only the base URI, the fixed
 * path, the user's request-parameter group and a JSON accept header before doRequest sends it with
 * the override timeout.
 */
package com.garletia.connectors.sdc.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.sdc.internal.metadata.GetMetaByCategoryOutputMetadataResolver;

import java.io.InputStream;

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
 * This class is a container for operations, every public method in this class will be taken as an extension operation
 */
public class GetMetaByCategoryOperation extends BaseRestOperation {

    /**
     * Fixed path with no placeholders, so the builder chain needs no addUriParam call. If a {name}
     * segment is ever added here, a matching addUriParam with the same name has to be added to the
     * chain as well.
     */
    private static final String OPERATION_PATH = "/profile/metadata";
    /**
     * Set on the builder even though this operation adds no query values itself. This keeps the
     * encoding the same as in the sibling operations.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * Returns the list of data model objects, their fields, and category.
     */
    @Throws({RequestErrorTypeProvider.class})
    @DisplayName("Profile - List Metadata")
    @Summary("Returns the list of data model objects, their fields, and category.")
    @MediaType("application/json")
    @OutputResolver(output = GetMetaByCategoryOutputMetadataResolver.class)
    public void getMetaByCategory(@Config RestConfiguration config,
                                  @Connection RestConnection connection,
                                  /* Parameter Groups */
                                  @ParameterGroup(name = "Request Parameters")
                                  NonEntityRequestParameters parameters,
                                  @ParameterGroup(name = "Connector Overrides")
                                  ConfigurationOverrides overrides,
                                  /* Other */
                                  StreamingHelper streamingHelper,
                                  CompletionCallback<InputStream, HttpResponseAttributes> callback) {

        // Only the format and the accept header are layered on top of what the constructor takes.
        // Any other values the request carries would come from the parameters group passed into
        // the constructor.
        RestRequestBuilder requestBuilder = new RestRequestBuilder(connection.getBaseUri(), OPERATION_PATH, HttpConstants.Method.GET, parameters)
                // query param format
                .setQueryParamFormat(QUERY_PARAM_FORMAT)
                // headers
                .addHeader("accept", "application/json");

        // Sends through the inherited doRequest using the override response timeout in
        // milliseconds. The JSON stream and response attributes go to the callback and are not
        // returned.
        doRequest(config, connection, requestBuilder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }
}

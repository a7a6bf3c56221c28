/*
 * Issues a GET for the metadata of a single data model object, named by the caller, and streams
 * the JSON reply back through the callback. The one operation method substitutes the object name
 * into the path template and adds a JSON accept header. It then passes the builder, with the
 * request-parameter group and the override timeout, to the inherited doRequest. No query values
 * are declared, and the class holds only two constants.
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
import com.garletia.connectors.sdc.internal.metadata.GetMetaOutputMetadataResolver;

import java.io.InputStream;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Example;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

/**
 * This class is a container for operations, every public method in this class will be taken as an extension operation
 */
public class GetMetaOperation extends BaseRestOperation {

    /**
     * Template whose single {dataModelName} placeholder is filled by the addUriParam call of that
     * exact name. For example, ssot__Individual__dlm would give
     * /profile/metadata/ssot__Individual__dlm. Renaming the placeholder without renaming the call
     * would leave the segment unfilled.
     */
    private static final String OPERATION_PATH = "/profile/metadata/{dataModelName}";
    /**
     * The same MULTIMAP query format is used by the other profile operations. It is set here even
     * though this operation declares no query inputs.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * Returns the metadata for the data model object. Metadata includes the list of fields, data types and indexes available for lookup.
     */
    @Throws({RequestErrorTypeProvider.class})
    @DisplayName("Profile - Get Metadata")
    @Summary("Returns the metadata for the data model object. Metadata includes the list of fields, data types and indexes available for lookup.")
    @MediaType("application/json")
    @OutputResolver(output = GetMetaOutputMetadataResolver.class)
    public void getMeta(@Config RestConfiguration config,
                        @Connection RestConnection connection,
                        /* URI Parameters */
                        @DisplayName("dataModelName")
                        @Summary("Data model object API name.")
                        @Example("ssot__Individual__dlm")
                        String dataModelNameUriParam,
                        /* Parameter Groups */
                        @ParameterGroup(name = "Request Parameters")
                        NonEntityRequestParameters parameters,
                        @ParameterGroup(name = "Connector Overrides")
                        ConfigurationOverrides overrides,
                        /* Other */
                        StreamingHelper streamingHelper,
                        CompletionCallback<InputStream, HttpResponseAttributes> callback) {

        // The chain sets the format and the JSON accept header, then supplies the single path
        // value. The dataModelName parameter carries no @Optional, unlike the query inputs
        // elsewhere in this package, so the framework treats it as required input for the path
        // segment.
        RestRequestBuilder requestBuilder = new RestRequestBuilder(connection.getBaseUri(), OPERATION_PATH, HttpConstants.Method.GET, parameters)
                // query param format
                .setQueryParamFormat(QUERY_PARAM_FORMAT)
                // headers
                .addHeader("accept", "application/json")
                // uri params
                .addUriParam("dataModelName", dataModelNameUriParam);

        // Hands the builder to the inherited doRequest with the configuration, the connection, the
        // timeout from the Connector Overrides group in milliseconds, and the streaming helper.
        // The result reaches the flow only through the callback, since this method returns void.
        doRequest(config, connection, requestBuilder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }
}

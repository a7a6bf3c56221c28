package com.garletia.connectors.sdc.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.sdc.internal.metadata.InsertObjectsInputMetadataResolver;
import com.garletia.connectors.sdc.internal.metadata.InsertObjectsOutputMetadataResolver;

import java.io.InputStream;

import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.metadata.TypeResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.Content;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Example;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

/**
 * Creates new records or updates existing records in Salesforce CDP
 *
 */
public class InsertObjectsOperation
    extends BaseRestOperation
{

    /**
     * Relative path of this REST operation.
     */
    private static final String OPERATION_PATH = "/ingest/sources/{source-name}/{object-name}";

    /**
     * Query parameter format for this REST operation.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;


    /**
     * Streaming - Insert Objects
     *  @param config the connector configuration
     * @param connection the connection for this request
     * @param sourceNameUriParam Name of Ingestion API source to work with
     * @param objectNameUriParam Name of object to work with
     * @param insertObjectsBody the request body
     * @param parameters the parameter group for this operation
     * @param overrides the parameter group for this operation
     * @param streamingHelper Streaming helper
     * @param callback Response callback
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Streaming - Insert Objects")
    @Summary("Creates new records or updates existing records in Salesforce CDP")
    @MediaType(value = "application/json")
    @OutputResolver(output = InsertObjectsOutputMetadataResolver.class)
    public void insertObjects(@Config RestConfiguration config, @Connection RestConnection connection, @DisplayName("Source API name") @Summary("Name of Ingestion API source to work with") @Example("Data_Cloud") String sourceNameUriParam, @DisplayName("Object name") @Summary("Name of object to work with") @Example("runner_profiles") String objectNameUriParam, @Content(primary = true) @DisplayName("Body") @TypeResolver(InsertObjectsInputMetadataResolver.class) TypedValue<InputStream> insertObjectsBody, @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters, @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides, StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback) {
        // Builds a POST to "/ingest/sources/{source-name}/{object-name}". The keys "source-name"
        // and "object-name" must match the hyphenated placeholders in OPERATION_PATH exactly, or
        // those parts of the path stay unfilled. The body is declared as JSON in the content-type
        // header, and the same value is set as the operation's media type. The payload itself is
        // passed to the builder as a stream together with the streaming type from the overrides
        // group, which governs how that stream is handled while the request is sent. No query
        // parameters are added, so the multimap format set here only matters for extra values that
        // arrive through the request parameters group. Per the summary, the same call both creates
        // new records and updates existing ones, so sending one payload twice is not guaranteed to
        // be harmless.
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), OPERATION_PATH, HttpConstants.Method.POST, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            
            .addHeader("content-type", "application/json")
            .addHeader("accept", "application/json")
            .addUriParam("source-name", sourceNameUriParam)
            .addUriParam("object-name", objectNameUriParam)
            .setBody(insertObjectsBody, overrides.getStreamingType());
        // Sends the request with the timeout taken from the overrides group, and delivers the
        // outcome only through the callback.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }

}

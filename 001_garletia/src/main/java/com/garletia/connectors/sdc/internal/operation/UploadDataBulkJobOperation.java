/*
 * Uploads CSV data for a previously created bulk ingest job by sending it in one PUT to that job's
 * batches path. uploadDataBulkJob builds a RestRequestBuilder from the connection's base URI, the
 * "/ingest/jobs/{id}/batches" template and the request-parameter group. It fills the job id into
 * the template, sets a CSV content type with a JSON accept header, attaches the body and then
 * calls the inherited doRequest. Per its parameter summary, the job id comes from an earlier
 * create-job response, so that request has to precede this one. The result arrives only through
 * the completion callback.
 */
package com.garletia.connectors.sdc.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.sdc.internal.metadata.UploadDataBulkJobInputMetadataResolver;
import com.garletia.connectors.sdc.internal.metadata.UploadDataBulkJobOutputMetadataResolver;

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
 * Bulk API - uploads data for a job using CSV data you provide.
 *
 */
public class UploadDataBulkJobOperation
    extends BaseRestOperation
{

    /**
     * Relative path of this REST operation.
     */
    private static final String OPERATION_PATH = "/ingest/jobs/{id}/batches";

    /**
     * Query parameter format for this REST operation.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;


    /**
     * Bulk - Upload Job Data
     *  @param config the connector configuration
     * @param connection the connection for this request
     * @param idUriParam Job ID
     * @param uploadDataBulkJobBody the request body
     * @param parameters the parameter group for this operation
     * @param overrides the parameter group for this operation
     * @param streamingHelper Streaming helper
     * @param callback Response callback
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Bulk - Upload Job Data")
    @Summary("Uploads data for a job using CSV data you provide")
    @MediaType(value = "application/json")
    @OutputResolver(output = UploadDataBulkJobOutputMetadataResolver.class)
    public void uploadDataBulkJob(@Config RestConfiguration config, @Connection RestConnection connection, @DisplayName("id") @Summary("The Job ID returned in the response body from the Create Job request") @Example("ba26b73c-58b6-4b7b-bc66-63d1fe8e222a") String idUriParam, @Content(primary = true) @DisplayName("Body") @Example("A CSV file with header") @TypeResolver(UploadDataBulkJobInputMetadataResolver.class) TypedValue<InputStream> uploadDataBulkJobBody, @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters, @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides, StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback) {
        // The name given to addUriParam must match the {id} placeholder in OPERATION_PATH exactly.
        // For the example id ba26b73c-58b6-4b7b-bc66-63d1fe8e222a, the path becomes
        // "/ingest/jobs/ba26b73c-58b6-4b7b-bc66-63d1fe8e222a/batches". The content-type is
        // text/csv because the request carries CSV rows with a header line. The reply is still
        // requested as JSON, matching the @MediaType above. The body is neither parsed nor checked
        // in this method, and its streaming mode comes from the Connector Overrides group.
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), OPERATION_PATH, HttpConstants.Method.PUT, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            
            .addHeader("content-type", "text/csv")
            .addHeader("accept", "application/json")
            .addUriParam("id", idUriParam)
            .setBody(uploadDataBulkJobBody, overrides.getStreamingType());
        // As in the query operation, the timeout is read from the overrides in milliseconds on
        // each call. Since the method is void, the response stream and HttpResponseAttributes
        // reach the flow only through the callback handed to doRequest.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }

}

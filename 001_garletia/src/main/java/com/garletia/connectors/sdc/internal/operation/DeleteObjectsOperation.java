/*
 * Deletes records from one object of an ingestion source by sending an HTTP DELETE whose path
 * names the source and object and whose query carries the record IDs. The method fills the two
 * path placeholders and the "ids" query values on a RestRequestBuilder, then passes the builder to
 * the inherited doRequest. The JSON response reaches the flow as an InputStream through the
 * completion callback, and its declared shape comes from DeleteObjectsOutputMetadataResolver.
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
import com.garletia.connectors.sdc.internal.metadata.DeleteObjectsOutputMetadataResolver;

import java.io.InputStream;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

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

public class DeleteObjectsOperation extends BaseRestOperation {
  /**
   * Two placeholders; each needs a matching addUriParam key below, hyphen included.
   */
  private static final String OPERATION_PATH = "/ingest/sources/{source-name}/{object-name}";
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT =
      RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * The output resolver only describes the response type at design time; the body still arrives as
   * a raw stream.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Streaming - Delete Objects")
  @Summary("Deletes one or more records from Salesforce CDP")
  @MediaType("application/json")
  @OutputResolver(output = DeleteObjectsOutputMetadataResolver.class)
  public void deleteObjects(
      @Config RestConfiguration config, @Connection RestConnection connection,

      @DisplayName("Source API name") @Summary("Name of Ingestion API source to work with") @Example("Data_Cloud") String sourceNameUriParam,
      @DisplayName("Object name") @Summary("Name of object to work with") @Example("runner_profiles") String objectNameUriParam,

      @DisplayName("IDs") @Summary("A comma separated list of IDs to be deleted") @Example("1001,1002,1003,1009") List<String> idsQueryParams,

      @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,

      StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // Null entries are dropped before the IDs are added, so ["1001", null, "1002"] sends two
    // values under "ids". The list itself must be non-null, because stream() is called on it
    // directly. The accept header asks for JSON, matching the declared media type.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), OPERATION_PATH, HttpConstants.Method.DELETE, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("accept", "application/json")
        .addUriParam("source-name", sourceNameUriParam)
        .addUriParam("object-name", objectNameUriParam)
        .addQueryParams("ids", idsQueryParams.stream().filter(Objects::nonNull).collect(Collectors.toList()));

    // Unlike the void delete-job call, this passes config as well, and the callback carries the
    // response body as an InputStream.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}

package com.garletia.connectors.powerbirest.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.powerbirest.internal.metadata.PatchGroupsDataflowsRefreshScheduleByGroupIdDataflowIdInputMetadataResolver;

import java.io.InputStream;
import java.util.regex.Pattern;

import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.TypeResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.Content;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

/**
 * Creates or updates the specified dataflow refresh schedule configuration.
 *
 */
public class PatchGroupsDataflowsRefreshScheduleByGroupIdDataflowIdOperation extends BaseRestOperation {

  /**
   * Escaping '{' stops it from opening a regex quantifier, so only the literal {groupId} is
   * matched.
   */
  private static final Pattern GROUP_ID_PATTERN = Pattern.compile("\\{groupId}");
  /**
   * Also compiled once; it matches only the literal {dataflowId} placeholder.
   */
  private static final Pattern DATAFLOW_ID_PATTERN = Pattern.compile("\\{dataflowId}");
  /**
   * Every request this operation builds uses the multimap query parameter format.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Creates or updates the specified dataflow refresh schedule configuration.
   *
   * @param groupId Group Id
   * @param dataflowId Dataflow Id
   * @param contentType Http content type to be set as 'Content-Type' header
   * @param updateRefreshScheduleRequestContent Content type of the input stream is 'application/json'
   * @param parameters Supported configuration parameters depending on HTTP Request connector selected
   * @param overrides (Optional, default to using value from parent resource, if any.) Specific response connection timeout to consider
   * @param streamingHelper Use this parameter to resolve streaming in composite operations
   * @param callback Use this parameter to handle asynchronous response of the REST operation execution
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Update Refresh Schedule")
  @Summary("Update Refresh Schedule<br>" + 
      "<p>Creates or updates the specified dataflow refresh schedule configuration.")
  @MediaType(value = "application/json")
  public void patchGroupsDataflowsRefreshScheduleByGroupIdDataflowId(
      @Config RestConfiguration config,
      @Connection RestConnection connection,
      @DisplayName("Group Id") String groupId,
      @DisplayName("Dataflow Id") String dataflowId,
      @DisplayName("Content Type") String contentType,
      @Content(primary = true) @DisplayName("Body") @TypeResolver(PatchGroupsDataflowsRefreshScheduleByGroupIdDataflowIdInputMetadataResolver.class) TypedValue<InputStream> updateRefreshScheduleRequestContent,
      @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper,
      CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // The path is relative; the builder pairs it with the connection's base URI. groupId g1 and
    // dataflowId f2 give /groups/g1/dataflows/f2/refreshSchedule.
    String requestPath = "/groups/{groupId}/dataflows/{dataflowId}/refreshSchedule";
    // The id is a regex replacement string, so '$' and '\' in it act as group references and
    // escapes. A null id throws NullPointerException.
    requestPath = GROUP_ID_PATTERN.matcher(requestPath).replaceAll(groupId);
    // Because this runs second, the text {dataflowId} inside an already inserted group id would be
    // replaced here too.
    requestPath = DATAFLOW_ID_PATTERN.matcher(requestPath).replaceAll(dataflowId);

    // The two header names differ only in case, which HTTP ignores. The JSON value is added before
    // the caller's contentType.
    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.PATCH, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("Content-Type", contentType)
            .setBody(updateRefreshScheduleRequestContent, overrides.getStreamingType());

    // Nothing comes back from this method. The response or error is handed to callback, bounded by
    // the overrides' timeout in milliseconds.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}

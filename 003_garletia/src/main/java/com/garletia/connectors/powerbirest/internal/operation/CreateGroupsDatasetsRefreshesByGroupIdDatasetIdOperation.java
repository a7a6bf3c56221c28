/*
 * Triggers a refresh of one dataset in one group by POSTing a caller-supplied body to the
 * dataset's refreshes path. The group and dataset ids are written into a path template with
 * precompiled patterns. The resulting path, the Content-Type header and the streamed body go into
 * a RestRequestBuilder. The inherited doRequest completes the call asynchronously through the
 * callback.
 */
package com.garletia.connectors.powerbirest.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.powerbirest.internal.metadata.CreateGroupsDatasetsRefreshesByGroupIdDatasetIdInputMetadataResolver;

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
 * All state is static and final, so the operation keeps nothing between calls beyond its compiled
 * patterns and query format.
 */
public class CreateGroupsDatasetsRefreshesByGroupIdDatasetIdOperation extends BaseRestOperation {

  /**
   * Compiled once and shared by every call; the escaped brace makes the regex match the literal
   * placeholder {groupId}.
   */
  private static final Pattern GROUP_ID_PATTERN = Pattern.compile("\\{groupId}");
  /**
   * Same form as the group pattern, but for the {datasetId} placeholder; each placeholder occurs
   * once in the template, so each replaceAll makes one substitution.
   */
  private static final Pattern DATASET_ID_PATTERN = Pattern.compile("\\{datasetId}");
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Operation metadata only: errors are typed by RequestErrorTypeProvider, output is declared as
   * JSON, and the body's input type is resolved by the refresh-specific metadata resolver.
   */
  @Throws(RequestErrorTypeProvider.class)
  @MediaType("application/json")
  @DisplayName("Refresh Dataset In Group")
  @Summary("Refresh Dataset In Group<br><p>Triggers a refresh for the specified dataset from the specified workspace.")
  public void createGroupsDatasetsRefreshesByGroupIdDatasetId(@Config RestConfiguration config, @Connection RestConnection connection, @DisplayName("Group Id") String groupId, @DisplayName("Dataset Id") String datasetId, @DisplayName("Content Type") String contentType, @DisplayName("Body") @Content(primary = true) @TypeResolver(CreateGroupsDatasetsRefreshesByGroupIdDatasetIdInputMetadataResolver.class) TypedValue<InputStream> refreshDatasetInGroupRequestContent, @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters, @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides, StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // Example: groupId "g1" and datasetId "d7" turn this template into
    // /groups/g1/datasets/d7/refreshes after both substitutions below.
    String requestPath = "/groups/{groupId}/datasets/{datasetId}/refreshes";
    // Backslash and dollar signs in the id are treated by Matcher.replaceAll as replacement syntax
    // rather than literal text, and the id is not encoded here.
    requestPath = GROUP_ID_PATTERN.matcher(requestPath)
      .replaceAll(groupId);
    requestPath = DATASET_ID_PATTERN.matcher(requestPath)
      .replaceAll(datasetId);

    // Uses EntityRequestParameters, the parameter group for requests that carry a body; the
    // Content-Type header comes straight from the caller, and the overrides decide how the body
    // stream is buffered.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("Content-Type", contentType)
        .setBody(refreshDatasetInGroupRequestContent, overrides.getStreamingType());
    // Hands the finished builder to the base class together with the timeout in milliseconds; the
    // result is delivered through the callback instead of a return value.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}

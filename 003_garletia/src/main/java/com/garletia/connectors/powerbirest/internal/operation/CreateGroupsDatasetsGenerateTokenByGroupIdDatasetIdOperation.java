/*
 * Sends one POST that asks the service for an embed token for a dataset inside a group, exposed as
 * a Mule connector operation. The method fills the two placeholders of a fixed path template from
 * its arguments. It then hands the path, the caller's Content-Type, the body stream and the
 * request parameters to a RestRequestBuilder. The inherited doRequest does the sending and reports
 * the outcome through the callback.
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
import com.garletia.connectors.powerbirest.internal.metadata.CreateGroupsDatasetsGenerateTokenByGroupIdDatasetIdInputMetadataResolver;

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
 * Declares no instance fields; its constants are static and are built once for all calls, while
 * each call creates its own matcher and builder.
 */
public class CreateGroupsDatasetsGenerateTokenByGroupIdDatasetIdOperation extends BaseRestOperation {

  /**
   * Matches the literal text {groupId}; the opening brace is escaped so the regex engine does not
   * read it as the start of a quantifier.
   */
  private static final Pattern GROUP_ID_PATTERN = Pattern.compile("\\{groupId}");
  private static final Pattern DATASET_ID_PATTERN = Pattern.compile("\\{datasetId}");
  /**
   * Query parameter format passed to every builder this class creates; the same MULTIMAP constant
   * appears in each operation class shown alongside this one.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * These annotations describe the operation to the Mule runtime: the error types it may raise,
   * the JSON media type of its output, and the label and summary shown in tooling; the body's
   * schema comes from the named input metadata resolver.
   */
  @Throws(RequestErrorTypeProvider.class)
  @MediaType("application/json")
  @DisplayName("Datasets GenerateTokenInGroup")
  @Summary("Datasets GenerateTokenInGroup<br><p>Generates an embed token to Embed Q&amp;A based on the specified dataset from the specifi...")
  public void createGroupsDatasetsGenerateTokenByGroupIdDatasetId(@Config RestConfiguration config, @Connection RestConnection connection, @DisplayName("Group Id") String groupId, @DisplayName("Dataset Id") String datasetId, @DisplayName("Content Type") String contentType, @DisplayName("Body") @Content(primary = true) @TypeResolver(CreateGroupsDatasetsGenerateTokenByGroupIdDatasetIdInputMetadataResolver.class) TypedValue<InputStream> datasetsGenerateTokenInGroupRequestContent, @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters, @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides, StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // Template with one {groupId} and one {datasetId}; the group is substituted first, then the
    // dataset, e.g. groupId "g1" and datasetId "d7" give /groups/g1/datasets/d7/GenerateToken.
    String requestPath = "/groups/{groupId}/datasets/{datasetId}/GenerateToken";
    // Matcher.replaceAll reads backslash and dollar in the replacement as escapes and group
    // references, so ids are inserted literally only when they contain neither; no URL encoding
    // happens in this method.
    requestPath = GROUP_ID_PATTERN.matcher(requestPath)
      .replaceAll(groupId);
    requestPath = DATASET_ID_PATTERN.matcher(requestPath)
      .replaceAll(datasetId);

    // The base URI comes from the connection, so the operation targets whatever host that
    // connection was built for; the Content-Type header is passed through as given, and the body
    // is sent with the streaming type chosen in the connector overrides.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("Content-Type", contentType)
        .setBody(datasetsGenerateTokenInGroupRequestContent, overrides.getStreamingType());
    // Nothing is returned directly: the response stream and HTTP attributes, or a request error,
    // arrive through the callback, and the response timeout is read from the overrides in
    // milliseconds.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}

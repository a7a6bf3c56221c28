/*
 * Sends a PATCH to a group dataset's directQueryRefreshSchedule resource, relative to the
 * connection's base URI. The operation method fills the two path placeholders from the caller's
 * ids using the precompiled patterns. It then assembles a RestRequestBuilder with the shared
 * query-parameter format, the caller's Content-Type header and the streamed body, and passes it to
 * the inherited doRequest along with the response timeout from the overrides. The result reaches
 * the flow through the completion callback as an InputStream payload with HttpResponseAttributes,
 * not as a return value.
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
import com.garletia.connectors.powerbirest.internal.metadata.PatchGroupsDatasetsDirectQueryRefreshScheduleByGroupIdDatasetIdInputMetadataResolver;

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
 * Update Direct Query Refresh Schedule In Group operation.
 */
public class PatchGroupsDatasetsDirectQueryRefreshScheduleByGroupIdDatasetIdOperation extends BaseRestOperation {

  /**
   * Matches the literal text {groupId}; the backslash escapes the brace so the regex engine does
   * not read it as the start of a quantifier. It is compiled once and shared, and each call makes
   * its own Matcher, so concurrent invocations share no mutable state.
   */
  private static final Pattern GROUP_ID_PATTERN = Pattern.compile("\\{groupId}");
  /**
   * Applied after the group id, so a group id that itself contains the text {datasetId} would also
   * be rewritten in this second step.
   */
  private static final Pattern DATASET_ID_PATTERN = Pattern.compile("\\{datasetId}");
  /**
   * Query-parameter layout the builder uses for the Request Parameters group; all five operations
   * in this document use the same MULTIMAP setting.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Updates the refresh schedule for the specified DirectQuery or LiveConnect dataset from the specified workspace.
   *
   * @param config Configuration associated with the operation.
   * @param connection REST connection to execute the operation.
   * @param groupId Group Id parameter.
   * @param datasetId Dataset Id parameter.
   * @param contentType Header Content-Type to specify the request.
   * @param updateDirectQueryRefreshScheduleInGroupRequestContent Body content to be used in the request.
   * @param parameters Parameters needed for the operation.
   * @param overrides Overrides associated with the configurations of the Connector.
   * @param streamingHelper {@link StreamingHelper}
   * @param callback Success - Error callback notifications.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Update Direct Query Refresh Schedule In Group")
  @Summary("Update Direct Query Refresh Schedule In Group<br>"
      + "<p>Updates the refresh schedule for the specified DirectQuery or LiveConnect...")
  @MediaType("application/json")
  public void patchGroupsDatasetsDirectQueryRefreshScheduleByGroupIdDatasetId(@Config RestConfiguration config,
                                                                              @Connection RestConnection connection,
                                                                              @DisplayName("Group Id") String groupId,
                                                                              @DisplayName("Dataset Id") String datasetId,
                                                                              @DisplayName("Content Type") String contentType,
                                                                              @Content(
                                                                                  primary = true) @DisplayName("Body") @TypeResolver(PatchGroupsDatasetsDirectQueryRefreshScheduleByGroupIdDatasetIdInputMetadataResolver.class) TypedValue<InputStream> updateDirectQueryRefreshScheduleInGroupRequestContent,
                                                                              @ParameterGroup(
                                                                                  name = "Request Parameters") EntityRequestParameters parameters,
                                                                              @ParameterGroup(
                                                                                  name = "Connector Overrides") ConfigurationOverrides overrides,
                                                                              StreamingHelper streamingHelper,
                                                                              CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // Each placeholder occurs exactly once in this template, so each replaceAll below substitutes
    // exactly one spot.
    String requestPath = "/groups/{groupId}/datasets/{datasetId}/directQueryRefreshSchedule";

    // The id serves as a regex replacement string, so a $ or \ in it is read as a group reference
    // or escape rather than copied. Example: groupId g1 and datasetId d9 give
    // /groups/g1/datasets/d9/directQueryRefreshSchedule.
    requestPath = GROUP_ID_PATTERN.matcher(requestPath).replaceAll(groupId);
    requestPath = DATASET_ID_PATTERN.matcher(requestPath).replaceAll(datasetId);
    // Joins the base URI with the filled path and uses PATCH. Content-Type is sent exactly as the
    // caller supplied it, and the body is attached with the streaming type chosen in the
    // overrides.
    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.PATCH, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("Content-Type", contentType)
            .setBody(updateDirectQueryRefreshScheduleInGroupRequestContent, overrides.getStreamingType());

    // Passes the configuration, and the timeout converted to milliseconds by the overrides;
    // success or failure is reported to callback.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}

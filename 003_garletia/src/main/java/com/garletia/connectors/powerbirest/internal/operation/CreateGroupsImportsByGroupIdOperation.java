/*
 * Starts an import into a group by POSTing to the group's imports path, with the dataset display
 * name sent as a query parameter. It fills the single {groupId} placeholder and builds the request
 * with a NonEntityRequestParameters group. It sets no body and no Content-Type header, then passes
 * the request to the inherited doRequest, which answers through the callback.
 */
package com.garletia.connectors.powerbirest.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;

import java.io.InputStream;
import java.util.regex.Pattern;

import org.mule.runtime.extension.api.annotation.error.Throws;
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
 * Holds only static constants: one placeholder pattern and the query parameter format.
 */
public class CreateGroupsImportsByGroupIdOperation extends BaseRestOperation {

  /**
   * Escaped-brace pattern that matches the literal {groupId} placeholder in the template below.
   */
  private static final Pattern GROUP_ID_PATTERN = Pattern.compile("\\{groupId}");
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Runtime metadata: typed errors from RequestErrorTypeProvider and JSON output; unlike the
   * body-carrying operations, no input metadata resolver is attached because no body parameter
   * exists.
   */
  @Throws(RequestErrorTypeProvider.class)
  @MediaType("application/json")
  @DisplayName("Post Import In Group")
  @Summary("Post Import In Group<br><p>Creates new content on the specified workspace from .pbix, .")
  public void createGroupsImportsByGroupId(@Config RestConfiguration config, @Connection RestConnection connection, @DisplayName("Group Id") String groupId, @DisplayName("Dataset Display Name") @Summary("string The display name of the dataset should include file extension. Not supported when importing from OneDrive for Business.") String datasetDisplayName, @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters, @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides, StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // Example: groupId "g1" gives /groups/g1/imports; Matcher.replaceAll would read a backslash or
    // dollar in the id as replacement syntax, and no encoding is applied here.
    String requestPath = "/groups/{groupId}/imports";
    requestPath = GROUP_ID_PATTERN.matcher(requestPath)
      .replaceAll(groupId);

    // The display name is added as the datasetDisplayName query parameter on top of whatever the
    // parameter group supplies, laid out according to the MULTIMAP format.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addQueryParam("datasetDisplayName", datasetDisplayName);
    // Only the response timeout is read from the overrides, since no body is streamed out; the
    // response still arrives through the callback and may be streamed by the helper.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}

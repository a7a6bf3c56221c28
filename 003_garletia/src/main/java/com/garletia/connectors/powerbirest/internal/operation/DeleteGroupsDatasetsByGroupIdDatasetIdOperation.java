/*
 * Defines one connector operation that sends an HTTP DELETE for a dataset within a workspace. The
 * method fills the groupId and datasetId placeholders of a fixed path template using two
 * precompiled patterns. It builds a DELETE request from the connection's base URI, that path and
 * the caller's request parameters, with the class's query format. The inherited doVoidRequest then
 * carries out the request and signals the result through the callback.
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

public class DeleteGroupsDatasetsByGroupIdDatasetIdOperation extends BaseRestOperation {

  /**
   * The regexes match the literal placeholders in the template below. Because Pattern is
   * immutable, the static instances serve concurrent calls, each with its own Matcher.
   */
  private static final Pattern GROUP_ID_PATTERN =
      Pattern.compile("\\{groupId}");
  private static final Pattern DATASET_ID_PATTERN =
      Pattern.compile("\\{datasetId}");
  /**
   * Given to setQueryParamFormat, so the query string is formed in the MULTIMAP style defined by
   * RestRequestBuilder.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT =
      RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Delete Dataset In Group")
  @Summary("Delete Dataset In Group<br><p>Deletes the specified dataset from the specified workspace.<br/>\n" + 
           "<br/>Required scope: Dataset.")
  @MediaType("text/plain")
  public void deleteGroupsDatasetsByGroupIdDatasetId(@Config RestConfiguration config,
                                                     @Connection RestConnection connection,
                                                     @DisplayName("Group Id")
                                                     String groupId,
                                                     @DisplayName("Dataset Id")
                                                     String datasetId,
                                                     @ParameterGroup(name = "Request Parameters")
                                                     NonEntityRequestParameters parameters,
                                                     @ParameterGroup(name = "Connector Overrides")
                                                     ConfigurationOverrides overrides,
                                                     StreamingHelper streamingHelper,
                                                     CompletionCallback<String, HttpResponseAttributes> callback) {
    String requestPath = "/groups/{groupId}/datasets/{datasetId}";
    // Substitution runs on the updated string, group first. With groupId w1 and datasetId ds3 the
    // path goes to /groups/w1/datasets/{datasetId}, then to /groups/w1/datasets/ds3.
    requestPath = GROUP_ID_PATTERN.matcher(requestPath).replaceAll(groupId);
    // A null id throws NullPointerException because the placeholder is always found. A dollar sign
    // or backslash in the id follows Matcher replacement rules instead of being copied.
    requestPath = DATASET_ID_PATTERN.matcher(requestPath).replaceAll(datasetId);
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.DELETE, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT);
    // The timeout from the overrides is given in milliseconds. Completion is reported to the
    // callback, not through a return value.
    doVoidRequest(connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}

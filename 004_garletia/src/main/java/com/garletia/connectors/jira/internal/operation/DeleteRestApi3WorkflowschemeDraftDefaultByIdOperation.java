/*
 * Sends an HTTP DELETE that resets the default workflow of a workflow scheme's draft and streams
 * the JSON reply to a completion callback. The scheme ID is put into the path template, and the
 * builder gets a JSON accept header and the shared query format. The builder then goes to the
 * inherited doRequest with the configuration, connection, response timeout and streaming helper.
 * This operation takes no query flag, unlike its non-draft counterpart that sends
 * updateDraftIfNeeded.
 */
package com.garletia.connectors.jira.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.jira.internal.metadata.DeleteRestApi3WorkflowschemeDraftDefaultByIdOutputMetadataResolver;

import java.io.InputStream;
import java.util.regex.Pattern;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

public class DeleteRestApi3WorkflowschemeDraftDefaultByIdOperation extends BaseRestOperation {

  /**
   * Escaped because { starts a regex quantifier; compiled once and reused by every call.
   */
  private static final Pattern ID_PATTERN = Pattern.compile("\\{id}");
  /**
   * Query parameter layout applied to every builder this class creates.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * The body arrives as an InputStream and the HTTP attributes through the callback, and the
   * declared errors come from RequestErrorTypeProvider. The named resolver supplies the output
   * metadata.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Delete Draft Default Workflow")
  @Summary("Resets the default workflow for a workflow scheme's draft.")
  @MediaType("application/json")
  @OutputResolver(output = DeleteRestApi3WorkflowschemeDraftDefaultByIdOutputMetadataResolver.class)
  public void deleteRestApi3WorkflowschemeDraftDefaultById(@Config RestConfiguration config,
      @Connection RestConnection connection,
      @DisplayName("id") @Summary("The ID of the workflow scheme that the draft belongs to.") Integer id,
      @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides, final StreamingHelper streamingHelper,
      final CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // The id is the scheme that owns the draft. For example, 10100 becomes
    // /rest/api/3/workflowscheme/10100/draft/default; a null id becomes the literal text null.
    String requestPath = "/rest/api/3/workflowscheme/{id}/draft/default";

    // build parameterized request path
    requestPath = ID_PATTERN.matcher(requestPath).replaceAll(String.valueOf(id));
    // build request
    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.DELETE, parameters).setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("accept", "application/json");
    // The response timeout is read from the per-call overrides as milliseconds before the request
    // is sent.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}

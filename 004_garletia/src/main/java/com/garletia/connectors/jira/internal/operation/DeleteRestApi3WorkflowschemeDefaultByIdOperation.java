/*
 * Sends an HTTP DELETE to the Jira REST API version 3 endpoint that resets a workflow scheme's
 * default workflow, and hands the JSON reply back through a completion callback. The one operation
 * method puts the scheme ID into a path template. It then builds a RestRequestBuilder with a JSON
 * accept header and the updateDraftIfNeeded query flag, and passes it to the inherited doRequest
 * with the configuration, connection, response timeout and streaming helper. The static pattern
 * and query format are read-only and shared by every call.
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
import com.garletia.connectors.jira.internal.metadata.DeleteRestApi3WorkflowschemeDefaultByIdOutputMetadataResolver;

import java.io.InputStream;
import java.util.regex.Pattern;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

public class DeleteRestApi3WorkflowschemeDefaultByIdOperation extends BaseRestOperation {

  /**
   * The braces are escaped because an unescaped { starts a quantifier in Java regex. Pattern is
   * immutable, so compiling it once and reusing it on every call is sound.
   */
  private static final Pattern ID_PATTERN = Pattern.compile("\\{id}");
  /**
   * Query parameter layout given to every builder this class creates.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Returns nothing directly: the response body as an InputStream and the HTTP response attributes
   * arrive through the callback. The error types it declares come from RequestErrorTypeProvider,
   * and its output metadata comes from the named resolver.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Delete Default Workflow")
  @Summary("Resets the default workflow for a workflow scheme.")
  @MediaType("application/json")
  @OutputResolver(output = DeleteRestApi3WorkflowschemeDefaultByIdOutputMetadataResolver.class)
  public void deleteRestApi3WorkflowschemeDefaultById(@Config RestConfiguration config, @Connection RestConnection connection,
      @DisplayName("id") @Summary("The ID of the workflow scheme.") Integer id,
      @Optional @DisplayName("Update Draft If Needed") @Summary("Set to true to create or update the draft of a workflow scheme and delete the mapping from the draft, when the workflow schem...") boolean updateDraftIfNeeded,
      @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides, final StreamingHelper streamingHelper,
      final CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // Example: id 10100 turns this template into /rest/api/3/workflowscheme/10100/default. A null
    // id would put the text null into the path, because String.valueOf on a null Integer returns
    // "null".
    String requestPath = "/rest/api/3/workflowscheme/{id}/default";

    // build parameterized request path
    requestPath = ID_PATTERN.matcher(requestPath).replaceAll(String.valueOf(id));
    // build request
    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.DELETE, parameters).setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("accept", "application/json")
            .addQueryParam("updateDraftIfNeeded", String.valueOf(updateDraftIfNeeded));
    // The timeout comes from the per-call overrides, in milliseconds. updateDraftIfNeeded is a
    // primitive boolean, so it is always sent as true or false, and leaving it unset sends false.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}

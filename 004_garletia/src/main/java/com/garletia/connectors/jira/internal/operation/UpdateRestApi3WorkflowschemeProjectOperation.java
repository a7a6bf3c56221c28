package com.garletia.connectors.jira.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.jira.internal.metadata.UpdateRestApi3WorkflowschemeProjectInputMetadataResolver;

import java.io.InputStream;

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
 * Assigns a workflow scheme to a project. This operation is performed only when there are no issues in the project.
 */

public class UpdateRestApi3WorkflowschemeProjectOperation extends BaseRestOperation {

  /**
   * Every request from this operation uses this query parameter format.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Assigns a workflow scheme to a project. This operation is performed only when there are no issues in the project.
   * 
   * @param config the configuration that contains url, api version and clients.
   * @param connection the connection with which to perform the request.
   * @param workflowSchemeProjectAssociationContent - An associated workflow scheme and project.
   * @param parameters the optional parameters to override the default request parameters.
   * @param overrides the optional parameters to override the configuration values.
   * @param streamingHelper helper for non-blocking streaming.
   * @param callback the callback to signal the response or failure events.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Associate Scheme With Project")
  @Summary("Assigns a workflow scheme to a project. This operation is performed only when there are no issues in the project.")
  @MediaType("application/json")
  public void updateRestApi3WorkflowschemeProject(@Config RestConfiguration config, @Connection RestConnection connection,
      @Content(
          primary = true) @DisplayName("Body") @Summary("An associated workflow scheme and project.") @TypeResolver(UpdateRestApi3WorkflowschemeProjectInputMetadataResolver.class) TypedValue<InputStream> workflowSchemeProjectAssociationContent,

      @ParameterGroup(
          name = "Request Parameters") EntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides, StreamingHelper streamingHelper,
      CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // This path has no placeholders and no query parameters. The target scheme and project are
    // named only inside the JSON body, and nothing in this method checks that body before sending
    // it.
    String requestPath = "/rest/api/3/workflowscheme/project";

    // The body stream is sent as given with a JSON content-type, using the streaming type from the
    // overrides. The accept header asks for JSON back.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.PUT,
        parameters).setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("content-type", "application/json")
            .addHeader("accept", "application/json")
            .setBody(workflowSchemeProjectAssociationContent, overrides.getStreamingType());

    // This operation declares no @OutputResolver, unlike the other operations here, so its output
    // carries no declared type. The response still arrives as an InputStream through the callback.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}

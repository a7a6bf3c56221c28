/*
 * Creates a draft workflow scheme from an active one by sending a POST with no request body to
 * /rest/api/3/workflowscheme/{id}/createdraft. The method puts the scheme ID into the path and
 * builds the request with only an accept header. It then passes the builder to the inherited
 * doRequest with the configuration, connection, override timeout, streaming helper and completion
 * callback. The result returns through that callback.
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
import com.garletia.connectors.jira.internal.metadata.CreateRestApi3WorkflowschemeCreatedraftByIdOutputMetadataResolver;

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

/**
 * Operation class for the "POST /workflowscheme/{id}/createdraft" API
 */
public class CreateRestApi3WorkflowschemeCreatedraftByIdOperation extends BaseRestOperation {

  /**
   * The escaped brace makes the regex match the literal {id} placeholder; the pattern is compiled
   * once and used by all calls.
   */
  private static final Pattern ID_PATTERN = Pattern.compile("\\{id}");

  /**
   * Shared query parameter format, set on each builder this operation creates.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Uses NonEntityRequestParameters in place of the entity variant and declares no content
   * parameter, so the request carries no body; the scheme id is the only input of its own.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Create Workflow Scheme Draft From Parent")
  @Summary("Create a draft workflow scheme from an active workflow scheme, by copying the active workflow scheme.")
  @MediaType("application/json")
  @OutputResolver(output = CreateRestApi3WorkflowschemeCreatedraftByIdOutputMetadataResolver.class)
  public void createRestApi3WorkflowschemeCreatedraftById(
      @Config RestConfiguration config,
      @Connection RestConnection connection,
      @DisplayName("id") @Summary("The ID of the active workflow scheme that the draft is created from.") Integer id,
      @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper,
      CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    String requestPath = "/rest/api/3/workflowscheme/{id}/createdraft";
    // For example, id 10100 yields /rest/api/3/workflowscheme/10100/createdraft; a null id would
    // put the text null into the path.
    requestPath = ID_PATTERN.matcher(requestPath).replaceAll(String.valueOf(id));

    // No content-type header is added because setBody is never called here; the accept header
    // alone asks for a JSON response.
    final RestRequestBuilder requestBuilder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("accept", "application/json");

    // The response timeout comes from the overrides, and the response and its attributes are
    // handed to the callback rather than returned.
    doRequest(config, connection, requestBuilder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}

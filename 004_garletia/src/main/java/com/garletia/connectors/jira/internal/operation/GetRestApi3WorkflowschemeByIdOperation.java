package com.garletia.connectors.jira.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.jira.internal.metadata.GetRestApi3WorkflowschemeByIdOutputMetadataResolver;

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

/**
 * Returns a workflow scheme.
 * 
 * **[Permissions](#permissions) required:** *Administer Jira* [global permission](https://confluence.
 */
public class GetRestApi3WorkflowschemeByIdOperation extends BaseRestOperation {

  /**
   * Matches the literal "{id}" placeholder; compiled once and shared, as Pattern is immutable.
   */
  private static final Pattern ID_PATTERN = Pattern.compile("\\{id}");
  /**
   * MULTIMAP format shared by every request of this operation; it decides how a repeated query key
   * is encoded.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Returns a workflow scheme.
   * 
   * **[Permissions](#permissions) required:** *Administer Jira* [global permission](https://confluence.
   *
   * @param config The configuration.
   * @param connection The Rest connection.
   * @param id The ID of the workflow scheme. Find this ID by editing the desired workflow scheme in Jira.
   * @param returnDraftIfExists Returns the workflow scheme''s draft rather than scheme itself, if set to true.
   * @param parameters Parameters object that contains all request parameters that are not part of the payload.
   * @param overrides Object containing overrides parameters for a dynamic configuration.
   * @param streamingHelper Streaming helper to manage large payloads.
   * @param callback Callback invoked with positive or negative results.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Workflow Scheme")
  @Summary("Returns a workflow scheme.\n\n**[Permissions](#permissions) required:** *Administer Jira* [global permission](https://confluence.")
  @MediaType("application/json")
  @OutputResolver(output = GetRestApi3WorkflowschemeByIdOutputMetadataResolver.class)
  public void getRestApi3WorkflowschemeById(@Config RestConfiguration config,
                                            @Connection RestConnection connection,
                                            @DisplayName("id") @Summary("The ID of the workflow scheme. Find this ID by editing the desired workflow scheme in Jira.") Integer id,
                                            @Optional(
                                                defaultValue = "false") @DisplayName("Return Draft If Exists") @Summary("Returns the workflow scheme''s draft rather than scheme itself, if set to true.") boolean returnDraftIfExists,
                                            @ParameterGroup(
                                                name = "Request Parameters") NonEntityRequestParameters parameters,
                                            @ParameterGroup(
                                                name = "Connector Overrides") ConfigurationOverrides overrides,
                                            StreamingHelper streamingHelper,
                                            CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // Path template with one "{id}" placeholder that must match ID_PATTERN.
    String requestPath = "/rest/api/3/workflowscheme/{id}";
    // A null id becomes the text "null" in the path. For 10100 the path is
    // "/rest/api/3/workflowscheme/10100"; an Integer gives only digits and a sign, so replaceAll
    // sees no group references.
    requestPath = ID_PATTERN.matcher(requestPath).replaceAll(String.valueOf(id));

    // The query format is set at construction time so the parameter added below uses it.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath,
                                                        HttpConstants.Method.GET, parameters).setQueryParamFormat(QUERY_PARAM_FORMAT)
                                                            .addHeader("accept", "application/json");

    // Always sent because the parameter is a primitive boolean; "false" unless the caller sets it
    // to true.
    builder.addQueryParam("returnDraftIfExists", String.valueOf(returnDraftIfExists));

    // The timeout comes from the per-call overrides; success or failure is delivered through the
    // callback.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}

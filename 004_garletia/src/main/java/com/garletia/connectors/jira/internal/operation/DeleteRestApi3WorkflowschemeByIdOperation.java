package com.garletia.connectors.jira.internal.operation;

import static com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder.QueryParamFormat.MULTIMAP;
import static org.mule.runtime.extension.api.annotation.param.MediaType.TEXT_PLAIN;
import static org.mule.runtime.http.api.HttpConstants.Method.DELETE;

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

/**
 * Mule operation that deletes a workflow scheme whose numeric ID is placed in the path. It sends
 * no query parameters or body.
 */
public class DeleteRestApi3WorkflowschemeByIdOperation extends BaseRestOperation {

  /**
   * Matches the literal text {id} in the template. The brace is escaped so the regex does not
   * parse it as a quantifier.
   */
  private static final Pattern ID_PATTERN = Pattern.compile("\\{id}");
  /**
   * Uses MULTIMAP for consistency with the other operations, even though this one adds no query
   * parameters.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = MULTIMAP;

  /**
   * Deletes a workflow scheme.
   *
   * @param config to obtain the source of the request
   * @param connection to perform the request
   * @param id The ID of the workflow scheme. Find this ID by editing the desired workflow scheme in Jira.
   * @param parameters Parameter group for the request parameters of the operation.
   * @param overrides Parameter group for Http request configuration overrides per operation.
   * @param callback The callback of the operation to be used for asynchronous processing.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Delete Workflow Scheme")
  @Summary("Deletes a workflow scheme.")
  @MediaType(value = TEXT_PLAIN)
  public void deleteRestApi3WorkflowschemeById(@Config RestConfiguration config, @Connection RestConnection connection,

                                               @DisplayName("id")
                                               @Summary("The ID of the workflow scheme. Find this ID by editing the desired workflow scheme in Jira.")
                                               Integer id,

                                               @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,


                                               @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,


                                               StreamingHelper streamingHelper,
                                               CompletionCallback<String, HttpResponseAttributes> callback) {

    // The {id} placeholder must be replaced before the path is used.
    String requestPath = "/rest/api/3/workflowscheme/{id}";
    // The ID is inserted as String.valueOf of an Integer, so only digits and a sign can appear and
    // no regex escaping is needed. For example, 10032 gives /rest/api/3/workflowscheme/10032.
    requestPath = ID_PATTERN.matcher(requestPath).replaceAll(String.valueOf(id));

    // Only the path identifies the target. Any extra parameters come from the
    // NonEntityRequestParameters group.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, DELETE, parameters)
      .setQueryParamFormat(QUERY_PARAM_FORMAT);

    // Void request. The outcome is reported through the callback, with the response timeout taken
    // from overrides.
    doVoidRequest(connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}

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
import com.garletia.connectors.jira.api.metadata.WorkflowModeEnum;

import java.util.regex.Pattern;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;

/**
 * Mule operation that deletes one transition property. The transition ID goes into the path, and
 * the property and its workflow are named by query parameters.
 */
public class DeleteRestApi3WorkflowTransitionsPropertiesByTransitionIdOperation extends BaseRestOperation {

  /**
   * Matches the literal text {transitionId}. The escaped brace keeps it from being parsed as a
   * quantifier.
   */
  private static final Pattern TRANSITION_ID_PATTERN = Pattern.compile("\\{transitionId}");
  /**
   * Uses MULTIMAP, the same query format as the other operations.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = MULTIMAP;

  /**
   * Deletes a property from a workflow transition. Transition properties are used to change the behavior of a transition.
   *
   * @param config to obtain the source of the request
   * @param connection to perform the request
   * @param transitionId The ID of the transition. To get the ID, view the workflow in text mode in the Jira admin
   *        settings.
   * @param key The name of the transition property to delete, also known as the name of the
   *        property.
   * @param workflowName The name of the workflow that the transition belongs to.
   * @param workflowMode The workflow status. Set to `live` for inactive workflows or `draft` for draft workflows.
   *        Active workflows cannot be edited.
   * @param parameters Parameter group for the request parameters of the operation.
   * @param overrides Parameter group for Http request configuration overrides per operation.
   * @param callback The callback of the operation to be used for asynchronous processing.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Delete Workflow Transition Property")
  @Summary("Deletes a property from a workflow transition. Transition properties are used to change the behavior of a transition.")
  @MediaType(value = TEXT_PLAIN)
  public void deleteRestApi3WorkflowTransitionsPropertiesByTransitionId(@Config RestConfiguration config,
                                                                        @Connection RestConnection connection,

                                                                        @DisplayName("Transition Id")
                                                                        @Summary("The ID of the transition. To get the ID, view the workflow in text mode in the Jira admin settings.")
                                                                        Integer transitionId,

                                                                        @DisplayName("key")
                                                                        @Summary("The name of the transition property to delete, also known as the name of the property.")
                                                                        String key,

                                                                        @DisplayName("Workflow Name")
                                                                        @Summary("The name of the workflow that the transition belongs to.")
                                                                        String workflowName,

                                                                        @Optional
                                                                        @DisplayName("Workflow Mode")
                                                                        @Summary("The workflow status. Set to `live` for inactive workflows or `draft` for draft workflows. Active workflows cannot be edited.")
                                                                        WorkflowModeEnum workflowMode,

                                                                        @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,


                                                                        @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,


                                                                        StreamingHelper streamingHelper,
                                                                        CompletionCallback<String, HttpResponseAttributes> callback) {

    // The template is filled in on the next line, before the builder sees it.
    String requestPath = "/rest/api/3/workflow/transitions/{transitionId}/properties";
    // No quoteReplacement is needed, because String.valueOf on an Integer gives only digits and an
    // optional sign. For example, 11 gives /rest/api/3/workflow/transitions/11/properties. A null
    // transitionId would insert the literal text "null".
    requestPath = TRANSITION_ID_PATTERN.matcher(requestPath).replaceAll(String.valueOf(transitionId));

    // key and workflowName are required. workflowMode is optional, and when it is null it is
    // passed as a null value instead of calling getValue, which avoids a NullPointerException.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, DELETE, parameters)
      .setQueryParamFormat(QUERY_PARAM_FORMAT)
      .addQueryParam("key", key)
      .addQueryParam("workflowName", workflowName)
      .addQueryParam("workflowMode", workflowMode != null ? workflowMode.getValue() : null);

    // Void request. The result goes through the callback, and the timeout comes from overrides.
    doVoidRequest(connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}

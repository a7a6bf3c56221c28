package com.garletia.connectors.jira.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.jira.api.metadata.WorkflowModeEnum;
import com.garletia.connectors.jira.internal.metadata.GetRestApi3WorkflowTransitionsPropertiesByTransitionIdOutputMetadataResolver;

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
 * Returns the properties on a workflow transition. Transition properties are used to change the behavior of a transition.
 */
public class GetRestApi3WorkflowTransitionsPropertiesByTransitionIdOperation extends BaseRestOperation {

  /**
   * Matches the literal "{transitionId}" placeholder in the request path; the closing brace needs
   * no escape because a lone "}" is literal in Java regex. Compiled once and shared, since Pattern
   * instances are immutable and usable from many threads.
   */
  private static final Pattern TRANSITION_ID_PATTERN = Pattern.compile("\\{transitionId}");
  /**
   * Query parameters are sent in the MULTIMAP format chosen here for every request this operation
   * builds; changing it changes how the same key with several values is put on the wire.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Returns the properties on a workflow transition. Transition properties are used to change the behavior of a transition.
   *
   * @param config The configuration.
   * @param connection The Rest connection.
   * @param transitionId The ID of the transition. To get the ID, view the workflow in text mode in the Jira administration
   *        console.
   * @param includeReservedKeys Some properties with keys that have the *jira.* prefix are reserved, which means they are not
   *        editable.
   * @param key The key of the property being returned, also known as the name of the property.
   * @param workflowName The name of the workflow that the transition belongs to.
   * @param workflowMode The workflow status. Set to *live* for active and inactive workflows, or *draft* for draft workflows.
   * @param parameters Parameters object that contains all request parameters that are not part of the payload.
   * @param overrides Object containing overrides parameters for a dynamic configuration.
   * @param streamingHelper Streaming helper to manage large payloads.
   * @param callback Callback invoked with positive or negative results.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Workflow Transition Properties")
  @Summary("Returns the properties on a workflow transition. Transition properties are used to change the behavior of a transition.")
  @MediaType("application/json")
  @OutputResolver(
      output = GetRestApi3WorkflowTransitionsPropertiesByTransitionIdOutputMetadataResolver.class)
  public void getRestApi3WorkflowTransitionsPropertiesByTransitionId(@Config RestConfiguration config,
                                                                     @Connection RestConnection connection,
                                                                     @DisplayName("Transition Id") @Summary("The ID of the transition. To get the ID, view the workflow in text mode in the Jira administration console.") Integer transitionId,
                                                                     @Optional(
                                                                         defaultValue = "false") @DisplayName("Include Reserved Keys") @Summary("Some properties with keys that have the *jira.* prefix are reserved, which means they are not editable.") boolean includeReservedKeys,
                                                                     @Optional @DisplayName("key") @Summary("The key of the property being returned, also known as the name of the property.") String key,
                                                                     @DisplayName("Workflow Name") @Summary("The name of the workflow that the transition belongs to.") String workflowName,
                                                                     @Optional(
                                                                         defaultValue = "LIVE") @DisplayName("Workflow Mode") @Summary("The workflow status. Set to *live* for active and inactive workflows, or *draft* for draft workflows.") WorkflowModeEnum workflowMode,
                                                                     @ParameterGroup(
                                                                         name = "Request Parameters") NonEntityRequestParameters parameters,
                                                                     @ParameterGroup(
                                                                         name = "Connector Overrides") ConfigurationOverrides overrides,
                                                                     StreamingHelper streamingHelper,
                                                                     CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // Path template with one placeholder; the name inside the braces must match
    // TRANSITION_ID_PATTERN exactly or the placeholder stays in the URL.
    String requestPath =
        "/rest/api/3/workflow/transitions/{transitionId}/properties";
    // String.valueOf turns a null transitionId into the text "null", so a missing ID gives a path
    // like ".../transitions/null/properties" rather than an exception here. For 42 the path
    // becomes "/rest/api/3/workflow/transitions/42/properties". An Integer renders only digits and
    // a minus sign, so the replacement string holds no "$" or "\" that replaceAll would treat
    // specially.
    requestPath = TRANSITION_ID_PATTERN.matcher(requestPath).replaceAll(String.valueOf(transitionId));

    // Request builder starts from the connection's base URI plus the filled-in path; the query
    // format must be set before parameters are added so they all share it.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath,
                                                        HttpConstants.Method.GET, parameters).setQueryParamFormat(QUERY_PARAM_FORMAT)
                                                            .addHeader("accept", "application/json");

    // A primitive boolean is always sent, as "true" or "false"; with the declared default it is
    // "false" when the caller leaves it unset.
    builder.addQueryParam("includeReservedKeys", String.valueOf(includeReservedKeys));
    // key is optional and may be null here; whether a null value is dropped or sent is up to
    // RestRequestBuilder.
    builder.addQueryParam("key", key);
    // workflowName has no @Optional, so the platform treats it as required, but this line passes
    // it through unchanged.
    builder.addQueryParam("workflowName", workflowName);
    // The enum is mapped to its wire value with getValue() rather than name(); a null mode is
    // passed on as null instead of failing.
    builder.addQueryParam("workflowMode", workflowMode != null ? workflowMode.getValue() : null);

    // The response timeout comes from the per-call overrides group; the result or error reaches
    // the caller only through the callback, not a return value.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}

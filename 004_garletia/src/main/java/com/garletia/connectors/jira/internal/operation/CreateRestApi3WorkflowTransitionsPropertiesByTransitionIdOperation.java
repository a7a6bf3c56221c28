/*
 * Adds a property to one workflow transition by sending a POST with a JSON body to
 * /rest/api/3/workflow/transitions/{transitionId}/properties. The method first substitutes the
 * transition ID into the path template. It then builds the request with JSON headers, three query
 * parameters (key, workflowName and workflowMode) and the body. The builder goes to the inherited
 * doRequest together with the configuration, connection, override timeout, streaming helper and
 * completion callback. The response reaches the caller only through that callback, since the
 * method is void.
 */
package com.garletia.connectors.jira.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.jira.api.metadata.WorkflowModeEnum;
import com.garletia.connectors.jira.internal.metadata.CreateRestApi3WorkflowTransitionsPropertiesByTransitionIdInputMetadataResolver;
import com.garletia.connectors.jira.internal.metadata.CreateRestApi3WorkflowTransitionsPropertiesByTransitionIdOutputMetadataResolver;

import java.io.InputStream;
import java.util.regex.Pattern;

import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.metadata.TypeResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.Content;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

/**
 * Operation class for the "POST /workflow/transitions/{transitionId}/properties" API
 */
public class CreateRestApi3WorkflowTransitionsPropertiesByTransitionIdOperation extends BaseRestOperation {

  /**
   * Compiled once and reused by every call; the backslash escapes the opening brace so the regex
   * matches the literal text {transitionId} instead of reading the brace as a quantifier.
   */
  private static final Pattern TRANSITION_ID_PATTERN = Pattern.compile("\\{transitionId}");

  /**
   * Static query parameter format shared by all calls; it is applied to the builder before any
   * query parameter is added.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Create Workflow Transition Property")
  @Summary("Adds a property to a workflow transition. Transition properties are used to change the behavior of a transition.")
  @MediaType("application/json")
  @OutputResolver(output = CreateRestApi3WorkflowTransitionsPropertiesByTransitionIdOutputMetadataResolver.class)
  public void createRestApi3WorkflowTransitionsPropertiesByTransitionId(@Config RestConfiguration config,
      @Connection RestConnection connection,
      @DisplayName("Transition Id") @Summary("The ID of the transition. To get the ID, view the workflow in text mode in the Jira admin settings.") Integer transitionId,
      @DisplayName("key") @Summary("The key of the property being added, also known as the name of the property.") String key,
      @DisplayName("Workflow Name") @Summary("The name of the workflow that the transition belongs to.") String workflowName,
      @Optional(defaultValue = "LIVE") @DisplayName("Workflow Mode") @Summary("The workflow status. Set to *live* for inactive workflows or *draft* for draft workflows. Active workflows cannot be edited.") WorkflowModeEnum workflowMode,
      @Content(primary = true) @DisplayName("Body") @Summary("Details about the server Jira is running on.") @TypeResolver(CreateRestApi3WorkflowTransitionsPropertiesByTransitionIdInputMetadataResolver.class) TypedValue<InputStream> workflowTransitionPropertyContent,
      @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper,
      CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // The template keeps the placeholder form so that the next statement can replace it by
    // pattern.
    String requestPath = "/rest/api/3/workflow/transitions/{transitionId}/properties";
    // Every match of the placeholder is replaced with the decimal text of the ID: for example,
    // transitionId 42 gives /rest/api/3/workflow/transitions/42/properties. That text holds only
    // digits and possibly a minus sign, none of which are special in a replacement string. A null
    // ID becomes the text null through String.valueOf.
    requestPath = TRANSITION_ID_PATTERN.matcher(requestPath).replaceAll(String.valueOf(transitionId));

    // The mode enum is turned into its string through getValue only when it is present. The null
    // check keeps an unset mode from raising a NullPointerException and passes null along as the
    // value instead. Key and workflow name are passed through unchanged.
    final RestRequestBuilder requestBuilder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("content-type", "application/json")
        .addHeader("accept", "application/json")
        .addQueryParam("key", key)
        .addQueryParam("workflowName", workflowName)
        .addQueryParam("workflowMode", workflowMode != null ? workflowMode.getValue() : null)
        .setBody(workflowTransitionPropertyContent, overrides.getStreamingType());

    // The timeout and streaming helper go straight to doRequest, and the response stream with its
    // HttpResponseAttributes comes back through the callback.
    doRequest(config, connection, requestBuilder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}

/*
 * Sends a GET request that lists the transitions for one issue. It fills the issue identifier into
 * a fixed path template and adds five query parameters. The single method takes its inputs from
 * the Mule-injected configuration, connection and parameter groups, and shapes them into a
 * RestRequestBuilder. It then passes that builder to the inherited doRequest, together with the
 * response timeout from the overrides, the streaming helper and the completion callback. The only
 * state is the two static constants, which are created once per class and read on every call;
 * nothing is kept between calls, so calls need no particular order.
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
import com.garletia.connectors.jira.internal.metadata.GetRestApi3IssueTransitionsByIssueIdOrKeyOutputMetadataResolver;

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

public class GetRestApi3IssueTransitionsByIssueIdOrKeyOperation extends BaseRestOperation {

  /**
   * Matches the literal text {issueIdOrKey}. The backslash escapes the opening brace so the regex
   * engine does not read it as the start of a repetition count, and the closing brace needs no
   * escape. The pattern is compiled once and shared, and each call creates its own Matcher from
   * it.
   */
  private static final Pattern ISSUE_ID_OR_KEY_PATTERN = Pattern.compile("" + '\\' + '{' + "issueIdOrKey}");
  /**
   * This query format is applied to every builder the class creates, right after construction and
   * before any header or parameter is added.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;
  /**
   * Entry point of the operation; it returns nothing, because the outcome goes through doRequest,
   * which receives the callback. The connection supplies the base URI and issueIdOrKey is
   * required. expand and transitionId are optional strings that may be null. The three flags are
   * primitive booleans, so an unset flag takes its annotation default of false and can never be
   * null.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Transitions")
  @Summary("Returns either all transitions or a transition that can be performed by the user on an issue, based on the issue's status.")
  @MediaType("application/json")
  @OutputResolver(output = GetRestApi3IssueTransitionsByIssueIdOrKeyOutputMetadataResolver.class)
  public void getRestApi3IssueTransitionsByIssueIdOrKey(@Config RestConfiguration config, @Connection RestConnection connection,
                                                        
                                                                                           @DisplayName("Issue Id Or Key")
                                                                                           @Summary("The ID or key of the issue.")
                                                                                           String issueIdOrKey,
                                                        
                                                                                           @Optional
                                                                                           
                                                                                           
                                                                                           @DisplayName("expand")
                                                                                           @Summary("Use [expand](#expansion) to include additional information about transitions in the response.")
                                                                                           String expand,
                                                        
                                                                                           @Optional
                                                                                           
                                                                                           
                                                                                           
                                                                                           
                                                                                           
                                                                                           
                                                                                           
                                                                                           
                                                                                           
                                                                                           
                                                                                           
                                                                                           
                                                                                           @DisplayName("Transition Id")
                                                                                           @Summary("The ID of the transition.")
                                                                                           String transitionId,
                                                        
                                                                                           @Optional(defaultValue = "false")
                                                                                           @DisplayName("Skip Remote Only Condition")
                                                                                           @Summary("Whether transitions with the condition *Hide From User Condition* are included in the response.")
                                                                                           boolean skipRemoteOnlyCondition,
                                                        
                                                                                           @Optional(defaultValue = "false")
                                                                                           
                                                                                           @DisplayName("Include Unavailable Transitions")
                                                                                           @Summary("Whether details of transitions that fail a condition are included in the response")
                                                                                           boolean includeUnavailableTransitions,
                                                        
                                                                                           @Optional(defaultValue = "false")
                                                                                           
                                                                                           
                                                                                           @DisplayName("Sort By Ops Bar And Status")
                                                                                           @Summary("Whether the transitions are sorted by ops-bar sequence value first then category order (Todo, In Progress, Done) or only by o...")
                                                                                           boolean sortByOpsBarAndStatus,
                                                        @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                                        @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                        StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // The template has one placeholder. For issueIdOrKey "PROJ-7" the next step produces
    // /rest/api/3/issue/PROJ-7/transitions.
    String requestPath = "/rest/api/3/issue/{issueIdOrKey}/transitions";
    // Matcher.replaceAll reads its argument as a replacement template, so a backslash or dollar
    // sign in issueIdOrKey is treated as an escape or a group reference rather than copied. A null
    // issueIdOrKey throws NullPointerException before any request is built.
    requestPath = ISSUE_ID_OR_KEY_PATTERN.matcher(requestPath).replaceAll(issueIdOrKey);
    // The base URI comes from the connection, and parameters carries the user's extra request
    // settings into the builder. expand and transitionId are added as given, null included.
    // String.valueOf turns each boolean into "true" or "false", so all three flags always get a
    // value; with the defaults, each reads "false".
    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("accept", "application/json")
            .addQueryParam("expand", expand)
            .addQueryParam("transitionId", transitionId)
            .addQueryParam("skipRemoteOnlyCondition", String.valueOf(skipRemoteOnlyCondition))
            .addQueryParam("includeUnavailableTransitions", String.valueOf(includeUnavailableTransitions))
            .addQueryParam("sortByOpsBarAndStatus", String.valueOf(sortByOpsBarAndStatus));
    // The timeout is read from the overrides in milliseconds on each call, so one configuration
    // can serve calls with different limits. Nothing runs after this hand-off, so the response
    // reaches the flow only through what doRequest does with callback.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}

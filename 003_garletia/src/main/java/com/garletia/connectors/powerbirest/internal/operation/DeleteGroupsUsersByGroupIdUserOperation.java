/*
 * Sends an HTTP DELETE that removes one user's permissions from one workspace, exposed as a Mule
 * connector operation. The group id and the user value are spliced into the template
 * /groups/{groupId}/users/{user}. The resulting path is combined with the connection's base URI
 * and the caller's request parameters in a RestRequestBuilder. The inherited doVoidRequest sends
 * the request and completes the callback. The static patterns are compiled once and reused on
 * every call.
 */
package com.garletia.connectors.powerbirest.internal.operation;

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
import org.mule.runtime.http.api.HttpConstants;

public class DeleteGroupsUsersByGroupIdUserOperation extends BaseRestOperation {

  private static final Pattern GROUP_ID_PATTERN = Pattern.compile("\\{groupId}");

  /**
   * Matches the literal text {user}. The escaped brace keeps the regex engine from treating it as
   * a quantifier.
   */
  private static final Pattern USER_PATTERN = Pattern.compile("\\{user}");

  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Delete User In Group")
  @Summary("Delete User In Group<br><p>Deletes the specified user permissions from the specified workspace.")
  @MediaType("text/plain")
  public void deleteGroupsUsersByGroupIdUser(@Config RestConfiguration config,
                                             @Connection RestConnection connection,
                                             @DisplayName("Group Id") String groupId,
                                             @DisplayName("user") String user,
                                             @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                             @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                             StreamingHelper streamingHelper,
                                             CompletionCallback<String, HttpResponseAttributes> callback) {

    String requestPath = "/groups/{groupId}/users/{user}";
    // The two placeholders are filled in sequence: groupId g1 and user u5 yield
    // /groups/g1/users/u5. Matcher.replaceAll gives '$' and '\' in the replacement their special
    // meaning. The user value goes in exactly as the caller supplied it, so any character the path
    // cannot hold must already be in acceptable form.
    requestPath = GROUP_ID_PATTERN.matcher(requestPath).replaceAll(groupId);
    requestPath = USER_PATTERN.matcher(requestPath).replaceAll(user);

    // The base URI comes from the live connection, so one operation serves whichever endpoint that
    // connection targets. The DELETE method is fixed here rather than chosen by the caller.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.DELETE, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT);

    // doVoidRequest receives the connection, the prepared builder and the overridden timeout in
    // milliseconds. The callback is typed for a String payload, matching the text/plain media type
    // declared on the method.
    doVoidRequest(connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);

  }

}

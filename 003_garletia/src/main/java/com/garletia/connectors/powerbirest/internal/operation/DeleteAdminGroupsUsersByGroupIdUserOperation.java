/*
 * Sends an HTTP DELETE to an admin path that names a group and a user, with no request body, and
 * reports the outcome to the Mule flow through a String-typed completion callback. Two precompiled
 * patterns fill the group id and then the user into the path template. The filled path, the DELETE
 * method and the non-entity request parameters form a RestRequestBuilder with a fixed query
 * format, which goes to doVoidRequest from BaseRestOperation.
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

/**
 * Groups DeleteUserAsAdmin
 */
public class DeleteAdminGroupsUsersByGroupIdUserOperation
    extends BaseRestOperation
{

  /**
   * The opening brace is escaped so the literal {groupId} is matched instead of being parsed as a
   * quantifier.
   */
  private static final Pattern GROUP_ID_PATTERN = Pattern.compile("\\{groupId}");
  /**
   * Matches the literal {user} placeholder. This replacement runs after the group id has been
   * filled in.
   */
  private static final Pattern USER_PATTERN = Pattern.compile("\\{user}");
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT =
      RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * The method is non-blocking: it returns nothing, and callback is typed for a String result with
   * HttpResponseAttributes. config is accepted but not passed on below. Parameters come from the
   * non-entity group, since no body is sent.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Groups DeleteUserAsAdmin")
  @Summary("Groups DeleteUserAsAdmin<br><p>Removes user permissions to the specified workspace.")
  @MediaType(value = "text/plain")
  public void deleteAdminGroupsUsersByGroupIdUser(
                                                  @Config RestConfiguration config,
                                                  @Connection RestConnection connection,
                                                  @DisplayName("Group Id") String groupId,
                                                  @DisplayName("user") String user,
                                                  @ParameterGroup(
                                                      name = "Request Parameters") NonEntityRequestParameters parameters,
                                                  @ParameterGroup(
                                                      name = "Connector Overrides") ConfigurationOverrides overrides,
                                                  StreamingHelper streamingHelper,
                                                  CompletionCallback<String, HttpResponseAttributes> callback) {

    String requestPath = "/admin/groups/{groupId}/users/{user}";
    // The group id is a replacement string, so dollar signs and backslashes in it are interpreted.
    // A null id fails because the placeholder is always present.
    requestPath = GROUP_ID_PATTERN.matcher(requestPath).replaceAll(groupId);
    // Because this runs second, any {user} text in the substituted group id is replaced as well.
    // For example, group "g1" and user "u1" give "/admin/groups/g1/users/u1".
    requestPath = USER_PATTERN.matcher(requestPath).replaceAll(user);

    // No body or Content-Type is set, matching the non-entity parameter group.
    RestRequestBuilder builder = new RestRequestBuilder(
                                                        connection.getBaseUri(),
                                                        requestPath,
                                                        HttpConstants.Method.DELETE,
                                                        parameters)
                                                            .setQueryParamFormat(QUERY_PARAM_FORMAT);
    // Unlike doRequest in the entity operations, doVoidRequest is not given config. The timeout
    // from the overrides is passed in milliseconds along with the callback that completes this
    // operation.
    doVoidRequest(connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);

  }

}

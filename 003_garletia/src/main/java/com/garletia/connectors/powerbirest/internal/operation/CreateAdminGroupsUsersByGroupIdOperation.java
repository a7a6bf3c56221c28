/*
 * Provides one connector operation that POSTs a body to /admin/groups/{groupId}/users with the
 * caller's group id placed in the path. The path is resolved first by regex replacement. Then a
 * RestRequestBuilder is built from the base URI, that path, POST and the request parameters, and
 * it receives the query format, the Content-Type header and the body. The builder, response
 * timeout, streaming helper and completion callback go to the inherited doRequest. The void method
 * reports its result only through that callback.
 */
package com.garletia.connectors.powerbirest.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.powerbirest.internal.metadata.CreateAdminGroupsUsersByGroupIdInputMetadataResolver;

import java.io.InputStream;
import java.util.regex.Pattern;

import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.TypeResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

/**
 * Operation create-admin-groups-usersByGroupId
 */
public class CreateAdminGroupsUsersByGroupIdOperation extends BaseRestOperation {

  /**
   * Finds the literal {groupId} placeholder. The leading brace needs escaping to avoid being
   * parsed as a regex quantifier.
   */
  private final static Pattern GROUP_ID_PATTERN = Pattern.compile("\\{groupId}");
  /**
   * One static MULTIMAP setting is shared by every call. It governs how the builder formats the
   * query parameters from the Request Parameters group.
   */
  private final static RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * The groupId argument fills the path, and contentType becomes the request header. The body's
   * metadata comes from the UsersByGroupId input resolver. The application/json media type applies
   * to what the operation outputs, and failures are typed by RequestErrorTypeProvider.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Groups AddUserAsAdmin")
  @Summary("Groups AddUserAsAdmin<br><p>Grants user permissions to the specified workspace.")
  @MediaType("application/json")
  public void createAdminGroupsUsersByGroupId(@Config RestConfiguration config,
      @Connection RestConnection connection,
      @DisplayName("Group Id") String groupId,
      @DisplayName("Content Type") String contentType,
      @org.mule.runtime.extension.api.annotation.param.Content(
          primary = true) @DisplayName("Body") @TypeResolver(CreateAdminGroupsUsersByGroupIdInputMetadataResolver.class) TypedValue<InputStream> groupsAddUserAsAdminRequestContent,
      @org.mule.runtime.extension.api.annotation.param.ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
      @org.mule.runtime.extension.api.annotation.param.ParameterGroup(
          name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // Holds the placeholder that the following line replaces; the path is incomplete until then
    // and must not reach the builder before it.
    String requestPath = "/admin/groups/{groupId}/users";
    // For example, groupId "g42" yields /admin/groups/g42/users. As a Matcher.replaceAll
    // replacement, the id has '$' and '\' treated specially, and a null id throws
    // NullPointerException, so no request is built in either failing case.
    requestPath = GROUP_ID_PATTERN.matcher(requestPath).replaceAll(groupId);

    // build request
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)

        .addHeader("Content-Type", contentType)
        .setBody(groupsAddUserAsAdminRequestContent, overrides.getStreamingType());

    // perform request
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}

/*
 * Defines one connector operation that POSTs a body to /admin/groups/{groupId}/restore after
 * putting the caller's group id into the path. The id is substituted with a precompiled regex
 * before the RestRequestBuilder is created. The builder then takes the base URI, the resolved
 * path, POST and the request parameters, and gets the query format, Content-Type header and
 * streamed body. The inherited doRequest receives the builder together with the configuration,
 * connection, timeout, streaming helper and callback. The flow sees the outcome only through that
 * callback.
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
import com.garletia.connectors.powerbirest.internal.metadata.CreateAdminGroupsRestoreByGroupIdInputMetadataResolver;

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
 * Operation create-admin-groups-RestoreByGroupId
 */
public class CreateAdminGroupsRestoreByGroupIdOperation extends BaseRestOperation {

  /**
   * Matches the literal text {groupId}. The opening brace is escaped so the regex engine does not
   * read it as the start of a repetition count, while the closing brace is already literal on its
   * own.
   */
  private final static Pattern GROUP_ID_PATTERN = Pattern.compile("\\{groupId}");
  /**
   * Static and final, so all calls use the MULTIMAP format for query parameters taken from the
   * Request Parameters group.
   */
  private final static RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Besides the body, the caller provides the group id for the path and the request's
   * Content-Type. The body's input type comes from the RestoreByGroupId metadata resolver. The
   * declared application/json media type describes the output. Errors are typed through
   * RequestErrorTypeProvider.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Groups RestoreDeletedGroupAsAdmin")
  @Summary("Groups RestoreDeletedGroupAsAdmin<br><p>Restores a deleted workspace.")
  @MediaType("application/json")
  public void createAdminGroupsRestoreByGroupId(@Config RestConfiguration config,
      @Connection RestConnection connection,
      @DisplayName("Group Id") String groupId,
      @DisplayName("Content Type") String contentType,
      @org.mule.runtime.extension.api.annotation.param.Content(
          primary = true) @DisplayName("Body") @TypeResolver(CreateAdminGroupsRestoreByGroupIdInputMetadataResolver.class) TypedValue<InputStream> groupsRestoreDeletedGroupAsAdminRequestContent,
      @org.mule.runtime.extension.api.annotation.param.ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
      @org.mule.runtime.extension.api.annotation.param.ParameterGroup(
          name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // The template keeps the placeholder so the next line can swap in the id before the path
    // reaches the builder.
    String requestPath = "/admin/groups/{groupId}/restore";
    // With groupId "abc-123" the path becomes /admin/groups/abc-123/restore. The id is passed as
    // the replacement string of Matcher.replaceAll, so a '$' or '\' inside it is given special
    // meaning and can make the call throw. A null id throws NullPointerException before any
    // request is built. Any other text is inserted verbatim.
    requestPath = GROUP_ID_PATTERN.matcher(requestPath).replaceAll(groupId);

    // build request
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)

        .addHeader("Content-Type", contentType)
        .setBody(groupsRestoreDeletedGroupAsAdminRequestContent, overrides.getStreamingType());

    // perform request
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}

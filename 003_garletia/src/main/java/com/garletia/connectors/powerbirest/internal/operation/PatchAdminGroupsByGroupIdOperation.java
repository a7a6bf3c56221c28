/*
 * Sends an HTTP PATCH with a caller-supplied body to the admin path of one group, identified by
 * its group id. The id is substituted into the path template first. A RestRequestBuilder then
 * receives the path, the request parameters, a caller-given Content-Type header, and the body
 * paired with the overrides' streaming type. The inherited doRequest sends the request and
 * delivers the response through the completion callback.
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
import com.garletia.connectors.powerbirest.internal.metadata.PatchAdminGroupsByGroupIdInputMetadataResolver;

import java.io.InputStream;
import java.util.regex.Pattern;

import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.TypeResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.Content;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

public class PatchAdminGroupsByGroupIdOperation extends BaseRestOperation {

  /**
   * Matches the literal text {groupId}, with the brace escaped so the regex engine reads it as
   * plain text. It is compiled once per class and shared across calls.
   */
  private static final Pattern GROUP_ID_PATTERN = Pattern.compile("\\{groupId}");

  /**
   * Query parameters from the entity request parameter group are laid out in the builder's
   * MULTIMAP format on every call.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * The body is the primary content parameter, with its input type resolved by
   * PatchAdminGroupsByGroupIdInputMetadataResolver. The method is void, and the InputStream
   * response with HttpResponseAttributes goes to the callback, with failures typed by
   * RequestErrorTypeProvider.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Groups UpdateGroupAsAdmin")
  @Summary("Groups UpdateGroupAsAdmin<br><p>Updates the specified workspace properties.")
  @MediaType(value = "application/json")
  public void patchAdminGroupsByGroupId(@Config RestConfiguration config, @Connection RestConnection connection,
                                        @DisplayName("Group Id") String groupId,
                                        @DisplayName("Content Type") String contentType,
                                        @Content(primary = true) @DisplayName("Body") @TypeResolver(PatchAdminGroupsByGroupIdInputMetadataResolver.class) TypedValue<InputStream> groupsUpdateGroupAsAdminRequestContent,
                                        @ParameterGroup(
                                            name = "Request Parameters") EntityRequestParameters parameters,
                                        @ParameterGroup(
                                            name = "Connector Overrides") ConfigurationOverrides overrides,
                                        StreamingHelper streamingHelper,
                                        CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    String requestPath = "/admin/groups/{groupId}";

    // With groupId g5 the path becomes /admin/groups/g5. The value is inserted exactly as given,
    // with no encoding in this method.
    requestPath = GROUP_ID_PATTERN.matcher(requestPath).replaceAll(groupId);

    // The contentType parameter supplies the Content-Type header directly. The overrides'
    // streaming type is passed along with the body, and both are set on the builder before it is
    // handed to doRequest.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.PATCH, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("Content-Type", contentType)
        .setBody(groupsUpdateGroupAsAdminRequestContent, overrides.getStreamingType());

    // The response timeout comes from the overrides group, in milliseconds, and applies only to
    // this request.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}

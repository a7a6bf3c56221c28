/*
 * Exposes one connector operation that updates a permission scheme with an HTTP PUT. The scheme ID
 * is first put into a path template. A RestRequestBuilder is then built from the connection's base
 * URI, the JSON headers, the optional expand query parameter and the streamed body, and the
 * inherited doRequest sends it. The Connector Overrides group supplies the body's streaming type
 * and the response timeout. The method returns nothing; the response stream and its HTTP
 * attributes reach the flow through the completion callback.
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
import com.garletia.connectors.jira.internal.metadata.UpdateRestApi3PermissionschemeBySchemeIdInputMetadataResolver;
import com.garletia.connectors.jira.internal.metadata.UpdateRestApi3PermissionschemeBySchemeIdOutputMetadataResolver;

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

public class UpdateRestApi3PermissionschemeBySchemeIdOperation extends BaseRestOperation {

  /**
   * Compiled once and shared by every call; each call creates its own Matcher from it. The escaped
   * opening brace makes the placeholder text match literally instead of being read as a regex
   * repetition.
   */
  private static final Pattern SCHEME_ID_PATTERN = Pattern.compile("\\{schemeId}");


  /**
   * Query-parameter format given to the builder on each call, so every request from this operation
   * uses the same format.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Errors are typed by RequestErrorTypeProvider, and the result is declared as application/json
   * with its structure supplied by the output resolver. schemeId and the body are required, while
   * expand may be left out.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Update Permission Scheme")
  @Summary("Updates a permission scheme.")
  @MediaType("application/json")
  @OutputResolver(output = UpdateRestApi3PermissionschemeBySchemeIdOutputMetadataResolver.class)
  public void updateRestApi3PermissionschemeBySchemeId(@Config RestConfiguration config,
                                                       @Connection RestConnection connection,
                                                       @DisplayName("Scheme Id") @Summary("The ID of the permission scheme to update.") Integer schemeId,
                                                       @DisplayName("expand") @Summary("Use expand to include additional information in the response. This parameter accepts a comma-separated list.")
                                                       @Optional String expand,
                                                       @Content(
                                                           primary = true) @DisplayName("Body") @Summary("Details of a permission scheme.") @TypeResolver(UpdateRestApi3PermissionschemeBySchemeIdInputMetadataResolver.class) TypedValue<InputStream> permissionSchemeContent,
                                                       @ParameterGroup(
                                                           name = "Request Parameters") EntityRequestParameters parameters,
                                                       @ParameterGroup(
                                                           name = "Connector Overrides") ConfigurationOverrides overrides,
                                                       StreamingHelper streamingHelper,
                                                       CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    String requestPath = "/rest/api/3/permissionscheme/{schemeId}";

    // Puts the decimal text of the ID in place of the placeholder, so 10000 gives
    // "/rest/api/3/permissionscheme/10000". Integer text holds only digits and a minus sign, so
    // the replacement contains no "$" or backslash for replaceAll to read as a group reference.
    requestPath = SCHEME_ID_PATTERN.matcher(requestPath).replaceAll(String.valueOf(schemeId));

    // The path must be complete before this point because the builder takes it as given and joins
    // it to the base URI. The Request Parameters group also goes to the builder, and the body is
    // read with the streaming type chosen in the overrides.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.PUT, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("content-type", "application/json")
        .addHeader("accept", "application/json")
        .addQueryParam("expand", expand)
        .setBody(permissionSchemeContent, overrides.getStreamingType());

    // Passes the finished builder to the base class together with the overrides' timeout in
    // milliseconds. The result is delivered through the callback, not returned.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}

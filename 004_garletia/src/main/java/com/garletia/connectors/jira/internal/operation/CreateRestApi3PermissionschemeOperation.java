/*
 * Creates a permission scheme by sending a POST with a JSON body to the fixed path
 * /rest/api/3/permissionscheme on the connection's base URI. The single method builds a
 * RestRequestBuilder from the connection, the caller's request-parameter group and the optional
 * expand value. It then attaches the body using the streaming type chosen in the overrides group.
 * Finally it hands the builder, the response timeout and the completion callback to the inherited
 * doRequest. The method returns nothing; the response, an InputStream with HTTP response
 * attributes, reaches the caller through the callback.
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
import com.garletia.connectors.jira.internal.metadata.CreateRestApi3PermissionschemeInputMetadataResolver;
import com.garletia.connectors.jira.internal.metadata.CreateRestApi3PermissionschemeOutputMetadataResolver;

import java.io.InputStream;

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

public class CreateRestApi3PermissionschemeOperation extends BaseRestOperation {

  /**
   * This query-parameter format is shared by every request this class builds. It is static and
   * final, so one value serves all calls and cannot change between them.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * The input and output metadata resolvers named here describe the body and response types to
   * tooling. At run time the method only assembles the request and passes control on, with the
   * outcome delivered through the callback rather than a return value.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Create Permission Scheme")
  @Summary("Creates a new permission scheme. You can create a permission scheme with or without defining a set of permission grants.")
  @MediaType("application/json")
  @OutputResolver(output = CreateRestApi3PermissionschemeOutputMetadataResolver.class)
  public void createRestApi3Permissionscheme(@Config RestConfiguration config,
                                             @Connection RestConnection connection,
                                             @Optional @DisplayName("expand") @Summary("Use expand to include additional information in the response. "
                                                 + "This parameter accepts a comma-separated list.")
                                             String expand,
                                             @Content(primary = true) @DisplayName("Body") @Summary("Details of a permission scheme.") @TypeResolver(CreateRestApi3PermissionschemeInputMetadataResolver.class) TypedValue<InputStream> permissionSchemeContent,
                                             @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                                             @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                             StreamingHelper streamingHelper,
                                             CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // The path has no placeholders, so it is used exactly as written and needs no substitution or
    // encoding step.
    String requestPath = "/rest/api/3/permissionscheme";
    // The content type is fixed to JSON whatever media type the incoming body carries. The expand
    // value is passed through untouched, so a comma-separated list stays a single query value. The
    // body is attached last, with the overrides deciding how its stream is handled.
    final RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("content-type", "application/json")
            .addHeader("accept", "application/json")
            .addQueryParam("expand", expand)
            .setBody(permissionSchemeContent, overrides.getStreamingType());

    // The response timeout is read from the overrides in milliseconds for this call only. The
    // config, connection, streaming helper and callback are passed on unchanged.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);

  }

}

/*
 * Creates a permission grant inside one existing permission scheme by sending a POST with a JSON
 * body to /rest/api/3/permissionscheme/{schemeId}/permission. The method first substitutes the
 * numeric scheme ID into the path template with a precompiled regex. It then builds a
 * RestRequestBuilder with JSON headers, the optional expand query value and the body, using the
 * streaming type from the overrides. Execution, timeout and delivery of the InputStream response
 * through the callback are left to the inherited doRequest.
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
import com.garletia.connectors.jira.internal.metadata.CreateRestApi3PermissionschemePermissionBySchemeIdInputMetadataResolver;
import com.garletia.connectors.jira.internal.metadata.CreateRestApi3PermissionschemePermissionBySchemeIdOutputMetadataResolver;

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

public class CreateRestApi3PermissionschemePermissionBySchemeIdOperation extends BaseRestOperation {

  /**
   * This pattern matches the literal text {schemeId}. The opening brace is escaped because in a
   * regex it would otherwise start a repetition count, while a lone closing brace is already
   * literal. It is compiled once and reused for every call.
   */
  private static final Pattern SCHEME_ID_PATTERN = Pattern.compile("\\{schemeId}");

  /**
   * This query-parameter format is shared by every builder in this class and fixed for its
   * lifetime.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Only the scheme ID is a required path input; expand is optional. Metadata resolvers describe
   * the grant body and the response shape, and the result arrives through the callback.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Create Permission Grant")
  @Summary("Creates a permission grant in a permission scheme.")
  @MediaType("application/json")
  @OutputResolver(
      output = CreateRestApi3PermissionschemePermissionBySchemeIdOutputMetadataResolver.class)
  public void createRestApi3PermissionschemePermissionBySchemeId(@Config RestConfiguration config,
                                                                 @Connection RestConnection connection,
                                                                 @DisplayName("Scheme Id") @Summary("The ID of the permission scheme in which to create a new permission grant.") Integer schemeId,
                                                                 @Optional @DisplayName("expand") @Summary("Use expand to include additional information in the response. "
                                                                     + "This parameter accepts a comma-separated list.")
                                                                 String expand,
                                                                 @Content(primary = true) @DisplayName("Body") @Summary("Details about a permission granted to a user or group.") @TypeResolver(CreateRestApi3PermissionschemePermissionBySchemeIdInputMetadataResolver.class) TypedValue<InputStream> permissionGrantContent,
                                                                 @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                                                                 @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                                 StreamingHelper streamingHelper,
                                                                 CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // The template holds exactly one placeholder, which the next line replaces before the builder
    // ever sees the path.
    String requestPath = "/rest/api/3/permissionscheme/{schemeId}/permission";
    // The integer is inserted as its decimal text and needs no percent-encoding, unlike the string
    // keys used by the project operations. For example, schemeId 10000 gives
    // /rest/api/3/permissionscheme/10000/permission, and a negative value such as -5 is inserted
    // as -5. Because the replacement holds only digits and a minus sign, no regex replacement
    // characters can appear in it.
    requestPath = SCHEME_ID_PATTERN.matcher(requestPath).replaceAll(String.valueOf(schemeId));

    // The path passed here is already fully resolved. The builder adds JSON request and response
    // headers, the optional expand value and the grant body, in that order.
    final RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("content-type", "application/json")
            .addHeader("accept", "application/json")
            .addQueryParam("expand", expand)
            .setBody(permissionGrantContent, overrides.getStreamingType());

    // The per-call timeout comes from the overrides in milliseconds, and the callback receives the
    // InputStream response.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);

  }

}

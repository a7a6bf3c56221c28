/*
 * Fetches a single permission grant, addressed by its permission scheme and grant IDs, and hands
 * back the JSON response body as a stream. Two precompiled patterns fill the placeholders of a
 * fixed path template one after the other. A GET request is then built with the shared
 * query-parameter format, a JSON accept header and the optional expand value. The request goes to
 * the inherited doRequest together with the configuration, the connection, the response timeout
 * from the overrides and the runtime's completion callback, which receives the result because the
 * method is void.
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
import com.garletia.connectors.jira.internal.metadata.GetRestApi3PermissionschemePermissionBySchemeIdPermissionIdOutputMetadataResolver;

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

/**
  * Returns a permission grant.
  * 
  * **[Permissions](#permissions) required:** Permission to access Jira.
  * 
  */
public class GetRestApi3PermissionschemePermissionBySchemeIdPermissionIdOperation extends BaseRestOperation {
  
  /**
   * Matches only the literal {schemeId} placeholder and is compiled once for all calls; an
   * immutable Pattern can be shared across concurrent invocations.
   */
  private static final Pattern SCHEME_ID_PATTERN = Pattern.compile("\\{schemeId}");
  
  /**
   * Matches only the literal {permissionId} placeholder and is compiled once, like the scheme
   * pattern.
   */
  private static final Pattern PERMISSION_ID_PATTERN = Pattern.compile("\\{permissionId}");
  
  /**
   * Query-parameter format applied to every request built here, kept as a constant so all calls
   * share one setting.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT =
      RestRequestBuilder.QueryParamFormat.MULTIMAP;
  
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Permission Scheme Grant")
  @Summary("Returns a permission grant.\n\n**[Permissions](#permissions) required:** Permission to access Jira.\n")
  @MediaType(value="application/json")
  @OutputResolver(output=GetRestApi3PermissionschemePermissionBySchemeIdPermissionIdOutputMetadataResolver.class)
  public void getRestApi3PermissionschemePermissionBySchemeIdPermissionId(
      @Config RestConfiguration config, @Connection RestConnection connection,
      @DisplayName("Scheme Id")
      @Summary("The ID of the permission scheme.")
      Integer schemeId,
      @DisplayName("Permission Id")
      @Summary("The ID of the permission grant.")
      Integer permissionId,
      @Optional
      @DisplayName("expand")
      @Summary("Use expand to include additional information in the response. This parameter accepts a comma-separated list.")
      String expand,
        @ParameterGroup(name = "Request Parameters")
        NonEntityRequestParameters parameters,
        @ParameterGroup(name = "Connector Overrides")
        ConfigurationOverrides overrides,
        StreamingHelper streamingHelper,
        CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    
    String requestPath = "/rest/api/3/permissionscheme/{schemeId}/permission/{permissionId}";
    // The placeholders have distinct names, so the two substitutions do not affect each other;
    // schemeId 10000 and permissionId 10001 give
    // /rest/api/3/permissionscheme/10000/permission/10001.
    requestPath = SCHEME_ID_PATTERN.matcher(requestPath).replaceAll(String.valueOf(schemeId));
    // For a non-null ID the Integer renders as digits and possibly a minus sign, which replaceAll
    // inserts literally.
    requestPath = PERMISSION_ID_PATTERN.matcher(requestPath).replaceAll(String.valueOf(permissionId));
    // The relative path is joined to the connection's base URI, and the caller's Request
    // Parameters group is passed through unchanged.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET,
          parameters).setQueryParamFormat(QUERY_PARAM_FORMAT).addHeader("accept", "application/json")
              .addQueryParam("expand", expand);
    
    // The timeout is taken from the per-call overrides in milliseconds, and the streaming helper
    // and callback let doRequest report the body and HTTP attributes after this method returns.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}

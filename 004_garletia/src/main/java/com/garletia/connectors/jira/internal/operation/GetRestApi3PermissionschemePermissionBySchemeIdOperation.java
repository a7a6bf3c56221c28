/*
 * Fetches all permission grants of one permission scheme and hands back the JSON response body as
 * a stream. The operation method puts the scheme ID into a fixed path template using a precompiled
 * pattern. It then builds a GET request with the shared query-parameter format, a JSON accept
 * header and the optional expand value, and passes it to the inherited doRequest. Nothing is
 * returned directly: the result reaches the caller through the completion callback that the Mule
 * runtime supplies, so the method itself is void.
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
import com.garletia.connectors.jira.internal.metadata.GetRestApi3PermissionschemePermissionBySchemeIdOutputMetadataResolver;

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
  * Returns all permission grants for a permission scheme.
  * 
  * **[Permissions](#permissions) required:** Permission to access Jira.
  * 
  */
public class GetRestApi3PermissionschemePermissionBySchemeIdOperation extends BaseRestOperation {
  
  /**
   * Compiled once per class and reused on every call; a Pattern is immutable, so concurrent
   * invocations can share it while each call creates its own Matcher.
   */
  private static final Pattern SCHEME_ID_PATTERN = Pattern.compile("\\{schemeId}");
  
  /**
   * Query-parameter format given to every request this operation builds, held as a constant so
   * each call uses the same setting.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT =
      RestRequestBuilder.QueryParamFormat.MULTIMAP;
  
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Permission Scheme Grants")
  @Summary("Returns all permission grants for a permission scheme.\n\n**[Permissions](#permissions) required:** Permission to access Jira.\n")
  @MediaType(value="application/json")
  @OutputResolver(output=GetRestApi3PermissionschemePermissionBySchemeIdOutputMetadataResolver.class)
  public void getRestApi3PermissionschemePermissionBySchemeId(@Config RestConfiguration config,
      @Connection RestConnection connection,
      @DisplayName("Scheme Id")
      @Summary("The ID of the permission scheme.")
      Integer schemeId,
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
    
    String requestPath = "/rest/api/3/permissionscheme/{schemeId}/permission";
    // For a non-null ID, String.valueOf yields only digits and possibly a minus sign, so nothing
    // in the replacement is special to replaceAll; schemeId 10000 gives
    // /rest/api/3/permissionscheme/10000/permission.
    requestPath = SCHEME_ID_PATTERN.matcher(requestPath).replaceAll(String.valueOf(schemeId));
    // The path is relative and is joined to the connection's base URI, and the caller's Request
    // Parameters group is passed straight to the builder.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET,
          parameters).setQueryParamFormat(QUERY_PARAM_FORMAT).addHeader("accept", "application/json")
              .addQueryParam("expand", expand);
    
    // The response timeout comes from the per-call overrides in milliseconds, and doRequest
    // receives the streaming helper and callback so it can report the InputStream body and
    // HttpResponseAttributes asynchronously.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}

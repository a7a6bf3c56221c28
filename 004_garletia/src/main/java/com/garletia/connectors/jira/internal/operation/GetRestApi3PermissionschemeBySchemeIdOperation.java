/*
 * Fetches one permission scheme by numeric ID with a GET request. A precompiled pattern writes the
 * ID into the path template, and the builder then gets an accept header and the optional expand
 * list. The builder goes to the inherited doRequest, and the result arrives through the completion
 * callback. The two static constants are the only shared state, and neither is modified.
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
import com.garletia.connectors.jira.internal.metadata.GetRestApi3PermissionschemeBySchemeIdOutputMetadataResolver;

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
 * Returns a permission scheme.
 *
 * **[Permissions](#permissions) required:** Permission to access Jira.
 **/
public class GetRestApi3PermissionschemeBySchemeIdOperation extends BaseRestOperation {

  /**
   * Matches the literal text "{schemeId}"; the brace is escaped for the regex engine, and the
   * pattern is compiled once for all calls.
   */
  private static final Pattern SCHEME_ID_PATTERN = Pattern.compile("\\{schemeId}");
  /**
   * Passed to setQueryParamFormat on each builder before expand is added.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Returns void: the body and HTTP attributes are delivered through the CompletionCallback, and
   * the output resolver gives the scheme's JSON shape.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Permission Scheme")
  @Summary("Returns a permission scheme.\n\n**[Permissions](#permissions) required:** Permission to access Jira.\n")
  @MediaType(MediaType.APPLICATION_JSON)
  @OutputResolver(output = GetRestApi3PermissionschemeBySchemeIdOutputMetadataResolver.class)
  public void getRestApi3PermissionschemeBySchemeId(
      @Config RestConfiguration config,
      @Connection RestConnection connection,
		@DisplayName("Scheme Id")
			@Summary("The ID of the permission scheme to return.")
			Integer schemeId,
		@Optional @DisplayName("expand")
			@Summary("Use expand to include additional information in the response. This parameter accepts a comma-separated list.")
			String expand,
      @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper,
      CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // The placeholder name must match SCHEME_ID_PATTERN exactly, or replaceAll changes nothing and
    // the braces are sent literally.
    String requestPath = "/rest/api/3/permissionscheme/{schemeId}";
    // schemeId 0 gives "/rest/api/3/permissionscheme/0". A null Integer becomes the text "null"
    // through String.valueOf, and an Integer's digits and minus sign need no replacement quoting.
    requestPath = SCHEME_ID_PATTERN.matcher(requestPath).replaceAll(String.valueOf(schemeId));
    // The builder receives the already resolved path; expand is added as one comma-separated value
    // and may be null because the parameter is optional.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
    			.setQueryParamFormat(QUERY_PARAM_FORMAT)
    			.addHeader("accept", "application/json")
    			.addQueryParam("expand", expand);

    // The per-call timeout override is converted to milliseconds before the inherited doRequest
    // uses it.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}

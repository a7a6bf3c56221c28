/*
 * Fetches the details of one project and hands back the JSON response body as a stream. The
 * project ID or key is encoded as a path segment and substituted into a fixed path template with a
 * precompiled pattern. A GET request is built with the shared query-parameter format, a JSON
 * accept header, an optional expand value and any requested property names. The request is passed
 * to the inherited doRequest with the timeout from the overrides, and the result reaches the
 * caller through the runtime's completion callback.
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
import com.garletia.connectors.jira.internal.metadata.GetRestApi3ProjectByProjectIdOrKeyOutputMetadataResolver;
import com.garletia.connectors.jira.internal.utils.TransformUtils;

import java.io.InputStream;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.NullSafe;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

/**
  * Returns the [project details](https://confluence.atlassian.com/x/ahLpNw) for a project.
  * 
  */
public class GetRestApi3ProjectByProjectIdOrKeyOperation extends BaseRestOperation {
  
  /**
   * Compiled once per class and reused on every call; it matches only the literal {projectIdOrKey}
   * placeholder.
   */
  private static final Pattern PROJECT_ID_OR_KEY_PATTERN = Pattern.compile("\\{projectIdOrKey}");
  
  /**
   * Query-parameter format the builder uses for this operation, including when it serialises the
   * multi-valued properties parameter.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT =
      RestRequestBuilder.QueryParamFormat.MULTIMAP;
  
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Project")
  @Summary("Returns the [project details](https://confluence.atlassian.com/x/ahLpNw) for a project.")
  @MediaType(value="application/json")
  @OutputResolver(output=GetRestApi3ProjectByProjectIdOrKeyOutputMetadataResolver.class)
  public void getRestApi3ProjectByProjectIdOrKey(@Config RestConfiguration config,
      @Connection RestConnection connection,
      @DisplayName("Project Id Or Key")
      @Summary("The project ID or project key (case sensitive).")
      String projectIdOrKey,
      @Optional
      @DisplayName("expand")
      @Summary("Use [expand](#expansion) to include additional information in the response. This parameter accepts a comma-separated list.")
      String expand,
      @Optional
      @NullSafe
      @DisplayName("properties")
      @Summary("A list of project properties to return for the project. This parameter accepts a comma-separated list.")
      List<String> properties,
        @ParameterGroup(name = "Request Parameters")
        NonEntityRequestParameters parameters,
        @ParameterGroup(name = "Connector Overrides")
        ConfigurationOverrides overrides,
        StreamingHelper streamingHelper,
        CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    
    // The template has one placeholder, which is replaced by the encoded project ID or key on the
    // next step.
    String requestPath = "/rest/api/3/project/{projectIdOrKey}";
    // The key is percent-encoded as a single path segment.
    requestPath = PROJECT_ID_OR_KEY_PATTERN.matcher(requestPath).replaceAll(TransformUtils.encodePathSegment(projectIdOrKey));
    // Because properties is marked NullSafe, the Mule runtime supplies an empty list when the
    // caller omits it, so stream() can be called without a null check; the filter drops null
    // entries, so a list of a, null and b adds only a and b as properties values.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET,
          parameters).setQueryParamFormat(QUERY_PARAM_FORMAT).addHeader("accept", "application/json")
              .addQueryParam("expand", expand).addQueryParams("properties", 
                  properties.stream().filter(Objects::nonNull).collect(Collectors.toList()));
    
    // The response timeout is taken from the per-call overrides in milliseconds, and doRequest
    // reports the InputStream body and HttpResponseAttributes through the callback.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}

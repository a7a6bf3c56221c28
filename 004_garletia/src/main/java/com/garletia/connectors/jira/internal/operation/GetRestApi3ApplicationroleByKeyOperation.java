/*
 * Fetches a single application role by key with HTTP GET. A precompiled pattern splices the key
 * into the path template, and the builder adds a JSON accept header. The inherited doRequest sends
 * the request with the config, connection and per-call timeout. It returns the body as an
 * InputStream with HttpResponseAttributes through the callback, and the named output metadata
 * resolver supplies the design-time shape.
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

import java.io.InputStream;
import java.util.regex.Pattern;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

import com.garletia.connectors.jira.internal.metadata.GetRestApi3ApplicationroleByKeyOutputMetadataResolver;

public class GetRestApi3ApplicationroleByKeyOperation extends BaseRestOperation {

  /**
   * Matches the literal {key} placeholder; the static pattern is compiled once and shared by every
   * call.
   */
  private final static Pattern KEY_PATTERN = Pattern.compile("\\{key}");
  private final static RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Application Role")
  @Summary("Returns an application role.")
  @MediaType("application/json")
  @OutputResolver(output = GetRestApi3ApplicationroleByKeyOutputMetadataResolver.class)
  public void getRestApi3ApplicationroleByKey(@Config RestConfiguration config,

         @Connection RestConnection connection,

      @DisplayName("key") @Summary("The key of the application role.") String key,

      @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,

      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,

      StreamingHelper streamingHelper,
      CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    String requestPath = "/rest/api/3/applicationrole/{key}";
    // For example, key ABC turns the template into /rest/api/3/applicationrole/ABC.
    requestPath = KEY_PATTERN.matcher(requestPath).replaceAll(key);
    // JSON is requested through the accept header, and the operation adds no query values of its
    // own.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET,
                                                        parameters)
                                                            .setQueryParamFormat(QUERY_PARAM_FORMAT)
                                                            .addHeader("accept", "application/json");
    // The callback receives the role as a JSON stream together with the response attributes.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}

/*
 * Sends one GET request for the current user and streams the reply back through the runtime. The
 * operation builds a RestRequestBuilder from the connection's base URI, a fixed path, the shared
 * request-parameter group, an accept header and the optional expand value. It then passes the
 * builder to the inherited doRequest with the configuration, the per-call timeout override and the
 * streaming helper. The only state the class holds is the constant query-parameter format, so each
 * call builds its request from scratch.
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
import com.garletia.connectors.jira.internal.metadata.GetRestApi3MyselfOutputMetadataResolver;

import java.io.InputStream;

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
 * Returns details for the current user.
 *
 * **[Permissions](#permissions) required:** Permission to access Jira.
 **/
public class GetRestApi3MyselfOperation extends BaseRestOperation {

  /**
   * Passed to setQueryParamFormat for every request this class builds, before any query parameter
   * is added.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Returns void: the body and HTTP attributes reach the flow through the CompletionCallback
   * handed to doRequest, not through a return value, and the output resolver supplies the JSON
   * shape for that body.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Current User")
  @Summary("Returns details for the current user.\n\n**[Permissions](#permissions) required:** Permission to access Jira.\n")
  @MediaType(MediaType.APPLICATION_JSON)
  @OutputResolver(output = GetRestApi3MyselfOutputMetadataResolver.class)
  public void getRestApi3Myself(
      @Config RestConfiguration config,
      @Connection RestConnection connection,
		@Optional @DisplayName("expand")
			@Summary("Use [expand](#expansion) to include additional information about user in the response.")
			String expand,
      @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper,
      CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // The path has no placeholders, so unlike the by-ID operations it needs no pattern
    // substitution.
    String requestPath = "/rest/api/3/myself";
    // Starting from the connection's base URI lets the same relative path work against whatever
    // host the connection targets; expand is passed as given and may be null because the parameter
    // is optional.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
    .setQueryParamFormat(QUERY_PARAM_FORMAT)
    .addHeader("accept", "application/json")
    .addQueryParam("expand", expand);

    // The timeout comes from the Connector Overrides group, so a single call can use a different
    // response timeout from the rest.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}

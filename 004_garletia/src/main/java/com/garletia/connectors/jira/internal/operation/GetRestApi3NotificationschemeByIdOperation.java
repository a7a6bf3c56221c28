/*
 * Fetches one notification scheme by its numeric ID with a GET request. A precompiled pattern
 * writes the ID into the path template before the builder is created. The builder then gets an
 * accept header and the optional expand list and goes to the inherited doRequest, whose callback
 * delivers the streamed body and HTTP attributes. The two static constants are the only shared
 * state, and neither is modified.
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
import com.garletia.connectors.jira.internal.metadata.GetRestApi3NotificationschemeByIdOutputMetadataResolver;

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
 * Returns a [notification scheme](https://confluence.atlassian.
 **/
public class GetRestApi3NotificationschemeByIdOperation extends BaseRestOperation {

  /**
   * Matches the literal text "{id}"; the opening brace is escaped so the regex engine does not
   * read it as the start of a quantifier, and the pattern is compiled once and reused by every
   * call.
   */
  private static final Pattern ID_PATTERN = Pattern.compile("\\{id}");
  /**
   * Applied to each request this class builds, before the expand parameter is added.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Results go to the CompletionCallback rather than a return value; the output resolver describes
   * the JSON object the endpoint returns.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Notification Scheme")
  @Summary("Returns a [notification scheme](https://confluence.atlassian.")
  @MediaType(MediaType.APPLICATION_JSON)
  @OutputResolver(output = GetRestApi3NotificationschemeByIdOutputMetadataResolver.class)
  public void getRestApi3NotificationschemeById(
      @Config RestConfiguration config,
      @Connection RestConnection connection,
		@DisplayName("id")
			@Summary("The ID of the notification scheme.")
			Integer id,
		@Optional @DisplayName("expand")
			@Summary("Use [expand](#expansion) to include additional information in the response. This parameter accepts a comma-separated list.")
			String expand,
      @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper,
      CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // The template keeps the placeholder so that the substitution below is the only place the ID
    // enters the path.
    String requestPath = "/rest/api/3/notificationscheme/{id}";
    // Replaces the placeholder with the decimal ID: id 10000 gives
    // "/rest/api/3/notificationscheme/10000". String.valueOf on a null Integer produces the text
    // "null", which would go into the path as is. An Integer's text holds only digits and a minus
    // sign, with no '$' or '\', so replaceAll needs no quoting of the replacement.
    requestPath = ID_PATTERN.matcher(requestPath).replaceAll(String.valueOf(id));
    // The path must already be resolved here, because the builder takes it as fixed. expand is a
    // comma-separated list but is added as one query value and is not split here.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
    			.setQueryParamFormat(QUERY_PARAM_FORMAT)
    			.addHeader("accept", "application/json")
    			.addQueryParam("expand", expand);

    // The per-call timeout override is converted to milliseconds before doRequest uses it.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}

/*
 * Links two issues by posting a JSON body to the issue link path. The method builds a POST with
 * JSON content-type and accept headers, the class's query-parameter format and the caller's stream
 * as the body. It passes this to the inherited doVoidRequest rather than doRequest. That choice
 * matches the callback's String result type and the absence of an output resolver on the method.
 * No path substitution or instance state is involved.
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
import com.garletia.connectors.jira.internal.metadata.CreateRestApi3IssueLinkInputMetadataResolver;

import java.io.InputStream;

import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.TypeResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.Content;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

/**
 * Exposed as Link Issues. The body parameter carries an input type resolver, but the method has no
 * output resolver.
 */
@SuppressWarnings("squid:S1192")
public class CreateRestApi3IssueLinkOperation extends BaseRestOperation {

  /**
   * Used by every request this class builds. The method itself adds no query parameters of its
   * own.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT =
      RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Link Issues
   *
   * @param config Configuration instance provided by the flow
   * @param connection Connection instance given by the connector
   * @param linkIssueRequestJsonBeanContent The link to create between the two issues
   * @param parameters Entity request parameters
   * @param overrides Configuration overrides instance provided by the flow
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName(value = "Link Issues")
  @Summary(
      value = "Creates a link between two issues.")
  @MediaType(value = "application/json", strict = true)
  public void createRestApi3IssueLink(
                                      @Config RestConfiguration config,
                                      @Connection RestConnection connection,
                                      @Content(
                                          primary = true) @DisplayName(
                                              value = "Body") @TypeResolver(
                                                  CreateRestApi3IssueLinkInputMetadataResolver.class) TypedValue<InputStream> linkIssueRequestJsonBeanContent,
                                      @ParameterGroup(
                                          name = "Request Parameters") EntityRequestParameters parameters,
                                      @ParameterGroup(
                                          name = "Connector Overrides") ConfigurationOverrides overrides,
                                      StreamingHelper streamingHelper,
                                      CompletionCallback<String, HttpResponseAttributes> callback) {
    // A fixed path without placeholders, so everything about the link to create comes from the
    // body stream.
    String requestPath = "/rest/api/3/issueLink";
    // Builds the POST with JSON content-type and accept headers. The body stream is passed through
    // as is and streamed according to the overrides.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("content-type", "application/json")
        .addHeader("accept", "application/json")
        .setBody(linkIssueRequestJsonBeanContent, overrides.getStreamingType());

    // doVoidRequest takes no config argument, unlike doRequest in the comment and bulk-create
    // operations. It receives a callback typed String with HttpResponseAttributes, matching this
    // method's signature.
    doVoidRequest(connection,
                  builder,
                  overrides.getResponseTimeoutAsMillis(),
                  streamingHelper,
                  callback);
  }
}

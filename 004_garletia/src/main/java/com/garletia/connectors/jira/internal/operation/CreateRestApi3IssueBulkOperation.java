/*
 * Creates several issues in one call by posting a JSON body to the bulk issue path. The single
 * method sets a fixed path, attaches JSON content-type and accept headers and the class's
 * query-parameter format, then places the caller's stream as the body. It passes everything to the
 * inherited doRequest along with the config, timeout, streaming helper and callback. Nothing is
 * substituted into the path and no instance state is kept, so each call depends only on its
 * arguments and the static format constant.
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
import com.garletia.connectors.jira.internal.metadata.CreateRestApi3IssueBulkInputMetadataResolver;
import com.garletia.connectors.jira.internal.metadata.CreateRestApi3IssueBulkOutputMetadataResolver;

import java.io.InputStream;

import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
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
 * Its one method is exposed as Create Issues. The output resolver on the method describes the
 * response type, and the type resolver on the body parameter describes the expected request
 * content.
 */
@SuppressWarnings("squid:S1192")
public class CreateRestApi3IssueBulkOperation extends BaseRestOperation {

  /**
   * A single constant for the class, so every request from this operation formats query parameters
   * the same way. It reaches the builder through setQueryParamFormat.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT =
      RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Create Issues
   *
   * @param config Configuration instance provided by the flow
   * @param connection Connection instance given by the connector
   * @param issuesUpdateBeanContent The issues to create
   * @param parameters Entity request parameters
   * @param overrides Configuration overrides instance provided by the flow
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName(value = "Create Issues")
  @Summary(
      value = "Creates issues and, where the option to create subtasks is enabled in Jira, subtasks.")
  @MediaType(value = "application/json", strict = true)
  @OutputResolver(output = CreateRestApi3IssueBulkOutputMetadataResolver.class)
  public void createRestApi3IssueBulk(
                                      @Config RestConfiguration config,
                                      @Connection RestConnection connection,
                                      @Content(
                                          primary = true) @DisplayName(
                                              value = "Body") @TypeResolver(
                                                  CreateRestApi3IssueBulkInputMetadataResolver.class) TypedValue<InputStream> issuesUpdateBeanContent,
                                      @ParameterGroup(
                                          name = "Request Parameters") EntityRequestParameters parameters,
                                      @ParameterGroup(
                                          name = "Connector Overrides") ConfigurationOverrides overrides,
                                      StreamingHelper streamingHelper,
                                      CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // The path has no placeholders, so unlike the per-issue operations no pattern substitution is
    // needed and no issue argument is taken.
    String requestPath = "/rest/api/3/issue/bulk";
    // The body stream is passed through unchanged, and the streaming type chosen in the overrides
    // decides how it is sent. The headers declare JSON both ways, so the stream is expected to
    // hold a JSON document. Each chained call returns the builder, which is why the whole chain
    // can be assigned in one statement.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("content-type", "application/json")
        .addHeader("accept", "application/json")
        .setBody(issuesUpdateBeanContent, overrides.getStreamingType());

    // Uses doRequest, not doVoidRequest, so the config is passed as well. The callback is typed to
    // return the response as an InputStream with HttpResponseAttributes, matching the output
    // resolver declared on the method.
    doRequest(config,
              connection,
              builder,
              overrides.getResponseTimeoutAsMillis(),
              streamingHelper,
              callback);
  }
}

/*
 * Exposes four asynchronous job operations on the BigQuery REST API: get, insert, delete and
 * cancel. Each one builds its request path by filling in the project id from the connection and,
 * where the path needs it, the job id. It then creates a RestRequestBuilder with JSON headers
 * through restRequestBuilder and hands it to doRequest or doVoidRequest from BaseRestOperation,
 * which report the outcome through the callback. Only insertJob attaches a body, and only
 * deleteJob takes the void path and so yields no payload. Timeouts come from the connector
 * overrides, converted to milliseconds.
 */
package com.garletia.connectors.google.bigquery.internal.operation;

import com.garletia.connectors.google.bigquery.api.param.HttpResponseAttributes;
import com.garletia.connectors.google.bigquery.internal.config.RestConfiguration;
import com.garletia.connectors.google.bigquery.internal.connection.ConfigurationOverrides;
import com.garletia.connectors.google.bigquery.internal.connection.RestConnection;
import com.garletia.connectors.google.bigquery.internal.error.provider.BigQueryErrorTypeProvider;
import com.garletia.connectors.google.bigquery.internal.metadata.input.InsertJobInputMetadataResolver;
import com.garletia.connectors.google.bigquery.internal.metadata.output.CancelJobOutputMetadataResolver;
import com.garletia.connectors.google.bigquery.internal.metadata.output.GetJobOutputMetadataResolver;
import com.garletia.connectors.google.bigquery.internal.metadata.output.InsertJobOutputMetadataResolver;
import com.garletia.connectors.google.bigquery.internal.params.NonEntityRequestParameters;
import com.garletia.connectors.google.bigquery.internal.util.RestRequestBuilder;

import java.io.InputStream;
import java.util.regex.Matcher;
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
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JobOperation extends BaseRestOperation {

  private static final Logger logger = LoggerFactory.getLogger(JobOperation.class);
  /**
   * The braces are escaped because an unescaped "{" would be read as the start of a regex
   * repetition and rejected by Pattern.compile.
   */
  private static final Pattern BIGQUERY_PROJECT_ID_PATTERN = Pattern.compile("\\{projectId}");
  private static final Pattern BIGQUERY_JOB_ID_PATTERN = Pattern.compile("\\{jobId}");

  /**
   * Sends GET /projects/{projectId}/jobs/{jobId}. The method is void: the JSON response stream and
   * the HTTP attributes arrive later through the callback, once the request's future completes.
   */
  @Throws(BigQueryErrorTypeProvider.class)
  @DisplayName("Get Job")
  @MediaType("application/json")
  @OutputResolver(output = GetJobOutputMetadataResolver.class)
  public void getJob(@Config RestConfiguration config,
                     @Connection RestConnection connection,
                     @DisplayName("Job Id") String jobId,
                     @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                     @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                     StreamingHelper streamingHelper,
                     CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    logger.trace("Retrieving job Id : {} in project with Id: {}", jobId, connection.getProjectId());

    RestRequestBuilder requestBuilder =
        restRequestBuilder(connection.getBaseUri(), buildRequestPath("/projects/{projectId}/jobs/{jobId}",
                                                                     connection.getProjectId(), jobId),
                           HttpConstants.Method.GET, parameters);
    // Here config is used only to attach its charset to the expected JSON response type. The
    // timeout is the overrides' value expressed in milliseconds.
    doRequest(config, connection, requestBuilder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

  /**
   * Sends POST /projects/{projectId}/jobs with jobValuesContent as the body. This path has no job
   * id, so only the two-argument buildRequestPath is used. The body is attached with the streaming
   * type chosen in the overrides.
   */
  @Throws(BigQueryErrorTypeProvider.class)
  @DisplayName("Insert Job")
  @MediaType("application/json")
  @OutputResolver(output = InsertJobOutputMetadataResolver.class)
  public void insertJob(@Config RestConfiguration config,
                        @Connection RestConnection connection,
                        @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                        @Content @TypeResolver(InsertJobInputMetadataResolver.class) TypedValue<InputStream> jobValuesContent,
                        @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                        StreamingHelper streamingHelper,
                        CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    logger.trace("Insert job in project with Id: {}", connection.getProjectId());

    RestRequestBuilder requestBuilder = postRestRequestBuilder(connection.getBaseUri(),
                                                               buildRequestPath("/projects/{projectId}/jobs",
                                                                                connection.getProjectId()),
                                                               HttpConstants.Method.POST, parameters, jobValuesContent,
                                                               overrides);

    doRequest(config, connection, requestBuilder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

  /**
   * Sends DELETE /projects/{projectId}/jobs/{jobId}/delete through doVoidRequest. The callback's
   * success therefore receives a Void-typed result, and the expected response type is
   * MediaType.ANY rather than JSON.
   */
  @Throws(BigQueryErrorTypeProvider.class)
  @MediaType("application/json")
  @DisplayName("Delete Job")
  public void deleteJob(@Config RestConfiguration config,
                        @Connection RestConnection connection,
                        @DisplayName("Job Id") String jobId,
                        @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                        @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                        StreamingHelper streamingHelper,
                        CompletionCallback<Void, HttpResponseAttributes> callback) {
    logger.debug("Delete job in project with Id: {} and jobId: {}", connection.getProjectId(), jobId);

    RestRequestBuilder requestBuilder = restRequestBuilder(connection.getBaseUri(),
                                                           buildRequestPath("/projects/{projectId}/jobs/{jobId}/delete",
                                                                            connection.getProjectId(), jobId),
                                                           HttpConstants.Method.DELETE, parameters);

    doVoidRequest(connection, requestBuilder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

  /**
   * Sends POST /projects/{projectId}/jobs/{jobId}/cancel with no body; the response is streamed
   * back through the callback the same way as getJob's.
   */
  @Throws(BigQueryErrorTypeProvider.class)
  @DisplayName("Cancel Job")
  @MediaType("application/json")
  @OutputResolver(output = CancelJobOutputMetadataResolver.class)
  public void cancelJob(@Config RestConfiguration config,
                        @Connection RestConnection connection,
                        @DisplayName("Job Id") String jobId,
                        @Optional(
                            defaultValue = "application/json") @DisplayName("Content Type") String contentType,
                        @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                        @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                        StreamingHelper streamingHelper,
                        CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    logger.trace("Cancel job in project with Id: {} and jobId: {}", connection.getProjectId(), jobId);
    RestRequestBuilder requestBuilder = restRequestBuilder(connection.getBaseUri(),
                                                           buildRequestPath("/projects/{projectId}/jobs/{jobId}/cancel",
                                                                            connection.getProjectId(), jobId),
                                                           HttpConstants.Method.POST, parameters);
    doRequest(config, connection, requestBuilder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

  /**
   * Starts from the same builder as restRequestBuilder and adds a body. The HTTP method comes from
   * the caller; insertJob passes POST.
   */
  private RestRequestBuilder postRestRequestBuilder(String uri, String path, HttpConstants.Method method,
                                                    NonEntityRequestParameters parameters,
                                                    TypedValue<InputStream> jobValuesContent,
                                                    ConfigurationOverrides overrides) {
    RestRequestBuilder requestBuilder = restRequestBuilder(uri, path, method, parameters);
    return requestBuilder.setBody(jobValuesContent, overrides.getStreamingType());
  }

  /**
   * Replaces jobId first and then delegates to the two-argument overload for projectId. For
   * example, "/projects/{projectId}/jobs/{jobId}/cancel" with project "p1" and job "j9" becomes
   * "/projects/p1/jobs/j9/cancel".
   */
  private String buildRequestPath(String mainData, String projectId, String jobId) {
    mainData = replaceMatcher(mainData, BIGQUERY_JOB_ID_PATTERN, jobId);
    return buildRequestPath(mainData, projectId);
  }

  /**
   * Shared by all four operations. It sets the MULTIMAP query-param format and the JSON accept and
   * content-type headers, and these headers are set even on the GET, DELETE and bodyless POST
   * requests.
   */
  private RestRequestBuilder restRequestBuilder(String uri, String path, HttpConstants.Method method,
                                                NonEntityRequestParameters parameters) {
    return new RestRequestBuilder(uri, path, method, parameters)
        .setQueryParamFormat(RestRequestBuilder.QueryParamFormat.MULTIMAP)
        .addHeader("accept", "application/json")
        .addHeader("content-type", "application/json");
  }

  /**
   * Replaces every "{projectId}" occurrence in the template with the given id.
   */
  private String buildRequestPath(String mainData, String projectId) {
    return replaceMatcher(mainData, BIGQUERY_PROJECT_ID_PATTERN, projectId);
  }

  /**
   * Matcher.replaceAll returns a new string with every match replaced and leaves the input string
   * unchanged.
   */
  private String replaceMatcher(String mainData, Pattern pattern, String replacement) {
    final Matcher matcher = pattern.matcher(mainData);
    return matcher.replaceAll(replacement);
  }

}

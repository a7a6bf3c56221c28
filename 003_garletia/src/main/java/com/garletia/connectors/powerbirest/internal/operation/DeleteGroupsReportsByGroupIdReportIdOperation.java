/*
 * Sends an HTTP DELETE that removes one report from one workspace, exposed as a Mule connector
 * operation. The caller's group id and report id are substituted into a fixed path template. That
 * path, the connection's base URI and the caller's request parameters go into a
 * RestRequestBuilder. The inherited doVoidRequest then carries out the call and reports the
 * outcome through the completion callback. Both pattern fields are static, so they are compiled
 * once and shared by every invocation.
 */
package com.garletia.connectors.powerbirest.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;

import java.util.regex.Pattern;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

public class DeleteGroupsReportsByGroupIdReportIdOperation extends BaseRestOperation {

  /**
   * Matches the literal text {groupId}. The opening brace is escaped so the regex engine does not
   * read it as the start of a quantifier.
   */
  private static final Pattern GROUP_ID_PATTERN = Pattern.compile("\\{groupId}");

  private static final Pattern REPORT_ID_PATTERN = Pattern.compile("\\{reportId}");

  /**
   * Applied to the builder below. Every operation shown in this package sets this same MULTIMAP
   * format.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Delete Report In Group")
  @Summary("Delete Report In Group<br><p>Deletes the specified report from the specified workspace.<br/>\n"
      + "<br/>Required scope: Report.")
  @MediaType("text/plain")
  public void deleteGroupsReportsByGroupIdReportId(@Config RestConfiguration config,
                                                   @Connection RestConnection connection,
                                                   @DisplayName("Group Id") String groupId,
                                                   @DisplayName("Report Id") String reportId,
                                                   @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                                   @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                   StreamingHelper streamingHelper,
                                                   CompletionCallback<String, HttpResponseAttributes> callback) {

    String requestPath = "/groups/{groupId}/reports/{reportId}";
    // Substitution runs in order, group first and report second: for groupId g1 and reportId r7
    // the path becomes /groups/g1/reports/r7. Because the steps run one after another, a group id
    // that itself contained the text {reportId} would be rewritten by the next step.
    // Matcher.replaceAll gives '$' and '\' in the replacement their special meaning, so the ids
    // are inserted as replacement strings, not as raw text.
    requestPath = GROUP_ID_PATTERN.matcher(requestPath).replaceAll(groupId);
    requestPath = REPORT_ID_PATTERN.matcher(requestPath).replaceAll(reportId);

    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.DELETE, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT);

    // The response timeout comes from the per-call Connector Overrides group. Unlike the doRequest
    // calls in the GET operations, doVoidRequest is not given the configuration object.
    doVoidRequest(connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);

  }

}

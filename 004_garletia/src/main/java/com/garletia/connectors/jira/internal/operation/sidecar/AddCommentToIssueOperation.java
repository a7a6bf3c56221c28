/*
 * Adds a comment to a Jira issue by building a small JSON object whose body member is produced
 * from the comment text, then handing it to the generated comment-creation operation along with
 * the caller's connection, request parameters and overrides. The caller's callback is wrapped by
 * onComplete before the delegate runs. The generated operation therefore reports its outcome
 * through that wrapper rather than calling the caller directly, and this method itself returns
 * without a result.
 */
package com.garletia.connectors.jira.internal.operation.sidecar;

import static com.garletia.connectors.jira.internal.utils.TransformUtils.onComplete;
import static java.util.Collections.singletonList;
import static org.mule.runtime.extension.api.annotation.param.MediaType.APPLICATION_JSON;

import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectors.jira.internal.config.JiraConfiguration;
import com.garletia.connectors.jira.internal.metadata.CreateRestApi3IssueCommentByIssueIdOrKeyOutputMetadataResolver;
import com.garletia.connectors.jira.internal.operation.CreateRestApi3IssueCommentByIssueIdOrKeyOperation;
import com.garletia.connectors.jira.internal.operation.sidecar.sampledata.CommentSampleDataProvider;
import com.garletia.connectors.jira.internal.utils.TransformUtils;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.mule.runtime.api.metadata.DataType;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.Ignore;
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
import org.mule.sdk.api.annotation.data.sample.SampleData;

/**
 * Keeps no state and creates a fresh delegate operation on every call, so concurrent invocations
 * share only the config and connection passed in.
 */
public class AddCommentToIssueOperation extends BaseRestOperation {

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Add comment to issue")
  @Summary("Adds a comment to an issue")
  @MediaType(APPLICATION_JSON)
  @OutputResolver(output = CreateRestApi3IssueCommentByIssueIdOrKeyOutputMetadataResolver.class)
  @SampleData(CommentSampleDataProvider.class)
  @Ignore
  public void addCommentToIssueCitizen(
                                       @Config JiraConfiguration config,
                                       @Connection RestConnection connection,
                                       @DisplayName("Issue Id Or Key") @Summary("The ID or key of the issue.") String issueIdOrKey,
                                       @DisplayName("Comment Text") @Summary("The comment's text in the Atlassian Document Format.") String comment,
                                       @ParameterGroup(
                                           name = "Request Parameters") EntityRequestParameters parameters,
                                       @ParameterGroup(
                                           name = "Connector Overrides") ConfigurationOverrides overrides,
                                       StreamingHelper streamingHelper,
                                       CompletionCallback<InputStream, Void> callback) {
    // The comment is wrapped in a one-element list because the helper takes a list. Whatever the
    // helper returns for the body member is placed after an opening brace and newline and before a
    // closing brace, giving one JSON object of the form {\n<body member>}. The text is built here,
    // before the call and outside any try, so an exception from the helper propagates out of this
    // method instead of reaching callback.
    String commentContent = "{\n"
        + TransformUtils.listToContentString(singletonList(comment), "body")
        + "}";

    // The null argument is passed in the position right after the issue key. The body is wrapped
    // as a raw INPUT_STREAM typed value rather than JSON_STRING, unlike the sibling operations.
    // The bytes are encoded as UTF-8, so non-ASCII comment text does not depend on the platform
    // charset. The result goes through onComplete with false, like the other operations here.
    new CreateRestApi3IssueCommentByIssueIdOrKeyOperation().createRestApi3IssueCommentByIssueIdOrKey(
                                                                                                     config,
                                                                                                     connection,
                                                                                                     issueIdOrKey,
                                                                                                     null,
                                                                                                     new TypedValue<>(new ByteArrayInputStream(commentContent
                                                                                                         .getBytes(StandardCharsets.UTF_8)),
                                                                                                         DataType.INPUT_STREAM),
                                                                                                     parameters,
                                                                                                     overrides,
                                                                                                     streamingHelper,
                                                                                                     onComplete(config, callback,
                                                                                                                false));
  }
}

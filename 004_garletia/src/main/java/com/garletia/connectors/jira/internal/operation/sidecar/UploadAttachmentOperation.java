/*
 * Exposes an "upload an attachment" entry point that takes its inputs from a single parameter
 * group and hands the real work to the generated issue-attachments create operation. The method
 * unpacks the group into the issue ID or key, the file name and the content stream, and wraps the
 * stream as a typed value. It forwards these, together with the request parameters, connector
 * overrides and streaming helper, in the order the delegate expects. The result never comes back
 * through a return value: it reaches the caller's callback through a wrapper built by
 * TransformUtils.onComplete. The only state kept is the injected expression language, which each
 * call hands to a fresh delegate.
 */
package com.garletia.connectors.jira.internal.operation.sidecar;

import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectors.jira.internal.config.JiraConfiguration;
import com.garletia.connectors.jira.internal.metadata.CreateRestApi3IssueAttachmentsByIssueIdOrKeyOutputMetadataResolver;
import com.garletia.connectors.jira.internal.operation.CreateRestApi3IssueAttachmentsByIssueIdOrKeyOperation;
import com.garletia.connectors.jira.internal.operation.sidecar.parametergroup.UploadAttachmentParameterGroup;
import com.garletia.connectors.jira.internal.operation.sidecar.sampledata.ListAttachmentsSampleDataProvider;
import com.garletia.connectors.jira.internal.utils.TransformUtils;

import java.io.InputStream;

import javax.inject.Inject;

import org.mule.runtime.api.el.MuleExpressionLanguage;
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
 * Adds no request logic of its own beyond the delegation below, and keeps no per-request state in
 * its fields.
 */
public class UploadAttachmentOperation extends BaseRestOperation {

  /**
   * Set by the runtime's dependency injection after construction rather than through a
   * constructor, so it is null until injection has run. It is the only value given to the
   * delegate's constructor, so every delegate gets this same language instance.
   */
  @Inject
  protected MuleExpressionLanguage expressionLanguage;

  /**
   *
   * @param config - The configuration with the connection parameters
   * @param connection - The connection instance
   * @param operationParameters - The parameters required for the "Upload an attachment" operation.
   * @param parameters        The metadata parameters with the request headers and query params
   * @param overrides         The connector properties that can by overwritten at operation level
   * @param streamingHelper   The helper used for handling streamed content
   * @param callback          The CompletionCallback to indicate that operation has finished
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Upload an attachment for an issue")
  @Summary("Creates an attachment with provided content.")
  @MediaType("application/json")
  @OutputResolver(output = CreateRestApi3IssueAttachmentsByIssueIdOrKeyOutputMetadataResolver.class)
  @SampleData(ListAttachmentsSampleDataProvider.class)
  @Ignore
  public void uploadAttachmentCitizen(@Config JiraConfiguration config, @Connection RestConnection connection,
                                      @ParameterGroup(name = "Operation parameters") UploadAttachmentParameterGroup operationParameters,
                                      @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                                      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                      StreamingHelper streamingHelper, CompletionCallback<InputStream, Void> callback) {
    // A new delegate is built on every call, so nothing carries over between uploads. The
    // positional arguments must match the delegate's signature: issue ID or key, then file name,
    // then content. The content is wrapped in a TypedValue with DataType.INPUT_STREAM so it
    // travels with a declared Java type, and the stream is passed along unread. The caller's
    // callback is not passed straight through: TransformUtils.onComplete builds a wrapper from the
    // configuration, that callback and the flag false, and the delegate signals completion only
    // through that wrapper.
    new CreateRestApi3IssueAttachmentsByIssueIdOrKeyOperation(expressionLanguage).createRestApi3IssueAttachmentsByIssueIdOrKey(config,
                                                                                                                              connection,
                                                                                                                              operationParameters
                                                                                                                                  .getIssueIdOrKey(),
                                                                                                                              operationParameters
                                                                                                                                  .getFileName(),
                                                                                                                              new TypedValue(operationParameters
                                                                                                                                  .getAttachmentContent(),
                                                                                                                                             DataType.INPUT_STREAM),
                                                                                                                              parameters,
                                                                                                                              overrides,
                                                                                                                              streamingHelper,
                                                                                                                              TransformUtils.onComplete(config,
                                                                                                                                                        callback,
                                                                                                                                                        false));

  }
}

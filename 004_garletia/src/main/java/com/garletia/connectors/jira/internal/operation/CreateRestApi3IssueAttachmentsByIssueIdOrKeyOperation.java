/*
 * Uploads a file as an attachment to one issue by posting a multipart form to that issue's
 * attachments path. The single operation method fills the issue ID or key into a path template and
 * wraps the file content in a multipart payload built with the expression language held by this
 * object. It adds a fixed token header and passes the finished request to the inherited doRequest,
 * together with the config, connection, timeout, streaming helper and callback. The expression
 * language field is the only instance state. It must be set, by injection or by the one-argument
 * constructor, before the method runs, because the payload builder receives it.
 */
package com.garletia.connectors.jira.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.multipart.DWMultipartPayloadBuilder;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.jira.internal.metadata.CreateRestApi3IssueAttachmentsByIssueIdOrKeyInputMetadataResolver;
import com.garletia.connectors.jira.internal.metadata.CreateRestApi3IssueAttachmentsByIssueIdOrKeyOutputMetadataResolver;

import java.io.InputStream;
import java.util.regex.Pattern;

import javax.inject.Inject;

import org.apache.commons.lang3.RandomStringUtils;
import org.mule.runtime.api.el.MuleExpressionLanguage;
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
 * Unlike the other operations in this package, this one needs an instance field, because building
 * a multipart body requires an expression language while the JSON operations only pass their body
 * stream through.
 */
@SuppressWarnings("squid:S1192")
public class CreateRestApi3IssueAttachmentsByIssueIdOrKeyOperation extends BaseRestOperation {

  @Inject
  protected MuleExpressionLanguage expressionLanguage;

  /**
   * Matches the literal text {issueIdOrKey}. The opening brace is escaped so the regex engine does
   * not read it as the start of a repetition count.
   */
  private static final Pattern ISSUE_ID_OR_KEY_PATTERN = Pattern.compile("\\{issueIdOrKey}");
  /**
   * Header name and value pair added to every upload request built below, through addHeader on the
   * request builder.
   */
  private static final String X_ATLASSIAN_TOKEN = "X-Atlassian-Token";
  private static final String NO_CHECK = " no-check";

  /**
   * Used when the framework creates the operation, leaving expressionLanguage to field injection.
   */
  public CreateRestApi3IssueAttachmentsByIssueIdOrKeyOperation() {}

  /**
   * Lets a caller supply the expression language directly, so the object works without the
   * container injecting the field.
   */
  public CreateRestApi3IssueAttachmentsByIssueIdOrKeyOperation(MuleExpressionLanguage expressionLanguage) {
    this.expressionLanguage = expressionLanguage;
  }

  /**
   * Add Attachment
   *
   * @param config Configuration instance provided by the flow
   * @param connection Connection instance given by the connector
   * @param issueIdOrKey The ID or key of the issue that attachments are added to.
   * @param fileName Name of the uploaded file
   * @param restApi3IssueAttachmentsContent Content of the file to attach
   * @param parameters Entity request parameters
   * @param overrides Configuration overrides instance provided by the flow
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName(value = "Add Attachment")
  @Summary(
      value = "Adds one or more attachments to an issue. Attachments are posted as multipart/form-data ([RFC 1867](https://www.ietf.")
  @MediaType(value = "application/json", strict = true)
  @OutputResolver(output = CreateRestApi3IssueAttachmentsByIssueIdOrKeyOutputMetadataResolver.class)
  public void createRestApi3IssueAttachmentsByIssueIdOrKey(
                                                           @Config RestConfiguration config,
                                                           @Connection RestConnection connection,
                                                           @DisplayName(
                                                               value = "Issue Id Or Key") @Summary(
                                                                   value = "The ID or key of the issue that attachments are added to.") String issueIdOrKey,
                                                           String fileName,
                                                           @Content(
                                                               primary = true) @DisplayName(
                                                                   value = "Body") @TypeResolver(
                                                                       CreateRestApi3IssueAttachmentsByIssueIdOrKeyInputMetadataResolver.class) TypedValue<InputStream> restApi3IssueAttachmentsContent,
                                                           @ParameterGroup(
                                                               name = "Request Parameters") EntityRequestParameters parameters,
                                                           @ParameterGroup(
                                                               name = "Connector Overrides") ConfigurationOverrides overrides,
                                                           StreamingHelper streamingHelper,
                                                           CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    String requestPath = "/rest/api/3/issue/{issueIdOrKey}/attachments";
    // Each occurrence of the placeholder is replaced with the caller's value, so PROJ-7 gives
    // /rest/api/3/issue/PROJ-7/attachments. An empty value leaves an empty segment, as in
    // /rest/api/3/issue//attachments. Because the template always contains a match, a null value
    // makes replaceAll throw a NullPointerException before any request is built.
    requestPath = ISSUE_ID_OR_KEY_PATTERN.matcher(requestPath).replaceAll(issueIdOrKey);
    // A new payload builder is created on each call and given the expression language field. If
    // the field was never set, this is where the missing value is handed on.
    DWMultipartPayloadBuilder dwMultipartPayloadBuilder = new DWMultipartPayloadBuilder(expressionLanguage);
    // Adds one file part under the form field name file, carrying the caller's file name and the
    // typed stream. The stream's data type travels with the TypedValue rather than being given
    // separately.
    dwMultipartPayloadBuilder.addFilePart("file", fileName, restApi3IssueAttachmentsContent);
    // Each call draws 20 random letters and digits as the part boundary. A multipart boundary must
    // not occur inside the content, and a fresh random string makes such a clash unlikely. It is
    // set before build() is called below, because build() produces the payload that uses it.
    dwMultipartPayloadBuilder.setBoundary(RandomStringUtils.randomAlphanumeric(20));
    // The built multipart payload becomes the body and is streamed according to the overrides.
    // Unlike the JSON operations in this package, no content-type or accept header and no
    // query-parameter format are set here. The token header is the only header added explicitly.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
        .addHeader(X_ATLASSIAN_TOKEN, NO_CHECK)
        .setBody(dwMultipartPayloadBuilder.build(), overrides.getStreamingType());

    // Passes the finished request to the inherited doRequest together with the config and the
    // response timeout in milliseconds from the overrides. The callback's types declare an
    // InputStream result with HttpResponseAttributes.
    doRequest(config,
              connection,
              builder,
              overrides.getResponseTimeoutAsMillis(),
              streamingHelper,
              callback);
  }
}

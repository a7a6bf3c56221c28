/*
 * Returns only the attachment list of a Jira issue. It fetches the whole issue through
 * GetRestApi3IssueByIssueIdOrKeyOperation and lets TransformUtils.onComplete adapt the response. A
 * local callback then runs a DataWeave expression that keeps payload.fields.attachment and hands a
 * JSON stream to the caller. Control passes from the delegate to onComplete, then to the local
 * callback, then to the caller's callback, and the injected expression and transformation services
 * must be set before the local callback runs.
 */
package com.garletia.connectors.jira.internal.operation.sidecar;

import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectors.jira.internal.config.JiraConfiguration;
import com.garletia.connectors.jira.internal.metadata.sidecar.provider.ListAttachmentsMetadataResolver;
import com.garletia.connectors.jira.internal.operation.GetRestApi3IssueByIssueIdOrKeyOperation;
import com.garletia.connectors.jira.internal.operation.sidecar.parametergroup.ListAttachmentsParameterGroup;
import com.garletia.connectors.jira.internal.operation.sidecar.sampledata.ListAttachmentsSampleDataProvider;
import com.garletia.connectors.jira.internal.utils.TransformUtils;

import java.io.InputStream;
import java.util.ArrayList;

import javax.inject.Inject;

import org.mule.runtime.api.el.BindingContext;
import org.mule.runtime.api.el.MuleExpressionLanguage;
import org.mule.runtime.api.exception.MuleRuntimeException;
import org.mule.runtime.api.i18n.I18nMessageFactory;
import org.mule.runtime.api.metadata.DataType;
import org.mule.runtime.api.metadata.MediaType;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.api.transformation.TransformationService;
import org.mule.runtime.core.api.expression.ExpressionRuntimeException;
import org.mule.runtime.extension.api.annotation.Ignore;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.sdk.api.annotation.data.sample.SampleData;

public class ListAttachmentsOperation extends BaseRestOperation {

  /**
   * Marks the bound issue response as a JSON stream so the expression can navigate its fields.
   */
  public static final DataType JSON_STREAM = DataType.builder().type(InputStream.class)
          .mediaType(org.mule.runtime.api.metadata.MediaType.APPLICATION_JSON).build();

  /**
   * Selects the attachment array under fields in the issue JSON; an issue whose fields.attachment
   * holds two entries yields that two-element array.
   */
  public static final String PAYLOAD_EXPRESSION = "%dw 2.0\n" + " output application/json ---\n" + " payload.fields.attachment";

  /**
   * Binding name for the response; it must match the identifier the expression reads.
   */
  public static final String PAYLOAD = "payload";

  @Inject
  protected MuleExpressionLanguage expressionExecutor;

  @Inject
  protected TransformationService transformationService;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Retrieve attachments for an issue")
  @Summary("Returns attachments associated with an issue.")
  @org.mule.runtime.extension.api.annotation.param.MediaType("application/json")
  @OutputResolver(output = ListAttachmentsMetadataResolver.class)
  @SampleData(ListAttachmentsSampleDataProvider.class)
  @Ignore
  public void listAttachmentsCitizen(@Config JiraConfiguration config,
                                     @Connection RestConnection connection,
                                     @ParameterGroup(name = "Operation parameters") ListAttachmentsParameterGroup operationParameters,
                                     @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                     @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                     StreamingHelper streamingHelper,
                                     CompletionCallback<InputStream, Void> callback) {
    // Wraps the caller's callback so the issue response is reduced to its attachments before
    // success is reported; errors from the request are forwarded unchanged.
    CompletionCallback<InputStream, Void> completionCallback = new CompletionCallback<InputStream, Void>() {
      @Override
      public void success(Result<InputStream, Void> result) {
        InputStream transformedResponse = null;
        try {
          BindingContext context = BindingContext.builder()
                  .addBinding(PAYLOAD, new TypedValue(result.getOutput(), JSON_STREAM)).build();
          Object expressionResult = expressionExecutor.evaluate(PAYLOAD_EXPRESSION, context).getValue();
          // The expression result is converted to an InputStream to match the stream type the
          // caller's callback expects.
          transformedResponse = (InputStream) transformationService.transform(expressionResult,
                  DataType.fromObject(expressionResult), DataType.INPUT_STREAM);
        } catch (ExpressionRuntimeException e) {
          // An expression failure is reported with a message naming the issue id or key, and it
          // carries the exception's cause rather than the exception itself. The return keeps
          // success from firing as well.
          callback.error(new MuleRuntimeException(
                  I18nMessageFactory.createStaticMessage(String.format("Failed to extract attachments from issue with id or key %s", operationParameters.getIssueIdOrKey())), e.getCause()));
          return;
        }
        // The media type is set explicitly to application/json so consumers read the stream as
        // JSON.
        callback.success(Result.<InputStream, Void>builder().output(transformedResponse).mediaType(MediaType.APPLICATION_JSON).build());
      }

      @Override
      public void error(Throwable e) {
        callback.error(e);
      }
    };
    // Uses the same delegate defaults as GetIssueOperation, except that onComplete receives false
    // and adapts the local completionCallback instead of the caller's callback.
    new GetRestApi3IssueByIssueIdOrKeyOperation().getRestApi3IssueByIssueIdOrKey(config, connection, operationParameters.getIssueIdOrKey(), new ArrayList<>(), false, null, new ArrayList<>(), false, parameters, overrides, streamingHelper, TransformUtils.onComplete(config, completionCallback, false));
  }
}

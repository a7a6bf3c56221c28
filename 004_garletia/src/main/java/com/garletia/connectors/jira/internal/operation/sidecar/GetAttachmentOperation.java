/*
 * Fetches a Jira attachment in two asynchronous requests. The first, through
 * GetRestApi3AttachmentByIdOperation, returns the attachment's metadata, and a DataWeave
 * expression reduces it to the size and filename. The metadata callback passes the size in KB and
 * the filename to getAttachmentContent, which requests /rest/api/3/attachment/content/{id}. On
 * success it copies the body into a temporary file and returns it as a BinaryFile with a formatted
 * size and a file extension. Errors reported by either request are forwarded to the caller's
 * callback, and the injected expression and transformation services must be set before the
 * metadata callback runs.
 */
package com.garletia.connectors.jira.internal.operation.sidecar;

import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.jira.api.model.BinaryFile;
import com.garletia.connectors.jira.internal.config.JiraConfiguration;
import com.garletia.connectors.jira.internal.metadata.sidecar.provider.GetAttachmentContentOutputMetadataResolver;
import com.garletia.connectors.jira.internal.operation.GetRestApi3AttachmentByIdOperation;
import com.garletia.connectors.jira.internal.operation.sidecar.parametergroup.GetAttachmentParameterGroup;
import com.garletia.connectors.jira.internal.operation.sidecar.sampledata.GetAttachmentSampleDataProvider;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.regex.Pattern;

import javax.inject.Inject;

import org.json.JSONObject;
import org.mule.runtime.api.el.BindingContext;
import org.mule.runtime.api.el.MuleExpressionLanguage;
import org.mule.runtime.api.exception.MuleRuntimeException;
import org.mule.runtime.api.metadata.DataType;
import org.mule.runtime.api.metadata.MediaType;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.api.transformation.TransformationService;
import org.mule.runtime.core.api.util.FileUtils;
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
import org.mule.runtime.http.api.HttpConstants;
import org.mule.sdk.api.annotation.data.sample.SampleData;
import org.mule.sdk.api.streaming.bytes.ImmutableFileRepeatableInputStream;

public class GetAttachmentOperation extends BaseRestOperation {

  /**
   * DataWeave script run against the metadata response; it narrows the JSON to an object holding
   * only size and filename, which the success callback then reads back with JSONObject.
   */
  public static final String EXPRESSION = "%dw 2.0 output application/json " +
      " --- {\"size\": payload.size, \"filename\": payload.filename}";

  /**
   * Matches the literal placeholder {id} in the content path so it can be replaced with the
   * attachment id.
   */
  private static final Pattern ID_PATTERN = Pattern.compile("\\{id}");
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Type given to the bound payload so the expression engine reads the metadata stream as JSON
   * rather than as opaque bytes.
   */
  private static final DataType JSON_STREAM = DataType.builder().type(InputStream.class)
      .mediaType(org.mule.runtime.api.metadata.MediaType.JSON).build();

  /**
   * Evaluates EXPRESSION in transformResult; filled by injection when the no-argument constructor
   * is used, or set by the two-argument constructor.
   */
  @Inject
  protected MuleExpressionLanguage expressionExecutor;

  /**
   * Turns the expression result into a JSON string in transformResult; filled by injection or by
   * the two-argument constructor.
   */
  @Inject
  protected TransformationService transformationService;

  public GetAttachmentOperation() {
    super();
  }

  /**
   * Lets callers supply both services directly instead of relying on injection; transformResult
   * needs both of them.
   */
  public GetAttachmentOperation(MuleExpressionLanguage expressionExecutor, TransformationService transformationService) {
    this.expressionExecutor = expressionExecutor;
    this.transformationService = transformationService;
  }

  /**
   * Requests attachment metadata by id and only after that succeeds requests the content, so the
   * caller's callback is completed from getAttachmentContent or from an error in the first
   * request.
   */
  @Throws(RequestErrorTypeProvider.class)
  @org.mule.runtime.extension.api.annotation.param.MediaType(value = "*/*", strict = false)
  @DisplayName("Get attachment")
  @Summary("Returns the attachment content.")
  @OutputResolver(output = GetAttachmentContentOutputMetadataResolver.class)
  @SampleData(GetAttachmentSampleDataProvider.class)
  @Ignore
  public void getAttachmentCitizen(@Config JiraConfiguration config,
       @Connection RestConnection connection,
       @ParameterGroup(name = "Operation parameters") GetAttachmentParameterGroup operationParameters,
       @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
       @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
       StreamingHelper streamingHelper,
       CompletionCallback<BinaryFile, Void> callback) {

    new GetRestApi3AttachmentByIdOperation().getRestApi3AttachmentById(config, connection, operationParameters.getId(),
        parameters, overrides, streamingHelper, new CompletionCallback<InputStream, HttpResponseAttributes>() {
          @Override
          public void success(Result<InputStream, HttpResponseAttributes> attachmentMetadata) {
            JSONObject jsonInfo = new JSONObject(transformResult(expressionExecutor, transformationService, attachmentMetadata.getOutput(), EXPRESSION));
            // Casts bind before division, so the integer byte count becomes a double before it is
            // divided by 1024: 1536 bytes gives 1.5 KB, and 100 bytes gives 0.09765625 KB.
            double size = (double) (int) jsonInfo.get("size")/1024; // Size of file in KB;
            String filename = (String) jsonInfo.get("filename");
            // Size and filename come from the first response and are carried into the second
            // request, because the content response is used only for its bytes.
            getAttachmentContent(size, filename, operationParameters, connection, parameters, config, overrides, streamingHelper,
                callback);
          }

          @Override
          public void error(Throwable throwable) {
            // An error while fetching metadata ends the operation here, and the content request is
            // never sent.
            callback.error(throwable);
          }
        });
  }

  private void getAttachmentContent(double size, String filename, GetAttachmentParameterGroup operationParameters, RestConnection connection, NonEntityRequestParameters parameters, JiraConfiguration config,
                                       ConfigurationOverrides overrides, StreamingHelper streamingHelper,
                                    CompletionCallback<BinaryFile, Void> callback) {
    String requestPath = "/rest/api/3/attachment/content/{id}";

    // With id 10001 the path becomes /rest/api/3/attachment/content/10001.
    requestPath = ID_PATTERN.matcher(requestPath).replaceAll(operationParameters.getId());
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT).addQueryParam("redirect", String.valueOf(operationParameters.getRedirect()))
        .addHeader("accept", "*/*");

    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper,
        new CompletionCallback<InputStream, HttpResponseAttributes>() {

          @Override
          public void success(Result<InputStream, HttpResponseAttributes> result) {

            InputStream outputStream;
            // A JSON body is treated as carrying no file content and is replaced with an empty
            // stream, which gives an empty file; a missing media type falls back to ANY, whose
            // subtype is *, so that body is kept.
            if (result.getMediaType().orElse(org.mule.runtime.api.metadata.MediaType.ANY).getSubType()
                        .equals(org.mule.runtime.api.metadata.MediaType.APPLICATION_JSON.getSubType())) {
              outputStream = new ByteArrayInputStream(new byte[]{});
            } else {
              outputStream = result.getOutput();
            }
            try {
              // The body is copied to a temporary file so the result stream can be read again; a
              // failure creating or writing the file goes to callback.error.
              File temp = File.createTempFile("temporal", null);
              FileUtils.copyStreamToFile(outputStream, temp);
              // Name and size come from the metadata response, not from the bytes written, so they
              // stay the same even when a JSON body was replaced with an empty stream.
              callback.success(Result
                  .<BinaryFile, Void>builder().output(new BinaryFile(new ImmutableFileRepeatableInputStream(temp, true), getSize(size), filename, getFileType(filename))).build());
            } catch (IOException e) {
              callback.error(e);
            }

          }

          @Override
          public void error(Throwable e) {
            callback.error(e);
          }
        });
  }

  /**
   * Binds the stream as payload with a JSON type, evaluates the expression and renders the result
   * as a JSON string; any failure is rethrown as MuleRuntimeException instead of being passed to a
   * callback.
   */
  private String transformResult(MuleExpressionLanguage expressionExecutor,
                                        TransformationService transformationService, InputStream inputPayload, String expression) {
    try {
      BindingContext context = BindingContext.builder().addBinding("payload", new TypedValue(inputPayload, JSON_STREAM))
          .build();
      Object expressionResult = expressionExecutor.evaluate(expression, context).getValue();
      return (String) transformationService.transform(expressionResult, DataType.fromObject(expressionResult),
          DataType.JSON_STRING);
    } catch (Exception e) {
      throw new MuleRuntimeException(e);
    }
  }

  /**
   * Truncates to four decimals and never rounds up: 0.09765625 becomes 0.0976 and 1.5 becomes
   * 1.5000. The decimal separator follows the default locale.
   */
  private String getSize(double fileSize) {
    DecimalFormat df = new DecimalFormat( "0.0000");
    df.setRoundingMode(RoundingMode.DOWN);
    return df.format(fileSize);
  }

  /**
   * Returns the text after the last dot with a leading dot: report.final.pdf gives .pdf, and
   * README gives an empty string. archive. also gives an empty string, because split drops
   * trailing empty parts.
   */
  private String getFileType(String fileName) {
    String[] split = fileName.split("\\.");
    return split.length < 2? "" : "." + split[split.length-1];
  }
}

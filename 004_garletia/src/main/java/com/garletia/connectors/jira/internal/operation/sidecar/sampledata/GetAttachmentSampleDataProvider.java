/*
 * Produces an attachment sample by downloading a real attachment rather than returning JSON. It
 * first searches up to five issues that have attachments, picks the id of the smallest non-empty
 * one with DataWeave, then runs GetAttachmentOperation with that id. The operation reports through
 * a callback, so a CompletableFuture makes the call blocking until the result arrives. getData
 * repeats the request-and-evaluate logic of the abstract provider because this class implements
 * SampleDataProvider with BinaryFile output directly instead of extending it.
 */
package com.garletia.connectors.jira.internal.operation.sidecar.sampledata;

import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestException;
import com.garletia.connectivity.rest.commons.api.error.RestError;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.adapter.SdkResultAdapter;
import com.garletia.connectivity.rest.commons.internal.util.RequestStreamingUtils;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.jira.api.model.BinaryFile;
import com.garletia.connectors.jira.internal.config.JiraConfiguration;
import com.garletia.connectors.jira.internal.operation.sidecar.GetAttachmentOperation;
import com.garletia.connectors.jira.internal.operation.sidecar.parametergroup.GetAttachmentParameterGroup;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;

import javax.inject.Inject;

import org.mule.runtime.api.el.BindingContext;
import org.mule.runtime.api.el.MuleExpressionLanguage;
import org.mule.runtime.api.metadata.DataType;
import org.mule.runtime.api.metadata.MediaType;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.api.transformation.TransformationService;
import org.mule.runtime.core.api.util.IOUtils;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.connectivity.oauth.AccessTokenExpiredException;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.http.api.HttpConstants;
import org.mule.sdk.api.data.sample.SampleDataException;
import org.mule.sdk.api.data.sample.SampleDataProvider;
import org.mule.sdk.api.runtime.operation.Result;

/**
 * Unlike the other providers, the output type is BinaryFile, so the sample is the downloaded
 * attachment itself.
 */
public class GetAttachmentSampleDataProvider implements SampleDataProvider<BinaryFile, Void> {

  @Connection
  protected RestConnection connection;
  @Config
  protected JiraConfiguration config;

  /**
   * Passed together with transformationService into GetAttachmentOperation, and also used by
   * getData to evaluate DW_EXPRESSION.
   */
  @Inject
  private MuleExpressionLanguage expressionLanguage;

  @Inject
  protected TransformationService transformationService;

  /**
   * Flattens the attachment lists of all returned issues, keeps those with size above zero, sorts
   * them by size in ascending order and takes the first id; for example, sizes 0, 500 and 120
   * leave 500 and 120, and the result is the id of the 120-byte file.
   */
  private static String DW_EXPRESSION = "%dw 2.0\n"
      + "output application/json\n"
      + "---\n"
      + "(flatten(payload.issues.fields.attachment) map ((item, index) -> {\n"
      + "    \"id\" : item.id,\n"
      + "    \"size\": item.size\n"
      + "}) filter ((item, index) -> item.size > 0) orderBy ((item, index) -> item.size) )[0].id\n";

  public GetAttachmentSampleDataProvider() {}

  @Override
  public String getId() {
    return this.getClass().getSimpleName();
  }

  /**
   * The operation is asynchronous, so its callback completes getAttachmentFuture, and get() below
   * blocks this thread until that happens.
   */
  @Override
  public Result<BinaryFile, Void> getSample() throws SampleDataException {
    CompletableFuture<org.mule.runtime.extension.api.runtime.operation.Result<BinaryFile, Void>> getAttachmentFuture =
        new CompletableFuture<>();

    // getData returns the id as JSON text such as "10001" with quotes; IOUtils.toString reads the
    // stream, and replaceAll strips the quotes so the parameter group receives 10001.
    new GetAttachmentOperation(expressionLanguage, transformationService)
        .getAttachmentCitizen(config, connection,
                              new GetAttachmentParameterGroup(IOUtils.toString(getData("rest/api/3/search?jql=attachments%20IS%20NOT%20EMPTY&maxResults=5&fields=attachment",
                                                                                       DW_EXPRESSION).getOutput())
                                  .replaceAll("\"", ""),
                                                              false),
                              new NonEntityRequestParameters(), new ConfigurationOverrides() {

                                // Overrides the response timeout to 30,000 ms, which is 30
                                // seconds, for the download.
                                @Override
                                public int getResponseTimeoutAsMillis() {
                                  return 30_000;
                                }
                              }, null,

                              new CompletionCallback<BinaryFile, Void>() {

                                // A successful download completes the future with the operation's
                                // result.
                                @Override
                                public void success(org.mule.runtime.extension.api.runtime.operation.Result<BinaryFile, Void> result) {
                                  getAttachmentFuture.complete(result);
                                }

                                // An operation failure completes the future exceptionally, so
                                // get() throws ExecutionException with this throwable as its
                                // cause.
                                @Override
                                public void error(Throwable throwable) {
                                  getAttachmentFuture.completeExceptionally(throwable);
                                }
                              });

    try {
      // Only the BinaryFile output is copied into a new Result, so attributes from the operation's
      // result are not kept.
      Result result = Result.<BinaryFile, Void>builder().output(getAttachmentFuture.get().getOutput()).build();
      return result;
    } catch (InterruptedException | ExecutionException e) {
      Thread.currentThread().interrupt();
      // Possible when the response timeout is exceeded, which is not expected since it is overridden to 30 seconds above
      throw new SampleDataException("Cannot process the file information", "UNKNOWN", e);
    }
  }

  /**
   * Issues a GET for requestPath under the base URI and, when dwExpression is not null, evaluates
   * it against the JSON body bound as payload; an unauthorized error becomes
   * AccessTokenExpiredException and any other request error becomes CONNECTION_FAILURE.
   */
  private Result<InputStream, Void> getData(String requestPath, String dwExpression) throws SampleDataException {
    try {
      Result<String, HttpResponseAttributes> response = SdkResultAdapter.from(RequestStreamingUtils
          .doRequestAndConsumeString(connection, config,
                                     new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET,
                                                            new EntityRequestParameters())
                                         .addHeader("accept", "application/json"),
                                     MediaType.APPLICATION_JSON));

      String singleItem = response.getOutput();

      if (dwExpression != null) {
        BindingContext bindingContext = BindingContext.builder()
            .addBinding("payload", new TypedValue(response.getOutput(), DataType.JSON_STRING)).build();
        singleItem = expressionLanguage.evaluate(dwExpression, bindingContext).getValue().toString();
        if (singleItem == null) {
          throw new SampleDataException("No data available", "NO_DATA_AVAILABLE");
        }
      }

      // The evaluated text is encoded with the platform default charset.
      return Result.<InputStream, Void>builder().output(new ByteArrayInputStream(singleItem.getBytes())).build();

    } catch (RequestException e) {
      if (e.getType() == RestError.UNAUTHORIZED) {
        throw new AccessTokenExpiredException();
      }
      throw new SampleDataException("Failed to get sample data", "CONNECTION_FAILURE", e);
    }

  }

}

/*
 * Shared request and response handling for the connector's operations. Constructors load DataWeave
 * scripts once. sendAsync fills the request template from a JSON stream or a plain map, and
 * doSendAsync posts the result through the connection's async client. The reply is checked for
 * errors, or transformed with the response script, before the CompletionCallback is told. The
 * tService field is reassigned from the connection on each send and is then read by the error
 * hooks, so those hooks work only after a send has run. buildQuery is a separate helper for
 * equality filters.
 */
package com.garletia.connectors.sageintacct.internal.operation;

import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectors.sageintacct.internal.connection.ResponseValidator;
import com.garletia.connectors.sageintacct.internal.connection.SageIntacctConnection;
import com.garletia.connectors.sageintacct.internal.connection.SageIntacctTransformationService;
import com.garletia.connectors.sageintacct.internal.error.exception.SageIntacctException;
import com.garletia.connectors.sageintacct.internal.metadata.service.MetadataService;
import com.garletia.connectors.sageintacct.internal.util.CommonUtils;
import com.garletia.connectors.sageintacct.internal.util.FileUtils;

import java.io.InputStream;
import java.util.Collections;
import java.util.Map;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.mule.runtime.api.metadata.DataType;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.core.api.util.StringUtils;
import org.mule.runtime.extension.api.error.ErrorTypeDefinition;
import org.mule.runtime.extension.api.error.MuleErrors;
import org.mule.runtime.extension.api.exception.ModuleException;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.http.api.domain.message.response.HttpResponse;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Abstract class for connector operations
 *
 */
public abstract class AbstractOperation extends BaseRestOperation {

  private static final Logger LOGGER = LoggerFactory.getLogger(AbstractOperation.class);
  /**
   * Holds the loaded DataWeave text, not a path. sendAsync and subclasses read it.
   */
  protected String requestTemplate;
  /**
   * When null or empty, the callback gets a result with no output.
   */
  protected String responseDwScript;
  /**
   * Set from the connection on every send. The error hooks below read it, so they depend on an
   * earlier send.
   */
  protected SageIntacctTransformationService tService;

  /**
   * Leaves both scripts null.
   */
  AbstractOperation() {}

  AbstractOperation(String requestTemplate) {
    this(requestTemplate, null);
  }

  AbstractOperation(String requestTemplate, String responseDwScript) {
    this.requestTemplate = FileUtils.readDwFile(requestTemplate);
    this.responseDwScript = FileUtils.readDwFile(responseDwScript);
  }

  @Override
  protected Function<HttpResponse, Optional<ErrorTypeDefinition<? extends Enum<?>>>> httpResponseToErrorTypeDefinition() {
    // Any response the transformation service flags as an error maps to MuleErrors.ANY. Every
    // other response passes as a success.
    return response -> tService.hasError(response) ? Optional.of(MuleErrors.ANY) : Optional.empty();
  }

  @Override
  protected <E extends Enum<E>> ModuleException createModuleException(HttpResponse httpResponse,
                                                                      ErrorTypeDefinition<E> errorTypeDefinition) {
    // The validator gets the first chance to raise a specific error. The generic exception below
    // is returned only when it returns normally.
    ResponseValidator.validateResponse(httpResponse, tService);
    return new SageIntacctException("Unknown error occurred.", MuleErrors.ANY);
  }

  /**
   * Build a query through input parameters.
   * 
   * @param queryParams The parameters to be used to build the query
   * @return The corresponding query built.
   */
  protected String buildQuery(Map<String, Object> queryParams) {
    // Entries with a null value are dropped and the rest are joined with AND. For example,
    // {name=O'Brien, city=null} gives name = 'O\'Brien'. An empty or all-null map gives an empty
    // string, and the order follows the map's iteration order.
    return queryParams.entrySet()
        .stream()
        .filter(pair -> pair.getValue() != null)
        .map(queryPair -> queryPair.getKey() + " = '" + escapeQueryValue(queryPair.getValue()) + "'")
        .collect(Collectors.joining(" AND "));
  }

  private static String escapeQueryValue(Object value) {
    // Backslashes are doubled before quotes are escaped, so the backslash added in front of a
    // quote is not doubled as well.
    return String.valueOf(value).replace("\\", "\\\\").replace("'", "\\'");
  }

  protected void sendAsync(SageIntacctConnection connection, Map<String, Object> inputParams,
                           CompletionCallback<InputStream, Void> callback) {
    // The null stream selects the plain-template path in the four-argument sendAsync.
    sendAsync(connection, null, inputParams, callback);
  }

  /**
   * Ease the use of {@link #sendAsync(SageIntacctConnection, InputStream, Map, CompletionCallback)}
   */
  protected void sendAsync(SageIntacctConnection connection, InputStream parameters,
                           CompletionCallback<InputStream, Void> callback) {
    sendAsync(connection, parameters, Collections.emptyMap(), callback);
  }

  /**
   * Prepares the request XML from the template by transforming it with the passed in parameters and the connection details and
   * sends it asynchronously.
   *
   * @param connection the connection that represents the remote instance
   * @param parameters the parameters of the respective operation
   * @param inputParams additional, usually configuration scoped parameters
   * @param callback the completion callback
   */
  protected void sendAsync(SageIntacctConnection connection, InputStream parameters, Map<String, Object> inputParams,
                           CompletionCallback<InputStream, Void> callback) {
    tService = connection.getTransformationService();
    LOGGER.debug("Preparing a request XML with input parameters: {}", inputParams);
    // A null stream renders the template from inputParams alone. Otherwise the JSON payload is
    // merged with them.
    InputStream content = parameters == null ? tService.transform(requestTemplate, inputParams)
        : tService.transformJSON(requestTemplate, parameters, inputParams);

    LOGGER.trace("The request XML successfully prepared");
    doSendAsync(connection, content, callback);
  }

  /**
   * Sends the request using the async HTTP client.
   *
   * @param connection the connection that represents the remote instance
   * @param content the content to be sent; can be null
   * @param callback the completion callback
   */
  protected void doSendAsync(SageIntacctConnection connection, InputStream content,
                             CompletionCallback<InputStream, Void> callback) {
    try {
      // sendAttachment calls this method directly without going through sendAsync, so tService is
      // refreshed here too.
      tService = connection.getTransformationService();
      // Responses pass through the inherited error check and then handleResponse. Any failure in
      // the chain reaches the callback through notifyCompletionCallbackError.
      connection.sendAsync(connection.getRequestBuilder().getRequest(content))
          .thenApply(throwModuleExceptionIfErrorResponse())
          .thenAccept(handleResponse(callback, tService, responseDwScript))
          .exceptionally(notifyCompletionCallbackError(callback));
    } catch (Exception e) {
      // Failures while building or sending the request are reported to the callback instead of
      // being thrown to the caller.
      callback.error(e);
    }
  }

  private Consumer<HttpResponse> handleResponse(CompletionCallback<InputStream, Void> callback,
                                                SageIntacctTransformationService tService, String expression) {
    return response -> {
      CommonUtils.logHTTPResponse(response);
      // isEmpty covers both a null script and an empty one.
      if (StringUtils.isEmpty(expression)) {
        LOGGER.trace("Returning an empty result");
        callback.success(Result.<InputStream, Void>builder().build());
      } else {
        LOGGER.trace("Transforming the response payload");
        // The raw response entity is the input to the response script.
        callback.success(Result.<InputStream, Void>builder()
            .output(tService.transform(expression, response.getEntity().getContent()))
            .build());
      }
    };
  }

  protected static TypedValue<InputStream> getSchema(SageIntacctConnection connection, String schemaName) {
    // The schema is wrapped as a JSON string typed value; CreateAttachmentFolderOperation, for
    // example, passes it under jschema.
    return new TypedValue<>(new MetadataService(connection).getJsonSchema(schemaName), DataType.JSON_STRING);
  }
}

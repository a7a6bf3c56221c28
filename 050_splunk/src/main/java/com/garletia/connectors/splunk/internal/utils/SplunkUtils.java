/*
 * Static helpers for HTTP calls to a Splunk service: checking the base URI and protocol, building
 * form-encoded bodies, blocking on an asynchronous response, and turning an HTTP response into a
 * Result. handleResponse and handleResponseForSource share one path. They pass the response to
 * ExceptionHandler.checkErrorResponse, take the entity stream as the output, and add status code,
 * reason phrase and headers as HttpResponseAttributes. The result then goes to an operation's
 * CompletionCallback or to a SourceCallback. The class holds no state besides its logger.
 */
package com.garletia.connectors.splunk.internal.utils;

import com.garletia.connectors.splunk.api.HttpResponseAttributes;
import com.garletia.connectors.splunk.internal.error.SplunkErrorTypes;
import com.garletia.connectors.splunk.internal.error.exception.ExceptionHandler;
import com.garletia.connectors.splunk.internal.error.exception.SplunkException;

import java.io.InputStream;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.exception.ExceptionUtils;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.exception.MuleRuntimeException;
import org.mule.runtime.api.i18n.I18nMessageFactory;
import org.mule.runtime.core.api.util.IOUtils;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.source.SourceCallback;
import org.mule.runtime.extension.api.runtime.source.SourceCallbackContext;
import org.mule.runtime.http.api.HttpConstants;
import org.mule.runtime.http.api.domain.message.response.HttpResponse;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Contains utility methods for transformation related issues
 *
 */
public class SplunkUtils {

  private static final Logger logger = LoggerFactory.getLogger(SplunkUtils.class);

  /**
   * Private so the class is used only through its static methods.
   */
  private SplunkUtils() {

  }

  /**
   * extracting HttpResponse Entity content in the form of inputStream
   *
   * @param httpResponse http response
   * @return inputStream
   */
  public static InputStream getInputStreamFromResponse(HttpResponse httpResponse) {
    // The entity stream is handed on as the Result output by both response handlers, so whoever
    // receives that Result reads it.
    return httpResponse.getEntity().getContent();
  }

  public static String convertInputStreamToString(InputStream inputStream) {

    // Only a MuleRuntimeException is caught and rewrapped with a fixed message; any other runtime
    // exception passes through unchanged.
    try {
      return IOUtils.toString(inputStream);
    } catch (MuleRuntimeException exception) {
      throw new MuleRuntimeException(I18nMessageFactory.createStaticMessage("Error while converting inputStream to String"),
                                     exception);
    }
  }

  /**
   * get HttpResponse from CompletableFuture
   *
   * @param responseCompletableFuture CompletableFuture
   * @return HttpResponse returns Http response after extracting from CompletableFuture
   */
  public static HttpResponse getHttpResponse(CompletableFuture<HttpResponse> responseCompletableFuture) {
    try {
      // get() blocks the calling thread until the future completes.
      return responseCompletableFuture.get();
    } catch (InterruptedException e) {
      // The InterruptedException is turned into a SplunkException, so the interrupt flag is set
      // again for code further up the stack to see. Both failure kinds map to CONNECTIVITY with
      // the root cause's message.
      Thread.currentThread().interrupt();
      throw new SplunkException(ExceptionUtils.getRootCauseMessage(e), SplunkErrorTypes.CONNECTIVITY, e);
    } catch (ExecutionException e) {
      throw new SplunkException(ExceptionUtils.getRootCauseMessage(e), SplunkErrorTypes.CONNECTIVITY, e);
    }
  }

  public static boolean isValidURI(String url) {
    logger.info("validating Base UrI");
    boolean flag = false;
    // The URL is valid only if it parses as a URL and also converts to a URI. Any exception,
    // including one from null, is logged and gives false instead of being thrown; for example
    // "abc" has no protocol and returns false.
    try {
      new URL(url).toURI();
      flag = true;
    } catch (Exception exception) {
      logger.error("API Base URI is not valid", exception);
    }
    return flag;
  }

  public static void validateProtocol(String baseUri, HttpConstants.Protocol configuredProtocol) throws ConnectionException {
    logger.info("validating protocol");
    try {
      URL urlObj = new URL(baseUri);
      urlObj.toURI();
      if (!urlObj.getProtocol().equalsIgnoreCase(configuredProtocol.name())) {
        throw new ProtocolException(String.format("Protocol Mismatched, configured Protocol is %s but using %s in URL: %s",
                                                  configuredProtocol.name(), urlObj.getProtocol().toUpperCase(), baseUri));
      }
    } catch (Exception e) {
      // Each failure here becomes a ConnectionException with the original message, whether it is a
      // malformed URL, bad URI syntax or the mismatch above.
      throw new ConnectionException(e.getMessage(), e);
    }
  }

  public static void validateInput(String input, String message) {
    // isEmpty is true for both null and "", so both throw; a blank string such as " " passes.
    if (StringUtils.isEmpty(input)) {
      throw new MuleRuntimeException((I18nMessageFactory.createStaticMessage(message)));
    }
  }

  /**
   * Builds key=value pairs joined by "&" in map iteration order, e.g. {count=10, offset=0} gives
   * "count=10&offset=0". Keys and values are URL-encoded, and an empty map gives "".
   */
  public static String getBodyAsString(Map<String, Object> bodyMap) {
    StringBuilder form = new StringBuilder();
    for (Map.Entry<String, Object> entry : bodyMap.entrySet()) {

      // String.valueOf turns a null value into the text "null", and URLEncoder encodes a space as
      // '+', so {search="a b"} gives "search=a+b".
      form = form.append(URLEncoder.encode(entry.getKey(), StandardCharsets.UTF_8)).append("=")
          .append(URLEncoder.encode(String.valueOf(entry.getValue()), StandardCharsets.UTF_8)).append("&");
    }
    // Removes only the single '&' left after the last pair.
    return StringUtils.removeEnd(form.toString(), "&");
  }

  public static void handleResponse(Throwable exception, HttpResponse httpResponse,
                                    CompletionCallback<InputStream, HttpResponseAttributes> completionCallback) {

    // A transport failure is reported before the response is looked at, and
    // ExceptionHandler.resolveError picks its error type.
    if (exception != null) {
      completionCallback.error(new SplunkException(exception.getMessage(), ExceptionHandler.resolveError(exception), exception));
    } else {
      try {
        logger.info("validating response");
        // Runs before the entity stream is taken.
        ExceptionHandler.checkErrorResponse(httpResponse);
        InputStream inputStream = getInputStreamFromResponse(httpResponse);
        logger.info("operation executed successfully");
        Result<InputStream, HttpResponseAttributes> httpResponseResult =
                Result.<InputStream, HttpResponseAttributes>builder()
                        .output(inputStream).attributes(buildResponseAttributes(httpResponse))
                        .build();

        completionCallback.success(httpResponseResult);
      } catch (SplunkException splunkException) {
        logger.error(splunkException.getMessage(), splunkException);
        completionCallback.error(splunkException);
      } catch (Exception otherException) {
        logger.error(otherException.getMessage(), otherException);
        completionCallback.error(new MuleRuntimeException(I18nMessageFactory.createStaticMessage(otherException.getMessage()),
                                                          otherException));
      }
    }
  }

  /**
   * Status code, reason phrase and headers are copied from the response into the attributes that
   * go with the output stream.
   */
  private static HttpResponseAttributes buildResponseAttributes(HttpResponse httpResponse) {
    return new HttpResponseAttributes(httpResponse.getStatusCode(), httpResponse.getReasonPhrase(),
                                      httpResponse.getHeaders());
  }

  public static void handleResponseForSource(Throwable exception, HttpResponse httpResponse,
                                             SourceCallback<InputStream, HttpResponseAttributes> sourceCallback) {
    // Nothing here is caught, so exceptions from validation or from getting the stream go to the
    // caller instead of through the callback.
    logger.info("validating response");
    ExceptionHandler.checkErrorResponse(httpResponse);
    InputStream inputStream = getInputStreamFromResponse(httpResponse);
    logger.info("operation executed successfully");
    // A new context is created for each response and handed to handle together with the result.
    SourceCallbackContext ctx = sourceCallback.createContext();

    Result<InputStream, HttpResponseAttributes> httpResponseResult =
            Result.<InputStream, HttpResponseAttributes>builder()
                    .output(inputStream).attributes(buildResponseAttributes(httpResponse))
                    .build();
    sourceCallback.handle(httpResponseResult, ctx);
  }

}

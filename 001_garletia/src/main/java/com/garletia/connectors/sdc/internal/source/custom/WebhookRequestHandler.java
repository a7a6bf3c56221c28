/*
 * Handles each HTTP request delivered to the webhook path by reading the whole body and checking
 * its HMAC against the x-signature header. The key, algorithm and flow callback are fixed at
 * construction and only read afterwards. A verified request gets 201 and is then handed to the
 * source callback as a UTF-8 string typed by its Content-Type. A mismatch or missing header gets
 * 401, and any exception gets 500. The request body stream is closed whichever way the request
 * ends.
 */
package com.garletia.connectors.sdc.internal.source.custom;

import com.garletia.connectors.sdc.api.custom.WebhookSourceSigningAlgorithmEnum;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.mule.runtime.api.metadata.MediaType;
import org.mule.runtime.core.api.util.IOUtils;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.extension.api.runtime.source.SourceCallback;
import org.mule.runtime.http.api.HttpConstants;
import org.mule.runtime.http.api.domain.entity.EmptyHttpEntity;
import org.mule.runtime.http.api.domain.message.response.HttpResponse;
import org.mule.runtime.http.api.domain.request.HttpRequestContext;
import org.mule.runtime.http.api.server.RequestHandler;
import org.mule.runtime.http.api.server.async.HttpResponseReadyCallback;
import org.mule.runtime.http.api.server.async.ResponseStatusCallback;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WebhookRequestHandler implements RequestHandler {
  private static final Logger LOGGER = LoggerFactory.getLogger(WebhookRequestHandler.class);
  private static final String X_SIGNATURE = "x-signature";
  private static final String UTF_8 = "UTF-8";

  private String signingKey;
  private WebhookSourceSigningAlgorithmEnum signingAlgorithm;
  private SourceCallback<String, Void> sourceCallback;

  public WebhookRequestHandler(SourceCallback<String, Void> sourceCallback, String signingKey, WebhookSourceSigningAlgorithmEnum signingAlgorithm) {
    this.sourceCallback = sourceCallback;
    this.signingKey = signingKey;
    this.signingAlgorithm = signingAlgorithm;
  }

  @Override
  public void handleRequest(HttpRequestContext requestContext, HttpResponseReadyCallback responseCallback) {
    // Declared outside the try so the finally block can close it even when reading or verification
    // throws.
    InputStream payload = null;
    try {
      String signature = requestContext.getRequest().getHeaderValue(X_SIGNATURE);
      Result.Builder<String, Void> resultBuilder = Result.builder();

      payload = requestContext.getRequest().getEntity().getContent();
      // The body is read fully into memory because the HMAC needs every byte and the same bytes
      // then become the output string; the stream cannot be read twice.
      byte[] payloadBytes = IOUtils.toByteArray(payload);

      // A missing signature header makes verify return false and lands in the 401 branch; a null
      // signing key or an algorithm name the provider lacks throws instead and lands in the 500
      // branch.
      if (verify(payloadBytes, signature)) {
        MediaType responseMediaType = getMediaType(requestContext.getRequest().getHeaderValue("Content-Type"));
        String payloadStr = new String(payloadBytes, StandardCharsets.UTF_8);

        Result<String, Void> result = resultBuilder
            .output(payloadStr)
            .mediaType(responseMediaType)
            .build();

        // The 201 goes out before the flow runs, so the status the sender sees never reflects what
        // the flow does with the event.
        sendResponse(responseCallback, HttpConstants.HttpStatus.CREATED.getStatusCode());

        sourceCallback.handle(result);
      } else {
        LOGGER.warn("Request verification failed signature = {}", signature);
        sendResponse(responseCallback, HttpConstants.HttpStatus.UNAUTHORIZED.getStatusCode());
      }

    } catch (Exception e) {
      // Key, algorithm, stream and media type errors all end here as a bodiless 500.
      sendResponse(responseCallback, HttpConstants.HttpStatus.INTERNAL_SERVER_ERROR.getStatusCode());
    } finally {
      if (payload != null) {
        try {
          payload.close();
        } catch (Exception e) {
          LOGGER.error("Cannot close payload inputStream", e);
        }
      }
    }
  }

  /**
   * Every reply, success or failure, carries only a status code and an empty entity; send failures
   * are logged by the status callback, and a successful send needs no action.
   */
  private void sendResponse(HttpResponseReadyCallback httpResponseReadyCallback, int statusCode) {
    HttpResponse response = HttpResponse.builder()
                                .statusCode(statusCode)
                                .entity(new EmptyHttpEntity())
                                .build();

    httpResponseReadyCallback.responseReady(response, new ResponseStatusCallback() {
      @Override
      public void responseSendFailure(Throwable throwable) {
        LOGGER.error("Found exception trying to send error response", throwable);
      }

      @Override
      public void responseSendSuccessfully() {}
    });
  }


  private boolean verify(byte[] data, String signature) throws Exception {

    // The enum constant's name serves as both the key algorithm and the Mac lookup name, so each
    // constant must be named as a Java Mac algorithm; an unknown name makes getInstance throw.
    SecretKeySpec secretKey = new SecretKeySpec(signingKey.getBytes(UTF_8), signingAlgorithm.name());
    Mac mac = Mac.getInstance(signingAlgorithm.name());
    mac.init(secretKey);

    // Worked size: a 32-byte digest encodes to 44 Base64 characters ending in one '=', so for such
    // an algorithm the header must be exactly that 44-character text.
    byte[] hmacData = mac.doFinal(data);

    // The signature is compared as standard Base64 text, so padding and alphabet must match
    // exactly; the bytes are compared in constant time.
    return signature != null
        && MessageDigest.isEqual(Base64.getEncoder().encode(hmacData), signature.getBytes(UTF_8));
  }

  /**
   * Public and static, so it is usable without a handler instance. A missing Content-Type header
   * yields MediaType.ANY; any present value is passed to MediaType.parse unchanged.
   */
  public static MediaType getMediaType(final String contentTypeValue) {
    MediaType mediaType = MediaType.ANY;
    if (contentTypeValue != null) {
      mediaType = MediaType.parse(contentTypeValue);
    }

    return mediaType;
  }
}

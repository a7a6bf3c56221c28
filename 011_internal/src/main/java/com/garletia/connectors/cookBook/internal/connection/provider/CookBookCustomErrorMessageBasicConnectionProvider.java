/*
 * Keeps the basic credentials, base URI and validation of CookBookBasicConnectionProvider but
 * replaces how a connection is built. The connection is an anonymous DefaultRestConnection whose
 * error hook turns a failed answer into a CookBookException. That exception completes the pending
 * future, so operations receive it through their exceptionally branch.
 */
package com.garletia.connectors.cookBook.internal.connection.provider;

import com.garletia.connectivity.rest.commons.api.connection.DefaultRestConnection;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RestError;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectors.cookBook.internal.error.CookBookException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CompletableFuture;

import org.mule.runtime.api.metadata.MediaType;
import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.extension.api.annotation.Alias;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.client.HttpClient;
import org.mule.runtime.http.api.client.auth.HttpAuthentication;
import org.mule.runtime.http.api.domain.message.response.HttpResponse;

/**
 * Basic credentials; an error answer raises a {@link CookBookException} whose message names the
 * status and carries the answer's body.
 */
@Alias("custom-error-message-basic")
@DisplayName("Custom Error Message Basic Auth")
public class CookBookCustomErrorMessageBasicConnectionProvider extends CookBookBasicConnectionProvider {

  /**
   * Passes the inherited base URI, config name and expression language through, so only the error
   * handling differs from the default connection.
   */
  @Override
  protected RestConnection createConnection(HttpClient httpClient, HttpAuthentication authentication,
                                            MultiMap<String, String> defaultQueryParams, MultiMap<String, String> defaultHeaders) {
    return new DefaultRestConnection(getBaseUri(), getConfigName(), httpClient, authentication, defaultQueryParams,
                                     defaultHeaders, getExpressionLanguage()) {

      // The future is completed exceptionally here and nothing is returned, so the caller's
      // success path never runs for this answer.
      @Override
      protected void handleResponseError(HttpResponse response, MediaType defaultResponseMediaType,
                                         CompletableFuture<Result<InputStream, HttpResponseAttributes>> future,
                                         StreamingHelper streamingHelper, RestError error) {
        String body;
        // try-with-resources closes the entity stream even when reading fails.
        try (InputStream in = response.getEntity().getContent()) {
          // The body is decoded as UTF-8 whatever charset the response declares.
          body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException | RuntimeException e) {
          // If the body can't be read, an empty body is used, so the status is still reported
          // instead of the read error. Example: a 404 "Not Found" answer gives "CookBook API
          // answered 404 Not Found: ".
          body = "";
        }
        // The RestError is kept as the second argument next to the message text. Example: a 400
        // "Bad Request" answer with body {"e":1} gives "CookBook API answered 400 Bad Request:
        // {"e":1}".
        future.completeExceptionally(new CookBookException("CookBook API answered " + response.getStatusCode() + " "
            + response.getReasonPhrase() + ": " + body, error));
      }
    };
  }
}

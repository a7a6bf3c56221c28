// Stand-in for the Mule HTTP connector API: HttpRequestOperations.
package org.mule.extension.http.internal.request;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CompletionException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

import org.mule.extension.http.api.HttpResponseAttributes;
import org.mule.extension.http.api.error.HttpError;
import org.mule.extension.http.api.request.authentication.HttpRequestAuthentication;
import org.mule.extension.http.api.request.builder.HttpRequesterRequestBuilder;
import org.mule.extension.http.api.request.client.UriParameters;
import org.mule.extension.http.internal.request.client.HttpExtensionClient;
import org.mule.runtime.api.lifecycle.Disposable;
import org.mule.runtime.api.lifecycle.Initialisable;
import org.mule.runtime.api.lifecycle.InitialisationException;
import org.mule.runtime.api.scheduler.SchedulerService;
import org.mule.runtime.api.transformation.TransformationService;
import org.mule.runtime.core.api.MuleContext;
import org.mule.runtime.extension.api.exception.ModuleException;
import org.mule.runtime.extension.api.notification.NotificationEmitter;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.extension.api.runtime.parameter.CorrelationInfo;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.client.auth.HttpAuthentication;
import org.mule.runtime.http.api.domain.message.request.HttpRequest;
import org.mule.runtime.http.api.domain.message.request.HttpRequestBuilder;

/**
 * The HTTP request operation: builds the request from the URI settings, the request builder and
 * the config, sends it through the connection, turns the response into a result and validates it.
 */
public class HttpRequestOperations implements Initialisable, Disposable {

  private MuleContext muleContext;
  private TransformationService transformationService;
  private SchedulerService schedulerService;
  private Map<String, String> injectedHeaders = new HashMap<>();

  @Override
  public void initialise() throws InitialisationException {
    // Nothing to prepare: requests are sent through the connection's client.
  }

  @Override
  public void dispose() {
    // Nothing held.
  }

  public void request(UriSettings uriSettings, String method, ConfigurationOverrides overrides,
                      HttpRequesterRequestBuilder requestBuilder, ResponseValidationSettings responseValidationSettings,
                      HttpExtensionClient client, HttpRequesterConfig config, CorrelationInfo correlationInfo,
                      NotificationEmitter notificationEmitter, StreamingHelper streamingHelper,
                      CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    final HttpRequest request;
    final int responseTimeout;
    final boolean followRedirects;
    final HttpAuthentication clientAuthentication;
    try {
      HttpRequestBuilder builder = requestBuilder.toHttpRequestBuilder(config);
      injectedHeaders.forEach(builder::addHeader);
      builder.uri(resolveUri(uriSettings, requestBuilder, client, config)).method(method);
      // Credentials the HTTP client can use go to the client, which answers challenges; any
      // other authentication adds what it needs to the request itself.
      HttpRequestAuthentication authentication = client.getDefaultAuthentication();
      clientAuthentication = authentication instanceof HttpAuthentication ? (HttpAuthentication) authentication : null;
      if (authentication != null && clientAuthentication == null) {
        authentication.authenticate(builder);
      }
      request = builder.build();
      // Only the response timeout and follow-redirects overrides are read here; the streaming-mode
      // and send-body-mode overrides, the correlation info, the notification emitter and the
      // streaming helper are all ignored in this stub, whereas the connector's request operation
      // also applies them when sending.
      ConfigurationOverrides o = overrides != null ? overrides : new ConfigurationOverrides();
      responseTimeout = o.getResponseTimeout() != null ? o.getResponseTimeout() : config.getResponseTimeout();
      followRedirects = o.getFollowRedirects() != null ? o.getFollowRedirects() : config.getFollowRedirects();
    } catch (Throwable t) {
      callback.error(t);
      return;
    }
    ResponseValidationSettings validation =
        responseValidationSettings != null ? responseValidationSettings : new ResponseValidationSettings();

    client.send(request, responseTimeout, followRedirects, clientAuthentication).whenComplete((response, failure) -> {
      if (failure != null) {
        Throwable cause = unwrap(failure);
        HttpError error = cause instanceof TimeoutException ? HttpError.TIMEOUT : HttpError.CONNECTIVITY;
        callback.error(new ModuleException(String.format("HTTP %s on resource '%s' failed: %s.", method, request.getUri(),
                                                         cause.getMessage()),
                                           error, cause));
        return;
      }
      try {
        Result<Object, HttpResponseAttributes> result =
            new HttpResponseToResult().convert(config, muleContext, response, response.getEntity(),
                                               () -> response.getEntity().getContent(), request.getUri());
        validation.getResponseValidator().validate(result, request);
        callback.success(Result.<InputStream, HttpResponseAttributes>builder()
            .output((InputStream) result.getOutput())
            .attributes(result.getAttributes().orElse(null))
            .mediaType(result.getMediaType().orElse(null))
            .build());
      } catch (Throwable t) {
        callback.error(t);
      }
    });
  }

  private static String resolveUri(UriSettings uriSettings, HttpRequesterRequestBuilder requestBuilder,
                                   HttpExtensionClient client, HttpRequesterConfig config) {
    if (uriSettings.getUrl() != null) {
      return requestBuilder.replaceUriParams(uriSettings.getUrl());
    }
    UriParameters parameters = client.getDefaultUriParameters();
    String path = requestBuilder.replaceUriParams(UriUtils.buildPath(config.getBasePath(), uriSettings.getPath()));
    return UriUtils.resolveUri(parameters.getScheme(), parameters.getHost().trim(), parameters.getPort(), path);
  }

  private static Throwable unwrap(Throwable t) {
    Throwable current = t;
    while ((current instanceof CompletionException || current instanceof ExecutionException) && current.getCause() != null) {
      current = current.getCause();
    }
    return current;
  }

  /** Builds the operations object from the services it works with. */
  public static class Builder {

    private final HttpRequestOperations operations = new HttpRequestOperations();

    public static Builder newInstance() {
      return new Builder();
    }

    public Builder withMuleContext(MuleContext muleContext) {
      operations.muleContext = muleContext;
      return this;
    }

    public Builder withTransformationService(TransformationService transformationService) {
      operations.transformationService = transformationService;
      return this;
    }

    public Builder withSchedulerService(SchedulerService schedulerService) {
      operations.schedulerService = schedulerService;
      return this;
    }

    public Builder withInjectedHeaders(Map<String, String> injectedHeaders) {
      operations.injectedHeaders = injectedHeaders != null ? injectedHeaders : new HashMap<>();
      return this;
    }

    public HttpRequestOperations build() {
      return operations;
    }
  }
}

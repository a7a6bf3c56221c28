/*
 * Turns the server agent's push-notification-config requests into Mule flow events. Each call
 * builds an EffectivePushNotificationConfig from the request and stores it in a new callback
 * context with a fresh future. It then sends the request params as JSON into the flow and returns
 * the future. On success, the stored config is combined with the "On Config Accepted" parameters
 * and the future completes with the result; on error, the future completes exceptionally with the
 * error's cause. Only one listener location may register per config, and the lock on the shared
 * config guards that rule.
 */
package com.garletia.connectors.a2a.internal.server.listener.push;

import static com.garletia.connectors.a2a.internal.util.certificate.HttpUtils.isValidUrl;
import static org.mule.runtime.api.i18n.I18nMessageFactory.createStaticMessage;
import static org.mule.runtime.api.metadata.MediaType.APPLICATION_JAVA;
import static org.mule.runtime.api.metadata.MediaType.APPLICATION_JSON;

import com.garletia.connectors.a2a.api.listener.RequestAttributes;
import com.garletia.connectors.a2a.internal.datasense.PushNotificationConfigOutputResolver;
import com.garletia.connectors.a2a.internal.server.agent.RpcRequestContext;
import com.garletia.connectors.a2a.internal.server.agent.push.EffectivePushNotificationConfig;
import com.garletia.connectors.a2a.internal.server.listener.BaseServerListener;
import com.garletia.connectors.a2a.internal.server.listener.push.model.AcceptedPushNotificationConfigParameterGroup;

import java.util.concurrent.CompletableFuture;

import org.mule.runtime.api.exception.MuleException;
import org.mule.runtime.api.lifecycle.InitialisationException;
import org.mule.runtime.api.message.Error;
import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.core.api.util.StringUtils;
import org.mule.runtime.extension.api.annotation.execution.OnError;
import org.mule.runtime.extension.api.annotation.execution.OnSuccess;
import org.mule.runtime.extension.api.annotation.execution.OnTerminate;
import org.mule.runtime.extension.api.annotation.metadata.MetadataScope;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.sdk.api.runtime.operation.Result;
import org.mule.sdk.api.runtime.source.SourceCallback;
import org.mule.sdk.api.runtime.source.SourceCallbackContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@DisplayName("A2A Server - On Push Notification Set Listener")
@MetadataScope(outputResolver = PushNotificationConfigOutputResolver.class)
@MediaType("application/json")
public class PushNotificationConfigListener extends BaseServerListener<String, RequestAttributes> {

  private static final Logger LOGGER = LoggerFactory.getLogger(PushNotificationConfigListener.class);

  /**
   * The context key for the config derived from the incoming request; onSuccess reads it.
   */
  private static final String PUSH_CONFIG_VAR = "_pushConfig";
  /**
   * The context key for the future that the server agent waits on for the final config.
   */
  private static final String FUTURE_VAR = "_effectiveConfigFuture";

  private SourceCallback<String, RequestAttributes> sourceCallback;

  @Override
  protected void doInitialise() throws InitialisationException {
    // Locking the shared config keeps two listeners from both passing the check before either
    // records its location.
    synchronized (config) {
      final String currentLocation = componentLocation.getLocation();

      if (config.isPushConfigListenerRegistered()) {
        final String registeredLocation = config.getRegisteredPushConfigListenerLocation();
        // A different, non-null registered location means a second listener, while a repeat
        // registration from the same location passes.
        if (registeredLocation != null && !registeredLocation.equals(currentLocation)) {
          throw new InitialisationException(
              createStaticMessage(
                  "More than one <a2a:push-notification-config-listener> exist for config %s. Only one may be defined per <a2a:server-config>"
                      .formatted(config.getConfigName())),
              this);
        }
        config.setPushConfigListenerRegistered(false);
      }

      config.setPushConfigListenerRegistered(true, currentLocation);
    }
  }

  private CompletableFuture<EffectivePushNotificationConfig> onPushNotification(RpcRequestContext requestContext) {
    // When stopped, this returns a failed future instead of throwing, so the agent sees the
    // failure through the returned future.
    if (sourceCallback == null) {
      return CompletableFuture.failedFuture(new IllegalStateException(
          "%s at %s is stopped".formatted(getDslTag(), componentLocation.getLocation())));
    }
    var context = sourceCallback.createContext();

    var effectiveConfigFuture = new CompletableFuture<EffectivePushNotificationConfig>();

    context.addVariable(FUTURE_VAR, effectiveConfigFuture);

    // Built from the request before the flow runs, so the url, id, token and default headers come
    // from the client's request and not from the flow.
    EffectivePushNotificationConfig effectivePushNotificationConfig =
        EffectivePushNotificationConfig.createEffectivePushNotificationConfig(requestContext);

    // Stored with the future so that onSuccess can merge it with the flow's accepted-config
    // parameters.
    context.addVariable(PUSH_CONFIG_VAR, effectivePushNotificationConfig);

    sourceCallback.handle(Result.<String, RequestAttributes>builder()
        .output(serverAgent.getA2aSerializer().getPayloadAsString(requestContext.getRequest().getParams()))
        .mediaType(APPLICATION_JSON)
        .attributes(requestContext.getRequestAttributes())
        .attributesMediaType(APPLICATION_JAVA)
        .build(), context);

    // This future stays pending until onSuccess or onError settles it for this context.
    return effectiveConfigFuture;
  }

  @Override
  public void onStart(SourceCallback<String, RequestAttributes> sourceCallback) throws MuleException {
    serverAgent.setPushNotificationHandler(this::onPushNotification);
    // The handler is set before the callback is assigned, so a call in that gap sees null and gets
    // a failed future.
    this.sourceCallback = sourceCallback;
  }

  @Override
  public void onStop() {
    serverAgent.removePushNotificationHandler();
    this.sourceCallback = null;
  }

  /**
   * This runs after the flow succeeds and turns the stored request config plus the flow's
   * parameter group into the config that completes the agent's future.
   */
  @OnSuccess
  public void onSuccess(@ParameterGroup(name = "On Config Accepted",
      showInDsl = true) AcceptedPushNotificationConfigParameterGroup onConfigAccepted,
                        SourceCallbackContext callbackContext) {

    EffectivePushNotificationConfig originalConfig =
        (EffectivePushNotificationConfig) callbackContext.getVariable(PUSH_CONFIG_VAR).orElse(null);

    // Without a stored request config there is nothing to merge, so the future completes with null
    // instead of a config.
    if (originalConfig == null) {
      recoverFuture(callbackContext).complete(null);
      return;
    }

    String finalUrl = originalConfig.getUrl();

    // The URL is checked only now, after the flow ran; a blank URL gives the "required" message,
    // and any other invalid URL gives a message that includes it.
    if (!isValidUrl(finalUrl)) {
      String errorMessage = StringUtils.isBlank(finalUrl)
          ? "Push notification URL is required but was empty or null"
          : "Invalid push notification URL: " + finalUrl + ". URL must be a valid HTTP or HTTPS URL.";
      throw new IllegalArgumentException(errorMessage);
    }

    // If the flow gives no headers, the request's headers are kept; if it gives, for example,
    // {X-Trace: 1}, that map replaces the request's headers entirely, with no merging.
    MultiMap<String, String> finalHeaders = onConfigAccepted.getAdditionalHeaders().isEmpty()
        ? originalConfig.getAdditionalHeaders()
        : onConfigAccepted.getAdditionalHeaders();

    // The url, id and token come from the request, while authentication, timeout and proxy always
    // come from the parameter group, even when the group leaves them unset.
    EffectivePushNotificationConfig updatedConfig = new EffectivePushNotificationConfig.Builder()
        .url(finalUrl)
        .id(originalConfig.getId())
        .additionalHeaders(finalHeaders)
        .token(originalConfig.getToken())
        .authentication(onConfigAccepted.getAuthentication())
        .timeout(onConfigAccepted.getRequestTimeoutMillis())
        .proxyConfig(onConfigAccepted.getProxyConfig())
        .build();

    recoverFuture(callbackContext).complete(updatedConfig);
  }

  @OnError
  public void onError(Error error, SourceCallbackContext callbackContext) {
    // The flow error's cause becomes the exception that the agent's future completes with.
    recoverFuture(callbackContext).completeExceptionally(error.getCause());
  }

  @OnTerminate
  public void onTerminate() {
    // do nothing
  }

  /**
   * Unlike the authorization listener's lookup, this returns null instead of throwing when the
   * future is absent.
   */
  private CompletableFuture<EffectivePushNotificationConfig> recoverFuture(SourceCallbackContext callbackContext) {
    return callbackContext.<CompletableFuture<EffectivePushNotificationConfig>>getVariable(FUTURE_VAR)
        .orElse(null);
  }
}

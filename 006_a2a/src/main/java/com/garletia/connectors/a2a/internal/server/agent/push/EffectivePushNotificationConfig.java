/*
 * Holds the push notification target that the agent keeps for a task: destination URL, generated
 * id, token, extra headers, authentication, timeout and proxy.
 * createEffectivePushNotificationConfig reads the push config from the params of the incoming
 * JSON-RPC request and fills a Builder with a fresh random id and a default timeout. The two
 * static getters turn stored instances back into TaskPushNotificationConfig objects for the
 * protocol layer. Instances are Serializable so they can be kept in repository items, but the
 * authentication and proxy fields are transient and come back null after deserialization.
 */
package com.garletia.connectors.a2a.internal.server.agent.push;

import com.garletia.connectors.a2a.internal.server.agent.RpcRequestContext;
import com.garletia.connectors.a2a.internal.server.listener.push.model.AcceptedPushNotificationConfigParameterGroup;
import com.garletia.connectors.a2a.internal.util.A2AUtils;

import io.a2a.spec.JSONRPCRequest;
import io.a2a.spec.MessageSendParams;
import io.a2a.spec.PushNotificationConfig;
import io.a2a.spec.TaskPushNotificationConfig;

import java.io.Serializable;
import java.util.List;
import java.util.Optional;
import java.util.UUID;
import java.util.stream.Collectors;

import org.mule.extension.http.api.request.authentication.HttpRequestAuthentication;
import org.mule.extension.http.api.request.proxy.HttpProxyConfig;
import org.mule.runtime.api.util.MultiMap;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EffectivePushNotificationConfig implements Serializable {

  private static final Logger LOGGER = LoggerFactory.getLogger(EffectivePushNotificationConfig.class);

  private static final long serialVersionUID = 1L;

  private String url;
  private String id;
  private String token;
  private MultiMap<String, String> additionalHeaders;
  /**
   * Transient, so it is not written by Java serialization and a stored then reloaded config has
   * null authentication.
   */
  private transient HttpRequestAuthentication authentication;
  /**
   * Timeout in milliseconds as set by createEffectivePushNotificationConfig; it stays zero when
   * the Builder never sets it.
   */
  private int timeout;
  /**
   * Transient like authentication, so the proxy settings are lost when the object is serialized
   * and read back.
   */
  private transient HttpProxyConfig proxyConfig;

  /**
   * No-arg constructor leaves every field at its default, null or zero.
   */
  public EffectivePushNotificationConfig() {}

  public EffectivePushNotificationConfig(Builder builder) {
    this.url = builder.url;
    this.id = builder.id;
    this.token = builder.token;
    this.additionalHeaders = A2AUtils.copy(builder.additionalHeaders);
    this.proxyConfig = builder.proxyConfig;
    this.authentication = builder.authentication;
    this.timeout = builder.timeout;
  }

  public String getUrl() {
    return url;
  }

  public String getId() {
    return id;
  }

  public String getToken() {
    return token;
  }

  public MultiMap<String, String> getAdditionalHeaders() {
    return additionalHeaders;
  }

  public int getTimeout() {
    return timeout;
  }

  public HttpRequestAuthentication getAuthentication() {
    return authentication;
  }

  public HttpProxyConfig getProxyConfig() {
    return proxyConfig;
  }

  /**
   * Fluent builder in which each setter returns this so calls chain; build can be called more than
   * once, and each call creates a new instance from the current values.
   */
  public static class Builder {

    private String url;
    private String id;
    private String token;
    private MultiMap<String, String> additionalHeaders;
    private HttpRequestAuthentication authentication;
    private int timeout;
    private HttpProxyConfig proxyConfig;

    public Builder url(String url) {
      this.url = url;
      return this;
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder token(String token) {
      this.token = token;
      return this;
    }

    public Builder additionalHeaders(MultiMap<String, String> additionalHeaders) {
      this.additionalHeaders = A2AUtils.copy(additionalHeaders);
      return this;
    }

    public Builder authentication(HttpRequestAuthentication authentication) {
      this.authentication = authentication;
      return this;
    }

    public Builder timeout(int timeout) {
      this.timeout = timeout;
      return this;
    }

    public Builder proxyConfig(HttpProxyConfig proxyConfig) {
      this.proxyConfig = proxyConfig;
      return this;
    }

    public EffectivePushNotificationConfig build() {
      return new EffectivePushNotificationConfig(this);
    }
  }

  /**
   * Builds a list of TaskPushNotificationConfig objects from stored configurations.
   * 
   * @param taskId the task identifier
   * @param pushNotificationConfigs the list of stored push notification configurations
   * @return a list of TaskPushNotificationConfig objects
   */
  public static List<TaskPushNotificationConfig> getTaskPushNotificationConfigs(String taskId,
                                                                                List<EffectivePushNotificationConfig> pushNotificationConfigs) {

    // Maps each stored config to a protocol config with the same taskId and keeps the list order;
    // an empty list yields an empty list.
    return pushNotificationConfigs.stream()
        .map(pnConfig -> getTaskPushNotificationConfig(taskId, pnConfig))
        .collect(Collectors.toList());
  }

  /**
   * Builds a TaskPushNotificationConfig from a stored configuration.
   * 
   * @param taskId the task identifier
   * @param pushNotificationConfig the stored push notification configuration
   * @return a TaskPushNotificationConfig object
   */
  public static TaskPushNotificationConfig getTaskPushNotificationConfig(String taskId,
                                                                         EffectivePushNotificationConfig pushNotificationConfig) {
    // Only URL, token and id are carried over, and the third argument is passed as null; headers,
    // timeout and proxy are not part of the result.
    PushNotificationConfig config =
        new PushNotificationConfig(pushNotificationConfig.getUrl(), pushNotificationConfig.getToken(), null,
                                   pushNotificationConfig.getId());
    return new TaskPushNotificationConfig(taskId, config);
  }

  /**
   * Precondition: the request params must be MessageSendParams or TaskPushNotificationConfig and
   * must carry a push config, because the lookup result is unwrapped with get().
   */
  public static EffectivePushNotificationConfig createEffectivePushNotificationConfig(RpcRequestContext requestContext) {

    // The configuration is taken directly from the request.
    PushNotificationConfig pushNotificationConfig = getPushNotificationConfig(requestContext).get();
    // Converts the default timeout to milliseconds; a default of 30 seconds, for instance, would
    // give 30000.
    int timeoutInMillis = (int) AcceptedPushNotificationConfigParameterGroup.DEFAULT_TIME_UNIT.toMillis(
        AcceptedPushNotificationConfigParameterGroup.DEFAULT_TIMEOUT);
    // Each call generates a new random id, so two configs for the same URL can still be told apart
    // when one is deleted by id; proxy, authentication and headers are set to null.
    return new EffectivePushNotificationConfig.Builder()
        .id(UUID.randomUUID().toString())
        .url(pushNotificationConfig.url())
        .token(pushNotificationConfig.token())
        .proxyConfig(null)
        .authentication(null)
        .additionalHeaders(null)
        .timeout(timeoutInMillis)
        .build();
  }

  /**
   * Picks the push config from the params of message-send requests or of task push-config
   * requests; any other params type leaves it null.
   */
  private static Optional<PushNotificationConfig> getPushNotificationConfig(RpcRequestContext requestContext) {

    PushNotificationConfig pushNotificationConfig = null;
    final JSONRPCRequest request = requestContext.getRequest();
    if (request.getParams() instanceof MessageSendParams params) {
      pushNotificationConfig = params.configuration().pushNotificationConfig();
    } else if (request.getParams() instanceof TaskPushNotificationConfig taskParams) {
      pushNotificationConfig = taskParams.pushNotificationConfig();
    }
    return Optional.of(pushNotificationConfig);
  }
}

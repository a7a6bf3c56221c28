/*
 * Holds the A2A server configuration. During initialise it parses the agent card, given as inline
 * JSON or as a path tried on disk and then on the classpath, into an AgentCard. During start it
 * checks that the listener sources recorded as registered match the card's streaming and
 * pushNotifications capabilities. Registration state is four flag-and-location pairs changed
 * through the setter pairs, so the flags must be set before start for the check to see them, and
 * initialise must run first because both validators read the parsed card.
 */
package com.garletia.connectors.a2a.internal.server;

import com.fasterxml.jackson.core.type.TypeReference;
import com.garletia.connectors.a2a.internal.server.connection.http.HttpServerConnectionProvider;
import com.garletia.connectors.a2a.internal.server.listener.auth.AuthorizationListener;
import com.garletia.connectors.a2a.internal.server.listener.push.PushNotificationConfigListener;
import com.garletia.connectors.a2a.internal.server.listener.task.TaskListener;
import com.garletia.connectors.a2a.internal.server.listener.task.TaskStreamListener;
import com.garletia.connectors.a2a.internal.server.operation.ServerOperations;
import com.garletia.connectors.a2a.internal.server.operations.UpdateTaskArtifactOperation;
import com.garletia.connectors.a2a.internal.server.operations.UpdateTaskStatusOperation;

import io.a2a.spec.AgentCard;
import io.a2a.util.Utils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;

import org.mule.runtime.api.exception.MuleException;
import org.mule.runtime.api.exception.MuleRuntimeException;
import org.mule.runtime.api.i18n.I18nMessageFactory;
import org.mule.runtime.api.lifecycle.Initialisable;
import org.mule.runtime.api.lifecycle.InitialisationException;
import org.mule.runtime.api.lifecycle.Startable;
import org.mule.runtime.extension.api.annotation.connectivity.ConnectionProviders;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.RefName;
import org.mule.sdk.api.annotation.Configuration;
import org.mule.sdk.api.annotation.Operations;
import org.mule.sdk.api.annotation.Sources;

/**
 * An A2A Server configuration
 */
@Configuration(name = "server")
@ConnectionProviders(HttpServerConnectionProvider.class)
@Sources({TaskListener.class,
    PushNotificationConfigListener.class,
    TaskStreamListener.class,
    AuthorizationListener.class})
@Operations({ServerOperations.class,
    UpdateTaskStatusOperation.class,
    UpdateTaskArtifactOperation.class})
public class ServerConfig implements Initialisable, Startable {

  /** Flag that indicates if the TaskListener source was registered */
  private boolean messageListenerRegistered = false;
  /** Flag that indicates if the TaskStreamListener source was registered */
  private boolean streamingListenerRegistered = false;
  /** Flag that indicates if the PushNotificationConfigListener source was registered */
  private boolean pushConfigListenerRegistered = false;
  /** Flag that indicates if the AuthorizationListener source was registered */
  private boolean authorizationListenerRegistered = false;
  /** Location of the TaskListener source that was registered */
  private String registeredMessageListenerLocation = null;
  /** Location of the TaskStreamListener source that was registered */
  private String registeredStreamingListenerLocation = null;
  /** Location of the PushNotificationConfigListener source that was registered */
  private String registeredPushConfigListenerLocation = null;
  /** Location of the AuthorizationListener source that was registered */
  private String registeredAuthorizationListenerLocation = null;

  /** The config name */
  @RefName
  private String configName;

  /** The config's agent card */
  @ParameterGroup(name = "Agent Card", showInDsl = true)
  private AgentCardParameterGroup card;

  /** The config's task history settings */
  @ParameterGroup(name = "History", showInDsl = true)
  private TaskHistoryParameterGroup taskHistory;

  // Stays null until initialise succeeds, so the capability checks in start and callers of
  // getSpecAgentCard depend on initialise having run first.
  private AgentCard specAgentCard;

  public AgentCard getSpecAgentCard() {
    return specAgentCard;
  }

  public TaskHistoryParameterGroup getTaskHistory() {
    return taskHistory;
  }

  public AgentCardParameterGroup getAgentCardConfig() {
    return card;
  }

  public String getConfigName() {
    return configName;
  }

  // Any failure on either path surfaces as one InitialisationException carrying the original
  // exception as its cause, which stops the config from starting. Such failures include a missing
  // file or resource, malformed JSON, or a null inline card.
  @Override
  public void initialise() throws InitialisationException {
    try {
      var agentCardConfig = getAgentCardConfig();
      // A blank or absent file path selects the inline JSON. The parameter group requires exactly
      // one of the two, so when a path is present it is used and the inline value is not read.
      if (agentCardConfig.getFile() == null || agentCardConfig.getFile().isEmpty()) {
        specAgentCard =
            Utils.OBJECT_MAPPER.readValue(agentCardConfig.getJson(), new TypeReference<AgentCard>() {});
      } else {
        // The path is first tried on the filesystem, with relative paths resolving against the
        // process working directory.
        File cardFile = new File(agentCardConfig.getFile());
        if (cardFile.exists()) {
          specAgentCard =
              Utils.OBJECT_MAPPER.readValue(cardFile, new TypeReference<AgentCard>() {});
        } else {
          // When no such file exists, the same string is looked up as a resource of the thread's
          // context class loader, such as a card packaged inside the application;
          // try-with-resources closes the stream after parsing.
          try (InputStream cardStream =
              Thread.currentThread().getContextClassLoader().getResourceAsStream(agentCardConfig.getFile())) {
            // getResourceAsStream returns null rather than throwing for an unknown resource, so
            // the null is turned into a FileNotFoundException naming the path, which the catch
            // below then wraps.
            if (cardStream == null) {
              throw new FileNotFoundException(agentCardConfig.getFile());
            }
            specAgentCard =
                Utils.OBJECT_MAPPER.readValue(cardStream, new TypeReference<AgentCard>() {});
          }
        }
      }
    } catch (Exception e) {
      throw new InitialisationException(I18nMessageFactory.createStaticMessage("Unable to parse agent card"), e, this);
    }
  }

  // Streaming is checked before push notifications, so when both mismatch only the streaming error
  // is reported; either failure throws MuleRuntimeException and stops the config.
  @Override
  public void start() throws MuleException {
    validateStreamingListener();
    validatePushNotificationListener();
  }

  // There are four cases. A stream listener with streaming false fails, and a stream listener with
  // streaming true but no task listener fails. No stream listener with streaming true fails, and
  // neither passes. Example: a card with streaming=true and only a task listener reaches the
  // else-if branch and throws the missing-stream-listener error.
  private void validateStreamingListener() throws MuleRuntimeException {
    boolean agentCardSupportsStreaming = specAgentCard.capabilities().streaming();
    if (streamingListenerRegistered) {
      if (!agentCardSupportsStreaming) {
        throw new MuleRuntimeException(I18nMessageFactory.createStaticMessage(String.format(
            "A <a2a:task-stream-listener> was defined for config %s, but its agent card doesn't specify the streaming capability. Please update agent card or remove listener",
            configName)));
      }
      // A streaming listener cannot stand alone: a matching non-streaming task listener is
      // required even when the card allows streaming.
      if (!messageListenerRegistered) {
        throw new MuleRuntimeException(I18nMessageFactory.createStaticMessage(String.format(
            "A <a2a:task-stream-listener> was defined for config %s, but a matching <a2a:task-listener> was not found. Please define an equivalent non-streaming flow",
            configName)));
      }
    } else if (agentCardSupportsStreaming) {
      throw new MuleRuntimeException(I18nMessageFactory.createStaticMessage(String.format(
          "Agent card for config %s specifies streaming capability, but no <a2a:task-stream-listener> was found. Please add a <a2a:task-stream-listener> or disable streaming in the agent card",
          configName)));
    }

  }

  // Applies the same four-case check as validateStreamingListener to the pushNotifications
  // capability and the push-notification config listener, which likewise requires a registered
  // task listener.
  private void validatePushNotificationListener() throws MuleRuntimeException {
    boolean agentCardSupportsPushNotifications = specAgentCard.capabilities().pushNotifications();
    if (pushConfigListenerRegistered) {
      if (!agentCardSupportsPushNotifications) {
        throw new MuleRuntimeException(I18nMessageFactory.createStaticMessage(String.format(
            "A <a2a:push-notification-config-listener> was defined for config %s, but its agent card doesn't specify the pushNotifications capability. Please update agent card or remove listener",
            configName)));
      }
      if (!messageListenerRegistered) {
        throw new MuleRuntimeException(I18nMessageFactory.createStaticMessage(String.format(
            "A <a2a:push-notification-config-listener> was defined for config %s, but a matching <a2a:task-listener> was not found. Please define an equivalent task listener flow",
            configName)));
      }
    } else if (agentCardSupportsPushNotifications) {
      throw new MuleRuntimeException(I18nMessageFactory.createStaticMessage(String.format(
          "Agent card for config %s specifies pushNotifications capability, but no <a2a:push-notification-config-listener> was found. Please add a <a2a:push-notification-config-listener> or disable pushNotifications in the agent card",
          configName)));
    }
  }

  public boolean isMessageListenerRegistered() {
    return messageListenerRegistered;
  }

  // In the single-argument form, false clears the stored location, while true keeps whatever
  // location was stored before, possibly null. Example: after setMessageListenerRegistered(true,
  // loc), calling setMessageListenerRegistered(false) leaves the flag false and the location null.
  public void setMessageListenerRegistered(boolean messageListenerRegistered) {
    this.messageListenerRegistered = messageListenerRegistered;
    if (!messageListenerRegistered) {
      this.registeredMessageListenerLocation = null;
    }
  }

  // In the two-argument form, the location is stored only when the flag is true. Passing false
  // discards componentLocation and nulls the location.
  public void setMessageListenerRegistered(boolean messageListenerRegistered, String componentLocation) {
    this.messageListenerRegistered = messageListenerRegistered;
    this.registeredMessageListenerLocation = messageListenerRegistered ? componentLocation : null;
  }

  // Null whenever the flag is false, because both setters null it in that case; it may also be
  // null while the flag is true if only the single-argument setter was used.
  public String getRegisteredMessageListenerLocation() {
    return registeredMessageListenerLocation;
  }

  public boolean isStreamingListenerRegistered() {
    return streamingListenerRegistered;
  }

  // Follows the same rules as the message listener setters: false clears the location, and true
  // keeps the previous one.
  public void setStreamingListenerRegistered(boolean streamingListenerRegistered) {
    this.streamingListenerRegistered = streamingListenerRegistered;
    if (!streamingListenerRegistered) {
      this.registeredStreamingListenerLocation = null;
    }
  }

  // Stores componentLocation only when the flag is true, otherwise null.
  public void setStreamingListenerRegistered(boolean streamingListenerRegistered, String componentLocation) {
    this.streamingListenerRegistered = streamingListenerRegistered;
    this.registeredStreamingListenerLocation = streamingListenerRegistered ? componentLocation : null;
  }

  public String getRegisteredStreamingListenerLocation() {
    return registeredStreamingListenerLocation;
  }

  public boolean isPushConfigListenerRegistered() {
    return pushConfigListenerRegistered;
  }

  // False clears the push config listener's location, and true keeps the previous one.
  public void setPushConfigListenerRegistered(boolean pushConfigListenerRegistered) {
    this.pushConfigListenerRegistered = pushConfigListenerRegistered;
    if (!pushConfigListenerRegistered) {
      this.registeredPushConfigListenerLocation = null;
    }
  }

  // Stores componentLocation only when the flag is true, otherwise null.
  public void setPushConfigListenerRegistered(boolean pushConfigListenerRegistered, String componentLocation) {
    this.pushConfigListenerRegistered = pushConfigListenerRegistered;
    this.registeredPushConfigListenerLocation = pushConfigListenerRegistered ? componentLocation : null;
  }

  public String getRegisteredPushConfigListenerLocation() {
    return registeredPushConfigListenerLocation;
  }

  public boolean isAuthorizationListenerRegistered() {
    return authorizationListenerRegistered;
  }

  // False clears the authorization listener's location, and true keeps the previous one.
  public void setAuthorizationListenerRegistered(boolean authorizationListenerRegistered) {
    this.authorizationListenerRegistered = authorizationListenerRegistered;
    if (!authorizationListenerRegistered) {
      this.registeredAuthorizationListenerLocation = null;
    }
  }

  // Stores componentLocation only when the flag is true, otherwise null.
  public void setAuthorizationListenerRegistered(boolean authorizationListenerRegistered, String componentLocation) {
    this.authorizationListenerRegistered = authorizationListenerRegistered;
    this.registeredAuthorizationListenerLocation = authorizationListenerRegistered ? componentLocation : null;
  }

  public String getRegisteredAuthorizationListenerLocation() {
    return registeredAuthorizationListenerLocation;
  }
}

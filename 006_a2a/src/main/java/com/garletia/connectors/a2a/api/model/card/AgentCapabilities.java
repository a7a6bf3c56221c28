/*
 * Describes which optional protocol features an agent offers, as three boolean flags plus a list
 * of extension descriptors, all bound as Mule extension parameters. copy() builds an independent
 * instance: it copies the flags by value and duplicates each extension through
 * AgentExtension.copy. equals and hashCode use the same four fields, so a copy compares equal to
 * its source.
 */
package com.garletia.connectors.a2a.api.model.card;

import static org.mule.runtime.api.meta.ExpressionSupport.NOT_SUPPORTED;

import java.util.List;
import java.util.Objects;

import org.mule.runtime.extension.api.annotation.Expression;
import org.mule.runtime.extension.api.annotation.param.NullSafe;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;

public class AgentCapabilities {

  /**
   * The field initializer matches the declared default, so an instance built with new holds the
   * same value as one configured without this parameter. The same holds for the next two flags.
   */
  @Parameter
  @Optional(defaultValue = "false")
  @Expression(NOT_SUPPORTED)
  @DisplayName("Streaming Support")
  @Summary("Indicates whether the agent supports streaming communication")
  private boolean streaming = false;

  /**
   * Unlike the other two flags, this one defaults to true.
   */
  @Parameter
  @Optional(defaultValue = "true")
  @Expression(NOT_SUPPORTED)
  @DisplayName("Push Notifications Support")
  @Summary("Indicates whether the agent supports push notifications")
  private boolean pushNotifications = true;

  @Parameter
  @Optional(defaultValue = "false")
  @Expression(NOT_SUPPORTED)
  @DisplayName("State Transition History Support")
  @Summary("Indicates whether the agent tracks and provides state transition history")
  private boolean stateTransitionHistory = false;

  @Parameter
  @Optional
  @NullSafe
  @Expression(NOT_SUPPORTED)
  @DisplayName("Extensions")
  @Summary("The list of extensions supported by this agent")
  private List<AgentExtension> extensions;

  /**
   * Copy agent capabilities.
   *
   * @return the agent capabilities
   */
  public AgentCapabilities copy() {
    var copy = new AgentCapabilities();
    copy.streaming = this.streaming;
    copy.pushNotifications = this.pushNotifications;
    copy.stateTransitionHistory = this.stateTransitionHistory;
    // A null list stays null in the copy rather than becoming empty, which keeps the copy equal to
    // its source.
    if (this.extensions != null) {
      // Stream.toList returns an unmodifiable list, so adding to or removing from the copy's
      // extensions throws UnsupportedOperationException; setExtensions replaces the list instead.
      copy.extensions = this.extensions.stream()
          .map(AgentExtension::copy)
          .toList();
    }
    return copy;
  }

  /**
   * Is streaming boolean.
   *
   * @return the boolean
   */
  public boolean isStreaming() {
    return streaming;
  }

  /**
   * Sets streaming.
   *
   * @param streaming the streaming
   */
  public void setStreaming(boolean streaming) {
    this.streaming = streaming;
  }

  /**
   * Is push notifications boolean.
   *
   * @return the boolean
   */
  public boolean isPushNotifications() {
    return pushNotifications;
  }

  /**
   * Sets push notifications.
   *
   * @param pushNotifications the push notifications
   */
  public void setPushNotifications(boolean pushNotifications) {
    this.pushNotifications = pushNotifications;
  }

  /**
   * Is state transition history boolean.
   *
   * @return the boolean
   */
  public boolean isStateTransitionHistory() {
    return stateTransitionHistory;
  }

  /**
   * Sets state transition history.
   *
   * @param stateTransitionHistory the state transition history
   */
  public void setStateTransitionHistory(boolean stateTransitionHistory) {
    this.stateTransitionHistory = stateTransitionHistory;
  }

  /**
   * Gets extensions.
   *
   * @return the extensions
   */
  public List<AgentExtension> getExtensions() {
    return extensions;
  }

  /**
   * Sets extensions.
   *
   * @param extensions the extensions
   */
  public void setExtensions(List<AgentExtension> extensions) {
    this.extensions = extensions;
  }

  @Override
  public boolean equals(Object object) {
    if (object instanceof AgentCapabilities that) {
      // Extension lists match only when they hold equal elements in the same order, each compared
      // by AgentExtension.equals; for example [a, b] differs from [b, a].
      return streaming == that.streaming &&
          pushNotifications == that.pushNotifications &&
          stateTransitionHistory == that.stateTransitionHistory &&
          Objects.equals(extensions, that.extensions);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return Objects.hash(streaming, pushNotifications, stateTransitionHistory, extensions);
  }

}

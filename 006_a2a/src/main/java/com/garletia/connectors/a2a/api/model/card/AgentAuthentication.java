/*
 * Holds the list of authentication scheme names and an optional credentials string as Mule
 * extension parameters. Two instances with equal fields compare equal. copy() yields a new
 * instance that shares the same schemes list, so changes to that list's contents through either
 * object show in both.
 */
package com.garletia.connectors.a2a.api.model.card;

import static org.mule.sdk.api.meta.ExpressionSupport.NOT_SUPPORTED;

import java.util.List;
import java.util.Objects;

import org.mule.runtime.extension.api.annotation.dsl.xml.ParameterDsl;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.sdk.api.annotation.Expression;

/**
 * Information describing how to authenticate with this agent.
 */
public class AgentAuthentication {

  @Parameter
  @Expression(NOT_SUPPORTED)
  @ParameterDsl(allowReferences = false)
  @DisplayName("Authentication Schemes")
  @Summary("The list of authentication schemes supported by this agent (e.g., 'bearer', 'basic', etc.)")
  private List<String> schemes;

  @Parameter
  @Optional
  @Expression(NOT_SUPPORTED)
  @DisplayName("Credentials")
  @Summary("Optional credentials information needed for authentication")
  private String credentials;

  public AgentAuthentication copy() {
    var copy = new AgentAuthentication();
    copy.schemes = this.schemes;
    copy.credentials = this.credentials;
    return copy;
  }

  /**
   * Gets schemes.
   *
   * @return the schemes
   */
  public List<String> getSchemes() {
    return schemes;
  }

  /**
   * Sets schemes.
   * <p>
   * Schemes are required and cannot be null.
   *
   * @param schemes the schemes
   */
  public void setSchemes(List<String> schemes) {
    // Only null is rejected here; an empty list passes, so an instance can end up with zero
    // schemes.
    if (schemes == null) {
      throw new IllegalArgumentException("Authentication schemes cannot be null");
    }
    this.schemes = schemes;
  }

  /**
   * Gets credentials.
   *
   * @return the credentials
   */
  public String getCredentials() {
    return credentials;
  }

  /**
   * Sets credentials.
   *
   * @param credentials the credentials
   */
  public void setCredentials(String credentials) {
    this.credentials = credentials;
  }

  @Override
  public boolean equals(Object object) {
    // The pattern match also accepts subclasses, and a null argument fails the match and returns
    // false.
    if (object instanceof AgentAuthentication that) {
      return Objects.equals(schemes, that.schemes) &&
          Objects.equals(credentials, that.credentials);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return Objects.hash(schemes, credentials);
  }

}

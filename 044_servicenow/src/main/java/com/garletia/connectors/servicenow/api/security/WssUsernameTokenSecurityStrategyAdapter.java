/*
 * Holds the credentials of a WS-Security UsernameToken as connector parameters: a username, a
 * password shown masked, and a password type that is TEXT when not set. Equality and hashing cover
 * all three fields, so two configurations with the same credentials compare and hash alike.
 */
package com.garletia.connectors.servicenow.api.security;

import java.util.Objects;

import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.Password;

/**
 * A WS-Security UsernameToken added to each request.
 */
public class WssUsernameTokenSecurityStrategyAdapter {

  @Parameter
  private String username;

  @Parameter
  @Password
  private String password;

  @Parameter
  @Optional(defaultValue = "TEXT")
  private PasswordTypeAdapter passwordType;

  public String getUsername() {
    return username;
  }

  public String getPassword() {
    return password;
  }

  public PasswordTypeAdapter getPasswordType() {
    return passwordType;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof WssUsernameTokenSecurityStrategyAdapter)) {
      return false;
    }
    WssUsernameTokenSecurityStrategyAdapter that = (WssUsernameTokenSecurityStrategyAdapter) o;
    // The password type is compared with ==, by reference; the instanceof check above makes null
    // or any other class unequal.
    return Objects.equals(username, that.username) && Objects.equals(password, that.password)
        && passwordType == that.passwordType;
  }

  @Override
  public int hashCode() {
    return Objects.hash(username, password, passwordType);
  }
}

/*
 * Holds the user name and password that SASL mechanisms share. Both values are filled in from the
 * configuration and then read only through the getters, for example by
 * PlainConnectionProviderUtils when it writes the JAAS line.
 */
package com.garletia.connectors.kafka.api.connection.provider;

import static org.mule.runtime.api.meta.ExpressionSupport.NOT_SUPPORTED;

import org.mule.runtime.extension.api.annotation.Expression;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.Password;
import org.mule.runtime.extension.api.annotation.param.display.Placement;
import org.mule.runtime.extension.api.annotation.param.display.Summary;

/**
 * The user name and password of a SASL login.
 */
public class BasicConnectionParams {

  @Parameter
  @Summary("The user name of the SASL login.")
  @Placement(order = 1)
  @Expression(NOT_SUPPORTED)
  private String username;

  @Parameter
  @Password
  @Summary("The password of the SASL login.")
  @Placement(order = 2)
  @Expression(NOT_SUPPORTED)
  private String password;

  public String getUsername() {
    return username;
  }

  public String getPassword() {
    return password;
  }
}

/*
 * Optional broker credentials; the connection provider always passes the username but sets the
 * password only when it is non-null.
 */
package com.garletia.connectors.mqtt.internal;

import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;

public class MQTTAuthenticationGroup {

  @Parameter
  @Optional
  private String username;

  @Parameter
  @Optional
  private String password;

  public String getUsername() {
    return username;
  }

  public String getPassword() {return password;}
}

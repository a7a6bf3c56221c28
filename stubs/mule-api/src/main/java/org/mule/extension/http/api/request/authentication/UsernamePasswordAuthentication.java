// Stand-in for the Mule HTTP connector API: UsernamePasswordAuthentication.
package org.mule.extension.http.api.request.authentication;

import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.Password;
import org.mule.runtime.http.api.client.auth.HttpAuthentication;

/**
 * Base of the authentications made of a username and a password. They are also HTTP client
 * credentials, so the client can answer the server's challenge.
 */
public abstract class UsernamePasswordAuthentication implements HttpRequestAuthentication, HttpAuthentication {

  @Parameter
  private String username;

  @Parameter
  @Password
  private String password;

  @Parameter
  @Optional(defaultValue = "true")
  private boolean preemptive = true;

  @Override
  public String getUsername() {
    return username;
  }

  public void setUsername(String username) {
    this.username = username;
  }

  @Override
  public String getPassword() {
    return password;
  }

  public void setPassword(String password) {
    this.password = password;
  }

  @Override
  public boolean isPreemptive() {
    return preemptive;
  }
}

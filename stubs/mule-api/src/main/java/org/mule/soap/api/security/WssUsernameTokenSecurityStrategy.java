// Stand-in for the Mule SOAP client API: WssUsernameTokenSecurityStrategy.
package org.mule.soap.api.security;

/** Adds a WS-Security UsernameToken header to each request. */
public class WssUsernameTokenSecurityStrategy implements SecurityStrategy {
  private final String username;
  private final String password;
  private final PasswordType passwordType;
  private final boolean addNonce;
  private final boolean addCreated;

  public WssUsernameTokenSecurityStrategy(String username, String password, PasswordType passwordType,
                                          boolean addNonce, boolean addCreated) {
    this.username = username;
    this.password = password;
    this.passwordType = passwordType;
    this.addNonce = addNonce;
    this.addCreated = addCreated;
  }

  public String getUsername() {
    return username;
  }

  public String getPassword() {
    return password;
  }

  public PasswordType getPasswordType() {
    return passwordType;
  }

  public boolean isAddNonce() {
    return addNonce;
  }

  public boolean isAddCreated() {
    return addCreated;
  }
}

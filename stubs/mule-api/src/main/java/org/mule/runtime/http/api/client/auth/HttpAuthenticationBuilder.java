// Stand-in for the Mule HTTP service API: HttpAuthenticationBuilder.
package org.mule.runtime.http.api.client.auth;

public class HttpAuthenticationBuilder {

  protected HttpAuthenticationType type;
  protected String username;
  protected String password;
  protected boolean preemptive = true;

  public HttpAuthenticationBuilder type(HttpAuthenticationType type) {
    this.type = type;
    return this;
  }

  public HttpAuthenticationBuilder username(String username) {
    this.username = username;
    return this;
  }

  public HttpAuthenticationBuilder password(String password) {
    this.password = password;
    return this;
  }

  public HttpAuthenticationBuilder preemptive(boolean preemptive) {
    this.preemptive = preemptive;
    return this;
  }

  public HttpAuthentication build() {
    if (type == null) {
      throw new IllegalStateException("An authentication type must be declared");
    }
    return new Simple(type, username, password, preemptive);
  }

  static class Simple implements HttpAuthentication {

    private final HttpAuthenticationType type;
    private final String username;
    private final String password;
    private final boolean preemptive;

    Simple(HttpAuthenticationType type, String username, String password, boolean preemptive) {
      this.type = type;
      this.username = username;
      this.password = password;
      this.preemptive = preemptive;
    }

    @Override
    public HttpAuthenticationType getType() {
      return type;
    }

    @Override
    public String getUsername() {
      return username;
    }

    @Override
    public String getPassword() {
      return password;
    }

    @Override
    public boolean isPreemptive() {
      return preemptive;
    }
  }
}

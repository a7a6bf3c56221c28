// Stand-in for the Mule HTTP service API: HttpNtlmAuthenticationBuilder.
package org.mule.runtime.http.api.client.auth;

import org.mule.runtime.http.api.client.auth.HttpAuthentication.HttpNtlmAuthentication;

public final class HttpNtlmAuthenticationBuilder {

  private String username;
  private String password;
  private boolean preemptive = true;
  private String domain;
  private String workstation;

  public HttpNtlmAuthenticationBuilder username(String username) {
    this.username = username;
    return this;
  }

  public HttpNtlmAuthenticationBuilder password(String password) {
    this.password = password;
    return this;
  }

  public HttpNtlmAuthenticationBuilder preemptive(boolean preemptive) {
    this.preemptive = preemptive;
    return this;
  }

  public HttpNtlmAuthenticationBuilder domain(String domain) {
    this.domain = domain;
    return this;
  }

  public HttpNtlmAuthenticationBuilder workstation(String workstation) {
    this.workstation = workstation;
    return this;
  }

  public HttpNtlmAuthentication build() {
    String d = domain;
    String w = workstation;
    return new Ntlm(username, password, preemptive, d, w);
  }

  private static final class Ntlm extends HttpAuthenticationBuilder.Simple implements HttpNtlmAuthentication {

    private final String domain;
    private final String workstation;

    Ntlm(String username, String password, boolean preemptive, String domain, String workstation) {
      super(HttpAuthenticationType.NTLM, username, password, preemptive);
      this.domain = domain;
      this.workstation = workstation;
    }

    @Override
    public String getDomain() {
      return domain;
    }

    @Override
    public String getWorkstation() {
      return workstation;
    }
  }
}

// Stand-in for the Mule HTTP connector API: NtlmAuthentication.
package org.mule.extension.http.api.request.authentication;

import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.http.api.client.auth.HttpAuthentication;
import org.mule.runtime.http.api.client.auth.HttpAuthenticationType;
import org.mule.runtime.http.api.domain.message.request.HttpRequestBuilder;

/**
 * NTLM authentication: username and password plus domain and workstation. The NTLM handshake is
 * done by the HTTP client; nothing is added to the first request.
 */
public class NtlmAuthentication extends UsernamePasswordAuthentication implements HttpAuthentication.HttpNtlmAuthentication {

  @Parameter
  @Optional
  private String domain;

  @Parameter
  @Optional
  private String workstation;

  @Override
  public String getDomain() {
    return domain;
  }

  public void setDomain(String domain) {
    this.domain = domain;
  }

  @Override
  public String getWorkstation() {
    return workstation;
  }

  @Override
  public void authenticate(HttpRequestBuilder builder) {
    // The NTLM handshake is done by the HTTP client, not up front.
  }

  @Override
  public HttpAuthenticationType getType() {
    return HttpAuthenticationType.NTLM;
  }
}

// Stand-in for the Mule HTTP service API: HttpAuthentication.
package org.mule.runtime.http.api.client.auth;

/** Credentials a client answers an authentication challenge with (or sends up front if preemptive). */
public interface HttpAuthentication {

  static HttpAuthenticationBuilder builder() {
    return new HttpAuthenticationBuilder();
  }

  static HttpAuthenticationBuilder basic(String username, String password) {
    return builder().type(HttpAuthenticationType.BASIC).username(username).password(password);
  }

  static HttpAuthenticationBuilder digest(String username, String password) {
    return builder().type(HttpAuthenticationType.DIGEST).username(username).password(password);
  }

  static HttpNtlmAuthenticationBuilder ntlm(String username, String password) {
    return new HttpNtlmAuthenticationBuilder().username(username).password(password);
  }

  HttpAuthenticationType getType();

  String getUsername();

  String getPassword();

  boolean isPreemptive();

  interface HttpNtlmAuthentication extends HttpAuthentication {

    String getDomain();

    String getWorkstation();
  }
}

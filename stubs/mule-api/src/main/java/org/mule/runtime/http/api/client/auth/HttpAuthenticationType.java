// Stand-in for the Mule HTTP service API: HttpAuthenticationType.
package org.mule.runtime.http.api.client.auth;

public enum HttpAuthenticationType {
  BASIC, DIGEST, NTLM
}

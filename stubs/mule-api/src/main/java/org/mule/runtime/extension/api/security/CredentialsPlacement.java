// Stand-in for the Mule extension API: CredentialsPlacement.
package org.mule.runtime.extension.api.security;

/** Where an OAuth client sends its client id and secret when asking for a token. */
public enum CredentialsPlacement {
  BASIC_AUTH_HEADER,
  QUERY_PARAMS,
  BODY
}

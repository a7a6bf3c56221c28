// Stand-in for the Mule SOAP client API: PasswordType.
package org.mule.soap.api.security;

/** How a WS-Security username token carries the password. */
public enum PasswordType {
  TEXT, DIGEST
}

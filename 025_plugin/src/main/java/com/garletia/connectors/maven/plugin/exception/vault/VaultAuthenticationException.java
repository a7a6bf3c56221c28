/*
 * Unchecked plugin exception for failed Vault authentication; the caller supplies both the message
 * and the cause.
 */
package com.garletia.connectors.maven.plugin.exception.vault;

import com.garletia.connectors.maven.plugin.exception.ConnectorMavenPluginException;

public class VaultAuthenticationException extends ConnectorMavenPluginException {

  public VaultAuthenticationException(String message, Throwable t) {
    super(message, t);
  }
}

/*
 * Unchecked plugin exception for a failed Vault connection; the caller supplies both the message
 * and the cause.
 */
package com.garletia.connectors.maven.plugin.exception.vault;

import com.garletia.connectors.maven.plugin.exception.ConnectorMavenPluginException;

public class VaultConnectionException extends ConnectorMavenPluginException {

  public VaultConnectionException(String message, Throwable t) {
    super(message, t);
  }
}

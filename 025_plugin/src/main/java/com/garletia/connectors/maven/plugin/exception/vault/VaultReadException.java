/*
 * Unchecked plugin exception that wraps a cause from reading files out of Vault, under a fixed
 * message.
 */
package com.garletia.connectors.maven.plugin.exception.vault;

import com.garletia.connectors.maven.plugin.exception.ConnectorMavenPluginException;

public class VaultReadException extends ConnectorMavenPluginException {

  public VaultReadException(Throwable t) {
    super("An error occurred while retrieving files from Vault", t);
  }
}

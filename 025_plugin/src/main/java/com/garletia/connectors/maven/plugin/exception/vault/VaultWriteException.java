/*
 * Unchecked plugin exception that wraps a cause from uploading a file to Vault, under a fixed
 * message.
 */
package com.garletia.connectors.maven.plugin.exception.vault;

import com.garletia.connectors.maven.plugin.exception.ConnectorMavenPluginException;

public class VaultWriteException extends ConnectorMavenPluginException {

  public VaultWriteException(Throwable t) {
    super("An error occurred while uploading a file to vault", t);
  }
}

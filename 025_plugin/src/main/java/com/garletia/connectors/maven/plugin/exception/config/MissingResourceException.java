/*
 * Unchecked exception for a resource that is absent; it extends the general plugin base, not the
 * configuration base.
 */
package com.garletia.connectors.maven.plugin.exception.config;

import com.garletia.connectors.maven.plugin.exception.ConnectorMavenPluginException;

public class MissingResourceException extends ConnectorMavenPluginException {

  public MissingResourceException(String message) {
    super(message);
  }

  /**
   * Wrapping a cause always gives the fixed not-found message.
   */
  public MissingResourceException(Throwable cause) {
    super("The file provided was not found", cause);
  }
}

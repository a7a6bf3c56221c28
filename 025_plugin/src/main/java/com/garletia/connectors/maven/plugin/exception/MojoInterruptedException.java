/*
 * Unchecked plugin exception that wraps any cause under a fixed crash message.
 */
package com.garletia.connectors.maven.plugin.exception;

public class MojoInterruptedException extends ConnectorMavenPluginException {

  public MojoInterruptedException(Throwable cause) {
    super("An error caused the MOJO to crash.", cause);
  }
}

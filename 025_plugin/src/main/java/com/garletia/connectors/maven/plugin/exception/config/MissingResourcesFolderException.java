package com.garletia.connectors.maven.plugin.exception.config;

/**
 * Exception thrown when the resources folder is not found.
 */
public class MissingResourcesFolderException extends ConnectorConfigurationMojoException {

  /**
   * Has no cause or path, so the message can't say which folder was expected.
   */
  public MissingResourcesFolderException() {
    super("For some reason, the resources folder within this project cannot be found.");
  }
}

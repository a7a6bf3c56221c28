// Stand-in for the Mule connectors commons template: DefaultConnectorService.
package org.mule.connectors.commons.template.service;

/** A service bound to the configuration and connection of one execution. */
public class DefaultConnectorService<CONFIG, CONNECTION> implements ConnectorService {
  private final CONFIG config;
  private final CONNECTION connection;

  public DefaultConnectorService(CONFIG config, CONNECTION connection) {
    this.config = config;
    this.connection = connection;
  }

  public CONFIG getConfig() {
    return config;
  }

  public CONNECTION getConnection() {
    return connection;
  }
}

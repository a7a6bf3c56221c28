// Stand-in for the Mule connectors commons template: ConnectorConfig.
package org.mule.connectors.commons.template.config;

/** Marks a connector's configuration class. */
public interface ConnectorConfig {
}

// Stand-in for the Mule connectors commons template: ConnectorService.
package org.mule.connectors.commons.template.service;

/** Marks a connector's service, the class that does an operation's work. */
public interface ConnectorService {
}

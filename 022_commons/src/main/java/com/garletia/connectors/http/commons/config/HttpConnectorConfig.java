/*
 * Empty connector configuration that meets the ConnectorConfig contract with no settings.
 */
package com.garletia.connectors.http.commons.config;

import org.mule.connectors.commons.template.config.ConnectorConfig;

public class HttpConnectorConfig implements ConnectorConfig {

}

/*
 * Connector service contract that reads a stream into a string-keyed map and writes such a map to
 * a stream.
 */
package com.garletia.connectors.edifactpre.extension.service;

import java.io.InputStream;
import java.util.Map;

import org.mule.connectors.commons.template.service.ConnectorService;

public interface ExtendedConnectorService extends ConnectorService {

    Map<String, Object> read(InputStream input);
    InputStream write(Map<String, Object> input);
}

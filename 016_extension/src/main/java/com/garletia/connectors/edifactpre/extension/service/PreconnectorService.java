/*
 * Connector service contract that only reads, turning an input stream into a string-keyed map,
 * with no write method.
 */
package com.garletia.connectors.edifactpre.extension.service;

import java.io.InputStream;
import java.util.Map;

import org.mule.connectors.commons.template.service.ConnectorService;

public interface PreconnectorService extends ConnectorService {

  Map<String,Object> read(InputStream input);
}

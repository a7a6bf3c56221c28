/*
 * Contract for HL7 conversion: read parses a stream into a nested map, and write serialises such a
 * map back.
 */
package com.garletia.connectors.hl7.extension.internal.service;

import java.io.InputStream;
import java.util.Map;

import org.mule.connectors.commons.template.service.ConnectorService;

public interface HL7Service extends ConnectorService {

  Map<String, Object> read(InputStream content);

  InputStream write(Map<String, Object> content);
}

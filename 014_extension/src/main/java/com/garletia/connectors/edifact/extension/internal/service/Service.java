package com.garletia.connectors.edifact.extension.internal.service;

import java.io.InputStream;
import java.util.Map;

import org.mule.connectors.commons.template.service.ConnectorService;

/**
 * Operations for reading and writing EDIFACT documents.
 */
public interface Service extends ConnectorService {
  /**
   * Read EDIFACT document
   * @param content EDIFACT content
   * @return deserialized data map
   */
  Map<String,Object> read(InputStream content);

  /**
   * Write EDIFACT document
   * @param content Map of data to serialize
   * @return EDIFACT stream
   */
  InputStream write(Map<String,Object> content);
}

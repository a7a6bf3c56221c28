package com.garletia.connectors.hl7.extension.internal.service;

import org.mule.connectors.commons.template.service.ConnectorService;

import java.io.InputStream;
import java.util.Map;

public interface Service extends ConnectorService {

  /**
   * The implementing Class is required to provide an implementation of this method to transform an HL7 document {@link InputStream} into a java.util.Map.
   */
  Map<String, Object> read(InputStream input);

  /**
   * Produces the serialized HL7 message for a map shaped like the one read returns, as a stream
   * over the written bytes.
   */
  InputStream write(Map<String, Object> input);
}

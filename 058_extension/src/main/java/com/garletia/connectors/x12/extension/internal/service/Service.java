package com.garletia.connectors.x12.extension.internal.service;

import java.io.InputStream;
import java.util.Map;

import org.mule.connectors.commons.template.service.ConnectorService;

/**
 * Reads and writes X12 documents.
 */
public interface Service extends ConnectorService {

    /**
     * Parses an X12 document stream into a structured map.
     */
    Map<String, Object> read(InputStream content);

    /**
     * Writes a message map out as an X12 document stream.
     */
    BatchResults write(Map<String, Object> content);

    /**
     * Reads interchanges and writes them again as one batch.
     */
    BatchResults batch(InputStream content);
}

package com.garletia.connectors.x12pre.extension.internal.service;

import java.io.InputStream;
import java.util.Map;

import org.mule.connectors.commons.template.service.ConnectorService;

/**
 * This interfaces allows to declare service-level methods that implement the requester logic of operations.
 */
public interface Service extends ConnectorService
{
    /**
     * Returns the header values read from the start of an X12 stream as a map. A read failure in
     * the implementation surfaces as ParseException.
     */
    Map<String, Object> read(InputStream readContent);
}

package com.garletia.connectors.tradacoms.extension.internal.service;

import java.io.InputStream;
import java.util.Map;

import org.mule.connectors.commons.template.service.ConnectorService;

/**
 * The contract for Service. It defines all operations to be implemented
 *
 */
public interface Service extends ConnectorService
{
    /**
     * Returns the parsed file as a map; parse failures surface as runtime exceptions rather than a
     * checked type.
     */
    Map<String,Object> read(InputStream readContent);
    /**
     * Produces the written file as a stream built from the given map.
     */
    InputStream write(Map<String,Object> writeContent);
}

/*
 * Implements the SOAP invoke call by handing the web service name, operation and request stream
 * unchanged to the connection from getConnection() and returning that connection's response stream
 * directly.
 */
package com.garletia.connectors.soap.service;

import org.mule.connectors.commons.template.config.ConnectorConfig;
import org.mule.connectors.commons.template.service.DefaultConnectorService;
import com.garletia.connectors.soap.connection.ConnectorSoapConnection;

import java.io.InputStream;

public class SoapCommonServiceImpl<CONFIG extends ConnectorConfig, CONNECTION extends ConnectorSoapConnection>
        extends DefaultConnectorService<CONFIG, CONNECTION>
        implements SoapCommonService {

    /**
     * Both arguments go to the base class; this class keeps no state of its own.
     */
    public SoapCommonServiceImpl(CONFIG config, CONNECTION connection) {
        super(config, connection);
    }

    @Override
    public InputStream invoke(String webService, String operation, InputStream content) {
        // The CONNECTION bound on ConnectorSoapConnection is what makes this invoke call
        // available.
        return getConnection().invoke(webService, operation, content);
    }
}

package com.garletia.connectors.soap.service;

import org.mule.connectors.commons.template.service.ConnectorService;

import java.io.InputStream;

/**
 * Contract for connector services that forward a raw SOAP request to a named web service operation
 * and hand back the raw response stream.
 */
public interface SoapCommonService extends ConnectorService {

    /**
     * Invokes the web service.
     * @param webService web service to invoke
     * @param operation  operation to invoke
     * @param content    content of the request
     * @return stream with the response of the web service
     */
    InputStream invoke(String webService, String operation, InputStream content);

}

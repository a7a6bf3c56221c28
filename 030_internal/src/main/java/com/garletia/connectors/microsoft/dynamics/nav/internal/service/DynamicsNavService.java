package com.garletia.connectors.microsoft.dynamics.nav.internal.service;

import com.garletia.connectors.dynamicsnav.internal.utils.ServiceOperationParam;

import java.util.Map;

import org.mule.connectors.commons.template.service.ConnectorService;

/**
 * Dynamics NAV service
 */
public interface DynamicsNavService extends ConnectorService {

    /**
     * Call a page operation
     *
     * @param entity            the operation input
     * @param serviceOperation the soap details
     * @return the operation result
     */
    Object pageOperation(Map<String, Object> entity, ServiceOperationParam serviceOperation);

    /**
     * Executed a SOAP operation from the code unit client.
     *
     * @param serviceOperation information for code unit operation
     * @param entity operation input
     * @return code unit operation result
     */
    Object executeCodeUnitSoapOperation(ServiceOperationParam serviceOperation, Map<String, Object> entity);
}

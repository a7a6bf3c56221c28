/*
 * Routes each service call through the connection's SOAP client provider, picking a page client or
 * a code unit client by the service name in the operation parameter, then runs the named operation
 * with the input map. Whatever that client returns is passed back unchanged.
 */
package com.garletia.connectors.microsoft.dynamics.nav.internal.service;

import com.garletia.connectors.microsoft.dynamics.nav.internal.config.DynamicsNavConfiguration;
import com.garletia.connectors.microsoft.dynamics.nav.internal.connection.DynamicsNavConnection;
import com.garletia.connectors.microsoft.dynamics.nav.internal.service.connection.soap.DynamicsNavSoapClientProvider;
import com.garletia.connectors.dynamicsnav.internal.utils.ServiceOperationParam;

import java.util.Map;

import org.mule.connectors.commons.template.service.DefaultConnectorService;

/**
 * Implements {@link DynamicsNavService}
 */
public class DynamicsNavServiceImpl extends DefaultConnectorService<DynamicsNavConfiguration, DynamicsNavConnection> implements DynamicsNavService {

    /**
     * The configuration and connection are held by the base class, and getConnection() below
     * returns this connection on every call.
     */
    public DynamicsNavServiceImpl(DynamicsNavConfiguration config, DynamicsNavConnection connection) {
        super(config, connection);
    }

    /**
     * @inheritDoc
     */
    @Override
    public Object pageOperation(Map<String, Object> entity, ServiceOperationParam serviceOperation) {
        DynamicsNavSoapClientProvider provider = getConnection().getSoapClientProvider();
        return provider.getPageClient(serviceOperation.getService())
                .executeSoapOperation(serviceOperation.getOperation(), entity);
    }

    /**
     * @inheritDoc
     */
    @Override
    public Object executeCodeUnitSoapOperation(ServiceOperationParam serviceOperation, Map<String, Object> entity) {
        // Same path as pageOperation, but a code unit client is chosen for the service.
        return getConnection().getSoapClientProvider().getCodeUnitClient(serviceOperation.getService())
                .executeSoapOperation(serviceOperation.getOperation(), entity);
    }

}

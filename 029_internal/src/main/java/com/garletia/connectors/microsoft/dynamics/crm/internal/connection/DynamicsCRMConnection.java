/*
 * Holds the SOAP client for the organization service and ends its life on disconnect. The client
 * comes in through the constructor and is handed out by getSoapClient. Disconnect shuts down the
 * CXF bus, destroys the client and drops the reference, so a later validate call on the same
 * instance throws a CONNECTIVITY error.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.connection;

import org.mule.connectors.commons.template.connection.ConnectorConnection;
import com.garletia.connectors.microsoft.dynamics.crm.internal.connection.parameters.ConnectorErrorType;
import com.garletia.connectors.microsoft.dynamics.crm.internal.error.exception.DynamicsCRMException;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.services.IOrganizationService;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.cxf.endpoint.Client;
import org.apache.cxf.endpoint.EndpointImpl;
import org.apache.cxf.frontend.ClientProxy;

/**
 * Connection that holds the CXF SOAP client for the Dynamics CRM organization service.
 */
public class DynamicsCRMConnection implements ConnectorConnection
{

    private static final Log log = LogFactory.getLog(DynamicsCRMConnection.class);

    private IOrganizationService soapClient;

    public DynamicsCRMConnection(IOrganizationService soapClient)
    {
        this.soapClient = soapClient;
    }

    @Override
    public void disconnect()
    {
        try
        {
            // Unwraps the CXF client behind the proxy so its bus and endpoint can be shut down;
            // any failure in these steps is only logged at debug level.
            Client cxfClient = ClientProxy.getClient(soapClient);
            ((EndpointImpl) cxfClient.getEndpoint()).getBus().shutdown(false);
            cxfClient.destroy();
        }
        catch (Exception e)
        {
            log.debug("Error closing cxf soapClient", e);
        }
        finally
        {
            // Cleared in finally so that validate reports the connection as dead even when
            // teardown failed.
            this.soapClient = null;
        }
    }

    public void validate()
    {
        // A null client here means either disconnect already ran or null was passed to the
        // constructor.
        if (this.soapClient == null)
        {
            throw new DynamicsCRMException("Invalid session!", ConnectorErrorType.CONNECTIVITY);
        }
    }

    public IOrganizationService getSoapClient()
    {
        return soapClient;
    }
}

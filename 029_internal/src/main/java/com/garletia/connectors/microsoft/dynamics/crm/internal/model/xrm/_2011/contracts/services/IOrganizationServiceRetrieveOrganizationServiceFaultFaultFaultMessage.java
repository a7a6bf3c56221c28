/*
 * Holds an OrganizationServiceFault in a checked exception for a JAX-WS client to throw when that
 * SOAP fault comes back. The @WebFault annotation links the class to the fault element name and
 * namespace. It is the same in form as the Create, Execute and RetrieveMultiple fault classes.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.services;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationServiceFault;

import java.io.Serializable;

import javax.xml.ws.WebFault;

@WebFault(name = "OrganizationServiceFault", targetNamespace = "http://schemas.microsoft.com/xrm/2011/Contracts")
public class IOrganizationServiceRetrieveOrganizationServiceFaultFaultFaultMessage extends Exception implements Serializable {

    private static final long serialVersionUID = 1L;
    private OrganizationServiceFault organizationServiceFault;

    public IOrganizationServiceRetrieveOrganizationServiceFaultFaultFaultMessage() {
        super();
    }

    public IOrganizationServiceRetrieveOrganizationServiceFaultFaultFaultMessage(String message) {
        super(message);
    }

    public IOrganizationServiceRetrieveOrganizationServiceFaultFaultFaultMessage(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * The fault field is filled only here and in the constructor below; the others leave it null.
     */
    public IOrganizationServiceRetrieveOrganizationServiceFaultFaultFaultMessage(String message, OrganizationServiceFault organizationServiceFault) {
        super(message);
        this.organizationServiceFault = organizationServiceFault;
    }

    public IOrganizationServiceRetrieveOrganizationServiceFaultFaultFaultMessage(String message, OrganizationServiceFault organizationServiceFault, Throwable cause) {
        super(message, cause);
        this.organizationServiceFault = organizationServiceFault;
    }

    /**
     * Returns null if the exception was built without a fault, so check the result before using
     * it.
     */
    public OrganizationServiceFault getFaultInfo() {
        return this.organizationServiceFault;
    }
}

/*
 * Packs a MetadataFault returned by a metadata request into a checked exception for its caller.
 * The fault object is stored only by the constructors that receive one, and getFaultInfo returns
 * it, or null otherwise.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import javax.xml.ws.WebFault;

/**
 * This name and namespace pair must match the service's fault element, or JAX-WS will not choose
 * this class for it.
 */
@WebFault(name = "MetadataFault", targetNamespace = "http://schemas.micosoft.com/dynamics/ax/aif/services/metadata/2008/10")
public class IAxMetadataServiceGetMenuItemMetadataMetadataFaultFaultFaultMessage extends Exception {
	private static final long serialVersionUID = 1L;

	private MetadataFault metadataFault;

    public IAxMetadataServiceGetMenuItemMetadataMetadataFaultFaultFaultMessage() {
        super();
    }
    
    public IAxMetadataServiceGetMenuItemMetadataMetadataFaultFaultFaultMessage(String message) {
        super(message);
    }

    public IAxMetadataServiceGetMenuItemMetadataMetadataFaultFaultFaultMessage(String message, Throwable cause) {
        super(message, cause);
    }

    public IAxMetadataServiceGetMenuItemMetadataMetadataFaultFaultFaultMessage(String message, MetadataFault metadataFault) {
        super(message);
        this.metadataFault = metadataFault;
    }

    /**
     * Passes the message and cause to Exception, then keeps the fault bean for getFaultInfo.
     */
    public IAxMetadataServiceGetMenuItemMetadataMetadataFaultFaultFaultMessage(String message, MetadataFault metadataFault, Throwable cause) {
        super(message, cause);
        this.metadataFault = metadataFault;
    }

    /**
     * Returns the fault object given at construction, or null if none was given.
     */
    public MetadataFault getFaultInfo() {
        return metadataFault;
    }

}

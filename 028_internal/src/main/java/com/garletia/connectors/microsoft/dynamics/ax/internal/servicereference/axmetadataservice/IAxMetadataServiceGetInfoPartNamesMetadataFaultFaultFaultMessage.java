/*
 * Packs a MetadataFault from a names listing into a checked exception thrown to the caller. Only
 * the constructors given a MetadataFault keep it, and getFaultInfo returns it, or null when none
 * was given.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import javax.xml.ws.WebFault;

/**
 * JAX-WS routes fault replies whose element has this name and namespace to this exception class.
 */
@WebFault(name = "MetadataFault", targetNamespace = "http://schemas.micosoft.com/dynamics/ax/aif/services/metadata/2008/10")
public class IAxMetadataServiceGetInfoPartNamesMetadataFaultFaultFaultMessage extends Exception {
	private static final long serialVersionUID = 1L;

	private MetadataFault metadataFault;

    public IAxMetadataServiceGetInfoPartNamesMetadataFaultFaultFaultMessage() {
        super();
    }
    
    public IAxMetadataServiceGetInfoPartNamesMetadataFaultFaultFaultMessage(String message) {
        super(message);
    }

    public IAxMetadataServiceGetInfoPartNamesMetadataFaultFaultFaultMessage(String message, Throwable cause) {
        super(message, cause);
    }

    public IAxMetadataServiceGetInfoPartNamesMetadataFaultFaultFaultMessage(String message, MetadataFault metadataFault) {
        super(message);
        this.metadataFault = metadataFault;
    }

    public IAxMetadataServiceGetInfoPartNamesMetadataFaultFaultFaultMessage(String message, MetadataFault metadataFault, Throwable cause) {
        super(message, cause);
        this.metadataFault = metadataFault;
    }

    /**
     * Returns the stored detail, or null when the exception was built without one.
     */
    public MetadataFault getFaultInfo() {
        return metadataFault;
    }

}

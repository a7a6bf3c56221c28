/*
 * Holds a MetadataFault from a failed metadata request as the payload of a checked exception.
 * Constructors either set the payload or leave it null, and getFaultInfo returns whatever was set.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import javax.xml.ws.WebFault;

/**
 * The element name and namespace given here decide which SOAP fault is turned into this exception
 * during unmarshalling.
 */
@WebFault(name = "MetadataFault", targetNamespace = "http://schemas.micosoft.com/dynamics/ax/aif/services/metadata/2008/10")
public class IAxMetadataServiceGetEnumMetadataByNameMetadataFaultFaultFaultMessage extends Exception {
	private static final long serialVersionUID = 1L;

	/**
	 * Set only by the two constructors that take a MetadataFault, and never changed after
	 * construction.
	 */
	private MetadataFault metadataFault;

    public IAxMetadataServiceGetEnumMetadataByNameMetadataFaultFaultFaultMessage() {
        super();
    }
    
    public IAxMetadataServiceGetEnumMetadataByNameMetadataFaultFaultFaultMessage(String message) {
        super(message);
    }

    public IAxMetadataServiceGetEnumMetadataByNameMetadataFaultFaultFaultMessage(String message, Throwable cause) {
        super(message, cause);
    }

    public IAxMetadataServiceGetEnumMetadataByNameMetadataFaultFaultFaultMessage(String message, MetadataFault metadataFault) {
        super(message);
        this.metadataFault = metadataFault;
    }

    public IAxMetadataServiceGetEnumMetadataByNameMetadataFaultFaultFaultMessage(String message, MetadataFault metadataFault, Throwable cause) {
        super(message, cause);
        this.metadataFault = metadataFault;
    }

    /**
     * Returns the payload, or null when the exception was made from a message or cause alone.
     */
    public MetadataFault getFaultInfo() {
        return metadataFault;
    }

}

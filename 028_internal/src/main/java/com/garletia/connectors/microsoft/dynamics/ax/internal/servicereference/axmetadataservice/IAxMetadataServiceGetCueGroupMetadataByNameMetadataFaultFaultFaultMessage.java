/*
 * Checked exception tied by the JAX-WS @WebFault annotation to the MetadataFault detail element. A
 * MetadataFault bean passed to one of the last two constructors is kept and returned from
 * getFaultInfo. The other three constructors leave it null, as they only pass message and cause to
 * Exception.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import javax.xml.ws.WebFault;

@WebFault(name = "MetadataFault", targetNamespace = "http://schemas.micosoft.com/dynamics/ax/aif/services/metadata/2008/10")
public class IAxMetadataServiceGetCueGroupMetadataByNameMetadataFaultFaultFaultMessage extends Exception {

	/**
	 * Explicit value keeps the serialized form stable when the class is recompiled.
	 */
	private static final long serialVersionUID = 1L;

	
	/**
	 * Set once at construction and never reassigned.
	 */
	private MetadataFault metadataFault;

    public IAxMetadataServiceGetCueGroupMetadataByNameMetadataFaultFaultFaultMessage() {
        super();
    }
    
    public IAxMetadataServiceGetCueGroupMetadataByNameMetadataFaultFaultFaultMessage(String message) {
        super(message);
    }

    public IAxMetadataServiceGetCueGroupMetadataByNameMetadataFaultFaultFaultMessage(String message, Throwable cause) {
        super(message, cause);
    }

    public IAxMetadataServiceGetCueGroupMetadataByNameMetadataFaultFaultFaultMessage(String message, MetadataFault metadataFault) {
        super(message);
        this.metadataFault = metadataFault;
    }

    /**
     * Carries the fault detail along with the cause that triggered it.
     */
    public IAxMetadataServiceGetCueGroupMetadataByNameMetadataFaultFaultFaultMessage(String message, MetadataFault metadataFault, Throwable cause) {
        super(message, cause);
        this.metadataFault = metadataFault;
    }

    /** 
     * @return returns fault bean: MetadataFault
     */
    public MetadataFault getFaultInfo() {
        return metadataFault;
    }

}

/*
 * Checked exception that JAX-WS, through the @WebFault annotation, ties to the MetadataFault
 * detail element. It wraps an optional MetadataFault bean, which only the two constructors taking
 * one set and which getFaultInfo hands back.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import javax.xml.ws.WebFault;

@WebFault(name = "MetadataFault", targetNamespace = "http://schemas.micosoft.com/dynamics/ax/aif/services/metadata/2008/10")
public class IAxMetadataServiceGetClassMetadataByIdMetadataFaultFaultFaultMessage extends Exception {

	/**
	 * Fixed value keeps serialized instances of this exception compatible across recompiles.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Stays null when the exception is built by a constructor without a MetadataFault argument.
	 */
	private MetadataFault metadataFault;

    public IAxMetadataServiceGetClassMetadataByIdMetadataFaultFaultFaultMessage() {
        super();
    }
    
    public IAxMetadataServiceGetClassMetadataByIdMetadataFaultFaultFaultMessage(String message) {
        super(message);
    }

    public IAxMetadataServiceGetClassMetadataByIdMetadataFaultFaultFaultMessage(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Used when a fault detail is at hand but there is no underlying cause.
     */
    public IAxMetadataServiceGetClassMetadataByIdMetadataFaultFaultFaultMessage(String message, MetadataFault metadataFault) {
        super(message);
        this.metadataFault = metadataFault;
    }

    public IAxMetadataServiceGetClassMetadataByIdMetadataFaultFaultFaultMessage(String message, MetadataFault metadataFault, Throwable cause) {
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

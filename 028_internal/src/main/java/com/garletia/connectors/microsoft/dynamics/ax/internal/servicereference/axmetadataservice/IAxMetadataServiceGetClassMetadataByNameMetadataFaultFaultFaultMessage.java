/*
 * Checked exception mapped by JAX-WS @WebFault to the MetadataFault element. Callers read the
 * fault detail through getFaultInfo, which returns the bean given to one of the last two
 * constructors. With any other constructor it returns null.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import javax.xml.ws.WebFault;

@WebFault(name = "MetadataFault", targetNamespace = "http://schemas.micosoft.com/dynamics/ax/aif/services/metadata/2008/10")
public class IAxMetadataServiceGetClassMetadataByNameMetadataFaultFaultFaultMessage extends Exception {

	/**
	 * Explicit value pins the serialized form; changing it makes previously serialized instances
	 * fail to deserialize.
	 */
	private static final long serialVersionUID = 6161980251910441367L;

	
	/**
	 * Null unless supplied through a constructor that accepts a MetadataFault.
	 */
	private MetadataFault metadataFault;

    public IAxMetadataServiceGetClassMetadataByNameMetadataFaultFaultFaultMessage() {
        super();
    }
    
    public IAxMetadataServiceGetClassMetadataByNameMetadataFaultFaultFaultMessage(String message) {
        super(message);
    }

    public IAxMetadataServiceGetClassMetadataByNameMetadataFaultFaultFaultMessage(String message, Throwable cause) {
        super(message, cause);
    }

    public IAxMetadataServiceGetClassMetadataByNameMetadataFaultFaultFaultMessage(String message, MetadataFault metadataFault) {
        super(message);
        this.metadataFault = metadataFault;
    }

    /**
     * Keeps both the fault detail and the cause, so neither is lost when rethrowing.
     */
    public IAxMetadataServiceGetClassMetadataByNameMetadataFaultFaultFaultMessage(String message, MetadataFault metadataFault, Throwable cause) {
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

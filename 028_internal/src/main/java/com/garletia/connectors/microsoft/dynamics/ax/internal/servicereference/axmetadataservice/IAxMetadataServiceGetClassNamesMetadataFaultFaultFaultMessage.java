/*
 * Checked exception that JAX-WS binds, by @WebFault, to the MetadataFault detail element. It holds
 * a MetadataFault bean set at construction, read back through getFaultInfo, and never changed
 * afterwards.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import javax.xml.ws.WebFault;

@WebFault(name = "MetadataFault", targetNamespace = "http://schemas.micosoft.com/dynamics/ax/aif/services/metadata/2008/10")
public class IAxMetadataServiceGetClassNamesMetadataFaultFaultFaultMessage extends Exception {

	/**
	 * Fixed so serialized instances survive recompilation of the class.
	 */
	private static final long serialVersionUID = 1L;

	
	/**
	 * Only the constructors taking a MetadataFault assign this; otherwise it remains null.
	 */
	private MetadataFault metadataFault;

    public IAxMetadataServiceGetClassNamesMetadataFaultFaultFaultMessage() {
        super();
    }
    
    public IAxMetadataServiceGetClassNamesMetadataFaultFaultFaultMessage(String message) {
        super(message);
    }

    public IAxMetadataServiceGetClassNamesMetadataFaultFaultFaultMessage(String message, Throwable cause) {
        super(message, cause);
    }

    public IAxMetadataServiceGetClassNamesMetadataFaultFaultFaultMessage(String message, MetadataFault metadataFault) {
        super(message);
        this.metadataFault = metadataFault;
    }

    public IAxMetadataServiceGetClassNamesMetadataFaultFaultFaultMessage(String message, MetadataFault metadataFault, Throwable cause) {
        super(message, cause);
        this.metadataFault = metadataFault;
    }

    /** 
     * @return returns fault bean: MetadataFault
     */
    public MetadataFault getFaultInfo() {
        // Returns null when the exception was created without a fault bean.
        return metadataFault;
    }

}

/*
 * Turns a MetadataFault reply from a metadata service operation into a checked exception. The
 * fault detail is kept only when a constructor receives one, and getFaultInfo hands it back to the
 * catching code.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import javax.xml.ws.WebFault;

/**
 * Maps this class to the MetadataFault element of that namespace, which JAX-WS uses to pick this
 * exception for a matching fault.
 */
@WebFault(name = "MetadataFault", targetNamespace = "http://schemas.micosoft.com/dynamics/ax/aif/services/metadata/2008/10")
public class IAxMetadataServiceGetDimensionMetadataByNameMetadataFaultFaultFaultMessage extends Exception {
	private static final long serialVersionUID = 1L;

	private MetadataFault metadataFault;

    public IAxMetadataServiceGetDimensionMetadataByNameMetadataFaultFaultFaultMessage() {
        super();
    }
    
    public IAxMetadataServiceGetDimensionMetadataByNameMetadataFaultFaultFaultMessage(String message) {
        super(message);
    }

    public IAxMetadataServiceGetDimensionMetadataByNameMetadataFaultFaultFaultMessage(String message, Throwable cause) {
        super(message, cause);
    }

    public IAxMetadataServiceGetDimensionMetadataByNameMetadataFaultFaultFaultMessage(String message, MetadataFault metadataFault) {
        super(message);
        this.metadataFault = metadataFault;
    }

    public IAxMetadataServiceGetDimensionMetadataByNameMetadataFaultFaultFaultMessage(String message, MetadataFault metadataFault, Throwable cause) {
        super(message, cause);
        this.metadataFault = metadataFault;
    }

    /**
     * Returns the detail exactly as stored, or null if a constructor without a MetadataFault built
     * this instance.
     */
    public MetadataFault getFaultInfo() {
        return metadataFault;
    }

}

/*
 * Checked exception that carries an optional MetadataFault detail bean alongside the usual message
 * and cause. The two constructors that take a MetadataFault store it, and getFaultInfo hands it
 * back to whoever catches the exception.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import javax.xml.ws.WebFault;

/**
 * The WebFault name and namespace tie this exception to the MetadataFault fault element, so JAX-WS
 * can map a matching SOAP fault onto it.
 */
@WebFault(name = "MetadataFault", targetNamespace = "http://schemas.micosoft.com/dynamics/ax/aif/services/metadata/2008/10")
public class IAxMetadataServiceGetWebPageDefinitionNodeNamesMetadataFaultFaultFaultMessage extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * Java type that goes as soapenv:Fault detail element.
     * 
     */
    private MetadataFault metadataFault;

    public IAxMetadataServiceGetWebPageDefinitionNodeNamesMetadataFaultFaultFaultMessage() {
        super();
    }

    public IAxMetadataServiceGetWebPageDefinitionNodeNamesMetadataFaultFaultFaultMessage(String message) {
        super(message);
    }

    public IAxMetadataServiceGetWebPageDefinitionNodeNamesMetadataFaultFaultFaultMessage(String message, Throwable cause) {
        super(message, cause);
    }

    public IAxMetadataServiceGetWebPageDefinitionNodeNamesMetadataFaultFaultFaultMessage(String message, MetadataFault metadataFault) {
        super(message);
        this.metadataFault = metadataFault;
    }

    public IAxMetadataServiceGetWebPageDefinitionNodeNamesMetadataFaultFaultFaultMessage(String message, MetadataFault metadataFault, Throwable cause) {
        super(message, cause);
        this.metadataFault = metadataFault;
    }

    /**
     * 
     * @return
     *     returns fault bean: MetadataFault
     */
    public MetadataFault getFaultInfo() {
        // Null when the exception was built with one of the first three constructors.
        return metadataFault;
    }

}

/*
 * Root element pattern with an anonymous type that gets all its content from NoFixedFacet and
 * Facet. It adds only a fixed serialVersionUID for Java serialization.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "pattern")
public class Pattern
        extends NoFixedFacet implements Serializable {
            
    private static final long serialVersionUID = 1L;

}

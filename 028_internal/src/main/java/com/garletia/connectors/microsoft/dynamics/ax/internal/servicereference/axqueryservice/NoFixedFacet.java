/*
 * Adds no state to Facet. It gives JAXB the noFixedFacet type name, and its XmlSeeAlso pulls
 * Pattern into any context built from it.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "noFixedFacet")
@XmlSeeAlso({Pattern.class})
public class NoFixedFacet extends Facet implements Serializable {
    
    private static final long serialVersionUID = 1L;

}

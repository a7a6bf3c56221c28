/*
 * Empty Facet subtype bound to the numFacet name. Its XmlSeeAlso makes TotalDigits known to any
 * JAXB context created from NumFacet, so that subtype unmarshals as itself.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "numFacet")
@XmlSeeAlso({TotalDigits.class})
public class NumFacet extends Facet implements Serializable {
    
    private static final long serialVersionUID = 1L;

}

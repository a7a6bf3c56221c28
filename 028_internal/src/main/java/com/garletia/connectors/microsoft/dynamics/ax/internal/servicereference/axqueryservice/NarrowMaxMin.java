/*
 * Field-less subtype of LocalElement under the JAXB name narrowMaxMin. A context built on
 * LocalElement reaches it through that class's XmlSeeAlso.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "narrowMaxMin")
public class NarrowMaxMin extends LocalElement implements Serializable {
    
    private static final long serialVersionUID = 1L;

}

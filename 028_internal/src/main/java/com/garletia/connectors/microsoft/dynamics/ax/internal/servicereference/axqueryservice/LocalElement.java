/*
 * Field-less subtype of ElementType bound to localElement. The XmlSeeAlso entry brings
 * NarrowMaxMin into the same JAXB context, so its instances are recognized during marshalling and
 * unmarshalling.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "localElement")
@XmlSeeAlso({NarrowMaxMin.class})
public class LocalElement extends ElementType implements Serializable {
        
    private static final long serialVersionUID = 1L;

}

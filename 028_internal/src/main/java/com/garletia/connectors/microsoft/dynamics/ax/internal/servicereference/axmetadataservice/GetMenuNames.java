/*
 * Binds the empty GetMenuNames element in the tempuri.org namespace, so marshalling yields the
 * element with no content.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "GetMenuNames", namespace = "http://tempuri.org/")
public class GetMenuNames implements Serializable {

    /**
     * Static, so JAXB ignores it even under field access.
     */
    private static final long serialVersionUID = 1L;

}

/*
 * Binds the empty GetSearchableQueryNames element of the tempuri.org namespace; its instances hold
 * no state.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "GetSearchableQueryNames", namespace = "http://tempuri.org/")
public class GetSearchableQueryNames implements Serializable {

    /**
     * A fixed serialization version keeps serialized instances readable as long as it is not
     * changed.
     */
    private static final long serialVersionUID = 1L;

}

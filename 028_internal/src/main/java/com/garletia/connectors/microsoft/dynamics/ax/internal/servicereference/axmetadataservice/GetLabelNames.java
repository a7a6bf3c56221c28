/*
 * Request without parameters, sent as an empty GetLabelNames element in the service namespace.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "GetLabelNames", namespace = "http://tempuri.org/")
public class GetLabelNames implements Serializable {

    /**
     * Changing this serialization version breaks reading of previously serialized instances.
     */
    private final static long serialVersionUID = 1L;

}

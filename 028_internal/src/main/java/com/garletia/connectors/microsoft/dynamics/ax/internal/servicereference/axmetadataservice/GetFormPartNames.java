/*
 * Request with no parameters, marshalled as an empty GetFormPartNames root element in the service
 * namespace.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "GetFormPartNames", namespace = "http://tempuri.org/")
public class GetFormPartNames implements Serializable {

    /**
     * Keeps Java serialization compatible across builds that leave this class unchanged.
     */
    private final static long serialVersionUID = 1L;

}

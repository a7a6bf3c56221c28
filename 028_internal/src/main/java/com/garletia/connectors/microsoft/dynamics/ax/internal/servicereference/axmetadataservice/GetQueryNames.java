/*
 * Binds the GetQueryNames element of the tempuri.org namespace as an object with no bound fields,
 * producing an empty element.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB reads fields directly, and none are bound here.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "GetQueryNames", namespace = "http://tempuri.org/")
public class GetQueryNames implements Serializable {

    private static final long serialVersionUID = 1L;

}

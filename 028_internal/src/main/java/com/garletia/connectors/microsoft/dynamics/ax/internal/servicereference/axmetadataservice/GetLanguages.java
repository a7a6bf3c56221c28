/*
 * Binds the empty GetLanguages element of the tempuri.org namespace, which has no child content,
 * so a marshalled instance is just the bare element.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "GetLanguages", namespace = "http://tempuri.org/")
public class GetLanguages implements Serializable {

    private static final long serialVersionUID = 1L;

}

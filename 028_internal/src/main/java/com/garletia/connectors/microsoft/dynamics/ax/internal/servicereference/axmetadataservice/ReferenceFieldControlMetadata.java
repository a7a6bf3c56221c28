/*
 * JAXB type for the ReferenceFieldControlMetadata schema type; it adds no fields of its own, so
 * every property comes from DataFieldControlMetadata.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReferenceFieldControlMetadata")
public class ReferenceFieldControlMetadata extends DataFieldControlMetadata implements Serializable
{

    private final static long serialVersionUID = 1L;

}

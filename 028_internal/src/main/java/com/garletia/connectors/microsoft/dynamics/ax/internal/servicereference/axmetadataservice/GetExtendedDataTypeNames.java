/*
 * Parameterless request that JAXB marshals as an empty GetExtendedDataTypeNames element in the
 * service namespace.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The empty name makes this an anonymous schema type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "GetExtendedDataTypeNames", namespace = "http://tempuri.org/")
public class GetExtendedDataTypeNames implements Serializable {

    private final static long serialVersionUID = 1L;

}

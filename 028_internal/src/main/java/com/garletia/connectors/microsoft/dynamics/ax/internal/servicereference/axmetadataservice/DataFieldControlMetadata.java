/*
 * Adds no fields to FieldControlMetadata and only gives JAXB its own schema type name for this
 * kind of control.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DataFieldControlMetadata")
@XmlSeeAlso({
    // Brings the subclass into the JAXB binding context whenever this class is bound.
    ReferenceFieldControlMetadata.class
})
public class DataFieldControlMetadata
    extends FieldControlMetadata
    implements Serializable
{

    private final static long serialVersionUID = 1L;

}

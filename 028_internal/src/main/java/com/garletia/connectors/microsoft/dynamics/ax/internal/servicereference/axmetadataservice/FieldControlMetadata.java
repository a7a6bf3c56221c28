/*
 * Adds no fields to FormControlMetadata. It acts as the JAXB base type under which the data-field
 * and calculated-field control subclasses listed in XmlSeeAlso are bound.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FieldControlMetadata")
@XmlSeeAlso({
    DataFieldControlMetadata.class,
    CalculatedFieldControlMetadata.class
})
public class FieldControlMetadata
    extends FormControlMetadata
    implements Serializable
{

    private final static long serialVersionUID = 1L;

}

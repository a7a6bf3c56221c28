/*
 * Adds nothing to MetadataBase. It acts as the JAXB base type under which the enum and string
 * field extensions listed in XmlSeeAlso are bound and told apart.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FieldExtensionMetadata")
@XmlSeeAlso({
    EnumFieldExtensionMetadata.class,
    StringFieldExtensionMetadata.class
})
public class FieldExtensionMetadata
    extends MetadataBase
    implements Serializable
{

    private final static long serialVersionUID = 1L;

}

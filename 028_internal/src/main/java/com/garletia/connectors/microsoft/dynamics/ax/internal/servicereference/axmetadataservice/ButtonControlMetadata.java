/*
 * Marks form controls that are buttons and adds no fields to FormControlMetadata. Its @XmlSeeAlso
 * list tells JAXB about the three button subtypes, so xsi:type values naming them can be
 * unmarshalled.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ButtonControlMetadata")
@XmlSeeAlso({
    MenuButtonControlMetadata.class,
    MenuItemButtonControlMetadata.class,
    CommandButtonControlMetadata.class
})
public class ButtonControlMetadata
    extends FormControlMetadata
    implements Serializable
{

    private static final long serialVersionUID = 1L;

}

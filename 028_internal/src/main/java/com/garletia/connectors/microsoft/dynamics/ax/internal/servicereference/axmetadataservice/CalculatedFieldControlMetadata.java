/*
 * Binds the CalculatedFieldControlMetadata XML type as a FieldControlMetadata subtype with no
 * fields of its own, so instances carry only inherited properties.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CalculatedFieldControlMetadata")
public class CalculatedFieldControlMetadata
    extends FieldControlMetadata
    implements Serializable
{

    private static final long serialVersionUID = 1L;

}

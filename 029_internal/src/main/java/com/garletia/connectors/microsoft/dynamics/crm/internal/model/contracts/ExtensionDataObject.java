/*
 * Declares a named XML type with no fields, so JAXB maps it to an empty element and it carries no
 * values through marshalling.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ExtensionDataObject")
public class ExtensionDataObject implements Serializable {
  private static final long serialVersionUID = 1L;
}

/*
 * A JAXB base type for the 2013 Metadata ConstantsBase; it has no fields, and the empty propOrder
 * sets no element order.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2013.metadata;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ConstantsBase", propOrder = {})
public class ConstantsBase implements Serializable {

  private static final long serialVersionUID = 1L;
}

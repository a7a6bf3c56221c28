/*
 * JAXB type with no mapped properties; an instance marshals as an empty element.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.metadata.query;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The empty propOrder matches the lack of fields in this type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EntityQueryExpression", propOrder = {})
public class EntityQueryExpression implements Serializable {

  private static final long serialVersionUID = 1L;
}

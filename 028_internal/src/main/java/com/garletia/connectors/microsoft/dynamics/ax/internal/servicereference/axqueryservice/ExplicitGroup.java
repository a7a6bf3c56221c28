/*
 * Adds nothing to GroupType except a distinct type name. The see-also annotation registers All and
 * SimpleExplicitGroup, so JAXB knows those subclasses whenever this class is part of a context.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the explicitGroup complex type (choice, sequence).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "explicitGroup")
@XmlSeeAlso({ All.class, SimpleExplicitGroup.class })
public class ExplicitGroup extends GroupType implements Serializable {

  private final static long serialVersionUID = 1L;
}

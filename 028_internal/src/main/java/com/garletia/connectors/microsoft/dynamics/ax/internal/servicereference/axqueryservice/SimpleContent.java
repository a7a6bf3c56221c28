/*
 * Binds simpleContent, which derives a text-content type by restriction or extension of a simple
 * base.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the simpleContent element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "restriction", "extension" })
@XmlRootElement(name = "simpleContent")
public class SimpleContent extends Annotated implements Serializable {

  private final static long serialVersionUID = 1L;
  // Listed before extension in propOrder, so if both are set, restriction is written first; either
  // stays null when its element is absent.
  protected SimpleRestrictionType restriction;
  protected SimpleExtensionType extension;
}

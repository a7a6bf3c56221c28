/*
 * Binds XML Schema's documentation element, keeping its text and any child elements together in
 * one mixed-content list, plus an optional source attribute.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlMixed;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the documentation element of the XML Schema for schemas: human-readable documentation, kept as mixed content.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "content" })
@XmlRootElement(name = "documentation", namespace = "http://www.w3.org/2001/XMLSchema")
public class Documentation implements Serializable {

  private static final long serialVersionUID = 1L;
  // Mixed content with any-element means text runs arrive as String entries and child elements as
  // DOM nodes, interleaved in document order.
  @XmlMixed
  @XmlAnyElement
  protected List<Object> content;
  @XmlAttribute(name = "source")
  protected String source;

  public List<Object> getContent() {
    // Lazily created, so callers always get a modifiable list, even for an empty documentation
    // element.
    if (content == null) {
      content = new ArrayList<Object>();
    }
    return this.content;
  }
}

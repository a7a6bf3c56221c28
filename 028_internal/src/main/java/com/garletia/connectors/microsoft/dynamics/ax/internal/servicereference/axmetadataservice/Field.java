/*
 * Binds the field element of XML Schema, carrying a required xpath attribute along with the
 * annotation inherited from Annotated.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", namespace = "http://www.w3.org/2001/XMLSchema")
@XmlRootElement(name = "field", namespace = "http://www.w3.org/2001/XMLSchema")
public class Field
        extends Annotated
        implements Serializable {
  private static final long serialVersionUID = 1L;
  /**
   * On reading, CollapsedStringAdapter trims the value and turns each whitespace run into one
   * space, so "  a   /b " becomes "a /b".
   */
  @XmlAttribute(name = "xpath", required = true)
  @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
  protected String xpath;

  public String getXpath() {
    return xpath;
  }

  /**
   * Stores the value as given; whitespace collapsing applies only when reading XML, not here.
   */
  public void setXpath(String value) {
    this.xpath = value;
  }

}

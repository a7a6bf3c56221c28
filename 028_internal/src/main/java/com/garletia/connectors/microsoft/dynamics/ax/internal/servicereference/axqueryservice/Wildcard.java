package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for wildcard complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType name="wildcard">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.w3.org/2001/XMLSchema}annotated">
 *       &lt;attribute name="namespace" type="{http://www.w3.org/2001/XMLSchema}namespaceList" />
 *       &lt;attribute name="processContents" type="{http://www.w3.org/2001/XMLSchema}NMTOKEN" default="strict" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "wildcard")
@XmlSeeAlso({ Any.class })
public class Wildcard
    extends Annotated
    implements Serializable {

  // XmlSeeAlso registers Any, so a context built on Wildcard can bind that subtype as well.
  private final static long serialVersionUID = 1L;
  // Both fields map to XML attributes, not elements, and a null field leaves its attribute out.
  @XmlAttribute(name = "namespace")
  protected NamespaceList namespace;
  @XmlAttribute(name = "processContents")
  protected NMTOKEN processContents;

  /**
   * Gets the value of the namespace property.
   *
   * @return possible object is {@link NamespaceList }
   *
   */
  public NamespaceList getNamespace() {
    return namespace;
  }

  /**
   * Sets the value of the namespace property.
   *
   * @param value allowed object is {@link NamespaceList }
   *
   */
  public void setNamespace(NamespaceList value) {
    this.namespace = value;
  }

  /**
   * Gets the value of the processContents property.
   *
   * @return possible object is {@link NMTOKEN }
   *
   */
  public NMTOKEN getProcessContents() {
    // The field is returned as read. An absent processContents attribute therefore yields null,
    // not the schema default "strict", and callers must apply that default themselves.
    return processContents;
  }

  /**
   * Sets the value of the processContents property.
   *
   * @param value allowed object is {@link NMTOKEN }
   *
   */
  public void setProcessContents(NMTOKEN value) {
    this.processContents = value;
  }

}

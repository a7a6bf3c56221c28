package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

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
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="wildcard">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.w3.org/2001/XMLSchema}annotated">
 *       &lt;attribute name="namespace">
 *         &lt;simpleType>
 *           &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anySimpleType">
 *             &lt;whiteSpace value="collapse"/>
 *           &lt;/restriction>
 *         &lt;/simpleType>
 *       &lt;/attribute>
 *       &lt;attribute name="processContents" default="strict">
 *         &lt;simpleType>
 *           &lt;restriction base="{http://www.w3.org/2001/XMLSchema}NMTOKEN">
 *             &lt;enumeration value="skip"/>
 *             &lt;enumeration value="lax"/>
 *             &lt;enumeration value="strict"/>
 *           &lt;/restriction>
 *         &lt;/simpleType>
 *       &lt;/attribute>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "wildcard", namespace = "http://www.w3.org/2001/XMLSchema")
@XmlSeeAlso({Any.class})
public class Wildcard extends Annotated implements Serializable {

  private static final long serialVersionUID = 1L;
  // The namespace attribute is typed as NamespaceList; the schema collapses whitespace in its
  // value.
  @XmlAttribute(name = "namespace")
  protected NamespaceList namespace;
  // The schema default is "strict", but the field is left null when the attribute is absent; JAXB
  // does not fill in the default.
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
    // Null when the processContents attribute was omitted, even though the schema treats that case
    // as strict.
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

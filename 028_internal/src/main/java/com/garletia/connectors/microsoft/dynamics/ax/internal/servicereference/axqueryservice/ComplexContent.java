package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * contains extensions or restrictions on a complexType element with character data or another element in its content
 *
 * <pre>
 * &lt;complexType name="complexContent"&gt;
 *   &lt;sequence&gt;
 *     &lt;element ref="{http://www.w3.org/2001/XMLSchema}annotation" minOccurs="0"/&gt;
 *     &lt;choice&gt;
 *       &lt;element name="restriction" type="{http://www.w3.org/2001/XMLSchema}complexRestrictionType"/&gt;
 *       &lt;element name="extension" type="{http://www.w3.org/2001/XMLSchema}extensionType"/&gt;
 *     &lt;/choice&gt;
 *   &lt;/sequence&gt;
 *   &lt;attribute name="id" type="{http://www.w3.org/2001/XMLSchema}ID" /&gt;
 *   &lt;attribute name="mixed" type="{http://www.w3.org/2001/XMLSchema}boolean" /&gt;
 *   &lt;anyAttribute processContents='lax' namespace='##other'/&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "extension", "restriction" })
@XmlRootElement(name = "complexContent")
public class ComplexContent extends Annotated implements Serializable {

  // Keep this id fixed; changing it makes previously serialized instances fail to deserialize.
  private final static long serialVersionUID = 1L;
  // The schema allows extension or restriction, not both. Nothing here enforces that, and if both
  // are set, propOrder writes extension first.
  protected ExtensionType extension;
  protected ComplexRestrictionType restriction;
  // Written as an attribute on the complexContent element, not as a child element.
  @XmlAttribute(name = "mixed")
  protected Boolean mixed;

  /**
   * Gets the value of the extension property.
   *
   * @return
   *     possible object is {@link ExtensionType }
   *
   */
  public ExtensionType getExtension() {
    return extension;
  }

  /**
   * Sets the value of the extension property.
   *
   * @param value
   *     allowed object is {@link ExtensionType }
   *
   */
  public void setExtension(ExtensionType value) {
    this.extension = value;
  }

  /**
   * Gets the value of the restriction property.
   *
   * @return
   *     possible object is {@link ComplexRestrictionType }
   *
   */
  public ComplexRestrictionType getRestriction() {
    return restriction;
  }

  /**
   * Sets the value of the restriction property.
   *
   * @param value
   *     allowed object is {@link ComplexRestrictionType }
   *
   */
  public void setRestriction(ComplexRestrictionType value) {
    this.restriction = value;
  }

  /**
   * Gets the value of the mixed property.
   *
   * @return
   *     possible object is {@link Boolean }
   *
   */
  public Boolean isMixed() {
    // Returns null when the mixed attribute is absent, unlike ComplexTypeType.isMixed, which
    // reports false.
    return mixed;
  }

  /**
   * Sets the value of the mixed property.
   *
   * @param value
   *     allowed object is {@link Boolean }
   *
   */
  public void setMixed(Boolean value) {
    this.mixed = value;
  }

}

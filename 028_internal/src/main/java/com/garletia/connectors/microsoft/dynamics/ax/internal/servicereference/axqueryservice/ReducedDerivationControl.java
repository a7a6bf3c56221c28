package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * 
 *          <strong>static class representing an AXAdapter Schema.\n"
 *          Used for type safety</strong> <strong>Declaration</strong> <pre class = "code">
 * 
 * 
 * &lt;div&gt; &amp;lt;xs:schema xmlns:xs="http://www.w3.org/2001/XMLSchema"&amp;gt;
 * 
 * &lt;xs:simpleType name="reducedDerivationControl"&gt;
 * 
 * &lt;xs:union xmlns:q1="http://www.w3.org/2001/XMLSchema" memberTypes="q1:derivationControl" /&gt;
 * 
 * &lt;/xs:simpleType&gt;
 * 
 * &amp;lt;/xs:schema&amp;gt;&lt;/div&gt;
 *          </pre></strong>
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "reducedDerivationControl", propOrder = {"value"})
public class ReducedDerivationControl
    implements Serializable {

  // Fixed at 1 for serialization compatibility.
  private final static long serialVersionUID = 1L;
  // Mapped as the element's text content with no child elements, so the whole type is just this
  // one value.
  @XmlValue
  @XmlSchemaType(name = "reducedDerivationControl")
  protected DerivationControl value;

  /**
   * Gets the value of the value property.
   * 
   * @return possible object is {@link DerivationControl }
   * 
   */
  public DerivationControl getValue() {
    // Null when no text content was present.
    return value;
  }

  /**
   * Sets the value of the value property.
   * 
   * @param value allowed object is {@link DerivationControl }
   * 
   */
  public void setValue(DerivationControl value) {
    this.value = value;
  }

}

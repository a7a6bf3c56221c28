package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * Java class for formChoice.
 * <p>
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * <p>
 *
 * <pre>
 * &lt;simpleType name="formChoice">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}NMTOKEN">
 *     &lt;enumeration value="qualified"/>
 *     &lt;enumeration value="unqualified"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "formChoice", propOrder = {"value"})
public class FormChoice
        implements Serializable {

  // The version number is fixed at 1, so serialized instances stay compatible only while the field
  // layout does not change.
  private static final long serialVersionUID = 1L;
  // The value is the whole text content of the element, not a child element. The Java side does
  // not limit it to "qualified" or "unqualified"; that limit applies only to schema validation.
  @XmlValue
  @XmlSchemaType(name = "formChoice")
  protected NMTOKEN value;

  /**
   * Gets the value of the value property.
   *
   * @return possible object is {@link NMTOKEN }
   */
  public NMTOKEN getValue() {
    return value;
  }

  /**
   * Sets the value of the value property.
   *
   * @param value allowed object is {@link NMTOKEN }
   */
  public void setValue(NMTOKEN value) {
    this.value = value;
  }

}

package com.garletia.connectors.rosettanet.extension.internal.config.pip;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for actionDetail complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="actionDetail">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="actionCode" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="requireSignedAction" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="requireSignedAcknowledge" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="timeToAcknowledge" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="dtdName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="xsdName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "actionDetail", propOrder = { "actionCode", "requireSignedAction", "requireSignedAcknowledge",
    "timeToAcknowledge", "dtdName", "xsdName"
})
public class ActionDetail {

  // JAXB rejects a missing element only when it validates against the schema; without validation
  // an absent actionCode simply stays null.
  @XmlElement(required = true)
  protected String actionCode;
  // A primitive cannot tell an omitted optional element from an explicit false, so absence reads
  // as false.
  protected boolean requireSignedAction;
  // Same as requireSignedAction: an omitted element and false look the same after unmarshalling.
  protected boolean requireSignedAcknowledge;
  // Optional in the schema but primitive here, so an omitted element yields 0, the same as an
  // explicit 0.
  protected int timeToAcknowledge;
  // Required in the schema, but the field stays null if the element is absent and no schema
  // validation is applied.
  @XmlElement(required = true)
  protected String dtdName;
  // Like dtdName, only schema validation enforces presence; otherwise a missing element leaves
  // null.
  @XmlElement(required = true)
  protected String xsdName;

  /**
   * Gets the value of the actionCode property.
   *
   * @return possible object is {@link String }
   *
   */
  public String getActionCode() {
    return actionCode;
  }

  /**
   * Sets the value of the actionCode property.
   *
   * @param value allowed object is {@link String }
   *
   */
  public void setActionCode(String value) {
    this.actionCode = value;
  }

  /**
   * Gets the value of the requireSignedAction property.
   *
   */
  public boolean isRequireSignedAction() {
    return requireSignedAction;
  }

  /**
   * Sets the value of the requireSignedAction property.
   *
   */
  public void setRequireSignedAction(boolean value) {
    this.requireSignedAction = value;
  }

  /**
   * Gets the value of the requireSignedAcknowledge property.
   *
   */
  public boolean isRequireSignedAcknowledge() {
    return requireSignedAcknowledge;
  }

  /**
   * Sets the value of the requireSignedAcknowledge property.
   *
   */
  public void setRequireSignedAcknowledge(boolean value) {
    this.requireSignedAcknowledge = value;
  }

  /**
   * Gets the value of the timeToAcknowledge property.
   *
   */
  public int getTimeToAcknowledge() {
    return timeToAcknowledge;
  }

  /**
   * Sets the value of the timeToAcknowledge property.
   *
   */
  public void setTimeToAcknowledge(int value) {
    this.timeToAcknowledge = value;
  }

  /**
   * Gets the value of the dtdName property.
   *
   * @return possible object is {@link String }
   *
   */
  public String getDtdName() {
    return dtdName;
  }

  /**
   * Sets the value of the dtdName property.
   *
   * @param value allowed object is {@link String }
   *
   */
  public void setDtdName(String value) {
    this.dtdName = value;
  }

  /**
   * Gets the value of the xsdName property.
   *
   * @return possible object is {@link String }
   *
   */
  public String getXsdName() {
    return xsdName;
  }

  /**
   * Sets the value of the xsdName property.
   *
   * @param value allowed object is {@link String }
   *
   */
  public void setXsdName(String value) {
    this.xsdName = value;
  }
}

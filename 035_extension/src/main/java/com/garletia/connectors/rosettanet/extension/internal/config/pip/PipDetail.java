package com.garletia.connectors.rosettanet.extension.internal.config.pip;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for pipDetail complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="pipDetail">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="processCode" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="transactionCode" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="activityIdentifier" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="initiatorPartnerRole" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="initiatorServiceCode" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="responderPartnerRole" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="responderServiceCode" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="requireSync" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="requireAsync" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="retryCount" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="initiatorAction" type="{}actionDetail"/>
 *         &lt;element name="responderAction" type="{}actionDetail" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="pipCode" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="pipVersion" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "pipDetail", propOrder = { "processCode", "transactionCode", "activityIdentifier",
    "initiatorPartnerRole", "initiatorServiceCode", "responderPartnerRole", "responderServiceCode", "requireSync",
    "requireAsync", "retryCount", "initiatorAction", "responderAction"
})
public class PipDetail {

  // The field order that is written out comes from propOrder on the class, not from the order of
  // these declarations, so both must be kept in step when fields change.
  @XmlElement(required = true)
  protected String processCode;
  @XmlElement(required = true)
  protected String transactionCode;
  @XmlElement(required = true)
  protected String activityIdentifier;
  @XmlElement(required = true)
  protected String initiatorPartnerRole;
  @XmlElement(required = true)
  protected String initiatorServiceCode;
  // The responder role and service code are required even though responderAction is optional.
  @XmlElement(required = true)
  protected String responderPartnerRole;
  @XmlElement(required = true)
  protected String responderServiceCode;
  // Optional boolean elements are mapped to primitives, so an omitted element reads as false.
  protected boolean requireSync;
  // The code does not check this against requireSync; both flags can be true or both false at
  // once.
  protected boolean requireAsync;
  // An omitted retryCount unmarshals as 0. No range is enforced here, so a negative value passes
  // through unchanged.
  protected int retryCount;
  // Required by the schema, but it may still be null when the document is unmarshalled without
  // validation.
  @XmlElement(required = true)
  protected ActionDetail initiatorAction;
  // The only optional action. Callers must handle null, since a PIP may define no responder
  // action.
  protected ActionDetail responderAction;
  // XML attributes rather than elements, so they are not listed in propOrder.
  @XmlAttribute(name = "pipCode", required = true)
  protected String pipCode;
  // pipCode and pipVersion are joined with no separator to form the PIP key in DeliveryManager, so
  // code "3A4" with version "V02.02" gives "3A4V02.02".
  @XmlAttribute(name = "pipVersion", required = true)
  protected String pipVersion;

  /**
   * Gets the value of the processCode property.
   *
   * @return possible object is {@link String }
   *
   */
  public String getProcessCode() {
    return processCode;
  }

  /**
   * Sets the value of the processCode property.
   *
   * @param value allowed object is {@link String }
   *
   */
  public void setProcessCode(String value) {
    this.processCode = value;
  }

  /**
   * Gets the value of the transactionCode property.
   *
   * @return possible object is {@link String }
   *
   */
  public String getTransactionCode() {
    return transactionCode;
  }

  /**
   * Sets the value of the transactionCode property.
   *
   * @param value allowed object is {@link String }
   *
   */
  public void setTransactionCode(String value) {
    this.transactionCode = value;
  }

  /**
   * Gets the value of the activityIdentifier property.
   *
   * @return possible object is {@link String }
   *
   */
  public String getActivityIdentifier() {
    return activityIdentifier;
  }

  /**
   * Sets the value of the activityIdentifier property.
   *
   * @param value allowed object is {@link String }
   *
   */
  public void setActivityIdentifier(String value) {
    this.activityIdentifier = value;
  }

  /**
   * Gets the value of the initiatorPartnerRole property.
   *
   * @return possible object is {@link String }
   *
   */
  public String getInitiatorPartnerRole() {
    return initiatorPartnerRole;
  }

  /**
   * Sets the value of the initiatorPartnerRole property.
   *
   * @param value allowed object is {@link String }
   *
   */
  public void setInitiatorPartnerRole(String value) {
    this.initiatorPartnerRole = value;
  }

  /**
   * Gets the value of the initiatorServiceCode property.
   *
   * @return possible object is {@link String }
   *
   */
  public String getInitiatorServiceCode() {
    return initiatorServiceCode;
  }

  /**
   * Sets the value of the initiatorServiceCode property.
   *
   * @param value allowed object is {@link String }
   *
   */
  public void setInitiatorServiceCode(String value) {
    this.initiatorServiceCode = value;
  }

  /**
   * Gets the value of the responderPartnerRole property.
   *
   * @return possible object is {@link String }
   *
   */
  public String getResponderPartnerRole() {
    return responderPartnerRole;
  }

  /**
   * Sets the value of the responderPartnerRole property.
   *
   * @param value allowed object is {@link String }
   *
   */
  public void setResponderPartnerRole(String value) {
    this.responderPartnerRole = value;
  }

  /**
   * Gets the value of the responderServiceCode property.
   *
   * @return possible object is {@link String }
   *
   */
  public String getResponderServiceCode() {
    return responderServiceCode;
  }

  /**
   * Sets the value of the responderServiceCode property.
   *
   * @param value allowed object is {@link String }
   *
   */
  public void setResponderServiceCode(String value) {
    this.responderServiceCode = value;
  }

  /**
   * Gets the value of the requireSync property.
   *
   */
  public boolean isRequireSync() {
    return requireSync;
  }

  /**
   * Sets the value of the requireSync property.
   *
   */
  public void setRequireSync(boolean value) {
    this.requireSync = value;
  }

  /**
   * Gets the value of the requireAsync property.
   *
   */
  public boolean isRequireAsync() {
    return requireAsync;
  }

  /**
   * Sets the value of the requireAsync property.
   *
   */
  public void setRequireAsync(boolean value) {
    this.requireAsync = value;
  }

  /**
   * Gets the value of the retryCount property.
   *
   */
  public int getRetryCount() {
    return retryCount;
  }

  /**
   * Sets the value of the retryCount property.
   *
   */
  public void setRetryCount(int value) {
    this.retryCount = value;
  }

  /**
   * Gets the value of the initiatorAction property.
   *
   * @return possible object is {@link ActionDetail }
   *
   */
  public ActionDetail getInitiatorAction() {
    return initiatorAction;
  }

  /**
   * Sets the value of the initiatorAction property.
   *
   * @param value allowed object is {@link ActionDetail }
   *
   */
  public void setInitiatorAction(ActionDetail value) {
    this.initiatorAction = value;
  }

  /**
   * Gets the value of the responderAction property.
   *
   * @return possible object is {@link ActionDetail }
   *
   */
  public ActionDetail getResponderAction() {
    return responderAction;
  }

  /**
   * Sets the value of the responderAction property.
   *
   * @param value allowed object is {@link ActionDetail }
   *
   */
  public void setResponderAction(ActionDetail value) {
    this.responderAction = value;
  }

  /**
   * Gets the value of the pipCode property.
   *
   * @return possible object is {@link String }
   *
   */
  public String getPipCode() {
    return pipCode;
  }

  /**
   * Sets the value of the pipCode property.
   *
   * @param value allowed object is {@link String }
   *
   */
  public void setPipCode(String value) {
    this.pipCode = value;
  }

  /**
   * Gets the value of the pipVersion property.
   *
   * @return possible object is {@link String }
   *
   */
  public String getPipVersion() {
    return pipVersion;
  }

  /**
   * Sets the value of the pipVersion property.
   *
   * @param value allowed object is {@link String }
   *
   */
  public void setPipVersion(String value) {
    this.pipVersion = value;
  }
}

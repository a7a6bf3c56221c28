package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.Entity;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.EntityReference;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.QueryBase;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for PropagateByExpressionRequest complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * 
 * <pre>
 * &lt;complexType name="PropagateByExpressionRequest">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.microsoft.com/xrm/2011/Contracts}OrganizationRequest">
 *       &lt;sequence>
 *         &lt;element name="Activity" type="{http://schemas.microsoft.com/xrm/2011/Contracts}Entity" minOccurs="0"/>
 *         &lt;element name="ExecuteImmediately" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="FriendlyName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="Owner" type="{http://schemas.microsoft.com/xrm/2011/Contracts}EntityReference" minOccurs="0"/>
 *         &lt;element name="OwnershipOptions" type="{http://schemas.microsoft.com/xrm/2011/Contracts}PropagationOwnershipOptions" minOccurs="0"/>
 *         &lt;element name="PostWorkflowEvent" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="QueryExpression" type="{http://schemas.microsoft.com/xrm/2011/Contracts}QueryBase" minOccurs="0"/>
 *         &lt;element name="QueueId" type="{http://schemas.microsoft.com/2003/10/Serialization/}guid" minOccurs="0"/>
 *         &lt;element name="SendEmail" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="TemplateId" type="{http://schemas.microsoft.com/2003/10/Serialization/}guid" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PropagateByExpressionRequest",
         propOrder = {"activity", "executeImmediately", "friendlyName", "owner", "ownershipOptions",
                 "postWorkflowEvent", "queryExpression", "queueId", "sendEmail", "templateId"})
public class PropagateByExpressionRequest extends OrganizationRequest implements Serializable {

  // Changing this constant breaks deserialization of instances written with the current value.
  private static final long serialVersionUID = 1L;

  // Nillable: null is written as an xsi:nil Activity element, not omitted. The nillable fields
  // here (Activity, FriendlyName, Owner, QueryExpression) send explicit nil when null, while the
  // Boolean, Guid and ownershipOptions fields are dropped when null. Element order on the wire is
  // the propOrder list, which must name all ten fields exactly.
  @XmlElement(name = "Activity", nillable = true)
  protected Entity activity;

  // Boxed Boolean: null omits the element instead of sending false.
  @XmlElement(name = "ExecuteImmediately")
  protected Boolean executeImmediately;

  // Nillable, so null sends xsi:nil while an empty string sends an empty element; the two are
  // distinct on the wire.
  @XmlElement(name = "FriendlyName", nillable = true)
  protected String friendlyName;

  // Nillable: a null owner is written as an explicit nil element.
  @XmlElement(name = "Owner", nillable = true)
  protected EntityReference owner;

  // Not nillable, so a null value omits OwnershipOptions entirely.
  @XmlElement(name = "OwnershipOptions")
  protected PropagationOwnershipOptions ownershipOptions;

  // Boxed Boolean: null omits the element instead of sending false.
  @XmlElement(name = "PostWorkflowEvent")
  protected Boolean postWorkflowEvent;

  // Declared as the base type QueryBase, so subclasses can be assigned; JAXB can write them only
  // if that subclass is known to the context. Null is sent as xsi:nil.
  @XmlElement(name = "QueryExpression", nillable = true)
  protected QueryBase queryExpression;

  // Optional, not nillable: null omits QueueId.
  @XmlElement(name = "QueueId")
  protected Guid queueId;

  // Boxed Boolean: null omits the element instead of sending false.
  @XmlElement(name = "SendEmail")
  protected Boolean sendEmail;

  // Optional, not nillable: null omits TemplateId.
  @XmlElement(name = "TemplateId")
  protected Guid templateId;

  /**
   * Gets the value of the activity property.
   * 
   * @return possible object is {@link Entity }
   * 
   */
  public Entity getActivity() {
    return activity;
  }

  /**
   * Sets the value of the activity property.
   * 
   * @param value allowed object is {@link Entity }
   * 
   */
  public void setActivity(Entity value) {
    this.activity = value;
  }

  /**
   * Gets the value of the executeImmediately property.
   * 
   * @return possible object is {@link Boolean }
   * 
   */
  public Boolean getExecuteImmediately() {
    // May return null; unboxing without a check throws NullPointerException. The same holds for
    // getPostWorkflowEvent and getSendEmail.
    return executeImmediately;
  }

  /**
   * Sets the value of the executeImmediately property.
   * 
   * @param value allowed object is {@link Boolean }
   * 
   */
  public void setExecuteImmediately(Boolean value) {
    this.executeImmediately = value;
  }

  /**
   * Gets the value of the friendlyName property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getFriendlyName() {
    return friendlyName;
  }

  /**
   * Sets the value of the friendlyName property.
   * 
   * @param value allowed object is {@link String }
   * 
   */
  public void setFriendlyName(String value) {
    this.friendlyName = value;
  }

  /**
   * Gets the value of the owner property.
   * 
   * @return possible object is {@link EntityReference }
   * 
   */
  public EntityReference getOwner() {
    return owner;
  }

  /**
   * Sets the value of the owner property.
   * 
   * @param value allowed object is {@link EntityReference }
   * 
   */
  public void setOwner(EntityReference value) {
    this.owner = value;
  }

  /**
   * Gets the value of the ownershipOptions property.
   * 
   * @return possible object is {@link PropagationOwnershipOptions }
   * 
   */
  public PropagationOwnershipOptions getOwnershipOptions() {
    return ownershipOptions;
  }

  /**
   * Sets the value of the ownershipOptions property.
   * 
   * @param value allowed object is {@link PropagationOwnershipOptions }
   * 
   */
  public void setOwnershipOptions(PropagationOwnershipOptions value) {
    this.ownershipOptions = value;
  }

  /**
   * Gets the value of the postWorkflowEvent property.
   * 
   * @return possible object is {@link Boolean }
   * 
   */
  public Boolean getPostWorkflowEvent() {
    return postWorkflowEvent;
  }

  /**
   * Sets the value of the postWorkflowEvent property.
   * 
   * @param value allowed object is {@link Boolean }
   * 
   */
  public void setPostWorkflowEvent(Boolean value) {
    this.postWorkflowEvent = value;
  }

  /**
   * Gets the value of the queryExpression property.
   * 
   * @return possible object is {@link QueryBase }
   * 
   */
  public QueryBase getQueryExpression() {
    return queryExpression;
  }

  /**
   * Sets the value of the queryExpression property.
   * 
   * @param value allowed object is {@link QueryBase }
   * 
   */
  public void setQueryExpression(QueryBase value) {
    this.queryExpression = value;
  }

  /**
   * Gets the value of the queueId property.
   * 
   * @return possible object is {@link Guid }
   * 
   */
  public Guid getQueueId() {
    return queueId;
  }

  /**
   * Sets the value of the queueId property.
   * 
   * @param value allowed object is {@link Guid }
   * 
   */
  public void setQueueId(Guid value) {
    this.queueId = value;
  }

  /**
   * Gets the value of the sendEmail property.
   * 
   * @return possible object is {@link Boolean }
   * 
   */
  public Boolean getSendEmail() {
    return sendEmail;
  }

  /**
   * Sets the value of the sendEmail property.
   * 
   * @param value allowed object is {@link Boolean }
   * 
   */
  public void setSendEmail(Boolean value) {
    this.sendEmail = value;
  }

  /**
   * Gets the value of the templateId property.
   * 
   * @return possible object is {@link Guid }
   * 
   */
  public Guid getTemplateId() {
    return templateId;
  }

  /**
   * Sets the value of the templateId property.
   * 
   * @param value allowed object is {@link Guid }
   * 
   */
  public void setTemplateId(Guid value) {
    this.templateId = value;
  }

}

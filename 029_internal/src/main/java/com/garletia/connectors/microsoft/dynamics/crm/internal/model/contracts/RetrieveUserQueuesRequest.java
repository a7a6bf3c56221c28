package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for RetrieveUserQueuesRequest complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained
 * within this class.
 * 
 * <pre>
 * &lt;complexType name="RetrieveUserQueuesRequest">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.microsoft.com/xrm/2011/Contracts}OrganizationRequest">
 *       &lt;sequence>
 *         &lt;element name="IncludePublic" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="UserId" type="{http://schemas.microsoft.com/2003/10/Serialization/}guid"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrieveUserQueuesRequest", propOrder = {
        "includePublic",
        "userId"
})
public class RetrieveUserQueuesRequest
        extends OrganizationRequest
        implements Serializable {

  // Bumping this value breaks Java deserialization of instances written by builds that used 1L.
  private final static long serialVersionUID = 1L;
  // Boxed Boolean, not boolean, so null can mean unset and the element is then left out, matching
  // minOccurs="0".
  @XmlElement(name = "IncludePublic")
  protected Boolean includePublic;
  @XmlElement(name = "UserId")
  protected Guid userId;

  /**
   * Gets the value of the includePublic property.
   * 
   * @return possible object is
   *         {@link Boolean }
   * 
   */
  public Boolean getIncludePublic() {
    // May return null; unboxing it straight into a boolean throws NullPointerException.
    return includePublic;
  }

  /**
   * Sets the value of the includePublic property.
   * 
   * @param value allowed object is
   *        {@link Boolean }
   * 
   */
  public void setIncludePublic(Boolean value) {
    // Passing null clears the flag, so IncludePublic is left out of the request.
    this.includePublic = value;
  }

  /**
   * Gets the value of the userId property.
   * 
   * @return possible object is
   *         {@link Guid }
   * 
   */
  public Guid getUserId() {
    return userId;
  }

  /**
   * Sets the value of the userId property.
   * 
   * @param value allowed object is
   *        {@link Guid }
   * 
   */
  public void setUserId(Guid value) {
    // No check is made here; a null value only shows up when the request is marshalled.
    this.userId = value;
  }

}

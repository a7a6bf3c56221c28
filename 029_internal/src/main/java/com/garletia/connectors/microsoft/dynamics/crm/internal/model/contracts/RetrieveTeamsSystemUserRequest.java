package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.ColumnSet;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for RetrieveTeamsSystemUserRequest complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained
 * within this class.
 * 
 * <pre>
 * &lt;complexType name="RetrieveTeamsSystemUserRequest">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.microsoft.com/xrm/2011/Contracts}OrganizationRequest">
 *       &lt;sequence>
 *         &lt;element name="ColumnSet" type="{http://schemas.microsoft.com/xrm/2011/Contracts}ColumnSet" minOccurs="0"/>
 *         &lt;element name="EntityId" type="{http://schemas.microsoft.com/2003/10/Serialization/}guid"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrieveTeamsSystemUserRequest", propOrder = {
        "columnSet",
        "entityId"
})
public class RetrieveTeamsSystemUserRequest
        extends OrganizationRequest
        implements Serializable {

  // Bumping this value breaks Java deserialization of instances written by builds that used 1L.
  private final static long serialVersionUID = 1L;
  // Marked nillable, so a null column set is written as an xsi:nil element rather than left out.
  @XmlElement(name = "ColumnSet", nillable = true)
  protected ColumnSet columnSet;
  // Without nillable, a null EntityId is left out of the XML, although the schema requires the
  // element.
  @XmlElement(name = "EntityId")
  protected Guid entityId;

  /**
   * Gets the value of the columnSet property.
   * 
   * @return possible object is
   *         {@link ColumnSet }
   * 
   */
  public ColumnSet getColumnSet() {
    // Returns null when the request was built without a column set.
    return columnSet;
  }

  /**
   * Sets the value of the columnSet property.
   * 
   * @param value allowed object is
   *        {@link ColumnSet }
   * 
   */
  public void setColumnSet(ColumnSet value) {
    this.columnSet = value;
  }

  /**
   * Gets the value of the entityId property.
   * 
   * @return possible object is
   *         {@link Guid }
   * 
   */
  public Guid getEntityId() {
    return entityId;
  }

  /**
   * Sets the value of the entityId property.
   * 
   * @param value allowed object is
   *        {@link Guid }
   * 
   */
  public void setEntityId(Guid value) {
    // No check is made here; a null value only shows up when the request is marshalled.
    this.entityId = value;
  }

}

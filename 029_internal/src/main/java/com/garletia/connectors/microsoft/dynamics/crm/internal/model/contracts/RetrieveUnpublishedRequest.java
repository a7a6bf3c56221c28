package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.ColumnSet;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.EntityReference;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for RetrieveUnpublishedRequest complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained
 * within this class.
 * 
 * <pre>
 * &lt;complexType name="RetrieveUnpublishedRequest">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.microsoft.com/xrm/2011/Contracts}OrganizationRequest">
 *       &lt;sequence>
 *         &lt;element name="ColumnSet" type="{http://schemas.microsoft.com/xrm/2011/Contracts}ColumnSet" minOccurs="0"/>
 *         &lt;element name="Target" type="{http://schemas.microsoft.com/xrm/2011/Contracts}EntityReference" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrieveUnpublishedRequest", propOrder = {
        "columnSet",
        "target"
})
public class RetrieveUnpublishedRequest
        extends OrganizationRequest
        implements Serializable {

  // Bumping this value breaks Java deserialization of instances written by builds that used 1L.
  private final static long serialVersionUID = 1L;
  // Marked nillable, so a null column set is written as an xsi:nil element rather than left out.
  @XmlElement(name = "ColumnSet", nillable = true)
  protected ColumnSet columnSet;
  // Target is optional and nillable in this type, unlike the required Guid ids elsewhere, so a
  // null target is sent as xsi:nil.
  @XmlElement(name = "Target", nillable = true)
  protected EntityReference target;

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
   * Gets the value of the target property.
   * 
   * @return possible object is
   *         {@link EntityReference }
   * 
   */
  public EntityReference getTarget() {
    // Returns null when no target was set; nothing here enforces that one is present.
    return target;
  }

  /**
   * Sets the value of the target property.
   * 
   * @param value allowed object is
   *        {@link EntityReference }
   * 
   */
  public void setTarget(EntityReference value) {
    this.target = value;
  }

}

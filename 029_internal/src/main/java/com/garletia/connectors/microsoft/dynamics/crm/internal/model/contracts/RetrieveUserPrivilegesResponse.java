package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for RetrieveUserPrivilegesResponse complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained
 * within this class.
 * 
 * <pre>
 * &lt;complexType name="RetrieveUserPrivilegesResponse">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.microsoft.com/xrm/2011/Contracts}OrganizationResponse">
 *       &lt;sequence>
 *         &lt;element name="RolePrivileges" type="{http://schemas.microsoft.com/xrm/2011/Contracts}ArrayOfRolePrivilege" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrieveUserPrivilegesResponse", propOrder = {
        "rolePrivileges"
})
public class RetrieveUserPrivilegesResponse
        extends OrganizationResponse
        implements Serializable {

  // Bumping this value breaks Java deserialization of previously serialized responses.
  private final static long serialVersionUID = 1L;
  // Marked nillable, so both an absent and an xsi:nil RolePrivileges element unmarshal to null.
  @XmlElement(name = "RolePrivileges", nillable = true)
  protected ArrayOfRolePrivilege rolePrivileges;

  /**
   * Gets the value of the rolePrivileges property.
   * 
   * @return possible object is
   *         {@link ArrayOfRolePrivilege }
   * 
   */
  public ArrayOfRolePrivilege getRolePrivileges() {
    // Null when the response carried no privileges element; callers must check before iterating.
    return rolePrivileges;
  }

  /**
   * Sets the value of the rolePrivileges property.
   * 
   * @param value allowed object is
   *        {@link ArrayOfRolePrivilege }
   * 
   */
  public void setRolePrivileges(ArrayOfRolePrivilege value) {
    this.rolePrivileges = value;
  }

}

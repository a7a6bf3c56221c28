package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for UpdateStateValueResponse complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained
 * within this class.
 * 
 * <pre>
 * &lt;complexType name="UpdateStateValueResponse">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.microsoft.com/xrm/2011/Contracts}OrganizationResponse">
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UpdateStateValueResponse")
public class UpdateStateValueResponse extends OrganizationResponse
    implements Serializable {

  /**
   * Carries no fields of its own; everything bound on the response comes from
   * OrganizationResponse. Keep serialVersionUID fixed so serialized instances still load.
   */
  private static final long serialVersionUID = 1L;

}

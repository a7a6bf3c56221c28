package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Clase Java para MakeUnavailableToOrganizationReportResponse complex type.
 * 
 * <p>
 * Fragmento de esquema especifica el contenido que se espera que est√© contenido dentro de esta clase.
 * 
 * <pre>
 * &lt;complexType name="MakeUnavailableToOrganizationReportResponse">
 * &lt;complexContent>
 * &lt;extension base="{http://schemas.microsoft.com/xrm/2011/Contracts}OrganizationResponse">
 * &lt;/extension>
 * &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MakeUnavailableToOrganizationReportResponse")
public class MakeUnavailableToOrganizationReportResponse extends OrganizationResponse implements Serializable {

  /**
   * Kept at 1L for serialization compatibility; the class carries no elements of its own beyond
   * those inherited from OrganizationResponse.
   */
  private static final long serialVersionUID = 1L;
}

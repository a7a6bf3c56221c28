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
 * Clase Java para MakeUnavailableToOrganizationReportRequest complex type.
 * 
 * <p>
 * Fragmento de esquema especifica el contenido que se espera que est√© contenido dentro de esta clase.
 * 
 * <pre>
 * &lt;complexType name="MakeUnavailableToOrganizationReportRequest">
 * &lt;complexContent>
 * &lt;extension base="{http://schemas.microsoft.com/xrm/2011/Contracts}OrganizationRequest">
 * &lt;sequence>
 * &lt;element name="ReportId" type="{http://schemas.microsoft.com/2003/10/Serialization/}guid" minOccurs="0"/>
 * &lt;/sequence>
 * &lt;/extension>
 * &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MakeUnavailableToOrganizationReportRequest", propOrder = {"reportId"})
public class MakeUnavailableToOrganizationReportRequest extends OrganizationRequest implements Serializable {

  // Changing this constant breaks deserialization of instances written with the current value.
  private static final long serialVersionUID = 1L;

  // FIELD access means JAXB reads this field directly, so the element name here, not the getter
  // name, sets the XML name "ReportId". A null value is left out of the output because the element
  // is optional and not nillable.
  @XmlElement(name = "ReportId")
  protected Guid reportId;

  /**
   * Obtiene el valor de la propiedad reportId.
   * 
   * @return posible objeto is {@link Guid }
   * 
   */
  public Guid getReportId() {
    // Null when the element was absent from the received XML.
    return reportId;
  }

  /**
   * Define el valor de la propiedad reportId.
   * 
   * @param value permitido objeto is {@link Guid }
   * 
   */
  public void setReportId(Guid value) {
    this.reportId = value;
  }

}

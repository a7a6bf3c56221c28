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
 * Clase Java para MakeUnavailableToOrganizationTemplateRequest complex type.
 * 
 * <p>
 * Fragmento de esquema especifica el contenido que se espera que est√© contenido dentro de esta clase.
 * 
 * <pre>
 * &lt;complexType name="MakeUnavailableToOrganizationTemplateRequest">
 * &lt;complexContent>
 * &lt;extension base="{http://schemas.microsoft.com/xrm/2011/Contracts}OrganizationRequest">
 * &lt;sequence>
 * &lt;element name="TemplateId" type="{http://schemas.microsoft.com/2003/10/Serialization/}guid" minOccurs="0"/>
 * &lt;/sequence>
 * &lt;/extension>
 * &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MakeUnavailableToOrganizationTemplateRequest", propOrder = {"templateId"})
public class MakeUnavailableToOrganizationTemplateRequest extends OrganizationRequest implements Serializable {

  // Changing this constant breaks deserialization of instances written with the current value.
  private static final long serialVersionUID = 1L;

  // The element name "TemplateId" comes from this annotation, not the accessor. Without nillable,
  // a null value writes no element at all rather than an xsi:nil one.
  @XmlElement(name = "TemplateId")
  protected Guid templateId;

  /**
   * Obtiene el valor de la propiedad templateId.
   * 
   * @return posible objeto is {@link Guid }
   * 
   */
  public Guid getTemplateId() {
    // Null when the element was absent from the received XML.
    return templateId;
  }

  /**
   * Define el valor de la propiedad templateId.
   * 
   * @param value permitido objeto is {@link Guid }
   * 
   */
  public void setTemplateId(Guid value) {
    this.templateId = value;
  }
}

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
 * Clase Java para ProcessInboundEmailRequest complex type.
 * 
 * <p>
 * Fragmento de esquema especifica el contenido que se espera que est√© contenido dentro de esta clase.
 * 
 * <pre>
 * &lt;complexType name="ProcessInboundEmailRequest">
 * &lt;complexContent>
 * &lt;extension base="{http://schemas.microsoft.com/xrm/2011/Contracts}OrganizationRequest">
 * &lt;sequence>
 * &lt;element name="InboundEmailActivity" type="{http://schemas.microsoft.com/2003/10/Serialization/}guid" minOccurs="0"/>
 * &lt;/sequence>
 * &lt;/extension>
 * &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProcessInboundEmailRequest", propOrder = {"inboundEmailActivity"})
public class ProcessInboundEmailRequest extends OrganizationRequest implements Serializable {

  // Changing this constant breaks deserialization of instances written with the current value.
  private static final long serialVersionUID = 1L;

  // Typed as Guid, not an entity, so only an identifier is sent. The element is optional and not
  // nillable, so null writes nothing.
  @XmlElement(name = "InboundEmailActivity")
  protected Guid inboundEmailActivity;

  /**
   * Obtiene el valor de la propiedad inboundEmailActivity.
   * 
   * @return posible objeto is {@link Guid }
   * 
   */
  public Guid getInboundEmailActivity() {
    // Null when the element was absent from the received XML.
    return inboundEmailActivity;
  }

  /**
   * Define el valor de la propiedad inboundEmailActivity.
   * 
   * @param value permitido objeto is {@link Guid }
   * 
   */
  public void setInboundEmailActivity(Guid value) {
    this.inboundEmailActivity = value;
  }

}

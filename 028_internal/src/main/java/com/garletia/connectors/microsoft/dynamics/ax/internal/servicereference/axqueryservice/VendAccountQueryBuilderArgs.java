package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for VendAccountQueryBuilderArgs complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType name="VendAccountQueryBuilderArgs">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.QueryService}QueryBuilderArgs">
 *       &lt;sequence>
 *         &lt;element minOccurs="0" ref="{http://schemas.datacontract.org/2004/07/XppClasses}ParmCompany"/>
 *         &lt;element minOccurs="0" ref="{http://schemas.datacontract.org/2004/07/XppClasses}ParmVendAccount"/>
 *         &lt;element minOccurs="0" ref="{http://schemas.datacontract.org/2004/07/XppClasses}ParmVendName"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VendAccountQueryBuilderArgs", namespace = "http://schemas.datacontract.org/2004/07/XppClasses", propOrder = { "parmCompany",
    "parmVendAccount", "parmVendName" })
public class VendAccountQueryBuilderArgs
    extends QueryBuilderArgs
    implements Serializable {

  // The three parameters go out in the fixed order parmCompany, parmVendAccount, parmVendName,
  // whatever the field order. Each element name is taken from its field name because no name is
  // given.
  private final static long serialVersionUID = 1L;
  // All three fields are nillable. A null field is therefore sent as an element carrying xsi:nil
  // rather than being left out, which the receiving side may treat differently from an absent
  // element.
  @XmlElement(nillable = true)
  protected String parmCompany;
  @XmlElement(nillable = true)
  protected String parmVendAccount;
  @XmlElement(nillable = true)
  protected String parmVendName;

  /**
   * Gets the value of the parmCompany property.
   *
   * @return possible object is {@link String }
   */
  public String getParmCompany() {
    return parmCompany;
  }

  /**
   * Sets the value of the parmCompany property.
   *
   * @param value allowed object is {@link String }
   */
  public void setParmCompany(String value) {
    // Values pass through unchanged, with no trimming, case change or length check here. The same
    // holds for the other two setters.
    this.parmCompany = value;
  }

  /**
   * Gets the value of the parmVendAccount property.
   *
   * @return possible object is {@link String }
   */
  public String getParmVendAccount() {
    return parmVendAccount;
  }

  /**
   * Sets the value of the parmVendAccount property.
   *
   * @param value allowed object is {@link String }
   */
  public void setParmVendAccount(String value) {
    this.parmVendAccount = value;
  }

  /**
   * Gets the value of the parmVendName property.
   *
   * @return possible object is {@link String }
   */
  public String getParmVendName() {
    return parmVendName;
  }

  /**
   * Sets the value of the parmVendName property.
   *
   * @param value allowed object is {@link String }
   */
  public void setParmVendName(String value) {
    this.parmVendName = value;
  }

}

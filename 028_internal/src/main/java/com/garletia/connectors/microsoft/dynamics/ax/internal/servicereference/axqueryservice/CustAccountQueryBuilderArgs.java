package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for CustAccountQueryBuilderArgs complex type.
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * <p>
 *
 * <pre>
 * &lt;complexType name="CustAccountQueryBuilderArgs"&gt;
 *   &lt;complexContent&gt;
 *     &lt;extension base="{http://schemas.datacontract.org/2004/07/SysQueryService.QueryBuildParameters}QueryBuilderArgs"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="parmCompany" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="parmCustAccount" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="parmCustName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/extension&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CustAccountQueryBuilderArgs", namespace = "http://schemas.datacontract.org/2004/07/XppClasses",
         propOrder = { "parmCompany", "parmCustAccount", "parmCustName" })
public class CustAccountQueryBuilderArgs extends QueryBuilderArgs implements Serializable {

  // The type name written on the wire is qualified by the XppClasses namespace, even though the
  // base type sits in QueryBuildParameters. The three elements are written in propOrder (company,
  // then account, then name), matching the schema sequence.
  private final static long serialVersionUID = 1L;
  // With nillable set, a null field is written as an empty element with xsi:nil="true" rather than
  // left out. All three parm fields behave this way.
  @XmlElement(nillable = true)
  protected String parmCompany;
  @XmlElement(nillable = true)
  protected String parmCustAccount;
  @XmlElement(nillable = true)
  protected String parmCustName;

  /**
   * Gets the value of the parmCompany property.
   *
   * @return possible object is {@link String }
   *
   */
  public String getParmCompany() {
    return parmCompany;
  }

  /**
   * Sets the value of the parmCompany property.
   *
   * @param value allowed object is {@link String }
   *
   */
  public void setParmCompany(String value) {
    this.parmCompany = value;
  }

  /**
   * Gets the value of the parmCustAccount property.
   *
   * @return possible object is {@link String }
   *
   */
  public String getParmCustAccount() {
    return parmCustAccount;
  }

  /**
   * Sets the value of the parmCustAccount property.
   *
   * @param value allowed object is {@link String }
   *
   */
  public void setParmCustAccount(String value) {
    this.parmCustAccount = value;
  }

  /**
   * Gets the value of the parmCustName property.
   *
   * @return possible object is {@link String }
   *
   */
  public String getParmCustName() {
    return parmCustName;
  }

  /**
   * Sets the value of the parmCustName property.
   *
   * @param value allowed object is {@link String }
   *
   */
  public void setParmCustName(String value) {
    this.parmCustName = value;
  }

}

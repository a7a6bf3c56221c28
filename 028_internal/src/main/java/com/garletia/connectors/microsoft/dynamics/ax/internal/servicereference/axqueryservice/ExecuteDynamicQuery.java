package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="queryBuilderName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="queryBuilderArgs" type="{http://schemas.datacontract.org/2004/07/SysQueryService.QueryBuildParameters}QueryBuilderArgs" minOccurs="0"/&gt;
 *         &lt;element name="paging" type="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.QueryService}Paging" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "queryBuilderName", "queryBuilderArgs", "paging" })
@XmlRootElement(name = "ExecuteDynamicQuery", namespace = "http://tempuri.org/")
public class ExecuteDynamicQuery implements Serializable {

  // Root element ExecuteDynamicQuery. The children are in the same namespace as the root, and each
  // names it explicitly so it is written qualified. Fields go out in propOrder: name, then args,
  // then paging.
  private final static long serialVersionUID = 1L;
  // With nillable set, a null field is written as an element with xsi:nil="true" rather than
  // omitted. This holds for all three fields.
  @XmlElement(namespace = "http://tempuri.org/", nillable = true)
  protected String queryBuilderName;
  // A subclass such as CustAccountQueryBuilderArgs can be assigned here. It is then written with
  // an xsi:type naming the subclass.
  @XmlElement(namespace = "http://tempuri.org/", nillable = true)
  protected QueryBuilderArgs queryBuilderArgs;
  @XmlElement(namespace = "http://tempuri.org/", nillable = true)
  protected Paging paging;

  /**
   * Gets the value of the queryBuilderName property.
   *
   * @return possible object is {@link String }
   *
   */
  public String getQueryBuilderName() {
    return queryBuilderName;
  }

  /**
   * Sets the value of the queryBuilderName property.
   *
   * @param value allowed object is {@link String }
   *
   */
  public void setQueryBuilderName(String value) {
    this.queryBuilderName = value;
  }

  /**
   * Gets the value of the queryBuilderArgs property.
   *
   * @return possible object is {@link QueryBuilderArgs }
   *
   */
  public QueryBuilderArgs getQueryBuilderArgs() {
    return queryBuilderArgs;
  }

  /**
   * Sets the value of the queryBuilderArgs property.
   *
   * @param value allowed object is {@link QueryBuilderArgs }
   *
   */
  public void setQueryBuilderArgs(QueryBuilderArgs value) {
    this.queryBuilderArgs = value;
  }

  /**
   * Gets the value of the paging property.
   *
   * @return possible object is {@link Paging }
   *
   */
  public Paging getPaging() {
    return paging;
  }

  /**
   * Sets the value of the paging property.
   *
   * @param value allowed object is {@link Paging }
   *
   */
  public void setPaging(Paging value) {
    this.paging = value;
  }

}

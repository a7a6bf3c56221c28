package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Gets row count of the DynamicQuery configured with the supplied query name and arguments.
 * <p>
 * <p>
 * Java class for anonymous complex type.
 * <p>
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="queryBuilderName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0" xmlns=""/>
 *         &lt;element name="queryBuilderArgs" type="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.DynamicQuery}QueryBuilderArgs" minOccurs="0" xmlns=""/>
 *         &lt;element name="rowCountLimit" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0" xmlns=""/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "",
         propOrder = {"queryBuilderName", "queryBuilderArgs", "rowCountLimit"})
@XmlRootElement(name = "GetDynamicQueryRowCount", namespace = "http://tempuri.org/")
public class GetDynamicQueryRowCount
        implements Serializable {

  // The version number is fixed at 1, so serialized instances stay compatible only while the field
  // layout does not change.
  private static final long serialVersionUID = 1L;

  // The name and arguments are nillable and may be null. propOrder fixes their wire order ahead of
  // rowCountLimit.
  @XmlElement(namespace = "http://tempuri.org/", nillable = true)
  protected String queryBuilderName;
  @XmlElement(namespace = "http://tempuri.org/", nillable = true)
  protected QueryBuilderArgs queryBuilderArgs;
  // The limit is a boxed Long and is not nillable. When it is null the element is left out
  // entirely rather than sent as nil. No range check is made, so zero or negative values are sent
  // unchanged.
  @XmlElement(namespace = "http://tempuri.org/")
  protected Long rowCountLimit;

  /**
   * Gets the value of the queryBuilderName property.
   *
   * @return possible object is
   * {@link String }
   */
  public String getQueryBuilderName() {
    return queryBuilderName;
  }

  /**
   * Sets the value of the queryBuilderName property.
   *
   * @param value allowed object is
   *              {@link String }
   */
  public void setQueryBuilderName(String value) {
    this.queryBuilderName = value;
  }

  /**
   * Gets the value of the queryBuilderArgs property.
   *
   * @return possible object is
   * {@link QueryBuilderArgs }
   */
  public QueryBuilderArgs getQueryBuilderArgs() {
    return queryBuilderArgs;
  }

  /**
   * Sets the value of the queryBuilderArgs property.
   *
   * @param value allowed object is
   *              {@link QueryBuilderArgs }
   */
  public void setQueryBuilderArgs(QueryBuilderArgs value) {
    this.queryBuilderArgs = value;
  }

  /**
   * Gets the value of the rowCountLimit property.
   *
   * @return possible object is
   * {@link Long }
   */
  public Long getRowCountLimit() {
    return rowCountLimit;
  }

  /**
   * Sets the value of the rowCountLimit property.
   *
   * @param value allowed object is
   *              {@link Long }
   */
  public void setRowCountLimit(Long value) {
    this.rowCountLimit = value;
  }

}

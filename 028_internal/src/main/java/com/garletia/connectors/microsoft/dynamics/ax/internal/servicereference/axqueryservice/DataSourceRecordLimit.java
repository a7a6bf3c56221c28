package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for DataSourceRecordLimit complex type.
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * <p>
 *
 * <pre>
 * &lt;complexType name="DataSourceRecordLimit"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="DataSourceName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="RecordLimit" type="{http://www.w3.org/2001/XMLSchema}long"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DataSourceRecordLimit", namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.QueryService",
         propOrder = { "dataSourceName", "recordLimit" })
public class DataSourceRecordLimit implements Serializable {

  // Pairs a data source name with its record cap. Fields are written in propOrder: name, then
  // limit.
  private final static long serialVersionUID = 1L;
  // A null name is written with xsi:nil="true" rather than omitted.
  @XmlElement(name = "DataSourceName", nillable = true)
  protected String dataSourceName;
  // The schema lists RecordLimit without minOccurs="0", but this is a boxed Long. An absent
  // element reads back as null rather than 0, and a null is omitted on marshal because the element
  // is not nillable.
  @XmlElement(name = "RecordLimit")
  protected Long recordLimit;

  /**
   * Gets the value of the dataSourceName property.
   *
   * @return possible object is {@link String }
   *
   */
  public String getDataSourceName() {
    return dataSourceName;
  }

  /**
   * Sets the value of the dataSourceName property.
   *
   * @param value allowed object is {@link String }
   *
   */
  public void setDataSourceName(String value) {
    this.dataSourceName = value;
  }

  /**
   * Gets the value of the recordLimit property.
   *
   * @return possible object is {@link Long }
   *
   */
  public Long getRecordLimit() {
    return recordLimit;
  }

  /**
   * Sets the value of the recordLimit property.
   *
   * @param value allowed object is {@link Long }
   *
   */
  public void setRecordLimit(Long value) {
    this.recordLimit = value;
  }

}

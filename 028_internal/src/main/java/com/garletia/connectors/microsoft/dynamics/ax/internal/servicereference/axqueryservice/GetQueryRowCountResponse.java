package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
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
 *         &lt;element name="GetQueryRowCountResult" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0" xmlns=""/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "",
         propOrder = {"getQueryRowCountResult"})
@XmlRootElement(name = "GetQueryRowCountResponse",
                namespace = "http://tempuri.org/")
public class GetQueryRowCountResponse
        implements Serializable {

  // The version number is fixed at 1, so serialized instances stay compatible only while the field
  // layout does not change.
  private static final long serialVersionUID = 1L;

  // The count is optional and reads as null when absent, so check it before unboxing.
  @XmlElement(name = "GetQueryRowCountResult",
              namespace = "http://tempuri.org/")
  protected Long getQueryRowCountResult;

  /**
   * Gets the value of the getQueryRowCountResult property.
   *
   * @return possible object is {@link Long }
   */
  public Long getGetQueryRowCountResult() {
    return getQueryRowCountResult;
  }

  /**
   * Sets the value of the getQueryRowCountResult property.
   *
   * @param value allowed object is {@link Long }
   */
  public void setGetQueryRowCountResult(Long value) {
    this.getQueryRowCountResult = value;
  }

}

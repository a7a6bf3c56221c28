package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for anonymous complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="GetQueryRowCountWithExternalContextResult" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0" xmlns=""/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "",
         propOrder = {"getQueryRowCountWithExternalContextResult"})
@XmlRootElement(name = "GetQueryRowCountWithExternalContextResponse",
                namespace = "http://tempuri.org/")
public class GetQueryRowCountWithExternalContextResponse
        implements Serializable {

  // The version number is fixed at 1, so serialized instances stay compatible only while the field
  // layout does not change.
  private static final long serialVersionUID = 1L;

  // The count is optional and reads as null when the element is absent. Unboxing it without a null
  // check would throw.
  @XmlElement(name = "GetQueryRowCountWithExternalContextResult",
              namespace = "http://tempuri.org/")
  protected Long getQueryRowCountWithExternalContextResult;

  /**
   * Gets the value of the getQueryRowCountWithExternalContextResult property.
   *
   * @return
   *     possible object is
   *     {@link Long }
   *
   */
  public Long getGetQueryRowCountWithExternalContextResult() {
    return getQueryRowCountWithExternalContextResult;
  }

  /**
   * Sets the value of the getQueryRowCountWithExternalContextResult property.
   *
   * @param value
   *     allowed object is
   *     {@link Long }
   *
   */
  public void setGetQueryRowCountWithExternalContextResult(Long value) {
    this.getQueryRowCountWithExternalContextResult = value;
  }

}

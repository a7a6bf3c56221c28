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
 *         &lt;element name="GetDynamicQueryRowCountResult" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0" xmlns=""/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "",
         propOrder = {"getDynamicQueryRowCountResult"})
@XmlRootElement(name = "GetDynamicQueryRowCountResponse", namespace = "http://tempuri.org/")
public class GetDynamicQueryRowCountResponse
        implements Serializable {

  // The version number is fixed at 1, so serialized instances stay compatible only while the field
  // layout does not change.
  private static final long serialVersionUID = 1L;

  // The count is boxed because the element is optional. A missing result reads as null, so
  // unboxing it to a long without a check would throw.
  @XmlElement(name = "GetDynamicQueryRowCountResult", namespace = "http://tempuri.org/")
  protected Long getDynamicQueryRowCountResult;

  /**
   * Gets the value of the getDynamicQueryRowCountResult property.
   *
   * @return possible object is
   * {@link Long }
   */
  public Long getGetDynamicQueryRowCountResult() {
    return getDynamicQueryRowCountResult;
  }

  /**
   * Sets the value of the getDynamicQueryRowCountResult property.
   *
   * @param value allowed object is
   *              {@link Long }
   */
  public void setGetDynamicQueryRowCountResult(Long value) {
    this.getDynamicQueryRowCountResult = value;
  }

}

package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * MetadataService Web service operation input parameter.
 * 
 * 
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="customQueryName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = "customQueryName")
@XmlRootElement(name = "GetDocumentDataSourceQueryMetadata", namespace = "http://tempuri.org/")
public class GetDocumentDataSourceQueryMetadata implements Serializable {
  /**
   * The version number is fixed at 1, so any change to the fields needs a new value if serialized
   * copies must stay compatible.
   */
  private static final long serialVersionUID = 1L;
  /**
   * The schema above marks this element minOccurs="0", but nillable=true still makes a null value
   * marshal as an xsi:nil element rather than being left out. The namespace must stay tempuri to
   * match the service.
   */
  @XmlElement(namespace = "http://tempuri.org/", nillable = true)
  protected String customQueryName;

  /**
   * Gets the value of the customQueryName property.
   * 
   */
  public String getCustomQueryName() {
    return customQueryName;
  }

  /**
   * Sets the value of the customQueryName property.
   * 
   */
  public void setCustomQueryName(String value) {
    // The value is passed through unchanged. Null and empty strings are not treated differently
    // here.
    this.customQueryName = value;
  }

}

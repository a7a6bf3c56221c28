package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ValueBasedPaging complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType name="ValueBasedPaging">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.QueryService}ValueBasedPagingBase">
 *       &lt;sequence>
 *         &lt;element name="RecordLimit" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ValueBasedPaging", namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.QueryService", propOrder = { "recordLimit" })
@XmlSeeAlso({ TopLevelValueBasedPaging.class })
public class ValueBasedPaging
    extends ValueBasedPagingBase
    implements Serializable {

  // XmlSeeAlso registers TopLevelValueBasedPaging, so a context built from this class can also
  // read and write that subtype through xsi:type.
  private final static long serialVersionUID = 1L;
  // This element is not nillable, so a null limit leaves RecordLimit out of the message entirely
  // instead of sending xsi:nil.
  @XmlElement(name = "RecordLimit")
  protected Long recordLimit;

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

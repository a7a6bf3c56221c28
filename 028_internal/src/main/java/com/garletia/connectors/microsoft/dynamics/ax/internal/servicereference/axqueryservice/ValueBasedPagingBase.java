package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ValueBasedPagingBase complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType name="ValueBasedPagingBase">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.QueryService}Paging">
 *       &lt;sequence>
 *         &lt;element name="Bookmark" type="{http://schemas.microsoft.com/2003/10/Serialization/Arrays}ArrayOfunsignedByte" minOccurs="0"/>
 *         &lt;element name="ReadBackward" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ValueBasedPagingBase", namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.QueryService", propOrder = { "bookmark",
    "readBackward" })
@XmlSeeAlso({ AdvancedValueBasedPaging.class, ValueBasedPaging.class })
public class ValueBasedPagingBase
    extends Paging
    implements Serializable {

  // XmlSeeAlso lists both subclasses, so either one can be bound wherever this base type is
  // declared.
  private final static long serialVersionUID = 1L;
  // Bookmark is nillable, so a null bookmark is written as an explicit xsi:nil element rather than
  // left out. propOrder always puts Bookmark before ReadBackward.
  @XmlElement(name = "Bookmark", nillable = true)
  protected byte[] bookmark;
  // ReadBackward is not nillable, so null leaves it out. The getter returns the Boolean object, so
  // callers must handle null before unboxing.
  @XmlElement(name = "ReadBackward")
  protected Boolean readBackward;

  /**
   * Gets the value of the bookmark property.
   *
   * @return possible object is byte[]
   */
  public byte[] getBookmark() {
    return bookmark;
  }

  /**
   * Sets the value of the bookmark property.
   *
   * @param value allowed object is byte[]
   */
  public void setBookmark(byte[] value) {
    // The array is kept by reference, so changing it after this call changes what is sent.
    this.bookmark = value;
  }

  /**
   * Gets the value of the readBackward property.
   *
   * @return possible object is {@link Boolean }
   */
  public Boolean isReadBackward() {
    return readBackward;
  }

  /**
   * Sets the value of the readBackward property.
   *
   * @param value allowed object is {@link Boolean }
   */
  public void setReadBackward(Boolean value) {
    this.readBackward = value;
  }

}

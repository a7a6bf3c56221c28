package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * Java class for fullDerivationSet.
 * <p>
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * <p>
 *
 * <pre>
 * &lt;simpleType name="fullDerivationSet">
 *   &lt;union>
 *     &lt;simpleType>
 *       &lt;restriction base="{http://www.w3.org/2001/XMLSchema}token">
 *         &lt;enumeration value="#all"/>
 *       &lt;/restriction>
 *     &lt;/simpleType>
 *     &lt;simpleType>
 *       &lt;list itemType="{http://www.w3.org/2001/XMLSchema}derivationControl" />
 *     &lt;/simpleType>
 *   &lt;/union>
 * &lt;/simpleType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "fullDerivationSet", propOrder = {"values"})
public class FullDerivationSet
        implements Serializable {

  // The version number is fixed at 1, so serialized instances stay compatible only while the field
  // layout does not change.
  private final static long serialVersionUID = 1L;
  // As an XmlValue list, the items are written as one whitespace-separated text value. An item
  // that contains a space would therefore split into two items when read back.
  @XmlValue
  @XmlSchemaType(name = "fullDerivationSet")
  protected List<String> values;

  /**
   * Gets the value of the values property.
   * <p>
   * <p>
   * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the values property.
   * <p>
   * <p>
   * For example, to add a new item, do as follows:
   *
   * <pre>
   * getValues().add(newItem);
   * </pre>
   * <p>
   * <p>
   * Objects of the following type(s) are allowed in the list {@link String }
   */
  public List<String> getValues() {
    // The list is created lazily, so this getter never returns null, and changes made to the
    // returned list are marshalled.
    if (values == null) {
      values = new ArrayList<String>();
    }
    return this.values;
  }

}

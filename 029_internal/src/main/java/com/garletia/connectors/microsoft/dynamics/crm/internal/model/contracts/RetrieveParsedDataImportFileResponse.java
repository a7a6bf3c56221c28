package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.arrays.ArrayOfArrayOfstring;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for RetrieveParsedDataImportFileResponse complex type. The following schema fragment specifies the
 * expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="RetrieveParsedDataImportFileResponse">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.microsoft.com/xrm/2011/Contracts}OrganizationResponse">
 *       &lt;sequence>
 *         &lt;element name="Values" type="{http://schemas.microsoft.com/2003/10/Serialization/Arrays}ArrayOfArrayOfstring" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrieveParsedDataImportFileResponse",
         propOrder = { "values" })
public class RetrieveParsedDataImportFileResponse extends OrganizationResponse implements Serializable {

  // Kept at 1L so that instances serialized before a change can still be deserialized.
  private static final long serialVersionUID = 1L;

  // Values holds nested string arrays, per its ArrayOfArrayOfstring type. With nillable set, a
  // null field marshals to xsi:nil rather than to no element.
  @XmlElement(name = "Values",
              nillable = true)
  protected ArrayOfArrayOfstring values;

  /**
   * Gets the value of the values property.
   * 
   * @return possible object is {@link ArrayOfArrayOfstring }
   * 
   */
  public ArrayOfArrayOfstring getValues() {
    // Returns null when Values was absent or nil, which is different from an empty array wrapper.
    return values;
  }

  /**
   * Sets the value of the values property.
   * 
   * @param value allowed object is {@link ArrayOfArrayOfstring }
   * 
   */
  public void setValues(ArrayOfArrayOfstring value) {
    // A null value is sent as a nil Values element.
    this.values = value;
  }

}

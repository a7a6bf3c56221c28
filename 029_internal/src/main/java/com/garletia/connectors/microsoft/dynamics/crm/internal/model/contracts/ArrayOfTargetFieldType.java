package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ArrayOfTargetFieldType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfTargetFieldType", propOrder = {
    "targetFieldTypes"
})
public class ArrayOfTargetFieldType implements Serializable {

  // Fixed at 1 so serialized instances stay compatible only while the field layout is unchanged;
  // bump it if fields are added or retyped.
  private static final long serialVersionUID = 1L;

  @XmlElement(name = "TargetFieldType")
  protected List<TargetFieldType> targetFieldTypes;

  /**
   * Gets the value of the targetFieldTypes property.
   * 
   * <p>This accessor method returns a reference to the live list,
   * not a snapshot. Therefore any modification you make to the
   * returned list will be present inside the JAXB object.
   * 
   * <p>For example, to add a new item, do as follows:
   * <pre>
   *    getTargetFieldTypes().add(newItem);
   * </pre>
   * 
   * 
   * <p>Objects of the following type(s) are allowed in the list
   * {@link TargetFieldType }
   * 
   * 
   */
  public List<TargetFieldType> getTargetFieldTypes() {
    // Lazily creates the list so callers never get null, even when unmarshalling found no
    // TargetFieldType elements.
    if (targetFieldTypes == null) {
      targetFieldTypes = new ArrayList<TargetFieldType>();
    }
    return this.targetFieldTypes;
  }

  // Stores the caller's list as is, so later changes to it show through; passing null makes the
  // next get start a fresh empty list.
  public void setTargetFieldTypes(List<TargetFieldType> value) {
    this.targetFieldTypes = value;
  }

}

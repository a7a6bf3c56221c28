/*
 * Wraps a list of OptionSetValue objects so that they marshal as repeated OptionSetValue elements
 * within one container element.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfOptionSetValue", propOrder = {"optionSetValues"})
public class ArrayOfOptionSetValue implements Serializable {

  private static final long serialVersionUID = 1L;
  @XmlElement(name = "OptionSetValue")
  protected List<OptionSetValue> optionSetValues;

  // Returns the live list, creating an empty ArrayList when the field is null, so adding to that
  // list is the way to fill the wrapper.
  public List<OptionSetValue> getOptionSetValues() {
    if (optionSetValues == null) {
      optionSetValues = new ArrayList<OptionSetValue>();
    }
    return optionSetValues;
  }

  public void setOptionSetValues(List<OptionSetValue> value) {
    this.optionSetValues = value;
  }
}

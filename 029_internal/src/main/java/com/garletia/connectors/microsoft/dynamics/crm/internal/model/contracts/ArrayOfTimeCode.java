package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ArrayOfTimeCode complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfTimeCode", propOrder = {
    "timeCodes"
})
public class ArrayOfTimeCode implements Serializable {

  private static final long serialVersionUID = 1L;

  @XmlElement(name = "TimeCode")
  protected List<TimeCode> timeCodes;

  /**
   * Gets the value of the timeCodes property.
   * 
   * <p>This accessor method returns a reference to the live list,
   * not a snapshot. Therefore any modification you make to the
   * returned list will be present inside the JAXB object.
   * 
   * <p>For example, to add a new item, do as follows:
   * <pre>
   *    getTimeCodes().add(newItem);
   * </pre>
   * 
   * 
   * <p>Objects of the following type(s) are allowed in the list
   * {@link TimeCode }
   * 
   * 
   */
  public List<TimeCode> getTimeCodes() {
    // An absent or empty TimeCode sequence yields an empty list here, never null.
    if (timeCodes == null) {
      timeCodes = new ArrayList<TimeCode>();
    }
    return this.timeCodes;
  }

  // Keeps the given reference rather than a copy; null resets the property until the getter lazily
  // recreates it.
  public void setTimeCodes(List<TimeCode> value) {
    this.timeCodes = value;
  }

}

package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ArrayOfTimeInfo complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfTimeInfo", propOrder = {
    "timeInfos"
})
public class ArrayOfTimeInfo implements Serializable {

  private static final long serialVersionUID = 1L;

  // Nillable, so the list may hold null entries for elements marked xsi:nil; callers iterating it
  // must allow for that.
  @XmlElement(name = "TimeInfo", nillable = true)
  protected List<TimeInfo> timeInfos;

  /**
   * Gets the value of the timeInfos property.
   * 
   * <p>This accessor method returns a reference to the live list,
   * not a snapshot. Therefore any modification you make to the
   * returned list will be present inside the JAXB object.
   * 
   * <p>For example, to add a new item, do as follows:
   * <pre>
   *    getTimeInfos().add(newItem);
   * </pre>
   * 
   * 
   * <p>Objects of the following type(s) are allowed in the list
   * {@link TimeInfo }
   * 
   * 
   */
  public List<TimeInfo> getTimeInfos() {
    // Created on first access so adding items through the getter works without calling the setter.
    if (timeInfos == null) {
      timeInfos = new ArrayList<TimeInfo>();
    }
    return this.timeInfos;
  }

  // Shares the passed list with this object; a null value is replaced by an empty list on the next
  // get.
  public void setTimeInfos(List<TimeInfo> value) {
    this.timeInfos = value;
  }

}

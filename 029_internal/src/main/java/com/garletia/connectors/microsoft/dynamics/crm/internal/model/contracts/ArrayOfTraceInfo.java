package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ArrayOfTraceInfo complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfTraceInfo", propOrder = {
    "traceInfos"
})
public class ArrayOfTraceInfo implements Serializable {

  private static final long serialVersionUID = 1L;

  // Entries may be null because each TraceInfo element is nillable in the schema.
  @XmlElement(name = "TraceInfo", nillable = true)
  protected List<TraceInfo> traceInfos;

  /**
   * Gets the value of the traceInfos property.
   * 
   * <p>This accessor method returns a reference to the live list,
   * not a snapshot. Therefore any modification you make to the
   * returned list will be present inside the JAXB object.
   * 
   * <p>For example, to add a new item, do as follows:
   * <pre>
   *    getTraceInfos().add(newItem);
   * </pre>
   * 
   * 
   * <p>Objects of the following type(s) are allowed in the list
   * {@link TraceInfo }
   * 
   * 
   */
  public List<TraceInfo> getTraceInfos() {
    // Guarantees a non-null live list; changes made to the returned list are what gets marshalled.
    if (traceInfos == null) {
      traceInfos = new ArrayList<TraceInfo>();
    }
    return this.traceInfos;
  }

  // Replaces the list by reference; null is tolerated because the getter recreates an empty list.
  public void setTraceInfos(List<TraceInfo> value) {
    this.traceInfos = value;
  }

}

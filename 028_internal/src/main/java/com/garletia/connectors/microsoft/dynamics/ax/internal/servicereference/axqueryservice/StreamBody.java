package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the StreamBody type: the body of a streamed query result, not bound.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StreamBody", namespace = "http://schemas.microsoft.com/Message")
public class StreamBody implements Serializable {

  /**
   * No fields are bound, so this class keeps none of a streamed body's content.
   */
  private static final long serialVersionUID = 1L;
}

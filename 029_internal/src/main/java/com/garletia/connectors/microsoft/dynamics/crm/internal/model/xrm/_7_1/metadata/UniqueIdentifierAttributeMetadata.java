package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._7_1.metadata;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.metadata.AttributeMetadata;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for UniqueIdentifierAttributeMetadata complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="UniqueIdentifierAttributeMetadata"&gt;
 *   &lt;complexContent&gt;
 *     &lt;extension base="{http://schemas.microsoft.com/xrm/2011/Metadata}AttributeMetadata"&gt;
 *     &lt;/extension&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UniqueIdentifierAttributeMetadata")
public class UniqueIdentifierAttributeMetadata extends AttributeMetadata implements Serializable {

  /**
   * Kept at 1 for serialization compatibility; this class adds no fields beyond those inherited
   * from AttributeMetadata.
   */
  private static final long serialVersionUID = 1L;

}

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
 * <p>Classe Java pour ENTITIES complex type.
 *
 * <p>Le fragment de sch√©ma suivant indique le contenu attendu figurant dans cette classe.
 *
 * <pre>
 * &lt;complexType name="ENTITIES"&gt;
 *   &lt;simpleContent&gt;
 *     &lt;restriction base="&lt;http://www.w3.org/2001/XMLSchema&gt;anySimpleType"&gt;
 *       &lt;simpleType&gt;
 *         &lt;list itemType="{http://www.w3.org/2001/XMLSchema}ENTITY" /&gt;
 *       &lt;/simpleType&gt;
 *     &lt;/restriction&gt;
 *   &lt;/simpleContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ENTITIES", propOrder = { "values" })
public class ENTITIES implements Serializable {

  private final static long serialVersionUID = 1L;
  // The ENTITY items are joined by whitespace into the text content; an empty list yields empty
  // text.
  @XmlValue
  @XmlSchemaType(name = "ENTITIES")
  protected List<ENTITY> values;

  // Never returns null. The list is created on first access and is the only way to change the
  // values.
  public List<ENTITY> getValues() {
    if (values == null) {
      values = new ArrayList<ENTITY>();
    }
    return this.values;
  }

}

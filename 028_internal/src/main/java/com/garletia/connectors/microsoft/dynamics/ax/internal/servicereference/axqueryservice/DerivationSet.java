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
 * <p>Classe Java pour derivationSet complex type.
 *
 * <p>Le fragment de sch√©ma suivant indique le contenu attendu figurant dans cette classe.
 *
 * <pre>
 * &lt;complexType name="derivationSet"&gt;
 *   &lt;simpleContent&gt;
 *     &lt;extension base="{http://www.w3.org/2001/XMLSchema}derivationControl"&gt;
 *     &lt;/extension&gt;
 *   &lt;/simpleContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "derivationSet", propOrder = { "values" })
public class DerivationSet implements Serializable {

  private static final long serialVersionUID = 1L;
  // XmlValue on a List maps to a whitespace-separated list in the text. For example, ["extension",
  // "restriction"] is written as "extension restriction".
  @XmlValue
  @XmlSchemaType(name = "derivationSet")
  protected List<String> values;

  // Lazily created and never null. There is no setter, so edit the returned list.
  public List<String> getValues() {
    if (values == null) {
      values = new ArrayList<String>();
    }
    return this.values;
  }

}

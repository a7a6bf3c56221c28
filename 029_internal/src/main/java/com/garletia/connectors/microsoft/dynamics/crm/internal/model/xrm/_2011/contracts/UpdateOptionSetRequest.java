package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.metadata.OptionSetMetadataBase;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java de UpdateOptionSetRequest complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UpdateOptionSetRequest", propOrder = { "mergeLabels", "optionSet", "solutionUniqueName" })
public class UpdateOptionSetRequest extends OrganizationRequest implements Serializable {

  // Fixed at 1 so serialized instances stay readable across builds.
  private static final long serialVersionUID = 1L;

  // Not nillable: null leaves MergeLabels out entirely.
  @XmlElement(name = "MergeLabels")
  protected Boolean mergeLabels;
  // Declared as the base type; JAXB writes whichever subclass is assigned, so that subclass must
  // be known to the JAXB context.
  @XmlElement(name = "OptionSet", nillable = true)
  protected OptionSetMetadataBase optionSet;
  // Nillable: null is written as a nil element.
  @XmlElement(name = "SolutionUniqueName", nillable = true)
  protected String solutionUniqueName;

  /**
   * Obtém o valor da propriedade mergeLabels.
   * 
   * @return possible object is
   *         {@link Boolean }
   * 
   */
  public Boolean getMergeLabels() {
    return mergeLabels;
  }

  /**
   * Define o valor da propriedade mergeLabels.
   * 
   * @param value allowed object is
   *        {@link Boolean }
   * 
   */
  public void setMergeLabels(Boolean value) {
    mergeLabels = value;
  }

  /**
   * Obtém o valor da propriedade optionSet.
   * 
   * @return possible object is
   *         {@link OptionSetMetadataBase }
   * 
   */
  public OptionSetMetadataBase getOptionSet() {
    return optionSet;
  }

  /**
   * Define o valor da propriedade optionSet.
   * 
   * @param value allowed object is
   *        {@link OptionSetMetadataBase }
   * 
   */
  public void setOptionSet(OptionSetMetadataBase value) {
    optionSet = value;
  }

  /**
   * Obtém o valor da propriedade solutionUniqueName.
   * 
   * @return possible object is
   *         {@link String }
   * 
   */
  public String getSolutionUniqueName() {
    return solutionUniqueName;
  }

  /**
   * Define o valor da propriedade solutionUniqueName.
   * 
   * @param value allowed object is
   *        {@link String }
   * 
   */
  public void setSolutionUniqueName(String value) {
    solutionUniqueName = value;
  }

}

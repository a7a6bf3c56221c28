package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java de UpdateOptionValueRequest complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UpdateOptionValueRequest", propOrder = { "attributeLogicalName", "description", "entityLogicalName", "label", "mergeLabels",
    "optionSetName", "solutionUniqueName", "value" })
public class UpdateOptionValueRequest extends OrganizationRequest implements Serializable {

  // Fixed at 1 so serialized instances stay readable across builds.
  private static final long serialVersionUID = 1L;

  // JAXB writes the elements in propOrder sequence, which is alphabetical here and not the order
  // the fields are declared; a new field must be added to propOrder as well.
  @XmlElement(name = "AttributeLogicalName", nillable = true)
  protected String attributeLogicalName;
  // Description and Label share the Label type but map to separate elements.
  @XmlElement(name = "Description", nillable = true)
  protected Label description;
  @XmlElement(name = "EntityLogicalName", nillable = true)
  protected String entityLogicalName;
  @XmlElement(name = "Label", nillable = true)
  protected Label label;
  // Not nillable: null leaves MergeLabels out.
  @XmlElement(name = "MergeLabels")
  protected Boolean mergeLabels;
  @XmlElement(name = "OptionSetName", nillable = true)
  protected String optionSetName;
  @XmlElement(name = "SolutionUniqueName", nillable = true)
  protected String solutionUniqueName;
  // A boxed Integer, so null means Value is left out of the XML and not sent as zero; it is also
  // not nillable.
  @XmlElement(name = "Value")
  protected Integer value;

  /**
   * Obtém o valor da propriedade attributeLogicalName.
   * 
   * @return possible object is
   *         {@link String }
   * 
   */
  public String getAttributeLogicalName() {
    return attributeLogicalName;
  }

  /**
   * Define o valor da propriedade attributeLogicalName.
   * 
   * @param value allowed object is
   *        {@link String }
   * 
   */
  public void setAttributeLogicalName(String value) {
    attributeLogicalName = value;
  }

  /**
   * Obtém o valor da propriedade description.
   * 
   * @return possible object is
   *         {@link Label }
   * 
   */
  public Label getDescription() {
    return description;
  }

  /**
   * Define o valor da propriedade description.
   * 
   * @param value allowed object is
   *        {@link Label }
   * 
   */
  public void setDescription(Label value) {
    description = value;
  }

  /**
   * Obtém o valor da propriedade entityLogicalName.
   * 
   * @return possible object is
   *         {@link String }
   * 
   */
  public String getEntityLogicalName() {
    return entityLogicalName;
  }

  /**
   * Define o valor da propriedade entityLogicalName.
   * 
   * @param value allowed object is
   *        {@link String }
   * 
   */
  public void setEntityLogicalName(String value) {
    entityLogicalName = value;
  }

  /**
   * Obtém o valor da propriedade label.
   * 
   * @return possible object is
   *         {@link Label }
   * 
   */
  public Label getLabel() {
    return label;
  }

  /**
   * Define o valor da propriedade label.
   * 
   * @param value allowed object is
   *        {@link Label }
   * 
   */
  public void setLabel(Label value) {
    label = value;
  }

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
   * Obtém o valor da propriedade optionSetName.
   * 
   * @return possible object is
   *         {@link String }
   * 
   */
  public String getOptionSetName() {
    return optionSetName;
  }

  /**
   * Define o valor da propriedade optionSetName.
   * 
   * @param value allowed object is
   *        {@link String }
   * 
   */
  public void setOptionSetName(String value) {
    optionSetName = value;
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

  /**
   * Obtém o valor da propriedade value.
   * 
   * @return possible object is
   *         {@link Integer }
   * 
   */
  public Integer getValue() {
    return value;
  }

  /**
   * Define o valor da propriedade value.
   * 
   * @param value allowed object is
   *        {@link Integer }
   * 
   */
  public void setValue(Integer value) {
    // Needs this. because the parameter named value hides the field of the same name.
    this.value = value;
  }

}

package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java de RetrieveRequest complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrieveRequest", propOrder = { "columnSet", "relatedEntitiesQuery", "returnNotifications", "target" })
public class RetrieveRequest extends OrganizationRequest implements Serializable {

  // Fixed at 1, so Java serialization accepts streams written by any earlier build of this class;
  // bump it only if a field change makes old streams unreadable.
  private static final long serialVersionUID = 1L;

  // Nillable, so a null column set is written as an element marked xsi:nil rather than left out,
  // and an incoming nil element reads back as null.
  @XmlElement(name = "ColumnSet", nillable = true)
  protected ColumnSet columnSet;
  @XmlElement(name = "RelatedEntitiesQuery", nillable = true)
  protected RelationshipQueryCollection relatedEntitiesQuery;
  // Not nillable: when this Boolean is null, JAXB leaves the element out entirely instead of
  // writing a nil marker.
  @XmlElement(name = "ReturnNotifications")
  protected Boolean returnNotifications;
  // With FIELD access, JAXB reads and writes these fields directly, so any logic added to the
  // getters or setters is skipped during marshalling.
  @XmlElement(name = "Target", nillable = true)
  protected EntityReference target;

  /**
   * Obtém o valor da propriedade columnSet.
   * 
   * @return possible object is
   *         {@link ColumnSet }
   * 
   */
  public ColumnSet getColumnSet() {
    // Returns the held reference itself, so changes made through it show up in the request that
    // gets marshalled.
    return columnSet;
  }

  /**
   * Define o valor da propriedade columnSet.
   * 
   * @param value allowed object is
   *        {@link ColumnSet }
   * 
   */
  public void setColumnSet(ColumnSet value) {
    columnSet = value;
  }

  /**
   * Obtém o valor da propriedade relatedEntitiesQuery.
   * 
   * @return possible object is
   *         {@link RelationshipQueryCollection }
   * 
   */
  public RelationshipQueryCollection getRelatedEntitiesQuery() {
    return relatedEntitiesQuery;
  }

  /**
   * Define o valor da propriedade relatedEntitiesQuery.
   * 
   * @param value allowed object is
   *        {@link RelationshipQueryCollection }
   * 
   */
  public void setRelatedEntitiesQuery(RelationshipQueryCollection value) {
    relatedEntitiesQuery = value;
  }

  /**
   * Obtém o valor da propriedade returnNotifications.
   * 
   * @return possible object is
   *         {@link Boolean }
   * 
   */
  public Boolean getReturnNotifications() {
    return returnNotifications;
  }

  /**
   * Define o valor da propriedade returnNotifications.
   * 
   * @param value allowed object is
   *        {@link Boolean }
   * 
   */
  public void setReturnNotifications(Boolean value) {
    returnNotifications = value;
  }

  /**
   * Obtém o valor da propriedade target.
   * 
   * @return possible object is
   *         {@link EntityReference }
   * 
   */
  public EntityReference getTarget() {
    return target;
  }

  /**
   * Define o valor da propriedade target.
   * 
   * @param value allowed object is
   *        {@link EntityReference }
   * 
   */
  public void setTarget(EntityReference value) {
    target = value;
  }

}

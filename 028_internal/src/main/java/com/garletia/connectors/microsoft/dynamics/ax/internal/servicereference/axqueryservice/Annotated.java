/*
 * Base for annotatable schema components in the query service binding. It adds an optional
 * annotation child and an id attribute to the foreign-attribute map from OpenAttrs, and the
 * see-also list registers each listed subclass with the JAXB context.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlID;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Java class for the annotated complex type: a schema component that may carry an annotation and an id.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "annotated", propOrder = { "annotation" })
@XmlSeeAlso({ ElementType.class, ComplexTypeType.class, GroupType.class, AttributeType.class, Facet.class,
    RestrictionType.class, Restriction.class, SimpleContent.class, SimpleTypeType.class, ExtensionType.class })
public class Annotated extends OpenAttrs implements Serializable {

  private final static long serialVersionUID = 1L;
  // Null when the source has no annotation child. As the superclass property, it marshals before
  // any child element a subclass declares.
  protected Annotation annotation;
  // The adapter collapses whitespace on unmarshal, so "  a   b " becomes "a b". Marking the field
  // as an XML ID lets IDREF fields in the same document resolve to this object.
  @XmlAttribute(name = "id")
  @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
  @XmlID
  protected String id;

  public Annotation getAnnotation() {
    return annotation;
  }

  public void setAnnotation(Annotation value) {
    this.annotation = value;
  }

  public String getId() {
    return id;
  }

  public void setId(String value) {
    this.id = value;
  }
}

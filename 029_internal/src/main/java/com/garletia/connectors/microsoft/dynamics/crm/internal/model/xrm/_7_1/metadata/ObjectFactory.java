package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._7_1.metadata;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each
 * Java content interface and Java element interface
 * generated in the com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._7_1.metadata package.
 * <p>An ObjectFactory allows you to programatically
 * construct new instances of the Java representation
 * for XML content. The Java representation of XML
 * content can consist of schema derived interfaces
 * and classes representing the binding of schema
 * type definitions, element declarations and model
 * groups.  Factory methods for each of these are
 * provided in this class.
 *
 */
@XmlRegistry
public class ObjectFactory {

  private final static QName _DateTimeBehavior_QNAME = new QName("http://schemas.microsoft.com/xrm/7.1/Metadata", "DateTimeBehavior");
  private final static QName _UniqueIdentifierAttributeMetadata_QNAME = new QName("http://schemas.microsoft.com/xrm/7.1/Metadata", "UniqueIdentifierAttributeMetadata");
  private final static QName _ArrayOfEntityKeyMetadata_QNAME = new QName("http://schemas.microsoft.com/xrm/7.1/Metadata", "ArrayOfEntityKeyMetadata");
  private final static QName _EntityKeyMetadata_QNAME = new QName("http://schemas.microsoft.com/xrm/7.1/Metadata", "EntityKeyMetadata");

  /**
   * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._7_1.metadata
   *
   */
  public ObjectFactory() {
  }

  /**
   * Create an instance of {@link DateTimeBehavior }
   *
   */
  public DateTimeBehavior createDateTimeBehavior() {
    return new DateTimeBehavior();
  }

  /**
   * Create an instance of {@link UniqueIdentifierAttributeMetadata }
   *
   */
  public UniqueIdentifierAttributeMetadata createUniqueIdentifierAttributeMetadata() {
    return new UniqueIdentifierAttributeMetadata();
  }

  /**
   * Create an instance of {@link ArrayOfEntityKeyMetadata }
   *
   */
  public ArrayOfEntityKeyMetadata createArrayOfEntityKeyMetadata() {
    return new ArrayOfEntityKeyMetadata();
  }

  /**
   * Create an instance of {@link EntityKeyMetadata }
   *
   */
  public EntityKeyMetadata createEntityKeyMetadata() {
    return new EntityKeyMetadata();
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link DateTimeBehavior }{@code >}}
   */
  @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/7.1/Metadata", name = "DateTimeBehavior")
  public JAXBElement<DateTimeBehavior> createDateTimeBehavior(DateTimeBehavior value) {
    // The null scope makes this a global element declaration rather than one local to a containing
    // type.
    return new JAXBElement<DateTimeBehavior>(_DateTimeBehavior_QNAME, DateTimeBehavior.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link UniqueIdentifierAttributeMetadata }{@code >}}
   */
  @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/7.1/Metadata", name = "UniqueIdentifierAttributeMetadata")
  public JAXBElement<UniqueIdentifierAttributeMetadata> createUniqueIdentifierAttributeMetadata(UniqueIdentifierAttributeMetadata value) {
    // Wraps the value so it can be marshalled as a root element named
    // UniqueIdentifierAttributeMetadata.
    return new JAXBElement<UniqueIdentifierAttributeMetadata>(_UniqueIdentifierAttributeMetadata_QNAME, UniqueIdentifierAttributeMetadata.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfEntityKeyMetadata }{@code >}}
   */
  @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/7.1/Metadata", name = "ArrayOfEntityKeyMetadata")
  public JAXBElement<ArrayOfEntityKeyMetadata> createArrayOfEntityKeyMetadata(ArrayOfEntityKeyMetadata value) {
    // Wraps the array type as a root element; it is needed because the class carries no
    // @XmlRootElement.
    return new JAXBElement<ArrayOfEntityKeyMetadata>(_ArrayOfEntityKeyMetadata_QNAME, ArrayOfEntityKeyMetadata.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link EntityKeyMetadata }{@code >}}
   */
  @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/7.1/Metadata", name = "EntityKeyMetadata")
  public JAXBElement<EntityKeyMetadata> createEntityKeyMetadata(EntityKeyMetadata value) {
    // Wraps the value as a top-level EntityKeyMetadata element; a null value is passed straight
    // into the JAXBElement.
    return new JAXBElement<EntityKeyMetadata>(_EntityKeyMetadata_QNAME, EntityKeyMetadata.class, null, value);
  }

}

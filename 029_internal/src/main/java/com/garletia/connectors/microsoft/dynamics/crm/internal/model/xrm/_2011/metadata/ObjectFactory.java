/*
 * Registry JAXB scans when a context is built for this package, giving one no-argument factory
 * method per mapped class in the package. Each method returns a new, empty instance with all
 * fields null, except that the list holders create their lists on the first getter call.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.metadata;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

  public ArrayOfAttributeMetadata createArrayOfAttributeMetadata() {
    return new ArrayOfAttributeMetadata();
  }

  public ArrayOfEntityMetadata createArrayOfEntityMetadata() {
    return new ArrayOfEntityMetadata();
  }

  public ArrayOfManagedPropertyMetadata createArrayOfManagedPropertyMetadata() {
    return new ArrayOfManagedPropertyMetadata();
  }

  public ArrayOfOptionSetMetadataBase createArrayOfOptionSetMetadataBase() {
    return new ArrayOfOptionSetMetadataBase();
  }

  /**
   * Returns the base class. The XmlSeeAlso on AttributeMetadata, not this method, lets JAXB
   * produce its subclasses during unmarshalling.
   */
  public AttributeMetadata createAttributeMetadata() {
    return new AttributeMetadata();
  }

  public EntityFilters createEntityFilters() {
    return new EntityFilters();
  }

  public EntityMetadata createEntityMetadata() {
    return new EntityMetadata();
  }

  public LookupAttributeMetadata createLookupAttributeMetadata() {
    return new LookupAttributeMetadata();
  }

  public ManagedPropertyMetadata createManagedPropertyMetadata() {
    return new ManagedPropertyMetadata();
  }

  public ManyToManyRelationshipMetadata createManyToManyRelationshipMetadata() {
    return new ManyToManyRelationshipMetadata();
  }

  public MetadataBase createMetadataBase() {
    return new MetadataBase();
  }

  public OneToManyRelationshipMetadata createOneToManyRelationshipMetadata() {
    return new OneToManyRelationshipMetadata();
  }

  public OptionSetMetadataBase createOptionSetMetadataBase() {
    return new OptionSetMetadataBase();
  }

  public RelationshipMetadataBase createRelationshipMetadataBase() {
    return new RelationshipMetadataBase();
  }

  public StringAttributeMetadata createStringAttributeMetadata() {
    return new StringAttributeMetadata();
  }
}

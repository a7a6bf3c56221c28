/*
 * Supplies JAXB with the element declarations and instance factories for types bound to the xrm
 * 7.1 Contracts namespace, so a context built over this package can map those global element names
 * to Java classes and back. Twelve no-argument methods each return a fresh, empty bean. Sixteen
 * overloaded methods, each tagged with @XmlElementDecl, wrap a caller's value in a JAXBElement
 * under one of the static QName constants, which lets a value be marshalled under an element name
 * its class does not carry itself. The factory holds no state beyond those constant names, so its
 * methods may be called in any order.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._7_1.contracts;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

  private final static QName _KeyAttributeCollection_QNAME =
      new QName("http://schemas.microsoft.com/xrm/7.1/Contracts", "KeyAttributeCollection");
  /**
   * EntityKeyIndexStatus, like ConcurrencyBehavior, ChangeType and ExportDynamicToExcelType, gets
   * a QName and a wrapper method here but no no-argument factory method.
   */
  private final static QName _EntityKeyIndexStatus_QNAME =
      new QName("http://schemas.microsoft.com/xrm/7.1/Contracts", "EntityKeyIndexStatus");
  private final static QName _OrganizationResponseCollection_QNAME =
      new QName("http://schemas.microsoft.com/xrm/7.1/Contracts", "OrganizationResponseCollection");
  private final static QName _ExecuteTransactionFault_QNAME =
      new QName("http://schemas.microsoft.com/xrm/7.1/Contracts", "ExecuteTransactionFault");
  private final static QName _MailboxTrackingFolderMappingCollection_QNAME =
      new QName("http://schemas.microsoft.com/xrm/7.1/Contracts", "MailboxTrackingFolderMappingCollection");
  private final static QName _MailboxTrackingFolderMapping_QNAME =
      new QName("http://schemas.microsoft.com/xrm/7.1/Contracts", "MailboxTrackingFolderMapping");
  private final static QName _BusinessEntityChanges_QNAME =
      new QName("http://schemas.microsoft.com/xrm/7.1/Contracts", "BusinessEntityChanges");
  private final static QName _BusinessEntityChangesCollection_QNAME =
      new QName("http://schemas.microsoft.com/xrm/7.1/Contracts", "BusinessEntityChangesCollection");
  private final static QName _ConcurrencyBehavior_QNAME =
      new QName("http://schemas.microsoft.com/xrm/7.1/Contracts", "ConcurrencyBehavior");
  private final static QName _ChangeType_QNAME =
      new QName("http://schemas.microsoft.com/xrm/7.1/Contracts", "ChangeType");
  private final static QName _NewOrUpdatedItem_QNAME =
      new QName("http://schemas.microsoft.com/xrm/7.1/Contracts", "NewOrUpdatedItem");
  private final static QName _RemovedOrDeletedItem_QNAME =
      new QName("http://schemas.microsoft.com/xrm/7.1/Contracts", "RemovedOrDeletedItem");
  private final static QName _EntityAttributeCollection_QNAME =
      new QName("http://schemas.microsoft.com/xrm/7.1/Contracts", "EntityAttributeCollection");
  private final static QName _ExportDynamicToExcelType_QNAME =
      new QName("http://schemas.microsoft.com/xrm/7.1/Contracts", "ExportDynamicToExcelType");
  private final static QName _ArrayOfExportDynamicToExcelType_QNAME =
      new QName("http://schemas.microsoft.com/xrm/7.1/Contracts", "ArrayOfExportDynamicToExcelType");
  private final static QName _ArrayOfArrayOfExportDynamicToExcelType_QNAME =
      new QName("http://schemas.microsoft.com/xrm/7.1/Contracts", "ArrayOfArrayOfExportDynamicToExcelType");

  /**
   * The public no-argument constructor lets JAXB instantiate the registry itself when it reflects
   * over these methods.
   */
  public ObjectFactory() {}

  /**
   * Returns a new, empty instance on each call with nothing shared between results; the overload
   * of the same name further down takes an existing instance instead of making one.
   */
  public KeyAttributeCollection createKeyAttributeCollection() {
    return new KeyAttributeCollection();
  }

  /**
   * The bean's response list starts null and is created on first read by its getter, so a fresh
   * instance reports an empty list rather than null.
   */
  public OrganizationResponseCollection createOrganizationResponseCollection() {
    return new OrganizationResponseCollection();
  }

  public ExecuteTransactionFault createExecuteTransactionFault() {
    return new ExecuteTransactionFault();
  }

  public MailboxTrackingFolderMappingCollection createMailboxTrackingFolderMappingCollection() {
    return new MailboxTrackingFolderMappingCollection();
  }

  public MailboxTrackingFolderMapping createMailboxTrackingFolderMapping() {
    return new MailboxTrackingFolderMapping();
  }

  public BusinessEntityChanges createBusinessEntityChanges() {
    return new BusinessEntityChanges();
  }

  public BusinessEntityChangesCollection createBusinessEntityChangesCollection() {
    return new BusinessEntityChangesCollection();
  }

  public NewOrUpdatedItem createNewOrUpdatedItem() {
    return new NewOrUpdatedItem();
  }

  /**
   * The new item has both its removed-item reference and its type left null until its setters are
   * called.
   */
  public RemovedOrDeletedItem createRemovedOrDeletedItem() {
    return new RemovedOrDeletedItem();
  }

  public EntityAttributeCollection createEntityAttributeCollection() {
    return new EntityAttributeCollection();
  }

  public ArrayOfExportDynamicToExcelType createArrayOfExportDynamicToExcelType() {
    return new ArrayOfExportDynamicToExcelType();
  }

  public ArrayOfArrayOfExportDynamicToExcelType createArrayOfArrayOfExportDynamicToExcelType() {
    return new ArrayOfArrayOfExportDynamicToExcelType();
  }

  /**
   * Wraps the given value, rather than making a new one, in a JAXBElement named by the matching
   * QName with KeyAttributeCollection.class as declared type; the null scope argument marks it as
   * a global element, in line with the declaration's default scope. A null value is accepted and
   * yields an element whose isNil() is true.
   */
  @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/7.1/Contracts", name = "KeyAttributeCollection")
  public JAXBElement<KeyAttributeCollection> createKeyAttributeCollection(KeyAttributeCollection value) {
    return new JAXBElement<KeyAttributeCollection>(_KeyAttributeCollection_QNAME, KeyAttributeCollection.class, null,
        value);
  }

  /**
   * Wrapper only: callers must supply the EntityKeyIndexStatus value themselves, since no
   * no-argument factory exists for it here.
   */
  @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/7.1/Contracts", name = "EntityKeyIndexStatus")
  public JAXBElement<EntityKeyIndexStatus> createEntityKeyIndexStatus(EntityKeyIndexStatus value) {
    return new JAXBElement<EntityKeyIndexStatus>(_EntityKeyIndexStatus_QNAME, EntityKeyIndexStatus.class, null, value);
  }

  @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/7.1/Contracts", name = "OrganizationResponseCollection")
  public JAXBElement<OrganizationResponseCollection> createOrganizationResponseCollection(
      OrganizationResponseCollection value) {
    return new JAXBElement<OrganizationResponseCollection>(_OrganizationResponseCollection_QNAME,
        OrganizationResponseCollection.class, null, value);
  }

  @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/7.1/Contracts", name = "ExecuteTransactionFault")
  public JAXBElement<ExecuteTransactionFault> createExecuteTransactionFault(ExecuteTransactionFault value) {
    return new JAXBElement<ExecuteTransactionFault>(_ExecuteTransactionFault_QNAME, ExecuteTransactionFault.class, null,
        value);
  }

  @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/7.1/Contracts",
      name = "MailboxTrackingFolderMappingCollection")
  public JAXBElement<MailboxTrackingFolderMappingCollection> createMailboxTrackingFolderMappingCollection(
      MailboxTrackingFolderMappingCollection value) {
    return new JAXBElement<MailboxTrackingFolderMappingCollection>(_MailboxTrackingFolderMappingCollection_QNAME,
        MailboxTrackingFolderMappingCollection.class, null, value);
  }

  @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/7.1/Contracts", name = "MailboxTrackingFolderMapping")
  public JAXBElement<MailboxTrackingFolderMapping> createMailboxTrackingFolderMapping(
      MailboxTrackingFolderMapping value) {
    return new JAXBElement<MailboxTrackingFolderMapping>(_MailboxTrackingFolderMapping_QNAME,
        MailboxTrackingFolderMapping.class, null, value);
  }

  @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/7.1/Contracts", name = "BusinessEntityChanges")
  public JAXBElement<BusinessEntityChanges> createBusinessEntityChanges(BusinessEntityChanges value) {
    return new JAXBElement<BusinessEntityChanges>(_BusinessEntityChanges_QNAME, BusinessEntityChanges.class, null,
        value);
  }

  @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/7.1/Contracts", name = "BusinessEntityChangesCollection")
  public JAXBElement<BusinessEntityChangesCollection> createBusinessEntityChangesCollection(
      BusinessEntityChangesCollection value) {
    return new JAXBElement<BusinessEntityChangesCollection>(_BusinessEntityChangesCollection_QNAME,
        BusinessEntityChangesCollection.class, null, value);
  }

  /**
   * The declared type is the class literal, not value.getClass(), so the element is declared as
   * ConcurrencyBehavior whatever runtime value is passed.
   */
  @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/7.1/Contracts", name = "ConcurrencyBehavior")
  public JAXBElement<ConcurrencyBehavior> createConcurrencyBehavior(ConcurrencyBehavior value) {
    return new JAXBElement<ConcurrencyBehavior>(_ConcurrencyBehavior_QNAME, ConcurrencyBehavior.class, null, value);
  }

  /**
   * ChangeType is also the type of the Type field in RemovedOrDeletedItem; this wrapper is only
   * needed when a ChangeType is marshalled as an element of its own.
   */
  @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/7.1/Contracts", name = "ChangeType")
  public JAXBElement<ChangeType> createChangeType(ChangeType value) {
    return new JAXBElement<ChangeType>(_ChangeType_QNAME, ChangeType.class, null, value);
  }

  /**
   * Pairs with the no-argument createNewOrUpdatedItem above: build the bean there, fill it, then
   * wrap it here to give it the NewOrUpdatedItem element name.
   */
  @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/7.1/Contracts", name = "NewOrUpdatedItem")
  public JAXBElement<NewOrUpdatedItem> createNewOrUpdatedItem(NewOrUpdatedItem value) {
    return new JAXBElement<NewOrUpdatedItem>(_NewOrUpdatedItem_QNAME, NewOrUpdatedItem.class, null, value);
  }

  @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/7.1/Contracts", name = "RemovedOrDeletedItem")
  public JAXBElement<RemovedOrDeletedItem> createRemovedOrDeletedItem(RemovedOrDeletedItem value) {
    return new JAXBElement<RemovedOrDeletedItem>(_RemovedOrDeletedItem_QNAME, RemovedOrDeletedItem.class, null, value);
  }

  @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/7.1/Contracts", name = "EntityAttributeCollection")
  public JAXBElement<EntityAttributeCollection> createEntityAttributeCollection(EntityAttributeCollection value) {
    return new JAXBElement<EntityAttributeCollection>(_EntityAttributeCollection_QNAME, EntityAttributeCollection.class,
        null, value);
  }

  /**
   * ExportDynamicToExcelType has a wrapper but no no-argument factory, so its values must be
   * obtained outside this class.
   */
  @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/7.1/Contracts", name = "ExportDynamicToExcelType")
  public JAXBElement<ExportDynamicToExcelType> createExportDynamicToExcelType(ExportDynamicToExcelType value) {
    return new JAXBElement<ExportDynamicToExcelType>(_ExportDynamicToExcelType_QNAME, ExportDynamicToExcelType.class,
        null, value);
  }

  @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/7.1/Contracts",
      name = "ArrayOfExportDynamicToExcelType")
  public JAXBElement<ArrayOfExportDynamicToExcelType> createArrayOfExportDynamicToExcelType(
      ArrayOfExportDynamicToExcelType value) {
    return new JAXBElement<ArrayOfExportDynamicToExcelType>(_ArrayOfExportDynamicToExcelType_QNAME,
        ArrayOfExportDynamicToExcelType.class, null, value);
  }

  /**
   * The annotation's name runs onto a second line but must still equal the local part of
   * _ArrayOfArrayOfExportDynamicToExcelType_QNAME.
   */
  @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/7.1/Contracts",
      name = "ArrayOfArrayOfExportDynamicToExcelType")
  public JAXBElement<ArrayOfArrayOfExportDynamicToExcelType> createArrayOfArrayOfExportDynamicToExcelType(
      ArrayOfArrayOfExportDynamicToExcelType value) {
    // The returned JAXBElement holds the given object itself, so changes made to that object
    // afterwards show up when the element is marshalled.
    return new JAXBElement<ArrayOfArrayOfExportDynamicToExcelType>(_ArrayOfArrayOfExportDynamicToExcelType_QNAME,
        ArrayOfArrayOfExportDynamicToExcelType.class, null, value);
  }
}

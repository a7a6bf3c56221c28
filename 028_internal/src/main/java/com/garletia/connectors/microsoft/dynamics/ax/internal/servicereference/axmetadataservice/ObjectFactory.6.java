package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * Declares the qualified names for a group of metadata types and provides factory methods that
 * wrap values in JAXBElement instances.
 */
@XmlRegistry
public class ObjectFactory {

  private static final QName _ArrayOfClassMetadata_QNAME =
      new QName(
          "http://schemas.micosoft.com/dynamics/ax/aif/services/metadata/2008/10",
          "ArrayOfClassMetadata");
  private static final QName _MenuActionMetadata_QNAME =
      new QName(
          "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts",
          "MenuActionMetadata");
  private static final QName _AnyURI_QNAME =
      new QName("http://schemas.microsoft.com/2003/10/Serialization/", "anyURI");
  private static final QName _EnumEntryMetadata_QNAME =
      new QName(
          "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts",
          "EnumEntryMetadata");
  private static final QName _MenuItemKey_QNAME =
      new QName(
          "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts",
          "MenuItemKey");
  private static final QName _RelatedFixedFieldRelationshipMetadata_QNAME =
      new QName(
          "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts",
          "RelatedFixedFieldRelationshipMetadata");
  private static final QName _UtilElementType_QNAME =
      new QName(
          "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums",
          "UtilElementType");
  private static final QName _QueryDimensionHavingFilterMetadata_QNAME =
      new QName(
          "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts",
          "QueryDimensionHavingFilterMetadata");
  private static final QName _QueryEnumAttributeFieldMetadata_QNAME =
      new QName(
          "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts",
          "QueryEnumAttributeFieldMetadata");
  private static final QName _QueryEnumSymbolFieldMetadata_QNAME =
      new QName(
          "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts",
          "QueryEnumSymbolFieldMetadata");
  private static final QName _QueryDataFieldMetadataBase_QNAME =
      new QName(
          "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts",
          "QueryDataFieldMetadataBase");
  private static final QName _Float_QNAME =
      new QName("http://schemas.microsoft.com/2003/10/Serialization/", "float");
  private static final QName _LabelPosition_QNAME =
      new QName(
          "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts",
          "LabelPosition");
  private static final QName _ArrayOfFormPartMetadata_QNAME =
      new QName(
          "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts",
          "ArrayOfFormPartMetadata");
  private static final QName _ClassMetadata_QNAME =
      new QName(
          "http://schemas.micosoft.com/dynamics/ax/aif/services/metadata/2008/10",
          "ClassMetadata");
  private static final QName _Boolean_QNAME =
      new QName("http://schemas.microsoft.com/2003/10/Serialization/", "boolean");
  private static final QName _ArrayOfCueReferenceMetadata_QNAME =
      new QName(
          "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts",
          "ArrayOfCueReferenceMetadata");
  private static final QName _FieldControlMetadata_QNAME =
      new QName(
          "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts",
          "FieldControlMetadata");
  private static final QName _PropertyInfo_QNAME =
      new QName(
          "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts",
          "PropertyInfo");
  private static final QName _DateDay_QNAME =
      new QName(
          "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums",
          "DateDay");
  private static final QName _EnumControlStyle_QNAME =
      new QName(
          "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts",
          "EnumControlStyle");
  private static final QName _ServiceNodeReferenceMetadata_QNAME =
      new QName(
          "http://schemas.micosoft.com/dynamics/ax/aif/services/metadata/2008/10",
          "ServiceNodeReferenceMetadata");
  private static final QName _AnyType_QNAME =
      new QName("http://schemas.microsoft.com/2003/10/Serialization/", "anyType");

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfClassMetadata }{@code >}}
   */
  @XmlElementDecl(
      namespace = "http://schemas.micosoft.com/dynamics/ax/aif/services/metadata/2008/10",
      name = "ArrayOfClassMetadata")
  public JAXBElement<ArrayOfClassMetadata> createArrayOfClassMetadata(ArrayOfClassMetadata value) {
    return new JAXBElement<ArrayOfClassMetadata>(
        _ArrayOfClassMetadata_QNAME, ArrayOfClassMetadata.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link MenuActionMetadata }{@code >}}
   */
  @XmlElementDecl(
      namespace =
          "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts",
      name = "MenuActionMetadata")
  public JAXBElement<MenuActionMetadata> createMenuActionMetadata(MenuActionMetadata value) {
    return new JAXBElement<MenuActionMetadata>(
        _MenuActionMetadata_QNAME, MenuActionMetadata.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
   */
  @XmlElementDecl(namespace = "http://schemas.microsoft.com/2003/10/Serialization/", name = "anyURI")
  public JAXBElement<String> createAnyURI(String value) {
    return new JAXBElement<String>(_AnyURI_QNAME, String.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link EnumEntryMetadata }{@code >}}
   */
  @XmlElementDecl(
      namespace =
          "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts",
      name = "EnumEntryMetadata")
  public JAXBElement<EnumEntryMetadata> createEnumEntryMetadata(EnumEntryMetadata value) {
    return new JAXBElement<EnumEntryMetadata>(
        _EnumEntryMetadata_QNAME, EnumEntryMetadata.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link MenuItemKey }{@code >}}
   */
  @XmlElementDecl(
      namespace =
          "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts",
      name = "MenuItemKey")
  public JAXBElement<MenuItemKey> createMenuItemKey(MenuItemKey value) {
    return new JAXBElement<MenuItemKey>(_MenuItemKey_QNAME, MenuItemKey.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link RelatedFixedFieldRelationshipMetadata
   * }{@code >}}
   */
  @XmlElementDecl(
      namespace =
          "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts",
      name = "RelatedFixedFieldRelationshipMetadata")
  public JAXBElement<RelatedFixedFieldRelationshipMetadata> createRelatedFixedFieldRelationshipMetadata(
      RelatedFixedFieldRelationshipMetadata value) {
    return new JAXBElement<RelatedFixedFieldRelationshipMetadata>(
        _RelatedFixedFieldRelationshipMetadata_QNAME,
        RelatedFixedFieldRelationshipMetadata.class,
        null,
        value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link UtilElementType }{@code >}}
   */
  @XmlElementDecl(
      namespace =
          "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums",
      name = "UtilElementType")
  public JAXBElement<UtilElementType> createUtilElementType(UtilElementType value) {
    return new JAXBElement<UtilElementType>(
        _UtilElementType_QNAME, UtilElementType.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link QueryDimensionHavingFilterMetadata
   * }{@code >}}
   */
  @XmlElementDecl(
      namespace =
          "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts",
      name = "QueryDimensionHavingFilterMetadata")
  public JAXBElement<QueryDimensionHavingFilterMetadata> createQueryDimensionHavingFilterMetadata(
      QueryDimensionHavingFilterMetadata value) {
    return new JAXBElement<QueryDimensionHavingFilterMetadata>(
        _QueryDimensionHavingFilterMetadata_QNAME,
        QueryDimensionHavingFilterMetadata.class,
        null,
        value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link QueryEnumAttributeFieldMetadata }{@code
   * >}}
   */
  @XmlElementDecl(
      namespace =
          "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts",
      name = "QueryEnumAttributeFieldMetadata")
  public JAXBElement<QueryEnumAttributeFieldMetadata> createQueryEnumAttributeFieldMetadata(
      QueryEnumAttributeFieldMetadata value) {
    return new JAXBElement<QueryEnumAttributeFieldMetadata>(
        _QueryEnumAttributeFieldMetadata_QNAME, QueryEnumAttributeFieldMetadata.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link QueryEnumSymbolFieldMetadata }{@code >}}
   */
  @XmlElementDecl(
      namespace =
          "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts",
      name = "QueryEnumSymbolFieldMetadata")
  public JAXBElement<QueryEnumSymbolFieldMetadata> createQueryEnumSymbolFieldMetadata(
      QueryEnumSymbolFieldMetadata value) {
    return new JAXBElement<QueryEnumSymbolFieldMetadata>(
        _QueryEnumSymbolFieldMetadata_QNAME, QueryEnumSymbolFieldMetadata.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link QueryDataFieldMetadataBase }{@code >}}
   */
  @XmlElementDecl(
      namespace =
          "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts",
      name = "QueryDataFieldMetadataBase")
  public JAXBElement<QueryDataFieldMetadataBase> createQueryDataFieldMetadataBase(
      QueryDataFieldMetadataBase value) {
    return new JAXBElement<QueryDataFieldMetadataBase>(
        _QueryDataFieldMetadataBase_QNAME, QueryDataFieldMetadataBase.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link Float }{@code >}}
   */
  @XmlElementDecl(namespace = "http://schemas.microsoft.com/2003/10/Serialization/", name = "float")
  public JAXBElement<Float> createFloat(Float value) {
    return new JAXBElement<Float>(_Float_QNAME, Float.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link LabelPosition }{@code >}}
   */
  @XmlElementDecl(
      namespace =
          "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts",
      name = "LabelPosition")
  public JAXBElement<LabelPosition> createLabelPosition(LabelPosition value) {
    return new JAXBElement<LabelPosition>(_LabelPosition_QNAME, LabelPosition.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfFormPartMetadata }{@code >}}
   */
  @XmlElementDecl(
      namespace =
          "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts",
      name = "ArrayOfFormPartMetadata")
  public JAXBElement<ArrayOfFormPartMetadata> createArrayOfFormPartMetadata(
      ArrayOfFormPartMetadata value) {
    return new JAXBElement<ArrayOfFormPartMetadata>(
        _ArrayOfFormPartMetadata_QNAME, ArrayOfFormPartMetadata.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link ClassMetadata }{@code >}}
   */
  @XmlElementDecl(
      namespace = "http://schemas.micosoft.com/dynamics/ax/aif/services/metadata/2008/10",
      name = "ClassMetadata")
  public JAXBElement<ClassMetadata> createClassMetadata(ClassMetadata value) {
    return new JAXBElement<ClassMetadata>(_ClassMetadata_QNAME, ClassMetadata.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link Boolean }{@code >}}
   */
  @XmlElementDecl(
      namespace = "http://schemas.microsoft.com/2003/10/Serialization/",
      name = "boolean")
  public JAXBElement<Boolean> createBoolean(Boolean value) {
    return new JAXBElement<Boolean>(_Boolean_QNAME, Boolean.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfCueReferenceMetadata }{@code >}}
   */
  @XmlElementDecl(
      namespace =
          "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts",
      name = "ArrayOfCueReferenceMetadata")
  public JAXBElement<ArrayOfCueReferenceMetadata> createArrayOfCueReferenceMetadata(
      ArrayOfCueReferenceMetadata value) {
    return new JAXBElement<ArrayOfCueReferenceMetadata>(
        _ArrayOfCueReferenceMetadata_QNAME, ArrayOfCueReferenceMetadata.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link FieldControlMetadata }{@code >}}
   */
  @XmlElementDecl(
      namespace =
          "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts",
      name = "FieldControlMetadata")
  public JAXBElement<FieldControlMetadata> createFieldControlMetadata(FieldControlMetadata value) {
    return new JAXBElement<FieldControlMetadata>(
        _FieldControlMetadata_QNAME, FieldControlMetadata.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link PropertyInfo }{@code >}}
   */
  @XmlElementDecl(
      namespace =
          "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts",
      name = "PropertyInfo")
  public JAXBElement<PropertyInfo> createPropertyInfo(PropertyInfo value) {
    return new JAXBElement<PropertyInfo>(_PropertyInfo_QNAME, PropertyInfo.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link DateDay }{@code >}}
   */
  @XmlElementDecl(
      namespace =
          "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums",
      name = "DateDay")
  public JAXBElement<DateDay> createDateDay(DateDay value) {
    return new JAXBElement<DateDay>(_DateDay_QNAME, DateDay.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link EnumControlStyle }{@code >}}
   */
  @XmlElementDecl(
      namespace =
          "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts",
      name = "EnumControlStyle")
  public JAXBElement<EnumControlStyle> createEnumControlStyle(EnumControlStyle value) {
    return new JAXBElement<EnumControlStyle>(
        _EnumControlStyle_QNAME, EnumControlStyle.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link ServiceNodeReferenceMetadata }{@code
   * >}}
   */
  @XmlElementDecl(
      namespace = "http://schemas.micosoft.com/dynamics/ax/aif/services/metadata/2008/10",
      name = "ServiceNodeReferenceMetadata")
  public JAXBElement<ServiceNodeReferenceMetadata> createServiceNodeReferenceMetadata(
      ServiceNodeReferenceMetadata value) {
    return new JAXBElement<ServiceNodeReferenceMetadata>(
        _ServiceNodeReferenceMetadata_QNAME, ServiceNodeReferenceMetadata.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link Object }{@code >}}
   */
  @XmlElementDecl(
      namespace = "http://schemas.microsoft.com/2003/10/Serialization/",
      name = "anyType")
  public JAXBElement<Object> createAnyType(Object value) {
    return new JAXBElement<Object>(_AnyType_QNAME, Object.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link RangeStatus }{@code >}}
   */
  @XmlElementDecl(
      namespace =
          "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums",
      name = "RangeStatus")
  public JAXBElement<RangeStatus> createRangeStatus(RangeStatus value) {
    return new JAXBElement<RangeStatus>(_RangeStatus_QNAME, RangeStatus.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link RelationshipSubType }{@code >}}
   */
  @XmlElementDecl(
      namespace =
          "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums",
      name = "RelationshipSubType")
  public JAXBElement<RelationshipSubType> createRelationshipSubType(RelationshipSubType value) {
    return new JAXBElement<RelationshipSubType>(
        _RelationshipSubType_QNAME, RelationshipSubType.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link Keybase }{@code >}}
   */
  @XmlElementDecl(namespace = "http://www.w3.org/2001/XMLSchema", name = "key")
  public JAXBElement<Keybase> createKey(Keybase value) {
    return new JAXBElement<Keybase>(_Key_QNAME, Keybase.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link InfoPartFieldMetadata }{@code >}}
   */
  @XmlElementDecl(
      namespace =
          "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts",
      name = "InfoPartFieldMetadata")
  public JAXBElement<InfoPartFieldMetadata> createInfoPartFieldMetadata(
      InfoPartFieldMetadata value) {
    return new JAXBElement<InfoPartFieldMetadata>(
        _InfoPartFieldMetadata_QNAME, InfoPartFieldMetadata.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link WebMenuItemKey }{@code >}}
   */
  @XmlElementDecl(
      namespace =
          "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts",
      name = "WebMenuItemKey")
  public JAXBElement<WebMenuItemKey> createWebMenuItemKey(WebMenuItemKey value) {
    return new JAXBElement<WebMenuItemKey>(
        _WebMenuItemKey_QNAME, WebMenuItemKey.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link TableRelationshipMetadata }{@code >}}
   */
  @XmlElementDecl(
      namespace =
          "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts",
      name = "TableRelationshipMetadata")
  public JAXBElement<TableRelationshipMetadata> createTableRelationshipMetadata(
      TableRelationshipMetadata value) {
    return new JAXBElement<TableRelationshipMetadata>(
        _TableRelationshipMetadata_QNAME, TableRelationshipMetadata.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link QueryCalculatedFieldMetadata }{@code
   * >}}
   */
  @XmlElementDecl(
      namespace =
          "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts",
      name = "QueryCalculatedFieldMetadata")
  public JAXBElement<QueryCalculatedFieldMetadata> createQueryCalculatedFieldMetadata(
      QueryCalculatedFieldMetadata value) {
    return new JAXBElement<QueryCalculatedFieldMetadata>(
        _QueryCalculatedFieldMetadata_QNAME, QueryCalculatedFieldMetadata.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link WebPageDefinitionMetadata }{@code >}}
   */
  @XmlElementDecl(
      namespace =
          "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts",
      name = "WebPageDefinitionMetadata")
  public JAXBElement<WebPageDefinitionMetadata> createWebPageDefinitionMetadata(
      WebPageDefinitionMetadata value) {
    return new JAXBElement<WebPageDefinitionMetadata>(
        _WebPageDefinitionMetadata_QNAME, WebPageDefinitionMetadata.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link QueryMetadata }{@code >}}
   */
  @XmlElementDecl(
      namespace =
          "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts",
      name = "QueryMetadata")
  public JAXBElement<QueryMetadata> createQueryMetadata(QueryMetadata value) {
    return new JAXBElement<QueryMetadata>(_QueryMetadata_QNAME, QueryMetadata.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link Facet }{@code >}}
   */
  @XmlElementDecl(namespace = "http://www.w3.org/2001/XMLSchema", name = "maxExclusive")
  public JAXBElement<Facet> createMaxExclusive(Facet value) {
    return new JAXBElement<Facet>(_MaxExclusive_QNAME, Facet.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfint }{@code >}}
   */
  @XmlElementDecl(
      namespace = "http://schemas.microsoft.com/2003/10/Serialization/Arrays",
      name = "ArrayOfint")
  public JAXBElement<ArrayOfint> createArrayOfint(ArrayOfint value) {
    return new JAXBElement<ArrayOfint>(_ArrayOfint_QNAME, ArrayOfint.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfPropertyInfo }{@code >}}
   */
  @XmlElementDecl(
      namespace =
          "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts",
      name = "ArrayOfPropertyInfo")
  public JAXBElement<ArrayOfPropertyInfo> createArrayOfPropertyInfo(ArrayOfPropertyInfo value) {
    return new JAXBElement<ArrayOfPropertyInfo>(
        _ArrayOfPropertyInfo_QNAME, ArrayOfPropertyInfo.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfServiceOperationMetadata }{@code
   * >}}
   */
  @XmlElementDecl(
      namespace =
          "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts",
      name = "ArrayOfServiceOperationMetadata")
  public JAXBElement<ArrayOfServiceOperationMetadata> createArrayOfServiceOperationMetadata(
      ArrayOfServiceOperationMetadata value) {
    return new JAXBElement<ArrayOfServiceOperationMetadata>(
        _ArrayOfServiceOperationMetadata_QNAME,
        ArrayOfServiceOperationMetadata.class,
        null,
        value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link DimensionMetadata }{@code >}}
   */
  @XmlElementDecl(
      namespace =
          "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts",
      name = "DimensionMetadata")
  public JAXBElement<DimensionMetadata> createDimensionMetadata(DimensionMetadata value) {
    return new JAXBElement<DimensionMetadata>(
        _DimensionMetadata_QNAME, DimensionMetadata.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link ClassMethodMetadata }{@code >}}
   */
  @XmlElementDecl(
      namespace =
          "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts",
      name = "ClassMethodMetadata")
  public JAXBElement<ClassMethodMetadata> createClassMethodMetadata(ClassMethodMetadata value) {
    return new JAXBElement<ClassMethodMetadata>(
        _ClassMethodMetadata_QNAME, ClassMethodMetadata.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link RelatedTableCardinality }{@code >}}
   */
  @XmlElementDecl(
      namespace =
          "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums",
      name = "RelatedTableCardinality")
  public JAXBElement<RelatedTableCardinality> createRelatedTableCardinality(
      RelatedTableCardinality value) {
    return new JAXBElement<RelatedTableCardinality>(
        _RelatedTableCardinality_QNAME, RelatedTableCardinality.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link QueryDataFieldMetadata }{@code >}}
   */
  @XmlElementDecl(
      namespace =
          "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts",
      name = "QueryDataFieldMetadata")
  public JAXBElement<QueryDataFieldMetadata> createQueryDataFieldMetadata(
      QueryDataFieldMetadata value) {
    return new JAXBElement<QueryDataFieldMetadata>(
        _QueryDataFieldMetadata_QNAME, QueryDataFieldMetadata.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link Wildcard }{@code >}}
   */
  @XmlElementDecl(namespace = "http://www.w3.org/2001/XMLSchema", name = "anyAttribute")
  public JAXBElement<Wildcard> createAnyAttribute(Wildcard value) {
    return new JAXBElement<Wildcard>(_AnyAttribute_QNAME, Wildcard.class, null, value);
  }
}

/*
 * Lets JAXB map the metadata service's XML element names to Java classes, so a JAXBContext built
 * on this package can read those documents into objects and write them back. Static QName
 * constants hold the element names. The no-argument create methods return new, empty instances of
 * the bound classes. The one-argument overloads wrap a ready value in a JAXBElement under one of
 * those names. The names come from four namespace families: the service's Contracts and Enums
 * namespaces, a serialization namespace for plain values such as int and string, the W3C XML
 * Schema namespace for schema constructs, and a separate namespace for faults, class metadata and
 * batch entries. The factory keeps no state besides the constants, so its methods can be called in
 * any order.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.math.BigDecimal;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.datatype.Duration;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.namespace.QName;

// Qualified names of the XML elements and types of the metadata service, and factory methods for them.
@XmlRegistry
public class ObjectFactory {

  private final static QName _ArrayOfActionPaneTabControlMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "ArrayOfActionPaneTabControlMetadata");
  private final static QName _ArrayOfQueryFieldMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "ArrayOfQueryFieldMetadata");
  private final static QName _ArrayOfQueryDataSourceMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "ArrayOfQueryDataSourceMetadata");
  private final static QName _QueryDimensionDenormalizedOrderByMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "QueryDimensionDenormalizedOrderByMetadata");
  private final static QName _ArrayOfClassMethodMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "ArrayOfClassMethodMetadata");
  /**
   * Enum-like elements use a namespace of their own that ends in Enums rather than Contracts. For
   * example, a MenuItemObjectType value wrapped under this name is written as a MenuItemObjectType
   * element in that Enums namespace.
   */
  private final static QName _MenuItemObjectType_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums", "MenuItemObjectType");
  private final static QName _PartReferenceMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "PartReferenceMetadata");
  private final static QName _DimensionAttributeFieldMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "DimensionAttributeFieldMetadata");
  /**
   * Plain values use the serialization namespace instead of the service's contract namespaces.
   * createBase64Binary puts this name on a byte array.
   */
  private final static QName _Base64Binary_QNAME = new QName("http://schemas.microsoft.com/2003/10/Serialization/", "base64Binary");
  private final static QName _ArrayOfArrayFieldMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "ArrayOfArrayFieldMetadata");
  private final static QName _Byte_QNAME = new QName("http://schemas.microsoft.com/2003/10/Serialization/", "byte");
  private final static QName _QueryArrayFieldFilterMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "QueryArrayFieldFilterMetadata");
  private final static QName _QueryDataHavingFilterMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "QueryDataHavingFilterMetadata");
  private final static QName _QueryDimensionDenormalizedRangeMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "QueryDimensionDenormalizedRangeMetadata");
  /**
   * Names in the W3C XML Schema namespace describe schema facets and particles. maxInclusive and
   * minInclusive both wrap the Facet class, so this constant is the only thing that decides which
   * of the two facets a Facet is written as.
   */
  private final static QName _MaxInclusive_QNAME = new QName("http://www.w3.org/2001/XMLSchema", "maxInclusive");
  private final static QName _Cardinality_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums", "Cardinality");
  private final static QName _ArrayOfFixedFieldRelationshipMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "ArrayOfFixedFieldRelationshipMetadata");
  private final static QName _EnumMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "EnumMetadata");
  private final static QName _ArrayOfRelatedFixedFieldRelationshipMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "ArrayOfRelatedFixedFieldRelationshipMetadata");
  private final static QName _MinInclusive_QNAME = new QName("http://www.w3.org/2001/XMLSchema", "minInclusive");
  private final static QName _TableInformation_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "TableInformation");
  private final static QName _QueryArrayFieldGroupByMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "QueryArrayFieldGroupByMetadata");
  private final static QName _ArrayOfMenuMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "ArrayOfMenuMetadata");
  private final static QName _ArrayOfDataFieldMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "ArrayOfDataFieldMetadata");
  private final static QName _EdtRealMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "EdtRealMetadata");
  private final static QName _WebWindowMode_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums", "WebWindowMode");
  private final static QName _QueryDataOrderByMetadataBase_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "QueryDataOrderByMetadataBase");
  private final static QName _QueryDataRangeMetadataBase_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "QueryDataRangeMetadataBase");
  private final static QName _QueryType_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums", "QueryType");
  private final static QName _EdtNumberMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "EdtNumberMetadata");
  private final static QName _ArrayOfInfoPartGroupMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "ArrayOfInfoPartGroupMetadata");
  private final static QName _CueGroupMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "CueGroupMetadata");
  private final static QName _LanguageInfo_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Contracts", "LanguageInfo");
  private final static QName _UnsignedShort_QNAME = new QName("http://schemas.microsoft.com/2003/10/Serialization/", "unsignedShort");
  private final static QName _ArrayOfFieldMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "ArrayOfFieldMetadata");
  private final static QName _WebMenuActionMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "WebMenuActionMetadata");
  private final static QName _AggregateFunction_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums", "AggregateFunction");
  private final static QName _AlertThreshold_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "AlertThreshold");
  private final static QName _QueryDimensionAttributeFilterMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "QueryDimensionAttributeFilterMetadata");
  private final static QName _Short_QNAME = new QName("http://schemas.microsoft.com/2003/10/Serialization/", "short");
  private final static QName _ConfigKeyMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "ConfigKeyMetadata");
  private final static QName _DataFieldControlMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "DataFieldControlMetadata");
  private final static QName _PartSize_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "PartSize");
  private final static QName _RelatedFieldRelationshipMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "RelatedFieldRelationshipMetadata");
  private final static QName _ArrayOfDimensionFocusMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "ArrayOfDimensionFocusMetadata");
  private final static QName _ArrayOfEdtMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "ArrayOfEdtMetadata");
  private final static QName _ArrayOfInfoPartFieldMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "ArrayOfInfoPartFieldMetadata");
  private final static QName _TimeZonePreference_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums", "TimeZonePreference");
  private final static QName _ActionPaneTabControlMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "ActionPaneTabControlMetadata");
  private final static QName _UnsignedInt_QNAME = new QName("http://schemas.microsoft.com/2003/10/Serialization/", "unsignedInt");
  private final static QName _QueryDimensionAttributeFieldMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "QueryDimensionAttributeFieldMetadata");
  private final static QName _EdtDateMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "EdtDateMetadata");
  private final static QName _EnumFieldExtensionMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "EnumFieldExtensionMetadata");
  private final static QName _InfoPartMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "InfoPartMetadata");
  private final static QName _ArrayOfstring_QNAME = new QName("http://schemas.microsoft.com/2003/10/Serialization/Arrays", "ArrayOfstring");
  private final static QName _QueryDimensionAccountStructureFieldMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "QueryDimensionAccountStructureFieldMetadata");
  private final static QName _MenuButtonControlMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "MenuButtonControlMetadata");
  private final static QName _Alignment_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums", "Alignment");
  private final static QName _FractionDigits_QNAME = new QName("http://www.w3.org/2001/XMLSchema", "fractionDigits");
  private final static QName _TimeFormat_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums", "TimeFormat");
  private final static QName _JoinMode_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums", "JoinMode");
  private final static QName _ArrayOfButtonControlMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "ArrayOfButtonControlMetadata");
  private final static QName _QueryFieldMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "QueryFieldMetadata");
  private final static QName _ArrayOfInfoPartMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "ArrayOfInfoPartMetadata");
  private final static QName _DisplayFunctionType_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums", "DisplayFunctionType");
  private final static QName _ArrayOfServiceNodeReferenceMetadata_QNAME = new QName("http://schemas.micosoft.com/dynamics/ax/aif/services/metadata/2008/10", "ArrayOfServiceNodeReferenceMetadata");
  private final static QName _ActionPaneControlMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "ActionPaneControlMetadata");
  private final static QName _ServiceGroupMetadata_QNAME = new QName("http://schemas.micosoft.com/dynamics/ax/aif/services/metadata/2008/10", "ServiceGroupMetadata");
  private final static QName _TableGroup_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums", "TableGroup");
  private final static QName _CustomFilterGroupMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "CustomFilterGroupMetadata");
  /**
   * Used by createChar, whose parameter is this package's Char class rather than
   * java.lang.Character, so a plain char cannot be passed to it directly.
   */
  private final static QName _Char_QNAME = new QName("http://schemas.microsoft.com/2003/10/Serialization/", "char");
  private final static QName _ArrayOfWebMenuMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "ArrayOfWebMenuMetadata");
  private final static QName _CueReferenceMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "CueReferenceMetadata");
  private final static QName _QueryDimensionFieldMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "QueryDimensionFieldMetadata");
  /**
   * Fault elements, together with class, document-key, batch-entry and service-group metadata, use
   * a namespace that follows neither the contract pattern nor the serialization one. Copy the
   * namespace string exactly as it is written here and in the matching annotations, because any
   * change renames the element.
   */
  private final static QName _MetadataItemFault_QNAME = new QName("http://schemas.micosoft.com/dynamics/ax/aif/services/metadata/2008/10", "MetadataItemFault");
  private final static QName _Types_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums", "Types");
  private final static QName _SortOrder_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums", "SortOrder");
  private final static QName _ArrayOfEnumMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "ArrayOfEnumMetadata");
  /**
   * The enumeration facet is wrapped as NoFixedFacet, not Facet, so createEnumeration takes a
   * different class from the four range facets.
   */
  private final static QName _Enumeration_QNAME = new QName("http://www.w3.org/2001/XMLSchema", "enumeration");
  private final static QName _BatchFault_QNAME = new QName("http://schemas.micosoft.com/dynamics/ax/aif/services/metadata/2008/10", "BatchFault");
  private final static QName _ButtonControlMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "ButtonControlMetadata");
  private final static QName _QueryDataHavingFilterMetadataBase_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "QueryDataHavingFilterMetadataBase");
  private final static QName _QueryEnumLabelFieldMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "QueryEnumLabelFieldMetadata");
  private final static QName _InfoPartActionMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "InfoPartActionMetadata");
  private final static QName _QueryDataFilterMetadataBase_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "QueryDataFilterMetadataBase");
  private final static QName _ArrayOfServiceMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "ArrayOfServiceMetadata");
  private final static QName _DisplayTarget_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums", "DisplayTarget");
  private final static QName _QueryDimensionOrderByMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "QueryDimensionOrderByMetadata");
  private final static QName _ArrayOfLanguageInfo_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Contracts", "ArrayOfLanguageInfo");
  private final static QName _StringFieldExtensionMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "StringFieldExtensionMetadata");
  /**
   * This name is paired with java.lang.Short in createUnsignedByte. An unsigned byte runs from 0
   * to 255, but Java's byte stops at 127, so a value such as 200 needs the wider type.
   */
  private final static QName _UnsignedByte_QNAME = new QName("http://schemas.microsoft.com/2003/10/Serialization/", "unsignedByte");
  private final static QName _ArrayOfEdtTableReferencesFilterMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "ArrayOfEdtTableReferencesFilterMetadata");
  private final static QName _Int_QNAME = new QName("http://schemas.microsoft.com/2003/10/Serialization/", "int");
  private final static QName _EdtArrayElement_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "EdtArrayElement");
  private final static QName _QueryDataFilterMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "QueryDataFilterMetadata");
  private final static QName _ArrayOfQueryMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "ArrayOfQueryMetadata");
  private final static QName _ServiceOperationMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "ServiceOperationMetadata");
  private final static QName _EdtTimeMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "EdtTimeMetadata");
  private final static QName _InfoPartGroupMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "InfoPartGroupMetadata");
  /**
   * This name and the next one apply only inside GroupType content, because their methods pass
   * GroupType.class as the scope. They are the element and group particles of XML Schema.
   */
  private final static QName _GroupTypeElement_QNAME = new QName("http://www.w3.org/2001/XMLSchema", "element");
  private final static QName _GroupTypeGroup_QNAME = new QName("http://www.w3.org/2001/XMLSchema", "group");
  private final static QName _UnionType_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums", "UnionType");
  private final static QName _ArrayOfEnumEntryMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "ArrayOfEnumEntryMetadata");
  private final static QName _ArrayOfWebPageDefinitionMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "ArrayOfWebPageDefinitionMetadata");
  private final static QName _EdtStringMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "EdtStringMetadata");
  /**
   * Paired with XMLGregorianCalendar, which keeps the time-zone offset and fractional seconds as
   * given instead of collapsing them into a single instant.
   */
  private final static QName _DateTime_QNAME = new QName("http://schemas.microsoft.com/2003/10/Serialization/", "dateTime");
  private final static QName _QueryArrayFieldMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "QueryArrayFieldMetadata");
  private final static QName _ArrayOfEdtArrayElement_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "ArrayOfEdtArrayElement");
  private final static QName _ThousandSeparator_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums", "ThousandSeparator");
  private final static QName _CalculatedFieldMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "CalculatedFieldMetadata");
  private final static QName _ArrayOfQueryRangeMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "ArrayOfQueryRangeMetadata");
  private final static QName _ReferenceFieldControlMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "ReferenceFieldControlMetadata");
  private final static QName _WebMenuItemMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "WebMenuItemMetadata");
  private final static QName _DisplayFieldBinding_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "DisplayFieldBinding");
  private final static QName _WebMenuUrlMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "WebMenuUrlMetadata");
  private final static QName _IndexMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "IndexMetadata");
  private final static QName _DataFieldMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "DataFieldMetadata");
  private final static QName _FormPartMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "FormPartMetadata");
  private final static QName _DateMonth_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums", "DateMonth");
  private final static QName _QueryDimensionAttributeValueDescriptionFieldMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "QueryDimensionAttributeValueDescriptionFieldMetadata");
  private final static QName _ArrayOfRelatedFieldRelationshipMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "ArrayOfRelatedFieldRelationshipMetadata");
  private final static QName _ExpansionType_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums", "ExpansionType");
  /**
   * From here several constants are split over multiple lines. Apart from layout, they are built
   * the same way as the single-line constants above.
   */
  private static final QName _ArrayOfClassMetadata_QNAME =
      new QName(
          "http://schemas.micosoft.com/dynamics/ax/aif/services/metadata/2008/10",
          "ArrayOfClassMetadata");
  private static final QName _MenuActionMetadata_QNAME =
      new QName(
          "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts",
          "MenuActionMetadata");
  /**
   * anyURI and string both carry java.lang.String values, so only the chosen constant decides
   * which element name a String is written under.
   */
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
  private final static QName _ListPageMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "ListPageMetadata");
  private final static QName _InfoPartFieldStyle_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "InfoPartFieldStyle");
  private final static QName _FieldMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "FieldMetadata");
  private final static QName _QueryDimensionAccountStructureDescriptionFieldMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "QueryDimensionAccountStructureDescriptionFieldMetadata");
  private final static QName _Direction_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums", "Direction");
  private final static QName _QueryFilterMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "QueryFilterMetadata");
  private final static QName _EdtEnumMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "EdtEnumMetadata");
  private final static QName _QueryGroupByMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "QueryGroupByMetadata");
  private final static QName _EdtDateTimeMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "EdtDateTimeMetadata");
  private final static QName _ArrayOfButtonGroupControlMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "ArrayOfButtonGroupControlMetadata");
  private final static QName _WebControlMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "WebControlMetadata");
  private final static QName _WebMenuMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "WebMenuMetadata");
  private final static QName _ArrayOfDimensionMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "ArrayOfDimensionMetadata");
  private final static QName _Adjustment_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "Adjustment");
  private final static QName _MenuItemType_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "MenuItemType");
  private final static QName _AOSAuthorization_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums", "AOSAuthorization");
  private final static QName _MenuItemButtonControlMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "MenuItemButtonControlMetadata");
  private final static QName _QueryDataGroupByMetadataBase_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "QueryDataGroupByMetadataBase");
  private final static QName _DimensionAttributeMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "DimensionAttributeMetadata");
  private final static QName _DocumentOperationType_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums", "DocumentOperationType");
  private final static QName _EdtTableReferencesMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "EdtTableReferencesMetadata");
  private final static QName _ArrayOfWebControlMetadata_QNAME = new QName( "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "ArrayOfWebControlMetadata" );
  private final static QName _ArrayOfQueryFilterMetadata_QNAME = new QName( "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "ArrayOfQueryFilterMetadata" );
  private final static QName _ArrayOfWebMenuItemMetadata_QNAME = new QName( "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "ArrayOfWebMenuItemMetadata" );
  private final static QName _ArrayFieldMetadata_QNAME = new QName( "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "ArrayFieldMetadata" );
  private final static QName _ClassRunMode_QNAME = new QName( "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums", "ClassRunMode" );
  private final static QName _InvalidKeyFault_QNAME = new QName( "http://schemas.micosoft.com/dynamics/ax/aif/services/metadata/2008/10", "InvalidKeyFault" );
  private final static QName _AutoNoYes_QNAME = new QName( "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums", "AutoNoYes" );
  private final static QName _Long_QNAME = new QName( "http://schemas.microsoft.com/2003/10/Serialization/", "long" );
  private final static QName _EdtMetadata_QNAME = new QName( "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "EdtMetadata" );
  private final static QName _QueryRelationMetadata_QNAME = new QName( "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "QueryRelationMetadata" );
  private final static QName _CalculatedFieldControlMetadata_QNAME = new QName( "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "CalculatedFieldControlMetadata" );
  private final static QName _SignDisplay_QNAME = new QName( "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums", "SignDisplay" );
  private final static QName _QueryRangeType_QNAME = new QName( "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums", "QueryRangeType" );
  private final static QName _ArrayOfWebMenuItemKey_QNAME = new QName( "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "ArrayOfWebMenuItemKey" );
  private final static QName _ServiceMetadata_QNAME = new QName( "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "ServiceMetadata" );
  private final static QName _FixedFieldRelationshipMetadata_QNAME = new QName( "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "FixedFieldRelationshipMetadata" );
  private final static QName _ArrayOfIndexMetadata_QNAME = new QName( "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "ArrayOfIndexMetadata" );
  private final static QName _QueryRangeMetadata_QNAME = new QName( "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "QueryRangeMetadata" );
  private final static QName _QueryDimensionAttributeHavingFilterMetadata_QNAME = new QName( "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "QueryDimensionAttributeHavingFilterMetadata" );
  private final static QName _Double_QNAME = new QName( "http://schemas.microsoft.com/2003/10/Serialization/", "double" );
  private final static QName _ArrayOfDimensionAttributeMetadata_QNAME = new QName( "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "ArrayOfDimensionAttributeMetadata" );
  private final static QName _ItemObjectType_QNAME = new QName( "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "ItemObjectType" );
  private final static QName _ArrayOfListPageMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "ArrayOfListPageMetadata");
  private final static QName _ArrayOfTableMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "ArrayOfTableMetadata");
  private final static QName _InvalidItemFault_QNAME = new QName("http://schemas.micosoft.com/dynamics/ax/aif/services/metadata/2008/10", "InvalidItemFault");
  private final static QName _DocumentKeyMetadata_QNAME = new QName("http://schemas.micosoft.com/dynamics/ax/aif/services/metadata/2008/10", "DocumentKeyMetadata");
  private final static QName _MenuMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "MenuMetadata");
  private final static QName _QueryOrderByMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "QueryOrderByMetadata");
  private final static QName _ArrayOfDimensionAttributeFieldMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "ArrayOfDimensionAttributeFieldMetadata");
  private final static QName _BatchOperationEntry_QNAME = new QName("http://schemas.micosoft.com/dynamics/ax/aif/services/metadata/2008/10", "BatchOperationEntry");
  private final static QName _MenuItemMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "MenuItemMetadata");
  private final static QName _OrderMode_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums", "OrderMode");
  private final static QName _FetchMode_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums", "FetchMode");
  private final static QName _ArrayOfDisplayFieldBinding_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "ArrayOfDisplayFieldBinding");
  private final static QName _QueryDataOrderByMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "QueryDataOrderByMetadata");
  private final static QName _EdtRelationshipMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "EdtRelationshipMetadata");
  /**
   * length, minLength and maxLength all wrap NumFacet, so their three constants are the only thing
   * that tells these facets apart in the output.
   */
  private final static QName _MaxLength_QNAME = new QName("http://www.w3.org/2001/XMLSchema", "maxLength");
  private final static QName _ArrayOfServiceGroupMetadata_QNAME = new QName("http://schemas.micosoft.com/dynamics/ax/aif/services/metadata/2008/10", "ArrayOfServiceGroupMetadata");
  private final static QName _ArrayOfCueMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "ArrayOfCueMetadata");
  private final static QName _QueryDimensionRangeMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "QueryDimensionRangeMetadata");
  private final static QName _ArrayOfLabelMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "ArrayOfLabelMetadata");
  private final static QName _QueryArrayFieldRangeMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "QueryArrayFieldRangeMetadata");
  private final static QName _ClassMethodParameterMetadata_QNAME = new QName("http://schemas.micosoft.com/dynamics/ax/aif/services/metadata/2008/10", "ClassMethodParameterMetadata");
  /**
   * choice and sequence both wrap ExplicitGroup, just as key and unique both wrap Keybase. Within
   * each pair, only the constant tells the two apart.
   */
  private final static QName _Choice_QNAME = new QName("http://www.w3.org/2001/XMLSchema", "choice");
  private final static QName _Unique_QNAME = new QName("http://www.w3.org/2001/XMLSchema", "unique");
  private final static QName _AccessSpecifier_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums", "AccessSpecifier");
  private final static QName _AccessType_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums", "AccessType");
  private final static QName _All_QNAME = new QName("http://www.w3.org/2001/XMLSchema", "all");
  private final static QName _AnyAttribute_QNAME = new QName("http://www.w3.org/2001/XMLSchema", "anyAttribute");
  private final static QName _ArrayOfBatchOperationEntry_QNAME = new QName("http://schemas.micosoft.com/dynamics/ax/aif/services/metadata/2008/10", "ArrayOfBatchOperationEntry");
  private final static QName _ArrayOfCalculatedFieldMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "ArrayOfCalculatedFieldMetadata");
  private final static QName _ArrayOfClassMethodParameterMetadata_QNAME = new QName("http://schemas.micosoft.com/dynamics/ax/aif/services/metadata/2008/10", "ArrayOfClassMethodParameterMetadata");
  private final static QName _ArrayOfConfigKeyMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "ArrayOfConfigKeyMetadata");
  private final static QName _ArrayOfCueGroupMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "ArrayOfCueGroupMetadata");
  private final static QName _ArrayOfFieldControlMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "ArrayOfFieldControlMetadata");
  private final static QName _ArrayOfFieldGroupMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "ArrayOfFieldGroupMetadata");
  private final static QName _ArrayOfFormControlMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "ArrayOfFormControlMetadata");
  private final static QName _ArrayOfInfoPartActionMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "ArrayOfInfoPartActionMetadata");
  private final static QName _ArrayOfMenuItemKey_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "ArrayOfMenuItemKey");
  private final static QName _ArrayOfMenuItemMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "ArrayOfMenuItemMetadata");
  private final static QName _ArrayOfPartReferenceMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "ArrayOfPartReferenceMetadata");
  private final static QName _ArrayOfPropertyInfo_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "ArrayOfPropertyInfo");
  private final static QName _ArrayOfQueryGroupByMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "ArrayOfQueryGroupByMetadata");
  private final static QName _ArrayOfQueryHavingFilterMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "ArrayOfQueryHavingFilterMetadata");
  private final static QName _ArrayOfQueryOrderByMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "ArrayOfQueryOrderByMetadata");
  private final static QName _ArrayOfQueryRelationMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "ArrayOfQueryRelationMetadata");
  private final static QName _ArrayOfServiceOperationMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "ArrayOfServiceOperationMetadata");
  private final static QName _ArrayOfTableInformation_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "ArrayOfTableInformation");
  private final static QName _ArrayOfTableRelationshipMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "ArrayOfTableRelationshipMetadata");
  /**
   * The Arrays sub-namespace of the serialization namespace names collections of plain values.
   * ArrayOfint and ArrayOflong keep the element type in lower case, and that exact spelling must
   * be kept for names to match.
   */
  private final static QName _ArrayOfint_QNAME = new QName("http://schemas.microsoft.com/2003/10/Serialization/Arrays", "ArrayOfint");
  private final static QName _ArrayOflong_QNAME = new QName("http://schemas.microsoft.com/2003/10/Serialization/Arrays", "ArrayOflong");
  private final static QName _ButtonGroupControlMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "ButtonGroupControlMetadata");
  private final static QName _ClassMethodMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "ClassMethodMetadata");
  private final static QName _CommandButtonControlMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "CommandButtonControlMetadata");
  private final static QName _ConcurrencyModel_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums", "ConcurrencyModel");
  private final static QName _CueMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "CueMetadata");
  private final static QName _DateFormat_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums", "DateFormat");
  private final static QName _DateYear_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums", "DateYear");
  private final static QName _DecimalSeparator_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums", "DecimalSeparator");
  private final static QName _Decimal_QNAME = new QName("http://schemas.microsoft.com/2003/10/Serialization/", "decimal");
  private final static QName _DimensionFocusMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "DimensionFocusMetadata");
  private final static QName _DimensionMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "DimensionMetadata");
  private final static QName _DocumentServiceMetadata_QNAME = new QName("http://schemas.micosoft.com/dynamics/ax/aif/services/metadata/2008/10", "DocumentServiceMetadata");
  private final static QName _Duration_QNAME = new QName("http://schemas.microsoft.com/2003/10/Serialization/", "duration");
  private final static QName _EdtTableReferencesFilterMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "EdtTableReferencesFilterMetadata");
  private final static QName _FieldExtensionMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "FieldExtensionMetadata");
  private final static QName _FieldGroupMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "FieldGroupMetadata");
  private final static QName _FormControlMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "FormControlMetadata");
  private final static QName _Guid_QNAME = new QName("http://schemas.microsoft.com/2003/10/Serialization/", "guid");
  private final static QName _ImageLocationType_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums", "ImageLocationType");
  private final static QName _InfoPartFieldMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "InfoPartFieldMetadata");
  private final static QName _Key_QNAME = new QName("http://www.w3.org/2001/XMLSchema", "key");
  private final static QName _LabelMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "LabelMetadata");
  private final static QName _Length_QNAME = new QName("http://www.w3.org/2001/XMLSchema", "length");
  private final static QName _Literals_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums", "Literals");
  private final static QName _LookupRelationshipMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "LookupRelationshipMetadata");
  private final static QName _MaxExclusive_QNAME = new QName("http://www.w3.org/2001/XMLSchema", "maxExclusive");
  private final static QName _MenuDisplayMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "MenuDisplayMetadata");
  private final static QName _MenuOutputMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "MenuOutputMetadata");
  /**
   * MetadataBase is the only name in the bare Metadata namespace, which has neither the Contracts
   * nor the Enums suffix.
   */
  private final static QName _MetadataBase_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata", "MetadataBase");
  private final static QName _MetadataFault_QNAME = new QName("http://schemas.micosoft.com/dynamics/ax/aif/services/metadata/2008/10", "MetadataFault");
  private final static QName _MinExclusive_QNAME = new QName("http://www.w3.org/2001/XMLSchema", "minExclusive");
  private final static QName _MinLength_QNAME = new QName("http://www.w3.org/2001/XMLSchema", "minLength");
  private final static QName _PartLocation_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums", "PartLocation");
  /**
   * Here "QName" is the local name of an element. createQName wraps a javax.xml.namespace.QName
   * value as that element's content.
   */
  private final static QName _QName_QNAME = new QName("http://schemas.microsoft.com/2003/10/Serialization/", "QName");
  private final static QName _QueryArrayFieldHavingFilterMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "QueryArrayFieldHavingFilterMetadata");
  private final static QName _QueryArrayFieldOrderByMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "QueryArrayFieldOrderByMetadata");
  private final static QName _QueryCalculatedFieldMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "QueryCalculatedFieldMetadata");
  private final static QName _QueryDataFieldMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "QueryDataFieldMetadata");
  private final static QName _QueryDataRangeMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "QueryDataRangeMetadata");
  private final static QName _QueryDataSourceMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "QueryDataSourceMetadata");
  private final static QName _QueryDimensionAttributeOrderByMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "QueryDimensionAttributeOrderByMetadata");
  private final static QName _QueryDimensionAttributeRangeMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "QueryDimensionAttributeRangeMetadata");
  private final static QName _QueryDimensionDenormalizedFieldMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "QueryDimensionDenormalizedFieldMetadata");
  private final static QName _QueryDimensionDenormalizedFilterMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "QueryDimensionDenormalizedFilterMetadata");
  private final static QName _QueryDimensionDenormalizedHavingFilterMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "QueryDimensionDenormalizedHavingFilterMetadata");
  private final static QName _QueryDimensionFilterMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "QueryDimensionFilterMetadata");
  private final static QName _QueryHavingFilterMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "QueryHavingFilterMetadata");
  private final static QName _QueryMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "QueryMetadata");
  private final static QName _RangeStatus_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums", "RangeStatus");
  private final static QName _RelatedTableCardinality_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums", "RelatedTableCardinality");
  private final static QName _RelationshipSubType_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums", "RelationshipSubType");
  private final static QName _RelationshipType_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums", "RelationshipType");
  private final static QName _SelectionField_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums", "SelectionField");
  private final static QName _Sequence_QNAME = new QName("http://www.w3.org/2001/XMLSchema", "sequence");
  private final static QName _String_QNAME = new QName("http://schemas.microsoft.com/2003/10/Serialization/", "string");
  private final static QName _TableMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "TableMetadata");
  private final static QName _TableRelationshipMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "TableRelationshipMetadata");
  private final static QName _UnsignedLong_QNAME = new QName("http://schemas.microsoft.com/2003/10/Serialization/", "unsignedLong");
  private final static QName _ValidTimeStateQueryType_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums", "ValidTimeStateQueryType");
  private final static QName _VersionInformation_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "VersionInformation");
  private final static QName _WebCloseDialogBehavior_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums", "WebCloseDialogBehavior");
  private final static QName _WebMenuItemKey_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "WebMenuItemKey");
  private final static QName _WebMenuItemType_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums", "WebMenuItemType");
  private final static QName _WebPageDefinitionMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "WebPageDefinitionMetadata");
  private final static QName _QueryDataGroupByMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "QueryDataGroupByMetadata");
  private final static QName _TimeSeparator_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums", "TimeSeparator");
  private final static QName _WebWindowSize_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums", "WebWindowSize");

  /**
   * This first run of factories includes the classes that the XML Schema elements further down
   * wrap, such as Facet, All, GroupRef and LocalElement. Every call returns a new, empty object,
   * so no instance is shared between callers.
   */
  public Selector createSelector() {
    return new Selector();
  }

  public Annotated createAnnotated() {
    return new Annotated();
  }

  public OpenAttrs createOpenAttrs() {
    return new OpenAttrs();
  }

  public Annotation createAnnotation() {
    return new Annotation();
  }

  public Appinfo createAppinfo() {
    return new Appinfo();
  }

  public Documentation createDocumentation() {
    return new Documentation();
  }

  /**
   * One Facet class serves four element names: minInclusive, maxInclusive, minExclusive and
   * maxExclusive. An object built here gets its element name only when one of those four wrappers
   * is applied to it.
   */
  public Facet createFacet() {
    return new Facet();
  }

  public ComplexType createComplexType() {
    return new ComplexType();
  }

  /**
   * The ExplicitGroup built here becomes a sequence or a choice only when passed to createSequence
   * or createChoice.
   */
  public ExplicitGroup createExplicitGroup() {
    return new ExplicitGroup();
  }

  /**
   * createAll(All), further down, is the overload that wraps rather than builds. Build the object
   * here, fill it, and then pass it there to give it the element name all.
   */
  public All createAll() {
    return new All();
  }

  public GroupRef createGroupRef() {
    return new GroupRef();
  }

  public AttributeType createAttributeType() {
    return new AttributeType();
  }

  public AttributeGroupRef createAttributeGroupRef() {
    return new AttributeGroupRef();
  }

  public Wildcard createWildcard() {
    return new Wildcard();
  }

  public ComplexContent createComplexContent() {
    return new ComplexContent();
  }

  public ExtensionType createExtensionType() {
    return new ExtensionType();
  }

  public ComplexRestrictionType createComplexRestrictionType() {
    return new ComplexRestrictionType();
  }

  public SimpleContent createSimpleContent() {
    return new SimpleContent();
  }

  public SimpleExtensionType createSimpleExtensionType() {
    return new SimpleExtensionType();
  }

  public SimpleRestrictionType createSimpleRestrictionType() {
    return new SimpleRestrictionType();
  }

  public NCName createNCName() {
    return new NCName();
  }

  public DerivationSet createDerivationSet() {
    return new DerivationSet();
  }

  /**
   * Keybase serves both key and unique. Call createKey or createUnique on the result to decide
   * which one is written.
   */
  public Keybase createKeybase() {
    return new Keybase();
  }

  /**
   * NumFacet carries no element name of its own. It becomes length, minLength or maxLength only
   * when wrapped by the matching method.
   */
  public NumFacet createNumFacet() {
    return new NumFacet();
  }

  public Attribute createAttribute() {
    return new Attribute();
  }

  public LocalSimpleType createLocalSimpleType() {
    return new LocalSimpleType();
  }

  public NMTOKEN createNMTOKEN() {
    return new NMTOKEN();
  }

  public FormChoice createFormChoice() {
    return new FormChoice();
  }

  public Keyref createKeyref() {
    return new Keyref();
  }

  public Field createField() {
    return new Field();
  }

  public Schema createSchema() {
    return new Schema();
  }

  public Include createInclude() {
    return new Include();
  }

  public Import createImport() {
    return new Import();
  }

  public Redefine createRedefine() {
    return new Redefine();
  }

  public SimpleType createSimpleType() {
    return new SimpleType();
  }

  public Union createUnion() {
    return new Union();
  }

  /**
   * List here is this package's class, not java.util.List. Adding a single-type import of
   * java.util.List to this file would shadow the package class and break this method.
   */
  public List createList() {
    return new List();
  }

  public Restriction createRestriction() {
    return new Restriction();
  }

  public TotalDigits createTotalDigits() {
    return new TotalDigits();
  }

  public NoFixedFacet createNoFixedFacet() {
    return new NoFixedFacet();
  }

  public WhiteSpace createWhiteSpace() {
    return new WhiteSpace();
  }

  public Pattern createPattern() {
    return new Pattern();
  }

  public SimpleDerivationSet createSimpleDerivationSet() {
    return new SimpleDerivationSet();
  }

  public Group createGroup() {
    return new Group();
  }

  public RealGroup createRealGroup() {
    return new RealGroup();
  }

  /**
   * LocalElement, built here, and GroupRef, built by createGroupRef, are the value types of the
   * two GroupType-scoped wrappers at the end of the class.
   */
  public LocalElement createLocalElement() {
    return new LocalElement();
  }

  public Any createAny() {
    return new Any();
  }

  public NamespaceList createNamespaceList() {
    return new NamespaceList();
  }

  public NonNegativeInteger createNonNegativeInteger() {
    return new NonNegativeInteger();
  }

  public AllNNI createAllNNI() {
    return new AllNNI();
  }

  public AttributeGroup createAttributeGroup() {
    return new AttributeGroup();
  }

  public Element createElement() {
    return new Element();
  }

  public LocalComplexType createLocalComplexType() {
    return new LocalComplexType();
  }

  public BlockSet createBlockSet() {
    return new BlockSet();
  }

  public Notation createNotation() {
    return new Notation();
  }

  public Public createPublic() {
    return new Public();
  }

  public FullDerivationSet createFullDerivationSet() {
    return new FullDerivationSet();
  }

  public NonPositiveInteger createNonPositiveInteger() {
    return new NonPositiveInteger();
  }

  public NarrowMaxMin createNarrowMaxMin() {
    return new NarrowMaxMin();
  }

  public DerivationControl createDerivationControl() {
    return new DerivationControl();
  }

  public ENTITY createENTITY() {
    return new ENTITY();
  }

  public SimpleExplicitGroup createSimpleExplicitGroup() {
    return new SimpleExplicitGroup();
  }

  public IDREFS createIDREFS() {
    return new IDREFS();
  }

  public ENTITIES createENTITIES() {
    return new ENTITIES();
  }

  public TypeDerivationControl createTypeDerivationControl() {
    return new TypeDerivationControl();
  }

  public ReducedDerivationControl createReducedDerivationControl() {
    return new ReducedDerivationControl();
  }

  public Language createLanguage() {
    return new Language();
  }

  public NMTOKENS createNMTOKENS() {
    return new NMTOKENS();
  }

  public NegativeInteger createNegativeInteger() {
    return new NegativeInteger();
  }

  public Name createName() {
    return new Name();
  }

  public PositiveInteger createPositiveInteger() {
    return new PositiveInteger();
  }

  public RestrictionType createRestrictionType() {
    return new RestrictionType();
  }

  /**
   * UnsignedLong is a class of this package rather than a boxed Java number, since Java has no
   * unsigned 64-bit type. The later createUnsignedLong(UnsignedLong) overload wraps an instance
   * under the serialization-namespace name.
   */
  public UnsignedLong createUnsignedLong() {
    return new UnsignedLong();
  }

  /**
   * From here the factories build the service's own payload classes: contracts, arrays of
   * contracts, faults and service metadata. As above, each call returns a new, empty instance.
   */
  public ArrayOfLanguageInfo createArrayOfLanguageInfo() {
    return new ArrayOfLanguageInfo();
  }

  public LanguageInfo createLanguageInfo() {
    return new LanguageInfo();
  }

  /**
   * The fault classes built here and in the methods around it are plain payload objects. Giving
   * one its fault element name is done by createMetadataFault(MetadataFault) and the similar
   * wrappers.
   */
  public MetadataFault createMetadataFault() {
    return new MetadataFault();
  }

  public ServiceGroupMetadata createServiceGroupMetadata() {
    return new ServiceGroupMetadata();
  }

  public ArrayOfBatchOperationEntry createArrayOfBatchOperationEntry() {
    return new ArrayOfBatchOperationEntry();
  }

  /**
   * The value built here is in the fault namespace family once wrapped, through
   * createServiceNodeReferenceMetadata(ServiceNodeReferenceMetadata).
   */
  public ServiceNodeReferenceMetadata createServiceNodeReferenceMetadata() {
    return new ServiceNodeReferenceMetadata();
  }

  public ArrayOfServiceGroupMetadata createArrayOfServiceGroupMetadata() {
    return new ArrayOfServiceGroupMetadata();
  }

  public MetadataItemFault createMetadataItemFault() {
    return new MetadataItemFault();
  }

  public InvalidKeyFault createInvalidKeyFault() {
    return new InvalidKeyFault();
  }

  public ArrayOfClassMethodParameterMetadata createArrayOfClassMethodParameterMetadata() {
    return new ArrayOfClassMethodParameterMetadata();
  }

  public BatchFault createBatchFault() {
    return new BatchFault();
  }

  public DocumentKeyMetadata createDocumentKeyMetadata() {
    return new DocumentKeyMetadata();
  }

  public ClassMethodParameterMetadata createClassMethodParameterMetadata() {
    return new ClassMethodParameterMetadata();
  }

  public InvalidItemFault createInvalidItemFault() {
    return new InvalidItemFault();
  }

  /**
   * Pairs with createClassMetadata(ClassMetadata), which wraps the result under a name in the
   * fault namespace, not the Contracts namespace.
   */
  public ClassMetadata createClassMetadata() {
    return new ClassMetadata();
  }

  public BatchOperationEntry createBatchOperationEntry() {
    return new BatchOperationEntry();
  }

  public DocumentServiceMetadata createDocumentServiceMetadata() {
    return new DocumentServiceMetadata();
  }

  public ArrayOfClassMetadata createArrayOfClassMetadata() {
    return new ArrayOfClassMetadata();
  }

  public ArrayOfServiceNodeReferenceMetadata createArrayOfServiceNodeReferenceMetadata() {
    return new ArrayOfServiceNodeReferenceMetadata();
  }

  /**
   * Pairs with createMetadataBase(MetadataBase), the one wrapper whose element sits in the bare
   * Metadata namespace.
   */
  public MetadataBase createMetadataBase() {
    return new MetadataBase();
  }

  public QueryDimensionAttributeFilterMetadata createQueryDimensionAttributeFilterMetadata() {
    return new QueryDimensionAttributeFilterMetadata();
  }

  public ArrayOfFieldMetadata createArrayOfFieldMetadata() {
    return new ArrayOfFieldMetadata();
  }

  public WebMenuActionMetadata createWebMenuActionMetadata() {
    return new WebMenuActionMetadata();
  }

  public CueGroupMetadata createCueGroupMetadata() {
    return new CueGroupMetadata();
  }

  public ArrayOfInfoPartGroupMetadata createArrayOfInfoPartGroupMetadata() {
    return new ArrayOfInfoPartGroupMetadata();
  }

  public ArrayOfInfoPartFieldMetadata createArrayOfInfoPartFieldMetadata() {
    return new ArrayOfInfoPartFieldMetadata();
  }

  public RelatedFieldRelationshipMetadata createRelatedFieldRelationshipMetadata() {
    return new RelatedFieldRelationshipMetadata();
  }

  public DataFieldControlMetadata createDataFieldControlMetadata() {
    return new DataFieldControlMetadata();
  }

  public ArrayOfEdtMetadata createArrayOfEdtMetadata() {
    return new ArrayOfEdtMetadata();
  }

  public ArrayOfDimensionFocusMetadata createArrayOfDimensionFocusMetadata() {
    return new ArrayOfDimensionFocusMetadata();
  }

  public ConfigKeyMetadata createConfigKeyMetadata() {
    return new ConfigKeyMetadata();
  }

  public InfoPartMetadata createInfoPartMetadata() {
    return new InfoPartMetadata();
  }

  public QueryDimensionAccountStructureFieldMetadata createQueryDimensionAccountStructureFieldMetadata() {
    return new QueryDimensionAccountStructureFieldMetadata();
  }

  public MenuButtonControlMetadata createMenuButtonControlMetadata() {
    return new MenuButtonControlMetadata();
  }

  public EdtDateMetadata createEdtDateMetadata() {
    return new EdtDateMetadata();
  }

  public EnumFieldExtensionMetadata createEnumFieldExtensionMetadata() {
    return new EnumFieldExtensionMetadata();
  }

  public QueryDimensionAttributeFieldMetadata createQueryDimensionAttributeFieldMetadata() {
    return new QueryDimensionAttributeFieldMetadata();
  }

  public ActionPaneTabControlMetadata createActionPaneTabControlMetadata() {
    return new ActionPaneTabControlMetadata();
  }

  public ActionPaneControlMetadata createActionPaneControlMetadata() {
    return new ActionPaneControlMetadata();
  }

  public ArrayOfInfoPartMetadata createArrayOfInfoPartMetadata() {
    return new ArrayOfInfoPartMetadata();
  }

  public ArrayOfButtonControlMetadata createArrayOfButtonControlMetadata() {
    return new ArrayOfButtonControlMetadata();
  }

  public QueryFieldMetadata createQueryFieldMetadata() {
    return new QueryFieldMetadata();
  }

  public ArrayOfClassMethodMetadata createArrayOfClassMethodMetadata() {
    return new ArrayOfClassMethodMetadata();
  }

  public ArrayOfQueryDataSourceMetadata createArrayOfQueryDataSourceMetadata() {
    return new ArrayOfQueryDataSourceMetadata();
  }

  public QueryDimensionDenormalizedOrderByMetadata createQueryDimensionDenormalizedOrderByMetadata() {
    return new QueryDimensionDenormalizedOrderByMetadata();
  }

  public ArrayOfActionPaneTabControlMetadata createArrayOfActionPaneTabControlMetadata() {
    return new ArrayOfActionPaneTabControlMetadata();
  }

  public ArrayOfQueryFieldMetadata createArrayOfQueryFieldMetadata() {
    return new ArrayOfQueryFieldMetadata();
  }

  public EnumMetadata createEnumMetadata() {
    return new EnumMetadata();
  }

  public QueryDimensionDenormalizedRangeMetadata createQueryDimensionDenormalizedRangeMetadata() {
    return new QueryDimensionDenormalizedRangeMetadata();
  }

  public ArrayOfFixedFieldRelationshipMetadata createArrayOfFixedFieldRelationshipMetadata() {
    return new ArrayOfFixedFieldRelationshipMetadata();
  }

  public QueryArrayFieldFilterMetadata createQueryArrayFieldFilterMetadata() {
    return new QueryArrayFieldFilterMetadata();
  }

  public QueryDataHavingFilterMetadata createQueryDataHavingFilterMetadata() {
    return new QueryDataHavingFilterMetadata();
  }

  public PartReferenceMetadata createPartReferenceMetadata() {
    return new PartReferenceMetadata();
  }

  public DimensionAttributeFieldMetadata createDimensionAttributeFieldMetadata() {
    return new DimensionAttributeFieldMetadata();
  }

  public ArrayOfArrayFieldMetadata createArrayOfArrayFieldMetadata() {
    return new ArrayOfArrayFieldMetadata();
  }

  public EdtRealMetadata createEdtRealMetadata() {
    return new EdtRealMetadata();
  }

  public ArrayOfMenuMetadata createArrayOfMenuMetadata() {
    return new ArrayOfMenuMetadata();
  }

  public ArrayOfDataFieldMetadata createArrayOfDataFieldMetadata() {
    return new ArrayOfDataFieldMetadata();
  }

  public QueryArrayFieldGroupByMetadata createQueryArrayFieldGroupByMetadata() {
    return new QueryArrayFieldGroupByMetadata();
  }

  public ArrayOfRelatedFixedFieldRelationshipMetadata createArrayOfRelatedFixedFieldRelationshipMetadata() {
    return new ArrayOfRelatedFixedFieldRelationshipMetadata();
  }

  /**
   * Pairs with createTableInformation(TableInformation), which wraps the filled object under its
   * Contracts-namespace name.
   */
  public TableInformation createTableInformation() {
    return new TableInformation();
  }

  public EdtNumberMetadata createEdtNumberMetadata() {
    return new EdtNumberMetadata();
  }

  public QueryDataRangeMetadataBase createQueryDataRangeMetadataBase() {
    return new QueryDataRangeMetadataBase();
  }

  public QueryDataOrderByMetadataBase createQueryDataOrderByMetadataBase() {
    return new QueryDataOrderByMetadataBase();
  }

  public CalculatedFieldMetadata createCalculatedFieldMetadata() {
    return new CalculatedFieldMetadata();
  }

  public ArrayOfQueryRangeMetadata createArrayOfQueryRangeMetadata() {
    return new ArrayOfQueryRangeMetadata();
  }

  public QueryArrayFieldMetadata createQueryArrayFieldMetadata() {
    return new QueryArrayFieldMetadata();
  }

  public ArrayOfEdtArrayElement createArrayOfEdtArrayElement() {
    return new ArrayOfEdtArrayElement();
  }

  public ArrayOfEnumEntryMetadata createArrayOfEnumEntryMetadata() {
    return new ArrayOfEnumEntryMetadata();
  }

  public ArrayOfWebPageDefinitionMetadata createArrayOfWebPageDefinitionMetadata() {
    return new ArrayOfWebPageDefinitionMetadata();
  }

  public EdtStringMetadata createEdtStringMetadata() {
    return new EdtStringMetadata();
  }

  public DataFieldMetadata createDataFieldMetadata() {
    return new DataFieldMetadata();
  }

  public DisplayFieldBinding createDisplayFieldBinding() {
    return new DisplayFieldBinding();
  }

  public WebMenuUrlMetadata createWebMenuUrlMetadata() {
    return new WebMenuUrlMetadata();
  }

  public IndexMetadata createIndexMetadata() {
    return new IndexMetadata();
  }

  public ReferenceFieldControlMetadata createReferenceFieldControlMetadata() {
    return new ReferenceFieldControlMetadata();
  }

  public WebMenuItemMetadata createWebMenuItemMetadata() {
    return new WebMenuItemMetadata();
  }

  public QueryDimensionDenormalizedFieldMetadata createQueryDimensionDenormalizedFieldMetadata() {
    return new QueryDimensionDenormalizedFieldMetadata();
  }

  public ArrayOfQueryGroupByMetadata createArrayOfQueryGroupByMetadata() {
    return new ArrayOfQueryGroupByMetadata();
  }

  public QueryDimensionAttributeValueDescriptionFieldMetadata createQueryDimensionAttributeValueDescriptionFieldMetadata() {
    return new QueryDimensionAttributeValueDescriptionFieldMetadata();
  }

  public ArrayOfRelatedFieldRelationshipMetadata createArrayOfRelatedFieldRelationshipMetadata() {
    return new ArrayOfRelatedFieldRelationshipMetadata();
  }

  public ArrayOfQueryOrderByMetadata createArrayOfQueryOrderByMetadata() {
    return new ArrayOfQueryOrderByMetadata();
  }

  public FormPartMetadata createFormPartMetadata() {
    return new FormPartMetadata();
  }

  public ArrayOfCalculatedFieldMetadata createArrayOfCalculatedFieldMetadata() {
    return new ArrayOfCalculatedFieldMetadata();
  }

  public MenuActionMetadata createMenuActionMetadata() {
    return new MenuActionMetadata();
  }

  public EdtTableReferencesFilterMetadata createEdtTableReferencesFilterMetadata() {
    return new EdtTableReferencesFilterMetadata();
  }

  public ArrayOfMenuItemKey createArrayOfMenuItemKey() {
    return new ArrayOfMenuItemKey();
  }

  public QueryDimensionDenormalizedHavingFilterMetadata createQueryDimensionDenormalizedHavingFilterMetadata() {
    return new QueryDimensionDenormalizedHavingFilterMetadata();
  }

  public FormControlMetadata createFormControlMetadata() {
    return new FormControlMetadata();
  }

  public FieldGroupMetadata createFieldGroupMetadata() {
    return new FieldGroupMetadata();
  }

  public ArrayOfEnumMetadata createArrayOfEnumMetadata() {
    return new ArrayOfEnumMetadata();
  }

  public QueryDimensionFieldMetadata createQueryDimensionFieldMetadata() {
    return new QueryDimensionFieldMetadata();
  }

  public ArrayOfWebMenuMetadata createArrayOfWebMenuMetadata() {
    return new ArrayOfWebMenuMetadata();
  }

  public CueReferenceMetadata createCueReferenceMetadata() {
    return new CueReferenceMetadata();
  }

  /**
   * Pairs with createCustomFilterGroupMetadata(CustomFilterGroupMetadata), which wraps the filled
   * object under its Contracts-namespace name.
   */
  public CustomFilterGroupMetadata createCustomFilterGroupMetadata() {
    return new CustomFilterGroupMetadata();
  }

  public QueryDimensionOrderByMetadata createQueryDimensionOrderByMetadata() {
    return new QueryDimensionOrderByMetadata();
  }

  public InfoPartActionMetadata createInfoPartActionMetadata() {
    return new InfoPartActionMetadata();
  }

  public QueryDataFilterMetadataBase createQueryDataFilterMetadataBase() {
    return new QueryDataFilterMetadataBase();
  }

  public ArrayOfServiceMetadata createArrayOfServiceMetadata() {
    return new ArrayOfServiceMetadata();
  }

  public QueryEnumLabelFieldMetadata createQueryEnumLabelFieldMetadata() {
    return new QueryEnumLabelFieldMetadata();
  }

  public ButtonControlMetadata createButtonControlMetadata() {
    return new ButtonControlMetadata();
  }

  public QueryDataHavingFilterMetadataBase createQueryDataHavingFilterMetadataBase() {
    return new QueryDataHavingFilterMetadataBase();
  }

  public ArrayOfQueryMetadata createArrayOfQueryMetadata() {
    return new ArrayOfQueryMetadata();
  }

  public ServiceOperationMetadata createServiceOperationMetadata() {
    return new ServiceOperationMetadata();
  }

  public EdtTimeMetadata createEdtTimeMetadata() {
    return new EdtTimeMetadata();
  }

  public InfoPartGroupMetadata createInfoPartGroupMetadata() {
    return new InfoPartGroupMetadata();
  }

  public QueryDataFilterMetadata createQueryDataFilterMetadata() {
    return new QueryDataFilterMetadata();
  }

  public ArrayOfEdtTableReferencesFilterMetadata createArrayOfEdtTableReferencesFilterMetadata() {
    return new ArrayOfEdtTableReferencesFilterMetadata();
  }

  public EdtArrayElement createEdtArrayElement() {
    return new EdtArrayElement();
  }

  public StringFieldExtensionMetadata createStringFieldExtensionMetadata() {
    return new StringFieldExtensionMetadata();
  }

  public ButtonGroupControlMetadata createButtonGroupControlMetadata() {
    return new ButtonGroupControlMetadata();
  }

  public CueMetadata createCueMetadata() {
    return new CueMetadata();
  }

  public FieldExtensionMetadata createFieldExtensionMetadata() {
    return new FieldExtensionMetadata();
  }

  public QueryArrayFieldOrderByMetadata createQueryArrayFieldOrderByMetadata() {
    return new QueryArrayFieldOrderByMetadata();
  }

  public ArrayOfFieldControlMetadata createArrayOfFieldControlMetadata() {
    return new ArrayOfFieldControlMetadata();
  }

  public VersionInformation createVersionInformation() {
    return new VersionInformation();
  }

  public ArrayOfConfigKeyMetadata createArrayOfConfigKeyMetadata() {
    return new ArrayOfConfigKeyMetadata();
  }

  public QueryArrayFieldHavingFilterMetadata createQueryArrayFieldHavingFilterMetadata() {
    return new QueryArrayFieldHavingFilterMetadata();
  }

  /**
   * Pairs with createTableMetadata(TableMetadata), which names the filled object TableMetadata in
   * the Contracts namespace.
   */
  public TableMetadata createTableMetadata() {
    return new TableMetadata();
  }

  public EdtDateTimeMetadata createEdtDateTimeMetadata() {
    return new EdtDateTimeMetadata();
  }

  public ArrayOfButtonGroupControlMetadata createArrayOfButtonGroupControlMetadata() {
    return new ArrayOfButtonGroupControlMetadata();
  }

  public WebControlMetadata createWebControlMetadata() {
    return new WebControlMetadata();
  }

  public WebMenuMetadata createWebMenuMetadata() {
    return new WebMenuMetadata();
  }

  public QueryFilterMetadata createQueryFilterMetadata() {
    return new QueryFilterMetadata();
  }

  /**
  * Create an instance of {@link GetTableMetadataByTypeDiscriminatorValueResponse }
  * 
  */
  public GetTableMetadataByTypeDiscriminatorValueResponse createGetTableMetadataByTypeDiscriminatorValueResponse() {
    // This run of Get-prefixed factories builds the payloads of the service calls, including the
    // ones named with a Response suffix. None of them has a JAXBElement wrapper in this class.
    return new GetTableMetadataByTypeDiscriminatorValueResponse();
  }

  /**
  * Create an instance of {@link GetEnumNames }
  * 
  */
  public GetEnumNames createGetEnumNames() {
    return new GetEnumNames();
  }

  /**
  * Create an instance of {@link GetEnumMetadataById }
  * 
  */
  public GetEnumMetadataById createGetEnumMetadataById() {
    return new GetEnumMetadataById();
  }

  /**
  * Create an instance of {@link GetWebMenuItemKeysResponse }
  * 
  */
  public GetWebMenuItemKeysResponse createGetWebMenuItemKeysResponse() {
    return new GetWebMenuItemKeysResponse();
  }

  /**
  * Create an instance of {@link GetClassNamesResponse }
  * 
  */
  public GetClassNamesResponse createGetClassNamesResponse() {
    return new GetClassNamesResponse();
  }

  /**
  * Create an instance of {@link GetLabelMetadataById }
  * 
  */
  public GetLabelMetadataById createGetLabelMetadataById() {
    return new GetLabelMetadataById();
  }

  /**
  * Create an instance of {@link GetInfoPartNames }
  * 
  */
  public GetInfoPartNames createGetInfoPartNames() {
    return new GetInfoPartNames();
  }

  /**
  * Create an instance of {@link GetDocumentDataSourceQueryMetadataResponse }
  * 
  */
  public GetDocumentDataSourceQueryMetadataResponse createGetDocumentDataSourceQueryMetadataResponse() {
    return new GetDocumentDataSourceQueryMetadataResponse();
  }

  /**
  * Create an instance of {@link GetServicesVersionInformationResponse }
  * 
  */
  public GetServicesVersionInformationResponse createGetServicesVersionInformationResponse() {
    return new GetServicesVersionInformationResponse();
  }

  /**
  * Create an instance of {@link GetServiceGroupNames }
  * 
  */
  public GetServiceGroupNames createGetServiceGroupNames() {
    return new GetServiceGroupNames();
  }

  /**
  * Create an instance of {@link GetServicesVersionInformation }
  * 
  */
  public GetServicesVersionInformation createGetServicesVersionInformation() {
    return new GetServicesVersionInformation();
  }

  /**
  * Create an instance of {@link GetMenuNamesResponse }
  * 
  */
  public GetMenuNamesResponse createGetMenuNamesResponse() {
    return new GetMenuNamesResponse();
  }

  /**
  * Create an instance of {@link GetListPageNamesResponse }
  * 
  */
  public GetListPageNamesResponse createGetListPageNamesResponse() {
    return new GetListPageNamesResponse();
  }

  /**
  * Create an instance of {@link GetSearchableQueryNamesResponse }
  * 
  */
  public GetSearchableQueryNamesResponse createGetSearchableQueryNamesResponse() {
    return new GetSearchableQueryNamesResponse();
  }

  /**
  * Create an instance of {@link GetDimensionMetadataByIdResponse }
  * 
  */
  public GetDimensionMetadataByIdResponse createGetDimensionMetadataByIdResponse() {
    return new GetDimensionMetadataByIdResponse();
  }

  /**
  * Create an instance of {@link GetServiceGroupNamesResponse }
  * 
  */
  public GetServiceGroupNamesResponse createGetServiceGroupNamesResponse() {
    return new GetServiceGroupNamesResponse();
  }

  /**
  * Create an instance of {@link GetEnumMetadataByNameResponse }
  * 
  */
  public GetEnumMetadataByNameResponse createGetEnumMetadataByNameResponse() {
    return new GetEnumMetadataByNameResponse();
  }

  /**
  * Create an instance of {@link GetWebMenuMetadataByName }
  * 
  */
  public GetWebMenuMetadataByName createGetWebMenuMetadataByName() {
    return new GetWebMenuMetadataByName();
  }

  /**
  * Create an instance of {@link GetExtendedDataTypeMetadataByNameResponse }
  * 
  */
  public GetExtendedDataTypeMetadataByNameResponse createGetExtendedDataTypeMetadataByNameResponse() {
    return new GetExtendedDataTypeMetadataByNameResponse();
  }

  /**
  * Create an instance of {@link GetExtendedDataTypeMetadataById }
  * 
  */
  public GetExtendedDataTypeMetadataById createGetExtendedDataTypeMetadataById() {
    return new GetExtendedDataTypeMetadataById();
  }

  /**
  * Create an instance of {@link GetFormPartNames }
  * 
  */
  public GetFormPartNames createGetFormPartNames() {
    return new GetFormPartNames();
  }

  /**
  * Create an instance of {@link GetWebMenuItemMetadataResponse }
  * 
  */
  public GetWebMenuItemMetadataResponse createGetWebMenuItemMetadataResponse() {
    return new GetWebMenuItemMetadataResponse();
  }

  /**
  * Create an instance of {@link GetCueGroupMetadataByNameResponse }
  * 
  */
  public GetCueGroupMetadataByNameResponse createGetCueGroupMetadataByNameResponse() {
    return new GetCueGroupMetadataByNameResponse();
  }

  /**
  * Create an instance of {@link GetConfigKeyMetadataById }
  * 
  */
  public GetConfigKeyMetadataById createGetConfigKeyMetadataById() {
    // This is the last no-argument factory. All methods after it take a value and return a
    // JAXBElement instead of a new object.
    return new GetConfigKeyMetadataById();
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfActionPaneTabControlMetadata }{@code >}}
  * 
  */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "ArrayOfActionPaneTabControlMetadata")
  public JAXBElement<ArrayOfActionPaneTabControlMetadata> createArrayOfActionPaneTabControlMetadata(ArrayOfActionPaneTabControlMetadata value) {
    // Unlike the no-argument overload, this wraps an existing object. The JAXBElement takes its
    // name from the constant, its declared type from the class literal and its scope from the null
    // argument, which JAXBElement treats as global scope, so the element may appear anywhere.
    // Passing null as the value still produces an element, one whose isNil() returns true.
    return new JAXBElement<ArrayOfActionPaneTabControlMetadata>(_ArrayOfActionPaneTabControlMetadata_QNAME, ArrayOfActionPaneTabControlMetadata.class, null, value);
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfQueryFieldMetadata }{@code >}}
  * 
  */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "ArrayOfQueryFieldMetadata")
  public JAXBElement<ArrayOfQueryFieldMetadata> createArrayOfQueryFieldMetadata(ArrayOfQueryFieldMetadata value) {
    // An array wrapper like this one carries the whole collection object as the element's content.
    // The constant fixes only the outer element name.
    return new JAXBElement<ArrayOfQueryFieldMetadata>(_ArrayOfQueryFieldMetadata_QNAME, ArrayOfQueryFieldMetadata.class, null, value);
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfQueryDataSourceMetadata }{@code >}}
  * 
  */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "ArrayOfQueryDataSourceMetadata")
  public JAXBElement<ArrayOfQueryDataSourceMetadata> createArrayOfQueryDataSourceMetadata(ArrayOfQueryDataSourceMetadata value) {
    // If the value is an instance of a subclass of ArrayOfQueryDataSourceMetadata, the marshaller
    // adds an xsi:type attribute, because the runtime class differs from the declared class given
    // here.
    return new JAXBElement<ArrayOfQueryDataSourceMetadata>(_ArrayOfQueryDataSourceMetadata_QNAME, ArrayOfQueryDataSourceMetadata.class, null, value);
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link QueryDimensionDenormalizedOrderByMetadata }{@code >}}
  * 
  */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "QueryDimensionDenormalizedOrderByMetadata")
  public JAXBElement<QueryDimensionDenormalizedOrderByMetadata> createQueryDimensionDenormalizedOrderByMetadata(QueryDimensionDenormalizedOrderByMetadata value) {
    // For example, wrapping an object v gives an element named
    // QueryDimensionDenormalizedOrderByMetadata in the Contracts namespace, whose getValue()
    // returns v and whose getDeclaredType() returns this class.
    return new JAXBElement<QueryDimensionDenormalizedOrderByMetadata>(_QueryDimensionDenormalizedOrderByMetadata_QNAME, QueryDimensionDenormalizedOrderByMetadata.class, null, value);
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfClassMethodMetadata }{@code >}}
  * 
  */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "ArrayOfClassMethodMetadata")
  public JAXBElement<ArrayOfClassMethodMetadata> createArrayOfClassMethodMetadata(ArrayOfClassMethodMetadata value) {
    // This element is in the Contracts namespace, while the ClassMethodParameterMetadata names are
    // in the fault namespace. Each element's namespace is set by its own constant, not by a naming
    // pattern.
    return new JAXBElement<ArrayOfClassMethodMetadata>(_ArrayOfClassMethodMetadata_QNAME, ArrayOfClassMethodMetadata.class, null, value);
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link MenuItemObjectType }{@code >}}
  * 
  */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums", name = "MenuItemObjectType")
  public JAXBElement<MenuItemObjectType> createMenuItemObjectType(MenuItemObjectType value) {
    // This element uses the Enums namespace, so keep it apart from the Contracts names when
    // editing. Moving it changes the name the element is written under.
    return new JAXBElement<MenuItemObjectType>(_MenuItemObjectType_QNAME, MenuItemObjectType.class, null, value);
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link PartReferenceMetadata }{@code >}}
  * 
  */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "PartReferenceMetadata")
  public JAXBElement<PartReferenceMetadata> createPartReferenceMetadata(PartReferenceMetadata value) {
    // Pairs with the no-argument createPartReferenceMetadata(), which builds the empty value that
    // this method wraps once it is filled.
    return new JAXBElement<PartReferenceMetadata>(_PartReferenceMetadata_QNAME, PartReferenceMetadata.class, null, value);
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link DimensionAttributeFieldMetadata }{@code >}}
  * 
  */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "DimensionAttributeFieldMetadata")
  public JAXBElement<DimensionAttributeFieldMetadata> createDimensionAttributeFieldMetadata(DimensionAttributeFieldMetadata value) {
    // The declared type recorded here is what a reader uses as its default class. A subclass value
    // is marked with xsi:type so that it reads back as the same subclass.
    return new JAXBElement<DimensionAttributeFieldMetadata>(_DimensionAttributeFieldMetadata_QNAME, DimensionAttributeFieldMetadata.class, null, value);
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link byte[]}{@code >}}
  * 
  */
  @XmlElementDecl(namespace = "http://schemas.microsoft.com/2003/10/Serialization/", name = "base64Binary")
  public JAXBElement<byte[]> createBase64Binary(byte[] value) {
    // JAXB writes byte[] as base64 text by default. For example, the three bytes 1, 2, 3 come out
    // as AQID, and a null array gives an element whose isNil() returns true.
    return new JAXBElement<byte[]>(_Base64Binary_QNAME, byte[].class, null, value);
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfArrayFieldMetadata }{@code >}}
  * 
  */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "ArrayOfArrayFieldMetadata")
  public JAXBElement<ArrayOfArrayFieldMetadata> createArrayOfArrayFieldMetadata(ArrayOfArrayFieldMetadata value) {
    // Pairs with the no-argument createArrayOfArrayFieldMetadata(), which builds the collection
    // object wrapped here.
    return new JAXBElement<ArrayOfArrayFieldMetadata>(_ArrayOfArrayFieldMetadata_QNAME, ArrayOfArrayFieldMetadata.class, null, value);
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link Byte }{@code >}}
  * 
  */
  @XmlElementDecl(namespace = "http://schemas.microsoft.com/2003/10/Serialization/", name = "byte")
  public JAXBElement<Byte> createByte(Byte value) {
    // Byte is Java's signed byte, from -128 to 127. The unsigned-byte wrapper further down uses
    // Short for this reason.
    return new JAXBElement<Byte>(_Byte_QNAME, Byte.class, null, value);
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link QueryArrayFieldFilterMetadata }{@code >}}
  * 
  */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "QueryArrayFieldFilterMetadata")
  public JAXBElement<QueryArrayFieldFilterMetadata> createQueryArrayFieldFilterMetadata(QueryArrayFieldFilterMetadata value) {
    // The value is stored in the returned element as given. Nothing here inspects or validates it
    // before marshalling.
    return new JAXBElement<QueryArrayFieldFilterMetadata>(_QueryArrayFieldFilterMetadata_QNAME, QueryArrayFieldFilterMetadata.class, null, value);
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link QueryDataHavingFilterMetadata }{@code >}}
  * 
  */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "QueryDataHavingFilterMetadata")
  public JAXBElement<QueryDataHavingFilterMetadata> createQueryDataHavingFilterMetadata(QueryDataHavingFilterMetadata value) {
    // Pairs with the no-argument createQueryDataHavingFilterMetadata(), which builds the value to
    // pass here.
    return new JAXBElement<QueryDataHavingFilterMetadata>(_QueryDataHavingFilterMetadata_QNAME, QueryDataHavingFilterMetadata.class, null, value);
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link QueryDimensionDenormalizedRangeMetadata }{@code >}}
  * 
  */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "QueryDimensionDenormalizedRangeMetadata")
  public JAXBElement<QueryDimensionDenormalizedRangeMetadata> createQueryDimensionDenormalizedRangeMetadata(QueryDimensionDenormalizedRangeMetadata value) {
    // Pairs with the no-argument createQueryDimensionDenormalizedRangeMetadata(), which builds the
    // value to pass here.
    return new JAXBElement<QueryDimensionDenormalizedRangeMetadata>(_QueryDimensionDenormalizedRangeMetadata_QNAME, QueryDimensionDenormalizedRangeMetadata.class, null, value);
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link Facet }{@code >}}
  * 
  */
  @XmlElementDecl(namespace = "http://www.w3.org/2001/XMLSchema", name = "maxInclusive")
  public JAXBElement<Facet> createMaxInclusive(Facet value) {
    // This uses the same Facet type as createMinInclusive, createMaxExclusive and
    // createMinExclusive. The constant passed here is the only thing that makes the output read
    // maxInclusive, so swapping constants between these four methods would swap one bound for
    // another without any error.
    return new JAXBElement<Facet>(_MaxInclusive_QNAME, Facet.class, null, value);
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link Cardinality }{@code >}}
  * 
  */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums", name = "Cardinality")
  public JAXBElement<Cardinality> createCardinality(Cardinality value) {
    // This element uses the Enums namespace. The same value wrapped under a Contracts name would
    // be a different element to a reader.
    return new JAXBElement<Cardinality>(_Cardinality_QNAME, Cardinality.class, null, value);
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfFixedFieldRelationshipMetadata }{@code >}}
  * 
  */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "ArrayOfFixedFieldRelationshipMetadata")
  public JAXBElement<ArrayOfFixedFieldRelationshipMetadata> createArrayOfFixedFieldRelationshipMetadata(ArrayOfFixedFieldRelationshipMetadata value) {
    // Pairs with the no-argument createArrayOfFixedFieldRelationshipMetadata(), which builds the
    // collection object wrapped here.
    return new JAXBElement<ArrayOfFixedFieldRelationshipMetadata>(_ArrayOfFixedFieldRelationshipMetadata_QNAME, ArrayOfFixedFieldRelationshipMetadata.class, null, value);
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link EnumMetadata }{@code >}}
  * 
  */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "EnumMetadata")
  public JAXBElement<EnumMetadata> createEnumMetadata(EnumMetadata value) {
    // Pairs with createEnumMetadata(), which builds the empty object. This method only attaches
    // the EnumMetadata element name to it.
    return new JAXBElement<EnumMetadata>(_EnumMetadata_QNAME, EnumMetadata.class, null, value);
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfRelatedFixedFieldRelationshipMetadata }{@code >}}
  * 
  */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "ArrayOfRelatedFixedFieldRelationshipMetadata")
  public JAXBElement<ArrayOfRelatedFixedFieldRelationshipMetadata> createArrayOfRelatedFixedFieldRelationshipMetadata(ArrayOfRelatedFixedFieldRelationshipMetadata value) {
    // Pairs with the no-argument createArrayOfRelatedFixedFieldRelationshipMetadata(), which
    // builds the collection object wrapped here.
    return new JAXBElement<ArrayOfRelatedFixedFieldRelationshipMetadata>(_ArrayOfRelatedFixedFieldRelationshipMetadata_QNAME, ArrayOfRelatedFixedFieldRelationshipMetadata.class, null, value);
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link Facet }{@code >}}
  * 
  */
  @XmlElementDecl(namespace = "http://www.w3.org/2001/XMLSchema", name = "minInclusive")
  public JAXBElement<Facet> createMinInclusive(Facet value) {
    // In XML Schema terms, this is an inclusive lower bound. Used together with maxInclusive,
    // bounds of 1 and 10 admit both 1 and 10.
    return new JAXBElement<Facet>(_MinInclusive_QNAME, Facet.class, null, value);
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link TableInformation }{@code >}}
  * 
  */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "TableInformation")
  public JAXBElement<TableInformation> createTableInformation(TableInformation value) {
    // Pairs with createTableInformation() above. The object built there has no element name until
    // it passes through here.
    return new JAXBElement<TableInformation>(_TableInformation_QNAME, TableInformation.class, null, value);
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link QueryArrayFieldGroupByMetadata }{@code >}}
  * 
  */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "QueryArrayFieldGroupByMetadata")
  public JAXBElement<QueryArrayFieldGroupByMetadata> createQueryArrayFieldGroupByMetadata(QueryArrayFieldGroupByMetadata value) {
    // Pairs with the no-argument createQueryArrayFieldGroupByMetadata(), which builds the value to
    // pass here.
    return new JAXBElement<QueryArrayFieldGroupByMetadata>(_QueryArrayFieldGroupByMetadata_QNAME, QueryArrayFieldGroupByMetadata.class, null, value);
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfMenuMetadata }{@code >}}
  * 
  */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "ArrayOfMenuMetadata")
  public JAXBElement<ArrayOfMenuMetadata> createArrayOfMenuMetadata(ArrayOfMenuMetadata value) {
    // Pairs with createArrayOfMenuMetadata(). Wrapping an empty collection still yields an
    // element; only a null value gives isNil() true.
    return new JAXBElement<ArrayOfMenuMetadata>(_ArrayOfMenuMetadata_QNAME, ArrayOfMenuMetadata.class, null, value);
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfDataFieldMetadata }{@code >}}
  * 
  */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "ArrayOfDataFieldMetadata")
  public JAXBElement<ArrayOfDataFieldMetadata> createArrayOfDataFieldMetadata(ArrayOfDataFieldMetadata value) {
    // Pairs with the no-argument createArrayOfDataFieldMetadata(), which builds the collection
    // object wrapped here.
    return new JAXBElement<ArrayOfDataFieldMetadata>(_ArrayOfDataFieldMetadata_QNAME, ArrayOfDataFieldMetadata.class, null, value);
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link EdtRealMetadata }{@code >}}
  * 
  */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "EdtRealMetadata")
  public JAXBElement<EdtRealMetadata> createEdtRealMetadata(EdtRealMetadata value) {
    // Pairs with the no-argument createEdtRealMetadata(), which builds the value to pass here.
    return new JAXBElement<EdtRealMetadata>(_EdtRealMetadata_QNAME, EdtRealMetadata.class, null, value);
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link WebWindowMode }{@code >}}
  * 
  */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums", name = "WebWindowMode")
  public JAXBElement<WebWindowMode> createWebWindowMode(WebWindowMode value) {
    // This element uses the Enums namespace, like the other window and display settings that
    // follow.
    return new JAXBElement<WebWindowMode>(_WebWindowMode_QNAME, WebWindowMode.class, null, value);
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link QueryDataOrderByMetadataBase }{@code >}}
  * 
  */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "QueryDataOrderByMetadataBase")
  public JAXBElement<QueryDataOrderByMetadataBase> createQueryDataOrderByMetadataBase(QueryDataOrderByMetadataBase value) {
    // Declared as the base class, so any more specific order-by object may be passed in. When the
    // runtime class differs, the marshaller writes xsi:type, and a reader uses it to rebuild the
    // specific class.
    return new JAXBElement<QueryDataOrderByMetadataBase>(_QueryDataOrderByMetadataBase_QNAME, QueryDataOrderByMetadataBase.class, null, value);
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link QueryDataRangeMetadataBase }{@code >}}
  * 
  */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "QueryDataRangeMetadataBase")
  public JAXBElement<QueryDataRangeMetadataBase> createQueryDataRangeMetadataBase(QueryDataRangeMetadataBase value) {
    // This is another base-class wrapper. The declared type recorded here is the fallback class a
    // reader uses when the element carries no xsi:type.
    return new JAXBElement<QueryDataRangeMetadataBase>(_QueryDataRangeMetadataBase_QNAME, QueryDataRangeMetadataBase.class, null, value);
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link QueryType }{@code >}}
  * 
  */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums", name = "QueryType")
  public JAXBElement<QueryType> createQueryType(QueryType value) {
    // This element uses the Enums namespace. No no-argument factory for QueryType appears in this
    // class, so callers obtain the value elsewhere.
    return new JAXBElement<QueryType>(_QueryType_QNAME, QueryType.class, null, value);
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link EdtNumberMetadata }{@code >}}
  * 
  */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "EdtNumberMetadata")
  public JAXBElement<EdtNumberMetadata> createEdtNumberMetadata(EdtNumberMetadata value) {
    // Pairs with the no-argument createEdtNumberMetadata(), which builds the value to pass here.
    return new JAXBElement<EdtNumberMetadata>(_EdtNumberMetadata_QNAME, EdtNumberMetadata.class, null, value);
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link CustomFilterGroupMetadata }{@code >}}
  * 
  */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "CustomFilterGroupMetadata")
  public JAXBElement<CustomFilterGroupMetadata> createCustomFilterGroupMetadata(CustomFilterGroupMetadata value) {
    // Pairs with createCustomFilterGroupMetadata(), which builds the empty value that this method
    // names.
    return new JAXBElement<CustomFilterGroupMetadata>(_CustomFilterGroupMetadata_QNAME, CustomFilterGroupMetadata.class, null, value);
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link Char }{@code >}}
  * 
  */
  @XmlElementDecl(namespace = "http://schemas.microsoft.com/2003/10/Serialization/", name = "char")
  public JAXBElement<Char> createChar(Char value) {
    // The value type is this package's Char class. The element is named char in the serialization
    // namespace.
    return new JAXBElement<Char>(_Char_QNAME, Char.class, null, value);
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfWebMenuMetadata }{@code >}}
  * 
  */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "ArrayOfWebMenuMetadata")
  public JAXBElement<ArrayOfWebMenuMetadata> createArrayOfWebMenuMetadata(ArrayOfWebMenuMetadata value) {
    // Pairs with the no-argument createArrayOfWebMenuMetadata(), which builds the collection
    // object wrapped here.
    return new JAXBElement<ArrayOfWebMenuMetadata>(_ArrayOfWebMenuMetadata_QNAME, ArrayOfWebMenuMetadata.class, null, value);
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link CueReferenceMetadata }{@code >}}
  * 
  */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "CueReferenceMetadata")
  public JAXBElement<CueReferenceMetadata> createCueReferenceMetadata(CueReferenceMetadata value) {
    // Pairs with the no-argument createCueReferenceMetadata(), which builds the value to pass
    // here.
    return new JAXBElement<CueReferenceMetadata>(_CueReferenceMetadata_QNAME, CueReferenceMetadata.class, null, value);
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link QueryDimensionFieldMetadata }{@code >}}
  * 
  */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "QueryDimensionFieldMetadata")
  public JAXBElement<QueryDimensionFieldMetadata> createQueryDimensionFieldMetadata(QueryDimensionFieldMetadata value) {
    // Pairs with the no-argument createQueryDimensionFieldMetadata(), which builds the value to
    // pass here.
    return new JAXBElement<QueryDimensionFieldMetadata>(_QueryDimensionFieldMetadata_QNAME, QueryDimensionFieldMetadata.class, null, value);
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link MetadataItemFault }{@code >}}
  * 
  */
  @XmlElementDecl(namespace = "http://schemas.micosoft.com/dynamics/ax/aif/services/metadata/2008/10", name = "MetadataItemFault")
  public JAXBElement<MetadataItemFault> createMetadataItemFault(MetadataItemFault value) {
    // Fault elements are wrapped like any other payload. This method only builds the XML element
    // and throws nothing itself, whatever the fault object contains.
    return new JAXBElement<MetadataItemFault>(_MetadataItemFault_QNAME, MetadataItemFault.class, null, value);
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link Types }{@code >}}
  * 
  */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums", name = "Types")
  public JAXBElement<Types> createTypes(Types value) {
    // The Types element uses the Enums namespace. Its Java class shares nothing with
    // java.lang.reflect.Type beyond the similar name.
    return new JAXBElement<Types>(_Types_QNAME, Types.class, null, value);
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link SortOrder }{@code >}}
  * 
  */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums", name = "SortOrder")
  public JAXBElement<SortOrder> createSortOrder(SortOrder value) {
    // This element uses the Enums namespace and is declared as SortOrder, so the element is named
    // SortOrder whatever value is passed.
    return new JAXBElement<SortOrder>(_SortOrder_QNAME, SortOrder.class, null, value);
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfEnumMetadata }{@code >}}
  * 
  */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "ArrayOfEnumMetadata")
  public JAXBElement<ArrayOfEnumMetadata> createArrayOfEnumMetadata(ArrayOfEnumMetadata value) {
    // Pairs with the no-argument createArrayOfEnumMetadata(), which builds the collection object
    // wrapped here.
    return new JAXBElement<ArrayOfEnumMetadata>(_ArrayOfEnumMetadata_QNAME, ArrayOfEnumMetadata.class, null, value);
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link NoFixedFacet }{@code >}}
  * 
  */
  @XmlElementDecl(namespace = "http://www.w3.org/2001/XMLSchema", name = "enumeration")
  public JAXBElement<NoFixedFacet> createEnumeration(NoFixedFacet value) {
    // Each call yields a single enumeration facet, so a schema type with three allowed values
    // needs three of these elements, one per value.
    return new JAXBElement<NoFixedFacet>(_Enumeration_QNAME, NoFixedFacet.class, null, value);
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link BatchFault }{@code >}}
  * 
  */
  @XmlElementDecl(namespace = "http://schemas.micosoft.com/dynamics/ax/aif/services/metadata/2008/10", name = "BatchFault")
  public JAXBElement<BatchFault> createBatchFault(BatchFault value) {
    // Pairs with createBatchFault(). The name given here is in the fault namespace.
    return new JAXBElement<BatchFault>(_BatchFault_QNAME, BatchFault.class, null, value);
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link ButtonControlMetadata }{@code >}}
  * 
  */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "ButtonControlMetadata")
  public JAXBElement<ButtonControlMetadata> createButtonControlMetadata(ButtonControlMetadata value) {
    // Pairs with the no-argument createButtonControlMetadata(), which builds the value to pass
    // here.
    return new JAXBElement<ButtonControlMetadata>(_ButtonControlMetadata_QNAME, ButtonControlMetadata.class, null, value);
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link QueryDataHavingFilterMetadataBase }{@code >}}
  * 
  */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "QueryDataHavingFilterMetadataBase")
  public JAXBElement<QueryDataHavingFilterMetadataBase> createQueryDataHavingFilterMetadataBase(QueryDataHavingFilterMetadataBase value) {
    // This is a base-class wrapper for having-filters. Specific having-filter objects can be
    // passed in and are marked with xsi:type when written.
    return new JAXBElement<QueryDataHavingFilterMetadataBase>(_QueryDataHavingFilterMetadataBase_QNAME, QueryDataHavingFilterMetadataBase.class, null, value);
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link QueryEnumLabelFieldMetadata }{@code >}}
  * 
  */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "QueryEnumLabelFieldMetadata")
  public JAXBElement<QueryEnumLabelFieldMetadata> createQueryEnumLabelFieldMetadata(QueryEnumLabelFieldMetadata value) {
    // Pairs with the no-argument createQueryEnumLabelFieldMetadata(), which builds the value to
    // pass here.
    return new JAXBElement<QueryEnumLabelFieldMetadata>(_QueryEnumLabelFieldMetadata_QNAME, QueryEnumLabelFieldMetadata.class, null, value);
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link InfoPartActionMetadata }{@code >}}
  * 
  */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "InfoPartActionMetadata")
  public JAXBElement<InfoPartActionMetadata> createInfoPartActionMetadata(InfoPartActionMetadata value) {
    // Pairs with the no-argument createInfoPartActionMetadata(), which builds the value to pass
    // here.
    return new JAXBElement<InfoPartActionMetadata>(_InfoPartActionMetadata_QNAME, InfoPartActionMetadata.class, null, value);
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link QueryDataFilterMetadataBase }{@code >}}
  * 
  */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "QueryDataFilterMetadataBase")
  public JAXBElement<QueryDataFilterMetadataBase> createQueryDataFilterMetadataBase(QueryDataFilterMetadataBase value) {
    // This is the filter base-class wrapper. It is declared as QueryDataFilterMetadataBase, while
    // createQueryDataFilterMetadata below is declared as the more specific class.
    return new JAXBElement<QueryDataFilterMetadataBase>(_QueryDataFilterMetadataBase_QNAME, QueryDataFilterMetadataBase.class, null, value);
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfServiceMetadata }{@code >}}
  * 
  */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "ArrayOfServiceMetadata")
  public JAXBElement<ArrayOfServiceMetadata> createArrayOfServiceMetadata(ArrayOfServiceMetadata value) {
    // Pairs with the no-argument createArrayOfServiceMetadata(), which builds the collection
    // object wrapped here.
    return new JAXBElement<ArrayOfServiceMetadata>(_ArrayOfServiceMetadata_QNAME, ArrayOfServiceMetadata.class, null, value);
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link DisplayTarget }{@code >}}
  * 
  */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums", name = "DisplayTarget")
  public JAXBElement<DisplayTarget> createDisplayTarget(DisplayTarget value) {
    // This element uses the Enums namespace, so its value is one of the DisplayTarget values
    // rather than a structured contract.
    return new JAXBElement<DisplayTarget>(_DisplayTarget_QNAME, DisplayTarget.class, null, value);
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link QueryDimensionOrderByMetadata }{@code >}}
  * 
  */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "QueryDimensionOrderByMetadata")
  public JAXBElement<QueryDimensionOrderByMetadata> createQueryDimensionOrderByMetadata(QueryDimensionOrderByMetadata value) {
    // Pairs with the no-argument createQueryDimensionOrderByMetadata(), which builds the value to
    // pass here.
    return new JAXBElement<QueryDimensionOrderByMetadata>(_QueryDimensionOrderByMetadata_QNAME, QueryDimensionOrderByMetadata.class, null, value);
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfLanguageInfo }{@code >}}
  * 
  */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Contracts", name = "ArrayOfLanguageInfo")
  public JAXBElement<ArrayOfLanguageInfo> createArrayOfLanguageInfo(ArrayOfLanguageInfo value) {
    // This element uses the Services.Contracts namespace, not Metadata.Contracts. This constant
    // and the LanguageInfo constant are the only two in that namespace, so copying the more common
    // namespace here would rename the element.
    return new JAXBElement<ArrayOfLanguageInfo>(_ArrayOfLanguageInfo_QNAME, ArrayOfLanguageInfo.class, null, value);
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link StringFieldExtensionMetadata }{@code >}}
  * 
  */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "StringFieldExtensionMetadata")
  public JAXBElement<StringFieldExtensionMetadata> createStringFieldExtensionMetadata(StringFieldExtensionMetadata value) {
    // Pairs with the no-argument createStringFieldExtensionMetadata(), which builds the value to
    // pass here.
    return new JAXBElement<StringFieldExtensionMetadata>(_StringFieldExtensionMetadata_QNAME, StringFieldExtensionMetadata.class, null, value);
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link Short }{@code >}}
  * 
  */
  @XmlElementDecl(namespace = "http://schemas.microsoft.com/2003/10/Serialization/", name = "unsignedByte")
  public JAXBElement<Short> createUnsignedByte(Short value) {
    // Short holds the full unsigned-byte range. For example, 255 fits in Short but would overflow
    // a Java byte to -1.
    return new JAXBElement<Short>(_UnsignedByte_QNAME, Short.class, null, value);
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfEdtTableReferencesFilterMetadata }{@code >}}
  * 
  */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "ArrayOfEdtTableReferencesFilterMetadata")
  public JAXBElement<ArrayOfEdtTableReferencesFilterMetadata> createArrayOfEdtTableReferencesFilterMetadata(ArrayOfEdtTableReferencesFilterMetadata value) {
    // Pairs with the no-argument createArrayOfEdtTableReferencesFilterMetadata(), which builds the
    // collection object wrapped here.
    return new JAXBElement<ArrayOfEdtTableReferencesFilterMetadata>(_ArrayOfEdtTableReferencesFilterMetadata_QNAME, ArrayOfEdtTableReferencesFilterMetadata.class, null, value);
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link Integer }{@code >}}
  * 
  */
  @XmlElementDecl(namespace = "http://schemas.microsoft.com/2003/10/Serialization/", name = "int")
  public JAXBElement<Integer> createInt(Integer value) {
    // The value is a boxed Integer, so a primitive int is boxed automatically, and null yields an
    // element whose isNil() returns true.
    return new JAXBElement<Integer>(_Int_QNAME, Integer.class, null, value);
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link EdtArrayElement }{@code >}}
  * 
  */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "EdtArrayElement")
  public JAXBElement<EdtArrayElement> createEdtArrayElement(EdtArrayElement value) {
    // Pairs with the no-argument createEdtArrayElement(), which builds the value to pass here.
    return new JAXBElement<EdtArrayElement>(_EdtArrayElement_QNAME, EdtArrayElement.class, null, value);
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link QueryDataFilterMetadata }{@code >}}
  * 
  */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "QueryDataFilterMetadata")
  public JAXBElement<QueryDataFilterMetadata> createQueryDataFilterMetadata(QueryDataFilterMetadata value) {
    // This is declared as the specific filter class, unlike the Base wrapper above. Passing that
    // base class itself would not compile here.
    return new JAXBElement<QueryDataFilterMetadata>(_QueryDataFilterMetadata_QNAME, QueryDataFilterMetadata.class, null, value);
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfQueryMetadata }{@code >}}
  * 
  */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "ArrayOfQueryMetadata")
  public JAXBElement<ArrayOfQueryMetadata> createArrayOfQueryMetadata(ArrayOfQueryMetadata value) {
    // Pairs with the no-argument createArrayOfQueryMetadata(), which builds the collection object
    // wrapped here.
    return new JAXBElement<ArrayOfQueryMetadata>(_ArrayOfQueryMetadata_QNAME, ArrayOfQueryMetadata.class, null, value);
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link ServiceOperationMetadata }{@code >}}
  * 
  */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "ServiceOperationMetadata")
  public JAXBElement<ServiceOperationMetadata> createServiceOperationMetadata(ServiceOperationMetadata value) {
    // Pairs with the no-argument createServiceOperationMetadata(), which builds the value to pass
    // here.
    return new JAXBElement<ServiceOperationMetadata>(_ServiceOperationMetadata_QNAME, ServiceOperationMetadata.class, null, value);
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link EdtTimeMetadata }{@code >}}
  * 
  */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "EdtTimeMetadata")
  public JAXBElement<EdtTimeMetadata> createEdtTimeMetadata(EdtTimeMetadata value) {
    // Pairs with the no-argument createEdtTimeMetadata(), which builds the value to pass here.
    return new JAXBElement<EdtTimeMetadata>(_EdtTimeMetadata_QNAME, EdtTimeMetadata.class, null, value);
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link InfoPartGroupMetadata }{@code >}}
  * 
  */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "InfoPartGroupMetadata")
  public JAXBElement<InfoPartGroupMetadata> createInfoPartGroupMetadata(InfoPartGroupMetadata value) {
    // Pairs with the no-argument createInfoPartGroupMetadata(), which builds the value to pass
    // here.
    return new JAXBElement<InfoPartGroupMetadata>(_InfoPartGroupMetadata_QNAME, InfoPartGroupMetadata.class, null, value);
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link TableMetadata }{@code >}}
  * 
  */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "TableMetadata")
  public JAXBElement<TableMetadata> createTableMetadata(TableMetadata value) {
    // Pairs with createTableMetadata(). That method builds the object; this one names it
    // TableMetadata.
    return new JAXBElement<TableMetadata>(_TableMetadata_QNAME, TableMetadata.class, null, value);
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfFieldControlMetadata }{@code >}}
  * 
  */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "ArrayOfFieldControlMetadata")
  public JAXBElement<ArrayOfFieldControlMetadata> createArrayOfFieldControlMetadata(ArrayOfFieldControlMetadata value) {
    // Pairs with the no-argument createArrayOfFieldControlMetadata(), which builds the collection
    // object wrapped here.
    return new JAXBElement<ArrayOfFieldControlMetadata>(_ArrayOfFieldControlMetadata_QNAME, ArrayOfFieldControlMetadata.class, null, value);
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link VersionInformation }{@code >}}
  * 
  */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "VersionInformation")
  public JAXBElement<VersionInformation> createVersionInformation(VersionInformation value) {
    // Pairs with the no-argument createVersionInformation(), which builds the value to pass here.
    return new JAXBElement<VersionInformation>(_VersionInformation_QNAME, VersionInformation.class, null, value);
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfConfigKeyMetadata }{@code >}}
  * 
  */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "ArrayOfConfigKeyMetadata")
  public JAXBElement<ArrayOfConfigKeyMetadata> createArrayOfConfigKeyMetadata(ArrayOfConfigKeyMetadata value) {
    // Pairs with the no-argument createArrayOfConfigKeyMetadata(), which builds the collection
    // object wrapped here.
    return new JAXBElement<ArrayOfConfigKeyMetadata>(_ArrayOfConfigKeyMetadata_QNAME, ArrayOfConfigKeyMetadata.class, null, value);
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link QueryArrayFieldHavingFilterMetadata }{@code >}}
  * 
  */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "QueryArrayFieldHavingFilterMetadata")
  public JAXBElement<QueryArrayFieldHavingFilterMetadata> createQueryArrayFieldHavingFilterMetadata(QueryArrayFieldHavingFilterMetadata value) {
    // Pairs with the no-argument createQueryArrayFieldHavingFilterMetadata(), which builds the
    // value to pass here.
    return new JAXBElement<QueryArrayFieldHavingFilterMetadata>(_QueryArrayFieldHavingFilterMetadata_QNAME, QueryArrayFieldHavingFilterMetadata.class, null, value);
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link ButtonGroupControlMetadata }{@code >}}
  * 
  */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "ButtonGroupControlMetadata")
  public JAXBElement<ButtonGroupControlMetadata> createButtonGroupControlMetadata(ButtonGroupControlMetadata value) {
    // Pairs with the no-argument createButtonGroupControlMetadata(), which builds the value to
    // pass here.
    return new JAXBElement<ButtonGroupControlMetadata>(_ButtonGroupControlMetadata_QNAME, ButtonGroupControlMetadata.class, null, value);
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link CueMetadata }{@code >}}
  * 
  */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "CueMetadata")
  public JAXBElement<CueMetadata> createCueMetadata(CueMetadata value) {
    // Pairs with the no-argument createCueMetadata(), which builds the value to pass here.
    return new JAXBElement<CueMetadata>(_CueMetadata_QNAME, CueMetadata.class, null, value);
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link FieldExtensionMetadata }{@code >}}
  * 
  */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "FieldExtensionMetadata")
  public JAXBElement<FieldExtensionMetadata> createFieldExtensionMetadata(FieldExtensionMetadata value) {
    // Pairs with the no-argument createFieldExtensionMetadata(), which builds the value to pass
    // here.
    return new JAXBElement<FieldExtensionMetadata>(_FieldExtensionMetadata_QNAME, FieldExtensionMetadata.class, null, value);
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link QueryArrayFieldOrderByMetadata }{@code >}}
  * 
  */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "QueryArrayFieldOrderByMetadata")
  public JAXBElement<QueryArrayFieldOrderByMetadata> createQueryArrayFieldOrderByMetadata(QueryArrayFieldOrderByMetadata value) {
    // Pairs with the no-argument createQueryArrayFieldOrderByMetadata(), which builds the value to
    // pass here.
    return new JAXBElement<QueryArrayFieldOrderByMetadata>(_QueryArrayFieldOrderByMetadata_QNAME, QueryArrayFieldOrderByMetadata.class, null, value);
  }

  /**
   * From here the wrappers use the diamond form new JAXBElement<>(...). The type argument is
   * inferred from the return type, so they behave exactly like the explicit form above.
   */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums", name = "UnionType")
  public JAXBElement<UnionType> createUnionType(UnionType value) {
    return new JAXBElement<>(_UnionType_QNAME, UnionType.class, null, value);
  }

  /**
   * Pairs with the no-argument createArrayOfEnumEntryMetadata(), which builds the collection
   * object wrapped here.
   */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "ArrayOfEnumEntryMetadata")
  public JAXBElement<ArrayOfEnumEntryMetadata> createArrayOfEnumEntryMetadata(ArrayOfEnumEntryMetadata value) {
    return new JAXBElement<>(_ArrayOfEnumEntryMetadata_QNAME, ArrayOfEnumEntryMetadata.class, null, value);
  }

  /**
   * Pairs with the no-argument createArrayOfWebPageDefinitionMetadata(), which builds the
   * collection object wrapped here.
   */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "ArrayOfWebPageDefinitionMetadata")
  public JAXBElement<ArrayOfWebPageDefinitionMetadata> createArrayOfWebPageDefinitionMetadata(ArrayOfWebPageDefinitionMetadata value) {
    return new JAXBElement<>(_ArrayOfWebPageDefinitionMetadata_QNAME, ArrayOfWebPageDefinitionMetadata.class, null, value);
  }

  /**
   * Pairs with the no-argument createEdtStringMetadata(), which builds the value to pass here.
   */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "EdtStringMetadata")
  public JAXBElement<EdtStringMetadata> createEdtStringMetadata(EdtStringMetadata value) {
    return new JAXBElement<>(_EdtStringMetadata_QNAME, EdtStringMetadata.class, null, value);
  }

  /**
   * XMLGregorianCalendar keeps fields the caller leaves undefined. For example, a value with no
   * time zone set is written without an offset rather than being given one.
   */
  @XmlElementDecl(namespace = "http://schemas.microsoft.com/2003/10/Serialization/", name = "dateTime")
  public JAXBElement<XMLGregorianCalendar> createDateTime(XMLGregorianCalendar value) {
    return new JAXBElement<>(_DateTime_QNAME, XMLGregorianCalendar.class, null, value);
  }

  /**
   * Pairs with the no-argument createQueryArrayFieldMetadata(), which builds the value to pass
   * here.
   */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "QueryArrayFieldMetadata")
  public JAXBElement<QueryArrayFieldMetadata> createQueryArrayFieldMetadata(QueryArrayFieldMetadata value) {
    return new JAXBElement<>(_QueryArrayFieldMetadata_QNAME, QueryArrayFieldMetadata.class, null, value);
  }

  /**
   * Pairs with the no-argument createArrayOfEdtArrayElement(), which builds the collection object
   * wrapped here.
   */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "ArrayOfEdtArrayElement")
  public JAXBElement<ArrayOfEdtArrayElement> createArrayOfEdtArrayElement(ArrayOfEdtArrayElement value) {
    return new JAXBElement<>(_ArrayOfEdtArrayElement_QNAME, ArrayOfEdtArrayElement.class, null, value);
  }

  /**
   * This element uses the Enums namespace, like the decimal and time separator settings further
   * down.
   */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums", name = "ThousandSeparator")
  public JAXBElement<ThousandSeparator> createThousandSeparator(ThousandSeparator value) {
    return new JAXBElement<>(_ThousandSeparator_QNAME, ThousandSeparator.class, null, value);
  }

  /**
   * Pairs with the no-argument createCalculatedFieldMetadata(), which builds the value to pass
   * here.
   */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "CalculatedFieldMetadata")
  public JAXBElement<CalculatedFieldMetadata> createCalculatedFieldMetadata(CalculatedFieldMetadata value) {
    return new JAXBElement<>(_CalculatedFieldMetadata_QNAME, CalculatedFieldMetadata.class, null, value);
  }

  /**
   * Pairs with the no-argument createArrayOfQueryRangeMetadata(), which builds the collection
   * object wrapped here.
   */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "ArrayOfQueryRangeMetadata")
  public JAXBElement<ArrayOfQueryRangeMetadata> createArrayOfQueryRangeMetadata(ArrayOfQueryRangeMetadata value) {
    return new JAXBElement<>(_ArrayOfQueryRangeMetadata_QNAME, ArrayOfQueryRangeMetadata.class, null, value);
  }

  /**
   * Pairs with the no-argument createReferenceFieldControlMetadata(), which builds the value to
   * pass here.
   */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "ReferenceFieldControlMetadata")
  public JAXBElement<ReferenceFieldControlMetadata> createReferenceFieldControlMetadata(ReferenceFieldControlMetadata value) {
    return new JAXBElement<>(_ReferenceFieldControlMetadata_QNAME, ReferenceFieldControlMetadata.class, null, value);
  }

  /**
   * Pairs with the no-argument createWebMenuItemMetadata(), which builds the value to pass here.
   */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "WebMenuItemMetadata")
  public JAXBElement<WebMenuItemMetadata> createWebMenuItemMetadata(WebMenuItemMetadata value) {
    return new JAXBElement<>(_WebMenuItemMetadata_QNAME, WebMenuItemMetadata.class, null, value);
  }

  /**
   * Pairs with the no-argument createDisplayFieldBinding(), which builds the value to pass here.
   */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "DisplayFieldBinding")
  public JAXBElement<DisplayFieldBinding> createDisplayFieldBinding(DisplayFieldBinding value) {
    return new JAXBElement<>(_DisplayFieldBinding_QNAME, DisplayFieldBinding.class, null, value);
  }

  /**
   * Pairs with the no-argument createWebMenuUrlMetadata(), which builds the value to pass here.
   */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "WebMenuUrlMetadata")
  public JAXBElement<WebMenuUrlMetadata> createWebMenuUrlMetadata(WebMenuUrlMetadata value) {
    return new JAXBElement<>(_WebMenuUrlMetadata_QNAME, WebMenuUrlMetadata.class, null, value);
  }

  /**
   * Pairs with the no-argument createIndexMetadata(), which builds the value to pass here.
   */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "IndexMetadata")
  public JAXBElement<IndexMetadata> createIndexMetadata(IndexMetadata value) {
    return new JAXBElement<>(_IndexMetadata_QNAME, IndexMetadata.class, null, value);
  }

  /**
   * Pairs with the no-argument createDataFieldMetadata(), which builds the value to pass here.
   */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "DataFieldMetadata")
  public JAXBElement<DataFieldMetadata> createDataFieldMetadata(DataFieldMetadata value) {
    return new JAXBElement<>(_DataFieldMetadata_QNAME, DataFieldMetadata.class, null, value);
  }

  /**
   * Pairs with the no-argument createFormPartMetadata(), which builds the value to pass here.
   */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "FormPartMetadata")
  public JAXBElement<FormPartMetadata> createFormPartMetadata(FormPartMetadata value) {
    return new JAXBElement<>(_FormPartMetadata_QNAME, FormPartMetadata.class, null, value);
  }

  /**
   * This element uses the Enums namespace and sits with DateDay and DateYear. Each date part is a
   * separate element, so using the wrong constant moves the value to another part.
   */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums", name = "DateMonth")
  public JAXBElement<DateMonth> createDateMonth(DateMonth value) {
    return new JAXBElement<>(_DateMonth_QNAME, DateMonth.class, null, value);
  }

  /**
   * Pairs with the no-argument createQueryDimensionAttributeValueDescriptionFieldMetadata(), which
   * builds the value to pass here.
   */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "QueryDimensionAttributeValueDescriptionFieldMetadata")
  public JAXBElement<QueryDimensionAttributeValueDescriptionFieldMetadata> createQueryDimensionAttributeValueDescriptionFieldMetadata(QueryDimensionAttributeValueDescriptionFieldMetadata value) {
    return new JAXBElement<>(_QueryDimensionAttributeValueDescriptionFieldMetadata_QNAME, QueryDimensionAttributeValueDescriptionFieldMetadata.class, null, value);
  }

  /**
   * Pairs with the no-argument createArrayOfRelatedFieldRelationshipMetadata(), which builds the
   * collection object wrapped here.
   */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "ArrayOfRelatedFieldRelationshipMetadata")
  public JAXBElement<ArrayOfRelatedFieldRelationshipMetadata> createArrayOfRelatedFieldRelationshipMetadata(ArrayOfRelatedFieldRelationshipMetadata value) {
    return new JAXBElement<>(_ArrayOfRelatedFieldRelationshipMetadata_QNAME, ArrayOfRelatedFieldRelationshipMetadata.class, null, value);
  }

  /**
   * Pairs with the no-argument createArrayOfQueryOrderByMetadata(), which builds the collection
   * object wrapped here.
   */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "ArrayOfQueryOrderByMetadata")
  public JAXBElement<ArrayOfQueryOrderByMetadata> createArrayOfQueryOrderByMetadata(ArrayOfQueryOrderByMetadata value) {
    return new JAXBElement<>(_ArrayOfQueryOrderByMetadata_QNAME, ArrayOfQueryOrderByMetadata.class, null, value);
  }

  /**
   * This element uses the Enums namespace. No no-argument factory for ExpansionType appears in
   * this class.
   */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums", name = "ExpansionType")
  public JAXBElement<ExpansionType> createExpansionType(ExpansionType value) {
    return new JAXBElement<>(_ExpansionType_QNAME, ExpansionType.class, null, value);
  }

  /**
   * Pairs with the no-argument createArrayOfQueryGroupByMetadata(), which builds the collection
   * object wrapped here.
   */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "ArrayOfQueryGroupByMetadata")
  public JAXBElement<ArrayOfQueryGroupByMetadata> createArrayOfQueryGroupByMetadata(ArrayOfQueryGroupByMetadata value) {
    return new JAXBElement<>(_ArrayOfQueryGroupByMetadata_QNAME, ArrayOfQueryGroupByMetadata.class, null, value);
  }

  /**
   * BigDecimal keeps the exact decimal digits. For example, 0.1 stays 0.1, whereas a double holds
   * the nearest binary fraction, 0.1000000000000000055511151231257827...
   */
  @XmlElementDecl(namespace = "http://schemas.microsoft.com/2003/10/Serialization/", name = "decimal")
  public JAXBElement<BigDecimal> createDecimal(BigDecimal value) {
    return new JAXBElement<>(_Decimal_QNAME, BigDecimal.class, null, value);
  }

  /**
   * This element uses the Enums namespace. No no-argument factory for SelectionField appears in
   * this class.
   */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums", name = "SelectionField")
  public JAXBElement<SelectionField> createSelectionField(SelectionField value) {
    return new JAXBElement<>(_SelectionField_QNAME, SelectionField.class, null, value);
  }

  /**
   * length uses the same NumFacet type as minLength and maxLength. In XML Schema terms, a length
   * of 5 fixes the size exactly, while the other two set bounds.
   */
  @XmlElementDecl(namespace = "http://www.w3.org/2001/XMLSchema", name = "length")
  public JAXBElement<NumFacet> createLength(NumFacet value) {
    return new JAXBElement<>(_Length_QNAME, NumFacet.class, null, value);
  }

  /**
   * This element uses the Enums namespace, like the other Web-prefixed window settings.
   */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums", name = "WebCloseDialogBehavior")
  public JAXBElement<WebCloseDialogBehavior> createWebCloseDialogBehavior(WebCloseDialogBehavior value) {
    return new JAXBElement<>(_WebCloseDialogBehavior_QNAME, WebCloseDialogBehavior.class, null, value);
  }

  /**
   * Pairs with the no-argument createQueryDimensionDenormalizedFieldMetadata(), which builds the
   * value to pass here.
   */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "QueryDimensionDenormalizedFieldMetadata")
  public JAXBElement<QueryDimensionDenormalizedFieldMetadata> createQueryDimensionDenormalizedFieldMetadata(QueryDimensionDenormalizedFieldMetadata value) {
    return new JAXBElement<>(_QueryDimensionDenormalizedFieldMetadata_QNAME, QueryDimensionDenormalizedFieldMetadata.class, null, value);
  }

  /**
   * The value type is this package's Guid class, not java.util.UUID. Callers holding a UUID must
   * convert it to Guid before calling.
   */
  @XmlElementDecl(namespace = "http://schemas.microsoft.com/2003/10/Serialization/", name = "guid")
  public JAXBElement<Guid> createGuid(Guid value) {
    return new JAXBElement<>(_Guid_QNAME, Guid.class, null, value);
  }

  /**
   * Pairs with the no-argument createFieldGroupMetadata(), which builds the value to pass here.
   */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "FieldGroupMetadata")
  public JAXBElement<FieldGroupMetadata> createFieldGroupMetadata(FieldGroupMetadata value) {
    return new JAXBElement<>(_FieldGroupMetadata_QNAME, FieldGroupMetadata.class, null, value);
  }

  /**
   * This is javax.xml.datatype.Duration, taken from the imports, not java.time.Duration. For
   * example, an hour and a half has the lexical form PT1H30M.
   */
  @XmlElementDecl(namespace = "http://schemas.microsoft.com/2003/10/Serialization/", name = "duration")
  public JAXBElement<Duration> createDuration(Duration value) {
    return new JAXBElement<>(_Duration_QNAME, Duration.class, null, value);
  }

  /**
   * Pairs with the no-argument createQueryDimensionDenormalizedHavingFilterMetadata(), which
   * builds the value to pass here.
   */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "QueryDimensionDenormalizedHavingFilterMetadata")
  public JAXBElement<QueryDimensionDenormalizedHavingFilterMetadata> createQueryDimensionDenormalizedHavingFilterMetadata(QueryDimensionDenormalizedHavingFilterMetadata value) {
    return new JAXBElement<>(_QueryDimensionDenormalizedHavingFilterMetadata_QNAME, QueryDimensionDenormalizedHavingFilterMetadata.class, null, value);
  }

  /**
   * Pairs with the no-argument createFormControlMetadata(), which builds the value to pass here.
   */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "FormControlMetadata")
  public JAXBElement<FormControlMetadata> createFormControlMetadata(FormControlMetadata value) {
    return new JAXBElement<>(_FormControlMetadata_QNAME, FormControlMetadata.class, null, value);
  }

  /**
   * The element name keeps the lower-case "long" used in the Arrays namespace. Changing its case
   * would make it a different element.
   */
  @XmlElementDecl(namespace = "http://schemas.microsoft.com/2003/10/Serialization/Arrays", name = "ArrayOflong")
  public JAXBElement<ArrayOflong> createArrayOflong(ArrayOflong value) {
    return new JAXBElement<>(_ArrayOflong_QNAME, ArrayOflong.class, null, value);
  }

  /**
   * This element uses the Enums namespace, while the similar AccessSpecifier wrapper further down
   * is a separate element with its own constant.
   */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums", name = "AccessType")
  public JAXBElement<AccessType> createAccessType(AccessType value) {
    return new JAXBElement<>(_AccessType_QNAME, AccessType.class, null, value);
  }

  /**
   * Pairs with the no-argument createEdtTableReferencesFilterMetadata(), which builds the value to
   * pass here.
   */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "EdtTableReferencesFilterMetadata")
  public JAXBElement<EdtTableReferencesFilterMetadata> createEdtTableReferencesFilterMetadata(EdtTableReferencesFilterMetadata value) {
    return new JAXBElement<>(_EdtTableReferencesFilterMetadata_QNAME, EdtTableReferencesFilterMetadata.class, null, value);
  }

  /**
   * Pairs with the no-argument createArrayOfMenuItemKey(), which builds the collection object
   * wrapped here.
   */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "ArrayOfMenuItemKey")
  public JAXBElement<ArrayOfMenuItemKey> createArrayOfMenuItemKey(ArrayOfMenuItemKey value) {
    return new JAXBElement<>(_ArrayOfMenuItemKey_QNAME, ArrayOfMenuItemKey.class, null, value);
  }

  /**
   * Pairs with the no-argument createArrayOfCalculatedFieldMetadata(), which builds the collection
   * object wrapped here.
   */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "ArrayOfCalculatedFieldMetadata")
  public JAXBElement<ArrayOfCalculatedFieldMetadata> createArrayOfCalculatedFieldMetadata(ArrayOfCalculatedFieldMetadata value) {
    return new JAXBElement<>(_ArrayOfCalculatedFieldMetadata_QNAME, ArrayOfCalculatedFieldMetadata.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfClassMetadata }{@code >}}
   */
  @XmlElementDecl(
      namespace = "http://schemas.micosoft.com/dynamics/ax/aif/services/metadata/2008/10",
      name = "ArrayOfClassMetadata")
  public JAXBElement<ArrayOfClassMetadata> createArrayOfClassMetadata(ArrayOfClassMetadata value) {
    // This element uses the fault namespace, unlike ArrayOfClassMethodMetadata, which uses
    // Contracts. Keep each namespace as declared rather than aligning them.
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
    // Pairs with the no-argument createMenuActionMetadata(), which builds the value to pass here.
    return new JAXBElement<MenuActionMetadata>(
        _MenuActionMetadata_QNAME, MenuActionMetadata.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
   */
  @XmlElementDecl(namespace = "http://schemas.microsoft.com/2003/10/Serialization/", name = "anyURI")
  public JAXBElement<String> createAnyURI(String value) {
    // The String is wrapped exactly as given. Only the element name separates it from a value
    // wrapped by createString.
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
    // Pairs with createArrayOfEnumEntryMetadata. That collection groups EnumEntryMetadata entries,
    // while this method wraps a single one under its own element name.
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
    // Pairs with the collection wrapper createArrayOfMenuItemKey, which carries many keys under
    // one element. This method wraps a single key.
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
    // Pairs with the collection wrapper createArrayOfRelatedFixedFieldRelationshipMetadata, which
    // holds many entries. This method wraps a single one.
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
    // This element uses the Enums namespace. No no-argument factory for UtilElementType appears in
    // this class.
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
    // The dimension having-filter, unlike the Base having-filter wrapper, is declared as its own
    // class, so no xsi:type is written for a plain instance.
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
    // This is one of three enum-related query field wrappers, with the label and symbol variants.
    // Each has its own element name, so they cannot be swapped.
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
    // The symbol variant among the enum query field wrappers. Its element name differs from
    // QueryEnumLabelFieldMetadata even if the objects look alike.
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
    // This is the base-class wrapper for query data fields. A more specific field object passed
    // here is written with xsi:type naming its real class.
    return new JAXBElement<QueryDataFieldMetadataBase>(
        _QueryDataFieldMetadataBase_QNAME, QueryDataFieldMetadataBase.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link Float }{@code >}}
   */
  @XmlElementDecl(namespace = "http://schemas.microsoft.com/2003/10/Serialization/", name = "float")
  public JAXBElement<Float> createFloat(Float value) {
    // The value is a boxed Float, so a primitive float is boxed automatically, and NaN or infinity
    // is passed through unchanged.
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
    // This element uses the Contracts namespace, not Enums, although it names a position setting.
    // The namespace must stay as written for the element to match.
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
    // Pairs with the no-argument createFormPartMetadata for the single form part. This method
    // wraps the collection form.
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
    // This element uses the fault namespace, while ClassMethodMetadata uses Contracts. Both
    // constants must keep their own namespaces.
    return new JAXBElement<ClassMetadata>(_ClassMetadata_QNAME, ClassMetadata.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link Boolean }{@code >}}
   */
  @XmlElementDecl(
      namespace = "http://schemas.microsoft.com/2003/10/Serialization/",
      name = "boolean")
  public JAXBElement<Boolean> createBoolean(Boolean value) {
    // The value is a boxed Boolean, so null is possible and yields an element whose isNil()
    // returns true rather than a false value.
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
    // Pairs with createCueReferenceMetadata, which wraps a single reference. This method wraps the
    // collection form.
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
    // Pairs with the collection wrapper createArrayOfFieldControlMetadata. This method wraps a
    // single control.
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
    // Pairs with createArrayOfPropertyInfo further down, which wraps a collection of these.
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
    // This element uses the Enums namespace and sits with DateMonth and DateYear as separate
    // date-part elements.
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
    // This element uses the Contracts namespace, although it names a style setting, the same as
    // LabelPosition.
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
    // This element uses the fault namespace. Its collection counterpart has a constant but no
    // wrapper in this class.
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
    // The declared type is Object, so any value can be wrapped. JAXB then writes an xsi:type
    // attribute naming the value's real class, since that always differs from Object.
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
    // This element uses the Enums namespace. No no-argument factory for RangeStatus appears in
    // this class.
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
    // This element uses the Enums namespace, and it is a separate element from RelationshipType,
    // which has its own wrapper further down.
    return new JAXBElement<RelationshipSubType>(
        _RelationshipSubType_QNAME, RelationshipSubType.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link Keybase }{@code >}}
   */
  @XmlElementDecl(namespace = "http://www.w3.org/2001/XMLSchema", name = "key")
  public JAXBElement<Keybase> createKey(Keybase value) {
    // Keybase is also used by createUnique. In XML Schema, key also requires every selected value
    // to be present, while unique does not, so choosing the method matters.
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
    // Pairs with the collection wrapper createArrayOfInfoPartFieldMetadata, which has a
    // no-argument factory but no wrapper in this class.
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
    // Pairs with the collection wrapper createArrayOfWebMenuItemKey further down. This method
    // wraps a single key.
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
    // Pairs with the collection wrapper createArrayOfTableRelationshipMetadata further down. This
    // method wraps a single relationship.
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
    // Pairs with the collection wrapper createArrayOfCalculatedFieldMetadata for the table-field
    // kind. This wrapper is the query-field kind and has a different element name.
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
    // Pairs with the collection wrapper createArrayOfWebPageDefinitionMetadata. This method wraps
    // a single definition.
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
    // Pairs with the collection wrapper createArrayOfQueryMetadata. This method wraps a single
    // query.
    return new JAXBElement<QueryMetadata>(_QueryMetadata_QNAME, QueryMetadata.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link Facet }{@code >}}
   */
  @XmlElementDecl(namespace = "http://www.w3.org/2001/XMLSchema", name = "maxExclusive")
  public JAXBElement<Facet> createMaxExclusive(Facet value) {
    // In XML Schema terms, this is an exclusive upper bound: under this name, a limit of 10 admits
    // 9.99 but not 10 itself.
    return new JAXBElement<Facet>(_MaxExclusive_QNAME, Facet.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfint }{@code >}}
   */
  @XmlElementDecl(
      namespace = "http://schemas.microsoft.com/2003/10/Serialization/Arrays",
      name = "ArrayOfint")
  public JAXBElement<ArrayOfint> createArrayOfint(ArrayOfint value) {
    // The element name keeps the lower-case "int" used in the Arrays namespace, the same as
    // ArrayOflong.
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
    // Pairs with createPropertyInfo above, which wraps a single entry of this collection.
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
    // Pairs with createServiceOperationMetadata, which wraps a single operation. This method wraps
    // the collection form.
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
    // Pairs with the collection wrapper createArrayOfDimensionMetadata further down. This method
    // wraps a single dimension.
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
    // This element uses the Contracts namespace, unlike ClassMetadata and
    // ClassMethodParameterMetadata, which use the fault namespace.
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
    // This element uses the Enums namespace, and it is separate from the Cardinality element,
    // which has its own constant.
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
    // This is the specific data-field wrapper. QueryDataFieldMetadataBase above is the base-class
    // wrapper for the same family.
    return new JAXBElement<QueryDataFieldMetadata>(
        _QueryDataFieldMetadata_QNAME, QueryDataFieldMetadata.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link Wildcard }{@code >}}
   */
  @XmlElementDecl(namespace = "http://www.w3.org/2001/XMLSchema", name = "anyAttribute")
  public JAXBElement<Wildcard> createAnyAttribute(Wildcard value) {
    // Wildcard is the value type for anyAttribute in the XML Schema namespace. The wrapper gives
    // it that element name.
    return new JAXBElement<Wildcard>(_AnyAttribute_QNAME, Wildcard.class, null, value);
  }

  /**
   * Metadata -> Contracts -> ListPageMetadata
   *
   */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "ListPageMetadata")
  public JAXBElement<ListPageMetadata> createListPageMetadata(ListPageMetadata listPageMetadata) {
    // The element is built into a local variable and then returned. The result is the same as the
    // single-expression wrappers.
    JAXBElement<ListPageMetadata> _ListPageMetadata = new JAXBElement<ListPageMetadata>(_ListPageMetadata_QNAME,
                    ListPageMetadata.class,
                    null,
                    listPageMetadata);
    return _ListPageMetadata;
  }

  /**
   * Metadata -> Contracts -> InfoPartFieldStyle
   *
   */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "InfoPartFieldStyle")
  public JAXBElement<InfoPartFieldStyle> createInfoPartFieldStyle(InfoPartFieldStyle infoPartFieldStyle) {
    // This element uses the Contracts namespace, although it names a style, the same as
    // EnumControlStyle and LabelPosition.
    JAXBElement<InfoPartFieldStyle> _InfoPartFieldStyle = new JAXBElement<InfoPartFieldStyle>(_InfoPartFieldStyle_QNAME,
                    InfoPartFieldStyle.class,
                    null,
                    infoPartFieldStyle);
    return _InfoPartFieldStyle;
  }

  /**
   * Metadata -> Contracts -> FieldMetadata
   *
   */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "FieldMetadata")
  public JAXBElement<FieldMetadata> createFieldMetadata(FieldMetadata fieldMetadata) {
    // This is a general field wrapper. If the value is a more specific field class, it is written
    // with xsi:type naming that class.
    JAXBElement<FieldMetadata> _FieldMetadata = new JAXBElement<FieldMetadata>(_FieldMetadata_QNAME,
                    FieldMetadata.class,
                    null,
                    fieldMetadata);
    return _FieldMetadata;
  }

  /**
   * Metadata -> Contracts ->
   * QueryDimensionAccountStructureDescriptionFieldMetadata
   *
   */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "QueryDimensionAccountStructureDescriptionFieldMetadata")
  public JAXBElement<QueryDimensionAccountStructureDescriptionFieldMetadata> createQueryDimensionAccountStructureDescriptionFieldMetadata(QueryDimensionAccountStructureDescriptionFieldMetadata queryDimensionAccountStructureDescriptionFieldMetadata) {
    // This is the description variant of the account-structure field, a separate element from
    // QueryDimensionAccountStructureFieldMetadata, whose constant has no wrapper in this class.
    JAXBElement<QueryDimensionAccountStructureDescriptionFieldMetadata> _QueryDimensionAccountStructureDescriptionFieldMetadata = new JAXBElement<QueryDimensionAccountStructureDescriptionFieldMetadata>(_QueryDimensionAccountStructureDescriptionFieldMetadata_QNAME,
                    QueryDimensionAccountStructureDescriptionFieldMetadata.class,
                    null,
                    queryDimensionAccountStructureDescriptionFieldMetadata);
    return _QueryDimensionAccountStructureDescriptionFieldMetadata;
  }

  /**
   * Metadata -> Enums -> Direction
   *
   */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums", name = "Direction")
  public JAXBElement<Direction> createDirection(Direction direction) {
    // This element uses the Enums namespace. No no-argument factory for Direction appears in this
    // class.
    JAXBElement<Direction> _Direction = new JAXBElement<Direction>(_Direction_QNAME, Direction.class, null, direction);
    return _Direction;
  }

  /**
   * Metadata -> Contracts -> QueryFilterMetadata
   *
   */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "QueryFilterMetadata")
  public JAXBElement<QueryFilterMetadata> createQueryFilterMetadata(QueryFilterMetadata queryFilterMetadata) {
    // Pairs with createQueryFilterMetadata(), which builds the empty value passed here.
    JAXBElement<QueryFilterMetadata> _QueryFilterMetadata = new JAXBElement<QueryFilterMetadata>(_QueryFilterMetadata_QNAME,
                    QueryFilterMetadata.class,
                    null,
                    queryFilterMetadata);
    return _QueryFilterMetadata;
  }

  /**
   * Metadata -> Contracts -> EdtEnumMetadata
   *
   */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "EdtEnumMetadata")
  public JAXBElement<EdtEnumMetadata> createEdtEnumMetadata(EdtEnumMetadata edtEnumMetadata) {
    // This is one of the Edt-prefixed wrappers, each of which has its own element name, so an
    // EdtEnumMetadata must go through this method to be written as EdtEnumMetadata.
    JAXBElement<EdtEnumMetadata> _EdtEnumMetadata = new JAXBElement<EdtEnumMetadata>(_EdtEnumMetadata_QNAME,
                    EdtEnumMetadata.class,
                    null,
                    edtEnumMetadata);
    return _EdtEnumMetadata;
  }

  /**
   * Metadata -> Contracts -> QueryGroupByMetadata
   *
   */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "QueryGroupByMetadata")
  public JAXBElement<QueryGroupByMetadata> createQueryGroupByMetadata(QueryGroupByMetadata queryGroupByMetadata) {
    // Pairs with the collection wrapper createArrayOfQueryGroupByMetadata. This method wraps a
    // single group-by.
    JAXBElement<QueryGroupByMetadata> _QueryGroupByMetadata = new JAXBElement<QueryGroupByMetadata>(_QueryGroupByMetadata_QNAME,
                    QueryGroupByMetadata.class,
                    null,
                    queryGroupByMetadata);
    return _QueryGroupByMetadata;
  }

  /**
   * Metadata -> Contracts -> EdtDateTimeMetadata
   *
   */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "EdtDateTimeMetadata")
  public JAXBElement<EdtDateTimeMetadata> createEdtDateTimeMetadata(EdtDateTimeMetadata edtDateTimeMetadata) {
    // Pairs with createEdtDateTimeMetadata(), which builds the empty value passed here.
    JAXBElement<EdtDateTimeMetadata> _EdtDateTimeMetadata = new JAXBElement<EdtDateTimeMetadata>(_EdtDateTimeMetadata_QNAME,
                    EdtDateTimeMetadata.class,
                    null,
                    edtDateTimeMetadata);
    return _EdtDateTimeMetadata;
  }

  /**
   * Metadata -> Contracts -> ArrayOfButtonGroupControlMetadata
   *
   */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "ArrayOfButtonGroupControlMetadata")
  public JAXBElement<ArrayOfButtonGroupControlMetadata> createArrayOfButtonGroupControlMetadata(ArrayOfButtonGroupControlMetadata arrayOfButtonGroupControlMetadata) {
    // Pairs with createArrayOfButtonGroupControlMetadata(), which builds the collection object
    // wrapped here.
    JAXBElement<ArrayOfButtonGroupControlMetadata> _ArrayOfButtonGroupControlMetadata = new JAXBElement<ArrayOfButtonGroupControlMetadata>(_ArrayOfButtonGroupControlMetadata_QNAME,
                    ArrayOfButtonGroupControlMetadata.class,
                    null,
                    arrayOfButtonGroupControlMetadata);
    return _ArrayOfButtonGroupControlMetadata;
  }

  /**
   * Metadata -> Contracts -> WebControlMetadata
   *
   */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "WebControlMetadata")
  public JAXBElement<WebControlMetadata> createWebControlMetadata(WebControlMetadata webControlMetadata) {
    // Pairs with createWebControlMetadata(), which builds the empty value passed here.
    JAXBElement<WebControlMetadata> _WebControlMetadata = new JAXBElement<WebControlMetadata>(_WebControlMetadata_QNAME,
                    WebControlMetadata.class,
                    null,
                    webControlMetadata);
    return _WebControlMetadata;
  }

  /**
   * Metadata -> Contracts -> WebMenuMetadata
   *
   */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "WebMenuMetadata")
  public JAXBElement<WebMenuMetadata> createWebMenuMetadata(WebMenuMetadata webMenuMetadata) {
    // Pairs with createWebMenuMetadata(), which builds the empty value passed here.
    JAXBElement<WebMenuMetadata> _WebMenuMetadata = new JAXBElement<WebMenuMetadata>(_WebMenuMetadata_QNAME,
                    WebMenuMetadata.class,
                    null,
                    webMenuMetadata);
    return _WebMenuMetadata;
  }

  /**
   * Metadata -> Contracts -> ArrayOfDimensionMetadata
   *
   */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "ArrayOfDimensionMetadata")
  public JAXBElement<ArrayOfDimensionMetadata> createArrayOfDimensionMetadata(ArrayOfDimensionMetadata arrayOfDimensionMetadata) {
    // Pairs with createDimensionMetadata, which wraps a single entry. This method wraps the
    // collection.
    JAXBElement<ArrayOfDimensionMetadata> _ArrayOfDimensionMetadata = new JAXBElement<ArrayOfDimensionMetadata>(_ArrayOfDimensionMetadata_QNAME,
                    ArrayOfDimensionMetadata.class,
                    null,
                    arrayOfDimensionMetadata);
    return _ArrayOfDimensionMetadata;
  }

  /**
   * Metadata -> Contracts -> Adjustment
   *
   */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "Adjustment")
  public JAXBElement<Adjustment> createAdjustment(Adjustment adjustment) {
    // This element uses the Contracts namespace, not Enums. The namespace must stay as written for
    // the element to match.
    JAXBElement<Adjustment> _Adjustment = new JAXBElement<Adjustment>(_Adjustment_QNAME,
                    Adjustment.class,
                    null,
                    adjustment);
    return _Adjustment;
  }

  /**
   * Metadata -> Contracts -> MenuItemType
   *
   */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "MenuItemType")
  public JAXBElement<MenuItemType> createMenuItemType(MenuItemType menuItemType) {
    // This element uses the Contracts namespace, while the similar MenuItemObjectType element uses
    // Enums. Each constant keeps its own namespace.
    JAXBElement<MenuItemType> _MenuItemType = new JAXBElement<MenuItemType>(_MenuItemType_QNAME,
                    MenuItemType.class,
                    null,
                    menuItemType);
    return _MenuItemType;
  }

  /**
   * Metadata -> Enums -> AOSAuthorization
   *
   */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums", name = "AOSAuthorization")
  public JAXBElement<AOSAuthorization> createAOSAuthorization(AOSAuthorization aosAuthorization) {
    // This element uses the Enums namespace. The local name keeps its upper-case prefix exactly as
    // written.
    JAXBElement<AOSAuthorization> _AOSAuthorization = new JAXBElement<AOSAuthorization>(_AOSAuthorization_QNAME,
                    AOSAuthorization.class,
                    null,
                    aosAuthorization);
    return _AOSAuthorization;
  }

  /**
   * Metadata -> Contracts -> MenuItemButtonControlMetadata
   *
   */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "MenuItemButtonControlMetadata")
  public JAXBElement<MenuItemButtonControlMetadata> createMenuItemButtonControlMetadata(MenuItemButtonControlMetadata menuItemButtonControlMetadata) {
    // Pairs with the no-argument createMenuButtonControlMetadata for a related control class. This
    // wrapper is for the menu-item button, with its own element name.
    JAXBElement<MenuItemButtonControlMetadata> _MenuItemButtonControlMetadata = new JAXBElement<MenuItemButtonControlMetadata>(_MenuItemButtonControlMetadata_QNAME,
                    MenuItemButtonControlMetadata.class,
                    null,
                    menuItemButtonControlMetadata);
    return _MenuItemButtonControlMetadata;
  }

  /**
   * Metadata -> Contracts -> QueryDataGroupByMetadataBase
   *
   */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "QueryDataGroupByMetadataBase")
  public JAXBElement<QueryDataGroupByMetadataBase> createQueryDataGroupByMetadataBase(QueryDataGroupByMetadataBase queryDataGroupByMetadataBase) {
    // This is the base-class wrapper for group-by entries. Specific group-by objects passed here
    // are written with xsi:type.
    JAXBElement<QueryDataGroupByMetadataBase> _QueryDataGroupByMetadataBase = new JAXBElement<QueryDataGroupByMetadataBase>(_QueryDataGroupByMetadataBase_QNAME,
                    QueryDataGroupByMetadataBase.class,
                    null,
                    queryDataGroupByMetadataBase);
    return _QueryDataGroupByMetadataBase;
  }

  /**
   * Metadata -> Contracts -> DimensionAttributeMetadata
   *
   */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "DimensionAttributeMetadata")
  public JAXBElement<DimensionAttributeMetadata> createDimensionAttributeMetadata(DimensionAttributeMetadata dimensionAttributeMetadata) {
    // Pairs with the collection wrapper createArrayOfDimensionAttributeMetadata further down. This
    // method wraps a single attribute.
    JAXBElement<DimensionAttributeMetadata> _DimensionAttributeMetadata = new JAXBElement<DimensionAttributeMetadata>(_DimensionAttributeMetadata_QNAME,
                    DimensionAttributeMetadata.class,
                    null,
                    dimensionAttributeMetadata);
    return _DimensionAttributeMetadata;
  }

  /**
   * Metadata -> Enums -> DocumentOperationType
   *
   */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums", name = "DocumentOperationType")
  public JAXBElement<DocumentOperationType> createDocumentOperationType(DocumentOperationType documentOperationType) {
    // This element uses the Enums namespace. No no-argument factory for DocumentOperationType
    // appears in this class.
    JAXBElement<DocumentOperationType> _DocumentOperationType = new JAXBElement<DocumentOperationType>(_DocumentOperationType_QNAME,
                    DocumentOperationType.class,
                    null,
                    documentOperationType);
    return _DocumentOperationType;
  }

  /**
   * Metadata -> Contracts -> EdtTableReferencesMetadata
   *
   */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "EdtTableReferencesMetadata")
  public JAXBElement<EdtTableReferencesMetadata> createEdtTableReferencesMetadata(EdtTableReferencesMetadata edtTableReferencesMetadata) {
    // Pairs with createEdtTableReferencesFilterMetadata, which wraps the related filter. This
    // method wraps the references metadata itself.
    JAXBElement<EdtTableReferencesMetadata> _EdtTableReferencesMetadata = new JAXBElement<EdtTableReferencesMetadata>(_EdtTableReferencesMetadata_QNAME,
                    EdtTableReferencesMetadata.class,
                    null,
                    edtTableReferencesMetadata);
    return _EdtTableReferencesMetadata;
  }

  /**
   * Metadata -> Enums -> WebWindowSize
   *
   */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums", name = "WebWindowSize")
  public JAXBElement<WebWindowSize> createWebWindowSize(WebWindowSize webWindowSize) {
    // This element uses the Enums namespace, like WebWindowMode. These are separate elements, with
    // separate constants.
    JAXBElement<WebWindowSize> _WebWindowSize = new JAXBElement<WebWindowSize>(_WebWindowSize_QNAME,
                    WebWindowSize.class,
                    null,
                    webWindowSize);
    return _WebWindowSize;
  }

  /**
   * Metadata -> Enums -> TimeSeparator
   *
   */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums", name = "TimeSeparator")
  public JAXBElement<TimeSeparator> createTimeSeparator(TimeSeparator timeSeparator) {
    // This element uses the Enums namespace, like ThousandSeparator and DecimalSeparator.
    JAXBElement<TimeSeparator> _TimeSeparator = new JAXBElement<TimeSeparator>(_TimeSeparator_QNAME,
                    TimeSeparator.class,
                    null,
                    timeSeparator);
    return _TimeSeparator;
  }

  /**
   * Metadata -> Contracts -> QueryDataGroupByMetadata
   *
   */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "QueryDataGroupByMetadata")
  public JAXBElement<QueryDataGroupByMetadata> createQueryDataGroupByMetadata(QueryDataGroupByMetadata queryDataGroupByMetadata) {
    // This is the specific group-by wrapper. QueryDataGroupByMetadataBase above is its base-class
    // counterpart.
    JAXBElement<QueryDataGroupByMetadata> _QueryDataGroupByMetadata = new JAXBElement<QueryDataGroupByMetadata>(_QueryDataGroupByMetadata_QNAME,
                    QueryDataGroupByMetadata.class,
                    null,
                    queryDataGroupByMetadata);
    return _QueryDataGroupByMetadata;
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link NumFacet }{@code >}
   *
   */
  @XmlElementDecl(namespace = "http://www.w3.org/2001/XMLSchema", name = "minLength")
  public JAXBElement<NumFacet> createMinLength(NumFacet numFacet) {
    // minLength shares NumFacet with length and maxLength. For example, a minLength of 3 rejects a
    // two-character value.
    return new JAXBElement<NumFacet>(_MinLength_QNAME, NumFacet.class, null, numFacet);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link DimensionFocusMetadata }{@code >}
   *
   */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "DimensionFocusMetadata")
  public JAXBElement<DimensionFocusMetadata> createDimensionFocusMetadata(DimensionFocusMetadata dimensionFocusMetadata) {
    // Pairs with the no-argument createArrayOfDimensionFocusMetadata for the collection form. This
    // method wraps a single entry.
    return new JAXBElement<DimensionFocusMetadata>(_DimensionFocusMetadata_QNAME, DimensionFocusMetadata.class, null, dimensionFocusMetadata);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfFieldGroupMetadata }{@code >}
   *
   */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "ArrayOfFieldGroupMetadata")
  public JAXBElement<ArrayOfFieldGroupMetadata> createArrayOfFieldGroupMetadata(ArrayOfFieldGroupMetadata arrayOfFieldGroupMetadata) {
    // Pairs with createFieldGroupMetadata, which wraps a single group. This method wraps the
    // collection.
    return new JAXBElement<ArrayOfFieldGroupMetadata>(_ArrayOfFieldGroupMetadata_QNAME, ArrayOfFieldGroupMetadata.class, null, arrayOfFieldGroupMetadata);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfFormControlMetadata }{@code >}
   *
   */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "ArrayOfFormControlMetadata")
  public JAXBElement<ArrayOfFormControlMetadata> createArrayOfFormControlMetadata(ArrayOfFormControlMetadata arrayOfFormControlMetadata) {
    // Pairs with createFormControlMetadata, which wraps a single control. This method wraps the
    // collection.
    return new JAXBElement<ArrayOfFormControlMetadata>(_ArrayOfFormControlMetadata_QNAME, ArrayOfFormControlMetadata.class, null, arrayOfFormControlMetadata);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link WebMenuItemType }{@code >}
   *
   */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums", name = "WebMenuItemType")
  public JAXBElement<WebMenuItemType> createWebMenuItemType(WebMenuItemType webMenuItemType) {
    // This element uses the Enums namespace, and it is separate from MenuItemType in Contracts.
    return new JAXBElement<WebMenuItemType>(_WebMenuItemType_QNAME, WebMenuItemType.class, null, webMenuItemType);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link MenuOutputMetadata }{@code >}
   *
   */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "MenuOutputMetadata")
  public JAXBElement<MenuOutputMetadata> createMenuOutputMetadata(MenuOutputMetadata menuOutputMetadata) {
    // This is one of the menu output and display wrappers. Each has its own element name, so
    // MenuOutputMetadata and MenuDisplayMetadata cannot be swapped.
    return new JAXBElement<MenuOutputMetadata>(_MenuOutputMetadata_QNAME, MenuOutputMetadata.class, null, menuOutputMetadata);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link QueryDimensionAttributeRangeMetadata }{@code >}
   *
   */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "QueryDimensionAttributeRangeMetadata")
  public JAXBElement<QueryDimensionAttributeRangeMetadata> createQueryDimensionAttributeRangeMetadata(QueryDimensionAttributeRangeMetadata queryDimensionAttributeRangeMetadata) {
    // Pairs with the other dimension-attribute wrappers for order-by and having-filter. Each query
    // role has its own element.
    return new JAXBElement<QueryDimensionAttributeRangeMetadata>(_QueryDimensionAttributeRangeMetadata_QNAME,
                    QueryDimensionAttributeRangeMetadata.class,
                    null,
                    queryDimensionAttributeRangeMetadata);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link All }{@code >}
   *
   */
  @XmlElementDecl(namespace = "http://www.w3.org/2001/XMLSchema", name = "all")
  public JAXBElement<All> createAll(All all) {
    // This is the overload of createAll(). That method builds the All object, and this one names
    // it all in the XML Schema namespace.
    return new JAXBElement<All>(_All_QNAME, All.class, null, all);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link LabelMetadata }{@code >}
   *
   */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "LabelMetadata")
  public JAXBElement<LabelMetadata> createLabelMetadata(LabelMetadata labelMetadata) {
    // Pairs with the collection wrapper createArrayOfLabelMetadata further down. This method wraps
    // a single label.
    return new JAXBElement<LabelMetadata>(_LabelMetadata_QNAME, LabelMetadata.class, null, labelMetadata);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link MetadataBase }{@code >}
   *
   */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata", name = "MetadataBase")
  public JAXBElement<MetadataBase> createMetadataBase(MetadataBase metadataBase) {
    // This element uses the bare Metadata namespace. Because the declared type is the base class,
    // a subclass value is written with xsi:type naming its real class.
    return new JAXBElement<MetadataBase>(_MetadataBase_QNAME, MetadataBase.class, null, metadataBase);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfInfoPartActionMetadata }{@code >}
   *
   */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "ArrayOfInfoPartActionMetadata")
  public JAXBElement<ArrayOfInfoPartActionMetadata> createArrayOfInfoPartActionMetadata(ArrayOfInfoPartActionMetadata arrayOfInfoPartActionMetadata) {
    // Pairs with createInfoPartActionMetadata, which wraps a single action. This method wraps the
    // collection.
    return new JAXBElement<ArrayOfInfoPartActionMetadata>(_ArrayOfInfoPartActionMetadata_QNAME, ArrayOfInfoPartActionMetadata.class, null, arrayOfInfoPartActionMetadata);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfTableRelationshipMetadata }{@code >}
   *
   */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "ArrayOfTableRelationshipMetadata")
  public JAXBElement<ArrayOfTableRelationshipMetadata> createArrayOfTableRelationshipMetadata(ArrayOfTableRelationshipMetadata arrayOfTableRelationshipMetadata) {
    // Pairs with createTableRelationshipMetadata, which wraps a single relationship. This method
    // wraps the collection.
    return new JAXBElement<ArrayOfTableRelationshipMetadata>(_ArrayOfTableRelationshipMetadata_QNAME, ArrayOfTableRelationshipMetadata.class, null,
                    arrayOfTableRelationshipMetadata);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link Facet }{@code >}
   *
   */
  @XmlElementDecl(namespace = "http://www.w3.org/2001/XMLSchema", name = "minExclusive")
  public JAXBElement<Facet> createMinExclusive(Facet facet) {
    // In XML Schema terms, this is an exclusive lower bound: a limit of 0 here admits 0.5 but not
    // 0 itself.
    return new JAXBElement<Facet>(_MinExclusive_QNAME, Facet.class, null, facet);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link Literals }{@code >}
   *
   */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums", name = "Literals")
  public JAXBElement<Literals> createLiterals(Literals literals) {
    // This element uses the Enums namespace. No no-argument factory for Literals appears in this
    // class.
    return new JAXBElement<Literals>(_Literals_QNAME, Literals.class, null, literals);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
   *
   */
  @XmlElementDecl(namespace = "http://schemas.microsoft.com/2003/10/Serialization/", name = "string")
  public JAXBElement<String> createString(String value) {
    // Wraps a String under the element name string. The same String passed to createAnyURI gets
    // the other element name instead.
    return new JAXBElement<String>(_String_QNAME, String.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link MenuDisplayMetadata }{@code >}
   *
   */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "MenuDisplayMetadata")
  public JAXBElement<MenuDisplayMetadata> createMenuDisplayMetadata(MenuDisplayMetadata menuDisplayMetadata) {
    // This is the display counterpart of MenuOutputMetadata, with a separate element name and
    // constant.
    return new JAXBElement<MenuDisplayMetadata>(_MenuDisplayMetadata_QNAME, MenuDisplayMetadata.class, null, menuDisplayMetadata);
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfWebControlMetadata }{@code >}}
  */
  @XmlElementDecl( namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "ArrayOfWebControlMetadata" )
  public JAXBElement<ArrayOfWebControlMetadata> createArrayOfWebControlMetadata( ArrayOfWebControlMetadata value )
  {
    // The brace style differs from the methods above, but the result is built the same way.
    return new JAXBElement<ArrayOfWebControlMetadata>( _ArrayOfWebControlMetadata_QNAME, ArrayOfWebControlMetadata.class, null, value );
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfQueryFilterMetadata }{@code >}}
  */
  @XmlElementDecl( namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "ArrayOfQueryFilterMetadata" )
  public JAXBElement<ArrayOfQueryFilterMetadata> createArrayOfQueryFilterMetadata( ArrayOfQueryFilterMetadata value )
  {
    // Pairs with createQueryFilterMetadata, which wraps a single filter. This method wraps the
    // collection.
    return new JAXBElement<ArrayOfQueryFilterMetadata>( _ArrayOfQueryFilterMetadata_QNAME, ArrayOfQueryFilterMetadata.class, null, value );
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfWebMenuItemMetadata }{@code >}}
  */
  @XmlElementDecl( namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "ArrayOfWebMenuItemMetadata" )
  public JAXBElement<ArrayOfWebMenuItemMetadata> createArrayOfWebMenuItemMetadata( ArrayOfWebMenuItemMetadata value )
  {
    // Pairs with createWebMenuItemMetadata, which wraps a single item. This method wraps the
    // collection.
    return new JAXBElement<ArrayOfWebMenuItemMetadata>( _ArrayOfWebMenuItemMetadata_QNAME, ArrayOfWebMenuItemMetadata.class, null, value );
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link ArrayFieldMetadata }{@code >}}
  */
  @XmlElementDecl( namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "ArrayFieldMetadata" )
  public JAXBElement<ArrayFieldMetadata> createArrayFieldMetadata( ArrayFieldMetadata value )
  {
    // Pairs with the collection wrapper createArrayOfArrayFieldMetadata. This method wraps a
    // single array field.
    return new JAXBElement<ArrayFieldMetadata>( _ArrayFieldMetadata_QNAME, ArrayFieldMetadata.class, null, value );
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link ClassRunMode }{@code >}}
  */
  @XmlElementDecl( namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums", name = "ClassRunMode" )
  public JAXBElement<ClassRunMode> createClassRunMode( ClassRunMode value )
  {
    // This element uses the Enums namespace. No no-argument factory for ClassRunMode appears in
    // this class.
    return new JAXBElement<ClassRunMode>( _ClassRunMode_QNAME, ClassRunMode.class, null, value );
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link InvalidKeyFault }{@code >}}
  */
  @XmlElementDecl( namespace = "http://schemas.micosoft.com/dynamics/ax/aif/services/metadata/2008/10", name = "InvalidKeyFault" )
  public JAXBElement<InvalidKeyFault> createInvalidKeyFault( InvalidKeyFault value )
  {
    // Pairs with createInvalidKeyFault(). The name given here is in the fault namespace.
    return new JAXBElement<InvalidKeyFault>( _InvalidKeyFault_QNAME, InvalidKeyFault.class, null, value );
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link AutoNoYes }{@code >}}
  */
  @XmlElementDecl( namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums", name = "AutoNoYes" )
  public JAXBElement<AutoNoYes> createAutoNoYes( AutoNoYes value )
  {
    // This element uses the Enums namespace. No no-argument factory for AutoNoYes appears in this
    // class.
    return new JAXBElement<AutoNoYes>( _AutoNoYes_QNAME, AutoNoYes.class, null, value );
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link Long }{@code >}}
  */
  @XmlElementDecl( namespace = "http://schemas.microsoft.com/2003/10/Serialization/", name = "long" )
  public JAXBElement<Long> createLong( Long value )
  {
    // The value is a boxed Long, so a primitive long is boxed automatically, and null yields an
    // element whose isNil() returns true.
    return new JAXBElement<Long>( _Long_QNAME, Long.class, null, value );
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link EdtMetadata }{@code >}}
  */
  @XmlElementDecl( namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "EdtMetadata" )
  public JAXBElement<EdtMetadata> createEdtMetadata( EdtMetadata value )
  {
    // This is the general Edt wrapper. An Edt-prefixed subclass passed here is written with
    // xsi:type rather than under its own element name.
    return new JAXBElement<EdtMetadata>( _EdtMetadata_QNAME, EdtMetadata.class, null, value );
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link QueryRelationMetadata }{@code >}}
  */
  @XmlElementDecl( namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "QueryRelationMetadata" )
  public JAXBElement<QueryRelationMetadata> createQueryRelationMetadata( QueryRelationMetadata value )
  {
    // Pairs with the collection wrapper createArrayOfQueryRelationMetadata further down. This
    // method wraps a single relation.
    return new JAXBElement<QueryRelationMetadata>( _QueryRelationMetadata_QNAME, QueryRelationMetadata.class, null, value );
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link CalculatedFieldControlMetadata }{@code >}}
  */
  @XmlElementDecl( namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "CalculatedFieldControlMetadata" )
  public JAXBElement<CalculatedFieldControlMetadata> createCalculatedFieldControlMetadata( CalculatedFieldControlMetadata value )
  {
    // This is the control counterpart of CalculatedFieldMetadata, with a separate element name and
    // constant.
    return new JAXBElement<CalculatedFieldControlMetadata>( _CalculatedFieldControlMetadata_QNAME, CalculatedFieldControlMetadata.class, null, value );
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link SignDisplay }{@code >}}
  */
  @XmlElementDecl( namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums", name = "SignDisplay" )
  public JAXBElement<SignDisplay> createSignDisplay( SignDisplay value )
  {
    // This element uses the Enums namespace. No no-argument factory for SignDisplay appears in
    // this class.
    return new JAXBElement<SignDisplay>( _SignDisplay_QNAME, SignDisplay.class, null, value );
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link QueryRangeType }{@code >}}
  */
  @XmlElementDecl( namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums", name = "QueryRangeType" )
  public JAXBElement<QueryRangeType> createQueryRangeType( QueryRangeType value )
  {
    // This element uses the Enums namespace, and it is separate from RangeStatus, which has its
    // own wrapper.
    return new JAXBElement<QueryRangeType>( _QueryRangeType_QNAME, QueryRangeType.class, null, value );
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfWebMenuItemKey }{@code >}}
  */
  @XmlElementDecl( namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "ArrayOfWebMenuItemKey" )
  public JAXBElement<ArrayOfWebMenuItemKey> createArrayOfWebMenuItemKey( ArrayOfWebMenuItemKey value )
  {
    // Pairs with createWebMenuItemKey, which wraps a single key. This method wraps the collection.
    return new JAXBElement<ArrayOfWebMenuItemKey>( _ArrayOfWebMenuItemKey_QNAME, ArrayOfWebMenuItemKey.class, null, value );
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link ServiceMetadata }{@code >}}
  */
  @XmlElementDecl( namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "ServiceMetadata" )
  public JAXBElement<ServiceMetadata> createServiceMetadata( ServiceMetadata value )
  {
    // Pairs with createArrayOfServiceMetadata, which wraps the collection. This method wraps a
    // single service.
    return new JAXBElement<ServiceMetadata>( _ServiceMetadata_QNAME, ServiceMetadata.class, null, value );
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link FixedFieldRelationshipMetadata }{@code >}}
  */
  @XmlElementDecl( namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "FixedFieldRelationshipMetadata" )
  public JAXBElement<FixedFieldRelationshipMetadata> createFixedFieldRelationshipMetadata( FixedFieldRelationshipMetadata value )
  {
    // Pairs with the collection wrapper createArrayOfFixedFieldRelationshipMetadata. This method
    // wraps a single relationship.
    return new JAXBElement<FixedFieldRelationshipMetadata>( _FixedFieldRelationshipMetadata_QNAME, FixedFieldRelationshipMetadata.class, null, value );
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfIndexMetadata }{@code >}}
  */
  @XmlElementDecl( namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "ArrayOfIndexMetadata" )
  public JAXBElement<ArrayOfIndexMetadata> createArrayOfIndexMetadata( ArrayOfIndexMetadata value )
  {
    // Pairs with createIndexMetadata, which wraps a single index. This method wraps the
    // collection.
    return new JAXBElement<ArrayOfIndexMetadata>( _ArrayOfIndexMetadata_QNAME, ArrayOfIndexMetadata.class, null, value );
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link QueryRangeMetadata }{@code >}}
  */
  @XmlElementDecl( namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "QueryRangeMetadata" )
  public JAXBElement<QueryRangeMetadata> createQueryRangeMetadata( QueryRangeMetadata value )
  {
    // Pairs with the collection wrapper createArrayOfQueryRangeMetadata. This method wraps a
    // single range.
    return new JAXBElement<QueryRangeMetadata>( _QueryRangeMetadata_QNAME, QueryRangeMetadata.class, null, value );
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link QueryDimensionAttributeHavingFilterMetadata }{@code >}}
  */
  @XmlElementDecl( namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "QueryDimensionAttributeHavingFilterMetadata" )
  public JAXBElement<QueryDimensionAttributeHavingFilterMetadata> createQueryDimensionAttributeHavingFilterMetadata( QueryDimensionAttributeHavingFilterMetadata value )
  {
    // This is the dimension-attribute having-filter, a separate element from the plain dimension
    // having-filter wrapper above.
    return new JAXBElement<QueryDimensionAttributeHavingFilterMetadata>( _QueryDimensionAttributeHavingFilterMetadata_QNAME, QueryDimensionAttributeHavingFilterMetadata.class, null, value );
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link Double }{@code >}}
  */
  @XmlElementDecl( namespace = "http://schemas.microsoft.com/2003/10/Serialization/", name = "double" )
  public JAXBElement<Double> createDouble( Double value )
  {
    // The value is a boxed Double, so a primitive double is boxed automatically, and NaN or
    // infinity is passed through unchanged.
    return new JAXBElement<Double>( _Double_QNAME, Double.class, null, value );
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfDimensionAttributeMetadata }{@code >}}
  */
  @XmlElementDecl( namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "ArrayOfDimensionAttributeMetadata" )
  public JAXBElement<ArrayOfDimensionAttributeMetadata> createArrayOfDimensionAttributeMetadata( ArrayOfDimensionAttributeMetadata value )
  {
    // Pairs with createDimensionAttributeMetadata, which wraps a single attribute. This method
    // wraps the collection.
    return new JAXBElement<ArrayOfDimensionAttributeMetadata>( _ArrayOfDimensionAttributeMetadata_QNAME, ArrayOfDimensionAttributeMetadata.class, null,
        value );
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link ItemObjectType }{@code >}}
  */
  @XmlElementDecl( namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "ItemObjectType" )
  public JAXBElement<ItemObjectType> createItemObjectType( ItemObjectType value )
  {
    // This element uses the Contracts namespace, while MenuItemObjectType uses Enums, so the two
    // must not share a constant.
    return new JAXBElement<ItemObjectType>( _ItemObjectType_QNAME, ItemObjectType.class, null, value );
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfClassMethodParameterMetadata }{@code >}}
  */
  @XmlElementDecl( namespace = "http://schemas.micosoft.com/dynamics/ax/aif/services/metadata/2008/10", name = "ArrayOfClassMethodParameterMetadata" )
  public JAXBElement<ArrayOfClassMethodParameterMetadata> createArrayOfClassMethodParameterMetadata( ArrayOfClassMethodParameterMetadata value )
  {
    // This element uses the fault namespace, the same as the single-parameter wrapper
    // ClassMethodParameterMetadata.
    return new JAXBElement<ArrayOfClassMethodParameterMetadata>( _ArrayOfClassMethodParameterMetadata_QNAME, ArrayOfClassMethodParameterMetadata.class, null,
        value );
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link QueryDimensionAttributeOrderByMetadata }{@code >}}
  */
  @XmlElementDecl( namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "QueryDimensionAttributeOrderByMetadata" )
  public JAXBElement<QueryDimensionAttributeOrderByMetadata> createQueryDimensionAttributeOrderByMetadata( QueryDimensionAttributeOrderByMetadata value )
  {
    // This is the order-by member of the dimension-attribute wrappers, next to the range and
    // having-filter ones.
    return new JAXBElement<QueryDimensionAttributeOrderByMetadata>( _QueryDimensionAttributeOrderByMetadata_QNAME, QueryDimensionAttributeOrderByMetadata.class,
        null, value );
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link RelationshipType }{@code >}}
  */
  @XmlElementDecl( namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums", name = "RelationshipType" )
  public JAXBElement<RelationshipType> createRelationshipType( RelationshipType value )
  {
    // This element uses the Enums namespace, and it is separate from RelationshipSubType, which
    // has its own wrapper.
    return new JAXBElement<RelationshipType>( _RelationshipType_QNAME, RelationshipType.class, null, value );
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link DateYear }{@code >}}
  */
  @XmlElementDecl( namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums", name = "DateYear" )
  public JAXBElement<DateYear> createDateYear( DateYear value )
  {
    // This element uses the Enums namespace, with DateDay and DateMonth as the other date-part
    // elements.
    return new JAXBElement<DateYear>( _DateYear_QNAME, DateYear.class, null, value );
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfQueryHavingFilterMetadata }{@code >}}
  */
  @XmlElementDecl( namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "ArrayOfQueryHavingFilterMetadata" )
  public JAXBElement<ArrayOfQueryHavingFilterMetadata> createArrayOfQueryHavingFilterMetadata( ArrayOfQueryHavingFilterMetadata value )
  {
    // Pairs with createQueryHavingFilterMetadata, which wraps a single filter. This method wraps
    // the collection.
    return new JAXBElement<ArrayOfQueryHavingFilterMetadata>( _ArrayOfQueryHavingFilterMetadata_QNAME, ArrayOfQueryHavingFilterMetadata.class, null, value );
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link LookupRelationshipMetadata }{@code >}}
  */
  @XmlElementDecl( namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "LookupRelationshipMetadata" )
  public JAXBElement<LookupRelationshipMetadata> createLookupRelationshipMetadata( LookupRelationshipMetadata value )
  {
    // This is the lookup relationship, a separate element from the Edt and table relationship
    // wrappers.
    return new JAXBElement<LookupRelationshipMetadata>( _LookupRelationshipMetadata_QNAME, LookupRelationshipMetadata.class, null, value );
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link QueryDimensionDenormalizedFilterMetadata }{@code >}}
  */
  @XmlElementDecl( namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "QueryDimensionDenormalizedFilterMetadata" )
  public JAXBElement<QueryDimensionDenormalizedFilterMetadata> createQueryDimensionDenormalizedFilterMetadata( QueryDimensionDenormalizedFilterMetadata value )
  {
    // This is the filter member of the denormalized-dimension wrappers, next to the field, range,
    // order-by and having-filter ones.
    return new JAXBElement<QueryDimensionDenormalizedFilterMetadata>( _QueryDimensionDenormalizedFilterMetadata_QNAME, QueryDimensionDenormalizedFilterMetadata.class, null, value );
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link ImageLocationType }{@code >}}
  */
  @XmlElementDecl( namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums", name = "ImageLocationType" )
  public JAXBElement<ImageLocationType> createImageLocationType( ImageLocationType value )
  {
    // This element uses the Enums namespace, and it is separate from PartLocation, which follows.
    return new JAXBElement<ImageLocationType>( _ImageLocationType_QNAME, ImageLocationType.class, null, value );
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link PartLocation }{@code >}}
  */
  @XmlElementDecl( namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums", name = "PartLocation" )
  public JAXBElement<PartLocation> createPartLocation( PartLocation value )
  {
    // This element uses the Enums namespace. No no-argument factory for PartLocation appears in
    // this class.
    return new JAXBElement<PartLocation>( _PartLocation_QNAME, PartLocation.class, null, value );
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link QueryDataSourceMetadata }{@code >}}
  */
  @XmlElementDecl( namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "QueryDataSourceMetadata" )
  public JAXBElement<QueryDataSourceMetadata> createQueryDataSourceMetadata( QueryDataSourceMetadata value )
  {
    // Pairs with createArrayOfQueryDataSourceMetadata, which wraps the collection. This method
    // wraps a single data source.
    return new JAXBElement<QueryDataSourceMetadata>( _QueryDataSourceMetadata_QNAME, QueryDataSourceMetadata.class, null, value );
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfMenuItemMetadata }{@code >}}
  */
  @XmlElementDecl( namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "ArrayOfMenuItemMetadata" )
  public JAXBElement<ArrayOfMenuItemMetadata> createArrayOfMenuItemMetadata( ArrayOfMenuItemMetadata value )
  {
    // Pairs with the collection form of menu items. The single menu item has its own wrapper,
    // createMenuItemMetadata.
    return new JAXBElement<ArrayOfMenuItemMetadata>( _ArrayOfMenuItemMetadata_QNAME, ArrayOfMenuItemMetadata.class, null, value );
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfBatchOperationEntry }{@code >}}
  */
  @XmlElementDecl( namespace = "http://schemas.micosoft.com/dynamics/ax/aif/services/metadata/2008/10", name = "ArrayOfBatchOperationEntry" )
  public JAXBElement<ArrayOfBatchOperationEntry> createArrayOfBatchOperationEntry( ArrayOfBatchOperationEntry value )
  {
    // This element uses the fault namespace, the same as the single entry wrapper
    // createBatchOperationEntry.
    return new JAXBElement<ArrayOfBatchOperationEntry>( _ArrayOfBatchOperationEntry_QNAME, ArrayOfBatchOperationEntry.class, null, value );
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link QueryDataRangeMetadata }{@code >}}
  */
  @XmlElementDecl( namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "QueryDataRangeMetadata" )
  public JAXBElement<QueryDataRangeMetadata> createQueryDataRangeMetadata( QueryDataRangeMetadata value )
  {
    // This is the specific range wrapper. QueryDataRangeMetadataBase above is its base-class
    // counterpart.
    return new JAXBElement<QueryDataRangeMetadata>( _QueryDataRangeMetadata_QNAME, QueryDataRangeMetadata.class, null, value );
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link MetadataFault }{@code >}}
  */
  @XmlElementDecl( namespace = "http://schemas.micosoft.com/dynamics/ax/aif/services/metadata/2008/10", name = "MetadataFault" )
  public JAXBElement<MetadataFault> createMetadataFault( MetadataFault value )
  {
    // Pairs with createMetadataFault(). The name given here is in the fault namespace.
    return new JAXBElement<MetadataFault>( _MetadataFault_QNAME, MetadataFault.class, null, value );
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link ExplicitGroup }{@code >}}
  */
  @XmlElementDecl( namespace = "http://www.w3.org/2001/XMLSchema", name = "sequence" )
  public JAXBElement<ExplicitGroup> createSequence( ExplicitGroup value )
  {
    // ExplicitGroup is also used by createChoice. In XML Schema terms, a sequence requires its
    // children in order, while a choice takes just one of them.
    return new JAXBElement<ExplicitGroup>( _Sequence_QNAME, ExplicitGroup.class, null, value );
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link CommandButtonControlMetadata }{@code >}}
  */
  @XmlElementDecl( namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "CommandButtonControlMetadata" )
  public JAXBElement<CommandButtonControlMetadata> createCommandButtonControlMetadata( CommandButtonControlMetadata value )
  {
    // This is the command-button wrapper, separate from ButtonControlMetadata and
    // MenuItemButtonControlMetadata.
    return new JAXBElement<CommandButtonControlMetadata>( _CommandButtonControlMetadata_QNAME, CommandButtonControlMetadata.class, null, value );
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link QName }{@code >}}
  */
  @XmlElementDecl( namespace = "http://schemas.microsoft.com/2003/10/Serialization/", name = "QName" )
  public JAXBElement<QName> createQName( QName value )
  {
    // The value is itself a javax.xml.namespace.QName. It becomes the content of an element whose
    // own name is the constant.
    return new JAXBElement<QName>( _QName_QNAME, QName.class, null, value );
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfListPageMetadata }{@code >}
  * 
  */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "ArrayOfListPageMetadata")
  public JAXBElement<ArrayOfListPageMetadata> createArrayOfListPageMetadata(ArrayOfListPageMetadata value) {
    // This is the collection wrapper for list pages. The single-page wrapper is
    // createListPageMetadata.
    return new JAXBElement<ArrayOfListPageMetadata>(_ArrayOfListPageMetadata_QNAME, ArrayOfListPageMetadata.class, null, value);
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfTableMetadata }{@code >}
  * 
  */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "ArrayOfTableMetadata")
  public JAXBElement<ArrayOfTableMetadata> createArrayOfTableMetadata(ArrayOfTableMetadata value) {
    // Pairs with createTableMetadata, which wraps a single table. This method wraps the
    // collection.
    return new JAXBElement<ArrayOfTableMetadata>(_ArrayOfTableMetadata_QNAME, ArrayOfTableMetadata.class, null, value);
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link InvalidItemFault }{@code >}
  * 
  */
  @XmlElementDecl(namespace = "http://schemas.micosoft.com/dynamics/ax/aif/services/metadata/2008/10", name = "InvalidItemFault")
  public JAXBElement<InvalidItemFault> createInvalidItemFault(InvalidItemFault value) {
    // Pairs with createInvalidItemFault(). The name given here is in the fault namespace.
    return new JAXBElement<InvalidItemFault>(_InvalidItemFault_QNAME, InvalidItemFault.class, null, value);
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link DocumentKeyMetadata }{@code >}
  * 
  */
  @XmlElementDecl(namespace = "http://schemas.micosoft.com/dynamics/ax/aif/services/metadata/2008/10", name = "DocumentKeyMetadata")
  public JAXBElement<DocumentKeyMetadata> createDocumentKeyMetadata(DocumentKeyMetadata value) {
    // Pairs with createDocumentKeyMetadata(). The name given here is in the fault namespace.
    return new JAXBElement<DocumentKeyMetadata>(_DocumentKeyMetadata_QNAME, DocumentKeyMetadata.class, null, value);
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link MenuMetadata }{@code >}
  * 
  */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "MenuMetadata")
  public JAXBElement<MenuMetadata> createMenuMetadata(MenuMetadata value) {
    // Pairs with createArrayOfMenuMetadata, which wraps the collection. This method wraps a single
    // menu.
    return new JAXBElement<MenuMetadata>(_MenuMetadata_QNAME, MenuMetadata.class, null, value);
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link QueryOrderByMetadata }{@code >}
  * 
  */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "QueryOrderByMetadata")
  public JAXBElement<QueryOrderByMetadata> createQueryOrderByMetadata(QueryOrderByMetadata value) {
    // Pairs with createArrayOfQueryOrderByMetadata, which wraps the collection. This method wraps
    // a single order-by.
    return new JAXBElement<QueryOrderByMetadata>(_QueryOrderByMetadata_QNAME, QueryOrderByMetadata.class, null, value);
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfDimensionAttributeFieldMetadata }{@code >}
  * 
  */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "ArrayOfDimensionAttributeFieldMetadata")
  public JAXBElement<ArrayOfDimensionAttributeFieldMetadata> createArrayOfDimensionAttributeFieldMetadata(ArrayOfDimensionAttributeFieldMetadata value) {
    // Pairs with createDimensionAttributeFieldMetadata, which wraps a single field. This method
    // wraps the collection.
    return new JAXBElement<ArrayOfDimensionAttributeFieldMetadata>(_ArrayOfDimensionAttributeFieldMetadata_QNAME, ArrayOfDimensionAttributeFieldMetadata.class, null, value);
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link BatchOperationEntry }{@code >}
  * 
  */
  @XmlElementDecl(namespace = "http://schemas.micosoft.com/dynamics/ax/aif/services/metadata/2008/10", name = "BatchOperationEntry")
  public JAXBElement<BatchOperationEntry> createBatchOperationEntry(BatchOperationEntry value) {
    // Pairs with createBatchOperationEntry(). The name given here is in the fault namespace.
    return new JAXBElement<BatchOperationEntry>(_BatchOperationEntry_QNAME, BatchOperationEntry.class, null, value);
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link MenuItemMetadata }{@code >}
  * 
  */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "MenuItemMetadata")
  public JAXBElement<MenuItemMetadata> createMenuItemMetadata(MenuItemMetadata value) {
    // Pairs with createArrayOfMenuItemMetadata, which wraps the collection. This method wraps a
    // single menu item.
    return new JAXBElement<MenuItemMetadata>(_MenuItemMetadata_QNAME, MenuItemMetadata.class, null, value);
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link OrderMode }{@code >}
  * 
  */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums", name = "OrderMode")
  public JAXBElement<OrderMode> createOrderMode(OrderMode value) {
    // This element uses the Enums namespace, and it is separate from FetchMode, which follows.
    return new JAXBElement<OrderMode>(_OrderMode_QNAME, OrderMode.class, null, value);
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link FetchMode }{@code >}
  * 
  */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums", name = "FetchMode")
  public JAXBElement<FetchMode> createFetchMode(FetchMode value) {
    // This element uses the Enums namespace. No no-argument factory for FetchMode appears in this
    // class.
    return new JAXBElement<FetchMode>(_FetchMode_QNAME, FetchMode.class, null, value);
  }

  /**
  * Create an instance of
  * {@link JAXBElement }{@code <}{@link ArrayOfDisplayFieldBinding }{@code >}
  * 
  */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "ArrayOfDisplayFieldBinding")
  public JAXBElement<ArrayOfDisplayFieldBinding> createArrayOfDisplayFieldBinding(ArrayOfDisplayFieldBinding value) {
    // Pairs with createDisplayFieldBinding, which wraps a single binding. This method wraps the
    // collection.
    return new JAXBElement<ArrayOfDisplayFieldBinding>(_ArrayOfDisplayFieldBinding_QNAME, ArrayOfDisplayFieldBinding.class, null, value);
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link QueryDataOrderByMetadata }{@code >}
  * 
  */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "QueryDataOrderByMetadata")
  public JAXBElement<QueryDataOrderByMetadata> createQueryDataOrderByMetadata(QueryDataOrderByMetadata value) {
    // This is the specific order-by wrapper. QueryDataOrderByMetadataBase above is its base-class
    // counterpart.
    return new JAXBElement<QueryDataOrderByMetadata>(_QueryDataOrderByMetadata_QNAME, QueryDataOrderByMetadata.class, null, value);
  }

  /**
  * Create an instance of
  * {@link JAXBElement }{@code <}{@link EdtRelationshipMetadata }{@code >}
  * 
  */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "EdtRelationshipMetadata")
  public JAXBElement<EdtRelationshipMetadata> createEdtRelationshipMetadata(EdtRelationshipMetadata value) {
    // This is the Edt relationship, a separate element from the lookup and table relationship
    // wrappers.
    return new JAXBElement<EdtRelationshipMetadata>(_EdtRelationshipMetadata_QNAME, EdtRelationshipMetadata.class, null, value);
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link NumFacet }{@code >}
  * 
  */
  @XmlElementDecl(namespace = "http://www.w3.org/2001/XMLSchema", name = "maxLength")
  public JAXBElement<NumFacet> createMaxLength(NumFacet value) {
    // maxLength shares NumFacet with length and minLength. For example, a maxLength of 10 rejects
    // an eleven-character value.
    return new JAXBElement<NumFacet>(_MaxLength_QNAME, NumFacet.class, null, value);
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfServiceGroupMetadata }{@code >}
  * 
  */
  @XmlElementDecl(namespace = "http://schemas.micosoft.com/dynamics/ax/aif/services/metadata/2008/10", name = "ArrayOfServiceGroupMetadata")
  public JAXBElement<ArrayOfServiceGroupMetadata> createArrayOfServiceGroupMetadata(ArrayOfServiceGroupMetadata value) {
    // Pairs with createArrayOfServiceGroupMetadata(). The name given here is in the fault
    // namespace.
    return new JAXBElement<ArrayOfServiceGroupMetadata>(_ArrayOfServiceGroupMetadata_QNAME, ArrayOfServiceGroupMetadata.class, null, value);
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfCueMetadata }{@code >}
  * 
  */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "ArrayOfCueMetadata")
  public JAXBElement<ArrayOfCueMetadata> createArrayOfCueMetadata(ArrayOfCueMetadata value) {
    // Pairs with createCueMetadata, which wraps a single cue. This method wraps the collection.
    return new JAXBElement<ArrayOfCueMetadata>(_ArrayOfCueMetadata_QNAME, ArrayOfCueMetadata.class, null, value);
  }

  /**
  * Create an instance of
  * {@link JAXBElement }{@code <}{@link QueryDimensionRangeMetadata }{@code >}
  * 
  */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "QueryDimensionRangeMetadata")
  public JAXBElement<QueryDimensionRangeMetadata> createQueryDimensionRangeMetadata(QueryDimensionRangeMetadata value) {
    // This is the range member of the dimension wrappers, separate from the denormalized and
    // attribute range elements.
    return new JAXBElement<QueryDimensionRangeMetadata>(_QueryDimensionRangeMetadata_QNAME, QueryDimensionRangeMetadata.class, null, value);
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfLabelMetadata }{@code >}
  * 
  */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "ArrayOfLabelMetadata")
  public JAXBElement<ArrayOfLabelMetadata> createArrayOfLabelMetadata(ArrayOfLabelMetadata value) {
    // Pairs with createLabelMetadata, which wraps a single label. This method wraps the
    // collection.
    return new JAXBElement<ArrayOfLabelMetadata>(_ArrayOfLabelMetadata_QNAME, ArrayOfLabelMetadata.class, null, value);
  }

  /**
  * Create an instance of
  * {@link JAXBElement }{@code <}{@link QueryArrayFieldRangeMetadata }{@code >}
  * 
  */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "QueryArrayFieldRangeMetadata")
  public JAXBElement<QueryArrayFieldRangeMetadata> createQueryArrayFieldRangeMetadata(QueryArrayFieldRangeMetadata value) {
    // This is the range member of the array-field query wrappers, next to the filter, group-by,
    // order-by and having-filter ones.
    return new JAXBElement<QueryArrayFieldRangeMetadata>(_QueryArrayFieldRangeMetadata_QNAME, QueryArrayFieldRangeMetadata.class, null, value);
  }

  /**
  * Create an instance of
  * {@link JAXBElement }{@code <}{@link ClassMethodParameterMetadata }{@code >}
  * 
  */
  @XmlElementDecl(namespace = "http://schemas.micosoft.com/dynamics/ax/aif/services/metadata/2008/10", name = "ClassMethodParameterMetadata")
  public JAXBElement<ClassMethodParameterMetadata> createClassMethodParameterMetadata(ClassMethodParameterMetadata value) {
    // This element uses the fault namespace, while ClassMethodMetadata uses Contracts, so the
    // parameter and its method are in different namespaces.
    return new JAXBElement<ClassMethodParameterMetadata>(_ClassMethodParameterMetadata_QNAME, ClassMethodParameterMetadata.class, null, value);
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link ExplicitGroup }{@code >}
  * 
  */
  @XmlElementDecl(namespace = "http://www.w3.org/2001/XMLSchema", name = "choice")
  public JAXBElement<ExplicitGroup> createChoice(ExplicitGroup value) {
    // This uses the same ExplicitGroup type as createSequence. The constant alone decides whether
    // the output reads choice or sequence.
    return new JAXBElement<ExplicitGroup>(_Choice_QNAME, ExplicitGroup.class, null, value);
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link DecimalSeparator }{@code >}
  * 
  */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums", name = "DecimalSeparator")
  public JAXBElement<DecimalSeparator> createDecimalSeparator(DecimalSeparator value) {
    // This element uses the Enums namespace, next to ThousandSeparator and TimeSeparator.
    return new JAXBElement<DecimalSeparator>(_DecimalSeparator_QNAME, DecimalSeparator.class, null, value);
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link AccessSpecifier }{@code >}
  * 
  */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums", name = "AccessSpecifier")
  public JAXBElement<AccessSpecifier> createAccessSpecifier(AccessSpecifier value) {
    // This element uses the Enums namespace, and it is separate from AccessType, which has its own
    // wrapper.
    return new JAXBElement<AccessSpecifier>(_AccessSpecifier_QNAME, AccessSpecifier.class, null, value);
  }

  /**
  * Create an instance of
  * {@link JAXBElement }{@code <}{@link ArrayOfTableInformation }{@code >}
  * 
  */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "ArrayOfTableInformation")
  public JAXBElement<ArrayOfTableInformation> createArrayOfTableInformation(ArrayOfTableInformation value) {
    // Pairs with createTableInformation, which wraps a single entry. This method wraps the
    // collection.
    return new JAXBElement<ArrayOfTableInformation>(_ArrayOfTableInformation_QNAME, ArrayOfTableInformation.class, null, value);
  }

  /**
  * Create an instance of
  * {@link JAXBElement }{@code <}{@link ValidTimeStateQueryType }{@code >}
  * 
  */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums", name = "ValidTimeStateQueryType")
  public JAXBElement<ValidTimeStateQueryType> createValidTimeStateQueryType(ValidTimeStateQueryType value) {
    // This element uses the Enums namespace. No no-argument factory for ValidTimeStateQueryType
    // appears in this class.
    return new JAXBElement<ValidTimeStateQueryType>(_ValidTimeStateQueryType_QNAME, ValidTimeStateQueryType.class, null, value);
  }

  /**
  * Create an instance of
  * {@link JAXBElement }{@code <}{@link ArrayOfPartReferenceMetadata }{@code >}
  * 
  */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "ArrayOfPartReferenceMetadata")
  public JAXBElement<ArrayOfPartReferenceMetadata> createArrayOfPartReferenceMetadata(ArrayOfPartReferenceMetadata value) {
    // Pairs with createPartReferenceMetadata, which wraps a single reference. This method wraps
    // the collection.
    return new JAXBElement<ArrayOfPartReferenceMetadata>(_ArrayOfPartReferenceMetadata_QNAME, ArrayOfPartReferenceMetadata.class, null, value);
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link Keybase }{@code >}
  * 
  */
  @XmlElementDecl(namespace = "http://www.w3.org/2001/XMLSchema", name = "unique")
  public JAXBElement<Keybase> createUnique(Keybase value) {
    // This uses the same Keybase type as createKey. The constant alone decides whether the output
    // reads unique or key.
    return new JAXBElement<Keybase>(_Unique_QNAME, Keybase.class, null, value);
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link UnsignedLong }{@code >}
  * 
  */
  @XmlElementDecl(namespace = "http://schemas.microsoft.com/2003/10/Serialization/", name = "unsignedLong")
  public JAXBElement<UnsignedLong> createUnsignedLong(UnsignedLong value) {
    // This is the overload of createUnsignedLong(). That method builds the UnsignedLong object,
    // and this one names it unsignedLong in the serialization namespace.
    return new JAXBElement<UnsignedLong>(_UnsignedLong_QNAME, UnsignedLong.class, null, value);
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link DateFormat }{@code >}
  * 
  */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums", name = "DateFormat")
  public JAXBElement<DateFormat> createDateFormat(DateFormat value) {
    // This element uses the Enums namespace, and it is separate from the date-part elements
    // DateDay, DateMonth and DateYear.
    return new JAXBElement<DateFormat>(_DateFormat_QNAME, DateFormat.class, null, value);
  }

  /**
  * Create an instance of
  * {@link JAXBElement }{@code <}{@link DocumentServiceMetadata }{@code >}
  * 
  */
  @XmlElementDecl(namespace = "http://schemas.micosoft.com/dynamics/ax/aif/services/metadata/2008/10", name = "DocumentServiceMetadata")
  public JAXBElement<DocumentServiceMetadata> createDocumentServiceMetadata(DocumentServiceMetadata value) {
    // Pairs with createDocumentServiceMetadata(). The name given here is in the fault namespace.
    return new JAXBElement<DocumentServiceMetadata>(_DocumentServiceMetadata_QNAME, DocumentServiceMetadata.class, null, value);
  }

  /**
  * Create an instance of
  * {@link JAXBElement }{@code <}{@link ConcurrencyModel }{@code >}
  * 
  */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums", name = "ConcurrencyModel")
  public JAXBElement<ConcurrencyModel> createConcurrencyModel(ConcurrencyModel value) {
    // This element uses the Enums namespace. No no-argument factory for ConcurrencyModel appears
    // in this class.
    return new JAXBElement<ConcurrencyModel>(_ConcurrencyModel_QNAME, ConcurrencyModel.class, null, value);
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfCueGroupMetadata }{@code >}
  * 
  */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "ArrayOfCueGroupMetadata")
  public JAXBElement<ArrayOfCueGroupMetadata> createArrayOfCueGroupMetadata(ArrayOfCueGroupMetadata value) {
    // Pairs with the no-argument createCueGroupMetadata for the single group. This method wraps
    // the collection form.
    return new JAXBElement<ArrayOfCueGroupMetadata>(_ArrayOfCueGroupMetadata_QNAME, ArrayOfCueGroupMetadata.class, null, value);
  }

  /**
  * Create an instance of
  * {@link JAXBElement }{@code <}{@link QueryDimensionFilterMetadata }{@code >}
  * 
  */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "QueryDimensionFilterMetadata")
  public JAXBElement<QueryDimensionFilterMetadata> createQueryDimensionFilterMetadata(QueryDimensionFilterMetadata value) {
    // This is the filter member of the dimension wrappers, separate from the dimension-attribute
    // filter class built by the no-argument factory.
    return new JAXBElement<QueryDimensionFilterMetadata>(_QueryDimensionFilterMetadata_QNAME, QueryDimensionFilterMetadata.class, null, value);
  }

  /**
  * Create an instance of
  * {@link JAXBElement }{@code <}{@link QueryHavingFilterMetadata }{@code >}
  * 
  */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "QueryHavingFilterMetadata")
  public JAXBElement<QueryHavingFilterMetadata> createQueryHavingFilterMetadata(QueryHavingFilterMetadata value) {
    // Pairs with createArrayOfQueryHavingFilterMetadata, which wraps the collection. This method
    // wraps a single having-filter.
    return new JAXBElement<QueryHavingFilterMetadata>(_QueryHavingFilterMetadata_QNAME, QueryHavingFilterMetadata.class, null, value);
  }

  /**
  * Create an instance of
  * {@link JAXBElement }{@code <}{@link ArrayOfQueryRelationMetadata }{@code >}
  * 
  */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "ArrayOfQueryRelationMetadata")
  public JAXBElement<ArrayOfQueryRelationMetadata> createArrayOfQueryRelationMetadata(ArrayOfQueryRelationMetadata value) {
    // Pairs with createQueryRelationMetadata, which wraps a single relation. This method wraps the
    // collection.
    return new JAXBElement<ArrayOfQueryRelationMetadata>(_ArrayOfQueryRelationMetadata_QNAME, ArrayOfQueryRelationMetadata.class, null, value);
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link LocalElement }{@code >}
  * 
  */
  @XmlElementDecl(namespace = "http://www.w3.org/2001/XMLSchema", name = "element", scope = GroupType.class)
  public JAXBElement<LocalElement> createGroupTypeElement(LocalElement value) {
    // Only this wrapper passes a non-null scope (the group-by one below does too). GroupType.class
    // means JAXB applies this element declaration only to element children inside GroupType
    // content, or content of its subclasses. A top-level element with the same name is not matched
    // by this declaration.
    return new JAXBElement<LocalElement>(_GroupTypeElement_QNAME, LocalElement.class, GroupType.class, value);
  }

  /**
  * Create an instance of {@link JAXBElement }{@code <}{@link GroupRef }{@code >}
  * 
  */
  @XmlElementDecl(namespace = "http://www.w3.org/2001/XMLSchema", name = "group", scope = GroupType.class)
  public JAXBElement<GroupRef> createGroupTypeGroup(GroupRef value) {
    // This declaration is scoped to GroupType like the one above. Inside such content, a group
    // child reads as a GroupRef, while the same name at top level is not matched by this
    // declaration.
    return new JAXBElement<GroupRef>(_GroupTypeGroup_QNAME, GroupRef.class, GroupType.class, value);
  }

}

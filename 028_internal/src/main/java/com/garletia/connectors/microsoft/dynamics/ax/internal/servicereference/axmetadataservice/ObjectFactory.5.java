package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.math.BigDecimal;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.datatype.Duration;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.namespace.QName;

/**
 * Factory methods that wrap metadata, enum and XML schema values in JAXBElement instances,
 * each paired with its qualified name constant.
 */
@XmlRegistry
public class ObjectFactory {

  private final static QName _UnionType_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums", "UnionType");
  private final static QName _ArrayOfEnumEntryMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "ArrayOfEnumEntryMetadata");
  private final static QName _ArrayOfWebPageDefinitionMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "ArrayOfWebPageDefinitionMetadata");
  private final static QName _EdtStringMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "EdtStringMetadata");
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

  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums", name = "UnionType")
  public JAXBElement<UnionType> createUnionType(UnionType value) {
    return new JAXBElement<>(_UnionType_QNAME, UnionType.class, null, value);
  }

  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "ArrayOfEnumEntryMetadata")
  public JAXBElement<ArrayOfEnumEntryMetadata> createArrayOfEnumEntryMetadata(ArrayOfEnumEntryMetadata value) {
    return new JAXBElement<>(_ArrayOfEnumEntryMetadata_QNAME, ArrayOfEnumEntryMetadata.class, null, value);
  }

  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "ArrayOfWebPageDefinitionMetadata")
  public JAXBElement<ArrayOfWebPageDefinitionMetadata> createArrayOfWebPageDefinitionMetadata(ArrayOfWebPageDefinitionMetadata value) {
    return new JAXBElement<>(_ArrayOfWebPageDefinitionMetadata_QNAME, ArrayOfWebPageDefinitionMetadata.class, null, value);
  }

  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "EdtStringMetadata")
  public JAXBElement<EdtStringMetadata> createEdtStringMetadata(EdtStringMetadata value) {
    return new JAXBElement<>(_EdtStringMetadata_QNAME, EdtStringMetadata.class, null, value);
  }

  @XmlElementDecl(namespace = "http://schemas.microsoft.com/2003/10/Serialization/", name = "dateTime")
  public JAXBElement<XMLGregorianCalendar> createDateTime(XMLGregorianCalendar value) {
    return new JAXBElement<>(_DateTime_QNAME, XMLGregorianCalendar.class, null, value);
  }

  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "QueryArrayFieldMetadata")
  public JAXBElement<QueryArrayFieldMetadata> createQueryArrayFieldMetadata(QueryArrayFieldMetadata value) {
    return new JAXBElement<>(_QueryArrayFieldMetadata_QNAME, QueryArrayFieldMetadata.class, null, value);
  }

  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "ArrayOfEdtArrayElement")
  public JAXBElement<ArrayOfEdtArrayElement> createArrayOfEdtArrayElement(ArrayOfEdtArrayElement value) {
    return new JAXBElement<>(_ArrayOfEdtArrayElement_QNAME, ArrayOfEdtArrayElement.class, null, value);
  }

  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums", name = "ThousandSeparator")
  public JAXBElement<ThousandSeparator> createThousandSeparator(ThousandSeparator value) {
    return new JAXBElement<>(_ThousandSeparator_QNAME, ThousandSeparator.class, null, value);
  }

  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "CalculatedFieldMetadata")
  public JAXBElement<CalculatedFieldMetadata> createCalculatedFieldMetadata(CalculatedFieldMetadata value) {
    return new JAXBElement<>(_CalculatedFieldMetadata_QNAME, CalculatedFieldMetadata.class, null, value);
  }

  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "ArrayOfQueryRangeMetadata")
  public JAXBElement<ArrayOfQueryRangeMetadata> createArrayOfQueryRangeMetadata(ArrayOfQueryRangeMetadata value) {
    return new JAXBElement<>(_ArrayOfQueryRangeMetadata_QNAME, ArrayOfQueryRangeMetadata.class, null, value);
  }

  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "ReferenceFieldControlMetadata")
  public JAXBElement<ReferenceFieldControlMetadata> createReferenceFieldControlMetadata(ReferenceFieldControlMetadata value) {
    return new JAXBElement<>(_ReferenceFieldControlMetadata_QNAME, ReferenceFieldControlMetadata.class, null, value);
  }

  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "WebMenuItemMetadata")
  public JAXBElement<WebMenuItemMetadata> createWebMenuItemMetadata(WebMenuItemMetadata value) {
    return new JAXBElement<>(_WebMenuItemMetadata_QNAME, WebMenuItemMetadata.class, null, value);
  }

  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "DisplayFieldBinding")
  public JAXBElement<DisplayFieldBinding> createDisplayFieldBinding(DisplayFieldBinding value) {
    return new JAXBElement<>(_DisplayFieldBinding_QNAME, DisplayFieldBinding.class, null, value);
  }

  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "WebMenuUrlMetadata")
  public JAXBElement<WebMenuUrlMetadata> createWebMenuUrlMetadata(WebMenuUrlMetadata value) {
    return new JAXBElement<>(_WebMenuUrlMetadata_QNAME, WebMenuUrlMetadata.class, null, value);
  }

  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "IndexMetadata")
  public JAXBElement<IndexMetadata> createIndexMetadata(IndexMetadata value) {
    return new JAXBElement<>(_IndexMetadata_QNAME, IndexMetadata.class, null, value);
  }

  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "DataFieldMetadata")
  public JAXBElement<DataFieldMetadata> createDataFieldMetadata(DataFieldMetadata value) {
    return new JAXBElement<>(_DataFieldMetadata_QNAME, DataFieldMetadata.class, null, value);
  }

  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "FormPartMetadata")
  public JAXBElement<FormPartMetadata> createFormPartMetadata(FormPartMetadata value) {
    return new JAXBElement<>(_FormPartMetadata_QNAME, FormPartMetadata.class, null, value);
  }

  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums", name = "DateMonth")
  public JAXBElement<DateMonth> createDateMonth(DateMonth value) {
    return new JAXBElement<>(_DateMonth_QNAME, DateMonth.class, null, value);
  }

  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "QueryDimensionAttributeValueDescriptionFieldMetadata")
  public JAXBElement<QueryDimensionAttributeValueDescriptionFieldMetadata> createQueryDimensionAttributeValueDescriptionFieldMetadata(QueryDimensionAttributeValueDescriptionFieldMetadata value) {
    return new JAXBElement<>(_QueryDimensionAttributeValueDescriptionFieldMetadata_QNAME, QueryDimensionAttributeValueDescriptionFieldMetadata.class, null, value);
  }

  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "ArrayOfRelatedFieldRelationshipMetadata")
  public JAXBElement<ArrayOfRelatedFieldRelationshipMetadata> createArrayOfRelatedFieldRelationshipMetadata(ArrayOfRelatedFieldRelationshipMetadata value) {
    return new JAXBElement<>(_ArrayOfRelatedFieldRelationshipMetadata_QNAME, ArrayOfRelatedFieldRelationshipMetadata.class, null, value);
  }

  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "ArrayOfQueryOrderByMetadata")
  public JAXBElement<ArrayOfQueryOrderByMetadata> createArrayOfQueryOrderByMetadata(ArrayOfQueryOrderByMetadata value) {
    return new JAXBElement<>(_ArrayOfQueryOrderByMetadata_QNAME, ArrayOfQueryOrderByMetadata.class, null, value);
  }

  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums", name = "ExpansionType")
  public JAXBElement<ExpansionType> createExpansionType(ExpansionType value) {
    return new JAXBElement<>(_ExpansionType_QNAME, ExpansionType.class, null, value);
  }

  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "ArrayOfQueryGroupByMetadata")
  public JAXBElement<ArrayOfQueryGroupByMetadata> createArrayOfQueryGroupByMetadata(ArrayOfQueryGroupByMetadata value) {
    return new JAXBElement<>(_ArrayOfQueryGroupByMetadata_QNAME, ArrayOfQueryGroupByMetadata.class, null, value);
  }

  @XmlElementDecl(namespace = "http://schemas.microsoft.com/2003/10/Serialization/", name = "decimal")
  public JAXBElement<BigDecimal> createDecimal(BigDecimal value) {
    return new JAXBElement<>(_Decimal_QNAME, BigDecimal.class, null, value);
  }

  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums", name = "SelectionField")
  public JAXBElement<SelectionField> createSelectionField(SelectionField value) {
    return new JAXBElement<>(_SelectionField_QNAME, SelectionField.class, null, value);
  }

  @XmlElementDecl(namespace = "http://www.w3.org/2001/XMLSchema", name = "length")
  public JAXBElement<NumFacet> createLength(NumFacet value) {
    return new JAXBElement<>(_Length_QNAME, NumFacet.class, null, value);
  }

  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums", name = "WebCloseDialogBehavior")
  public JAXBElement<WebCloseDialogBehavior> createWebCloseDialogBehavior(WebCloseDialogBehavior value) {
    return new JAXBElement<>(_WebCloseDialogBehavior_QNAME, WebCloseDialogBehavior.class, null, value);
  }

  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "QueryDimensionDenormalizedFieldMetadata")
  public JAXBElement<QueryDimensionDenormalizedFieldMetadata> createQueryDimensionDenormalizedFieldMetadata(QueryDimensionDenormalizedFieldMetadata value) {
    return new JAXBElement<>(_QueryDimensionDenormalizedFieldMetadata_QNAME, QueryDimensionDenormalizedFieldMetadata.class, null, value);
  }

  @XmlElementDecl(namespace = "http://schemas.microsoft.com/2003/10/Serialization/", name = "guid")
  public JAXBElement<Guid> createGuid(Guid value) {
    return new JAXBElement<>(_Guid_QNAME, Guid.class, null, value);
  }

  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "FieldGroupMetadata")
  public JAXBElement<FieldGroupMetadata> createFieldGroupMetadata(FieldGroupMetadata value) {
    return new JAXBElement<>(_FieldGroupMetadata_QNAME, FieldGroupMetadata.class, null, value);
  }

  @XmlElementDecl(namespace = "http://schemas.microsoft.com/2003/10/Serialization/", name = "duration")
  public JAXBElement<Duration> createDuration(Duration value) {
    return new JAXBElement<>(_Duration_QNAME, Duration.class, null, value);
  }

  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "QueryDimensionDenormalizedHavingFilterMetadata")
  public JAXBElement<QueryDimensionDenormalizedHavingFilterMetadata> createQueryDimensionDenormalizedHavingFilterMetadata(QueryDimensionDenormalizedHavingFilterMetadata value) {
    return new JAXBElement<>(_QueryDimensionDenormalizedHavingFilterMetadata_QNAME, QueryDimensionDenormalizedHavingFilterMetadata.class, null, value);
  }

  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "FormControlMetadata")
  public JAXBElement<FormControlMetadata> createFormControlMetadata(FormControlMetadata value) {
    return new JAXBElement<>(_FormControlMetadata_QNAME, FormControlMetadata.class, null, value);
  }

  @XmlElementDecl(namespace = "http://schemas.microsoft.com/2003/10/Serialization/Arrays", name = "ArrayOflong")
  public JAXBElement<ArrayOflong> createArrayOflong(ArrayOflong value) {
    return new JAXBElement<>(_ArrayOflong_QNAME, ArrayOflong.class, null, value);
  }

  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums", name = "AccessType")
  public JAXBElement<AccessType> createAccessType(AccessType value) {
    return new JAXBElement<>(_AccessType_QNAME, AccessType.class, null, value);
  }

  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "EdtTableReferencesFilterMetadata")
  public JAXBElement<EdtTableReferencesFilterMetadata> createEdtTableReferencesFilterMetadata(EdtTableReferencesFilterMetadata value) {
    return new JAXBElement<>(_EdtTableReferencesFilterMetadata_QNAME, EdtTableReferencesFilterMetadata.class, null, value);
  }

  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "ArrayOfMenuItemKey")
  public JAXBElement<ArrayOfMenuItemKey> createArrayOfMenuItemKey(ArrayOfMenuItemKey value) {
    return new JAXBElement<>(_ArrayOfMenuItemKey_QNAME, ArrayOfMenuItemKey.class, null, value);
  }

  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "ArrayOfCalculatedFieldMetadata")
  public JAXBElement<ArrayOfCalculatedFieldMetadata> createArrayOfCalculatedFieldMetadata(ArrayOfCalculatedFieldMetadata value) {
    return new JAXBElement<>(_ArrayOfCalculatedFieldMetadata_QNAME, ArrayOfCalculatedFieldMetadata.class, null, value);
  }

}

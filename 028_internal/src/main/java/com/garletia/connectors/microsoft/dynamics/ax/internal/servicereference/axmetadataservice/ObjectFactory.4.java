package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * Holds QName constants and factory methods that wrap metadata contract types as JAXB elements.
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _CustomFilterGroupMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "CustomFilterGroupMetadata");
    private final static QName _Char_QNAME = new QName("http://schemas.microsoft.com/2003/10/Serialization/", "char");
    private final static QName _ArrayOfWebMenuMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "ArrayOfWebMenuMetadata");
    private final static QName _CueReferenceMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "CueReferenceMetadata");
    private final static QName _QueryDimensionFieldMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "QueryDimensionFieldMetadata");
    private final static QName _MetadataItemFault_QNAME = new QName("http://schemas.micosoft.com/dynamics/ax/aif/services/metadata/2008/10", "MetadataItemFault");
    private final static QName _Types_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums", "Types");
    private final static QName _SortOrder_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums", "SortOrder");
    private final static QName _ArrayOfEnumMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "ArrayOfEnumMetadata");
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
    private final static QName _UnsignedByte_QNAME = new QName("http://schemas.microsoft.com/2003/10/Serialization/", "unsignedByte");
    private final static QName _Int_QNAME = new QName("http://schemas.microsoft.com/2003/10/Serialization/", "int");

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CustomFilterGroupMetadata }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "CustomFilterGroupMetadata")
    public JAXBElement<CustomFilterGroupMetadata> createCustomFilterGroupMetadata(CustomFilterGroupMetadata value) {
        return new JAXBElement<CustomFilterGroupMetadata>(_CustomFilterGroupMetadata_QNAME, CustomFilterGroupMetadata.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Char }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/2003/10/Serialization/", name = "char")
    public JAXBElement<Char> createChar(Char value) {
        return new JAXBElement<Char>(_Char_QNAME, Char.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfWebMenuMetadata }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "ArrayOfWebMenuMetadata")
    public JAXBElement<ArrayOfWebMenuMetadata> createArrayOfWebMenuMetadata(ArrayOfWebMenuMetadata value) {
        return new JAXBElement<ArrayOfWebMenuMetadata>(_ArrayOfWebMenuMetadata_QNAME, ArrayOfWebMenuMetadata.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CueReferenceMetadata }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "CueReferenceMetadata")
    public JAXBElement<CueReferenceMetadata> createCueReferenceMetadata(CueReferenceMetadata value) {
        return new JAXBElement<CueReferenceMetadata>(_CueReferenceMetadata_QNAME, CueReferenceMetadata.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link QueryDimensionFieldMetadata }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "QueryDimensionFieldMetadata")
    public JAXBElement<QueryDimensionFieldMetadata> createQueryDimensionFieldMetadata(QueryDimensionFieldMetadata value) {
        return new JAXBElement<QueryDimensionFieldMetadata>(_QueryDimensionFieldMetadata_QNAME, QueryDimensionFieldMetadata.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link MetadataItemFault }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.micosoft.com/dynamics/ax/aif/services/metadata/2008/10", name = "MetadataItemFault")
    public JAXBElement<MetadataItemFault> createMetadataItemFault(MetadataItemFault value) {
        return new JAXBElement<MetadataItemFault>(_MetadataItemFault_QNAME, MetadataItemFault.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Types }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums", name = "Types")
    public JAXBElement<Types> createTypes(Types value) {
        return new JAXBElement<Types>(_Types_QNAME, Types.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SortOrder }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums", name = "SortOrder")
    public JAXBElement<SortOrder> createSortOrder(SortOrder value) {
        return new JAXBElement<SortOrder>(_SortOrder_QNAME, SortOrder.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfEnumMetadata }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "ArrayOfEnumMetadata")
    public JAXBElement<ArrayOfEnumMetadata> createArrayOfEnumMetadata(ArrayOfEnumMetadata value) {
        return new JAXBElement<ArrayOfEnumMetadata>(_ArrayOfEnumMetadata_QNAME, ArrayOfEnumMetadata.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NoFixedFacet }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.w3.org/2001/XMLSchema", name = "enumeration")
    public JAXBElement<NoFixedFacet> createEnumeration(NoFixedFacet value) {
        return new JAXBElement<NoFixedFacet>(_Enumeration_QNAME, NoFixedFacet.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BatchFault }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.micosoft.com/dynamics/ax/aif/services/metadata/2008/10", name = "BatchFault")
    public JAXBElement<BatchFault> createBatchFault(BatchFault value) {
        return new JAXBElement<BatchFault>(_BatchFault_QNAME, BatchFault.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ButtonControlMetadata }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "ButtonControlMetadata")
    public JAXBElement<ButtonControlMetadata> createButtonControlMetadata(ButtonControlMetadata value) {
        return new JAXBElement<ButtonControlMetadata>(_ButtonControlMetadata_QNAME, ButtonControlMetadata.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link QueryDataHavingFilterMetadataBase }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "QueryDataHavingFilterMetadataBase")
    public JAXBElement<QueryDataHavingFilterMetadataBase> createQueryDataHavingFilterMetadataBase(QueryDataHavingFilterMetadataBase value) {
        return new JAXBElement<QueryDataHavingFilterMetadataBase>(_QueryDataHavingFilterMetadataBase_QNAME, QueryDataHavingFilterMetadataBase.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link QueryEnumLabelFieldMetadata }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "QueryEnumLabelFieldMetadata")
    public JAXBElement<QueryEnumLabelFieldMetadata> createQueryEnumLabelFieldMetadata(QueryEnumLabelFieldMetadata value) {
        return new JAXBElement<QueryEnumLabelFieldMetadata>(_QueryEnumLabelFieldMetadata_QNAME, QueryEnumLabelFieldMetadata.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link InfoPartActionMetadata }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "InfoPartActionMetadata")
    public JAXBElement<InfoPartActionMetadata> createInfoPartActionMetadata(InfoPartActionMetadata value) {
        return new JAXBElement<InfoPartActionMetadata>(_InfoPartActionMetadata_QNAME, InfoPartActionMetadata.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link QueryDataFilterMetadataBase }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "QueryDataFilterMetadataBase")
    public JAXBElement<QueryDataFilterMetadataBase> createQueryDataFilterMetadataBase(QueryDataFilterMetadataBase value) {
        return new JAXBElement<QueryDataFilterMetadataBase>(_QueryDataFilterMetadataBase_QNAME, QueryDataFilterMetadataBase.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfServiceMetadata }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "ArrayOfServiceMetadata")
    public JAXBElement<ArrayOfServiceMetadata> createArrayOfServiceMetadata(ArrayOfServiceMetadata value) {
        return new JAXBElement<ArrayOfServiceMetadata>(_ArrayOfServiceMetadata_QNAME, ArrayOfServiceMetadata.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DisplayTarget }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums", name = "DisplayTarget")
    public JAXBElement<DisplayTarget> createDisplayTarget(DisplayTarget value) {
        return new JAXBElement<DisplayTarget>(_DisplayTarget_QNAME, DisplayTarget.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link QueryDimensionOrderByMetadata }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "QueryDimensionOrderByMetadata")
    public JAXBElement<QueryDimensionOrderByMetadata> createQueryDimensionOrderByMetadata(QueryDimensionOrderByMetadata value) {
        return new JAXBElement<QueryDimensionOrderByMetadata>(_QueryDimensionOrderByMetadata_QNAME, QueryDimensionOrderByMetadata.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfLanguageInfo }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Contracts", name = "ArrayOfLanguageInfo")
    public JAXBElement<ArrayOfLanguageInfo> createArrayOfLanguageInfo(ArrayOfLanguageInfo value) {
        return new JAXBElement<ArrayOfLanguageInfo>(_ArrayOfLanguageInfo_QNAME, ArrayOfLanguageInfo.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link StringFieldExtensionMetadata }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "StringFieldExtensionMetadata")
    public JAXBElement<StringFieldExtensionMetadata> createStringFieldExtensionMetadata(StringFieldExtensionMetadata value) {
        return new JAXBElement<StringFieldExtensionMetadata>(_StringFieldExtensionMetadata_QNAME, StringFieldExtensionMetadata.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Short }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/2003/10/Serialization/", name = "unsignedByte")
    public JAXBElement<Short> createUnsignedByte(Short value) {
        return new JAXBElement<Short>(_UnsignedByte_QNAME, Short.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfEdtTableReferencesFilterMetadata }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "ArrayOfEdtTableReferencesFilterMetadata")
    public JAXBElement<ArrayOfEdtTableReferencesFilterMetadata> createArrayOfEdtTableReferencesFilterMetadata(ArrayOfEdtTableReferencesFilterMetadata value) {
        return new JAXBElement<ArrayOfEdtTableReferencesFilterMetadata>(_ArrayOfEdtTableReferencesFilterMetadata_QNAME, ArrayOfEdtTableReferencesFilterMetadata.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Integer }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/2003/10/Serialization/", name = "int")
    public JAXBElement<Integer> createInt(Integer value) {
        return new JAXBElement<Integer>(_Int_QNAME, Integer.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link EdtArrayElement }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "EdtArrayElement")
    public JAXBElement<EdtArrayElement> createEdtArrayElement(EdtArrayElement value) {
        return new JAXBElement<EdtArrayElement>(_EdtArrayElement_QNAME, EdtArrayElement.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link QueryDataFilterMetadata }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "QueryDataFilterMetadata")
    public JAXBElement<QueryDataFilterMetadata> createQueryDataFilterMetadata(QueryDataFilterMetadata value) {
        return new JAXBElement<QueryDataFilterMetadata>(_QueryDataFilterMetadata_QNAME, QueryDataFilterMetadata.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfQueryMetadata }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "ArrayOfQueryMetadata")
    public JAXBElement<ArrayOfQueryMetadata> createArrayOfQueryMetadata(ArrayOfQueryMetadata value) {
        return new JAXBElement<ArrayOfQueryMetadata>(_ArrayOfQueryMetadata_QNAME, ArrayOfQueryMetadata.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ServiceOperationMetadata }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "ServiceOperationMetadata")
    public JAXBElement<ServiceOperationMetadata> createServiceOperationMetadata(ServiceOperationMetadata value) {
        return new JAXBElement<ServiceOperationMetadata>(_ServiceOperationMetadata_QNAME, ServiceOperationMetadata.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link EdtTimeMetadata }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "EdtTimeMetadata")
    public JAXBElement<EdtTimeMetadata> createEdtTimeMetadata(EdtTimeMetadata value) {
        return new JAXBElement<EdtTimeMetadata>(_EdtTimeMetadata_QNAME, EdtTimeMetadata.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link InfoPartGroupMetadata }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "InfoPartGroupMetadata")
    public JAXBElement<InfoPartGroupMetadata> createInfoPartGroupMetadata(InfoPartGroupMetadata value) {
        return new JAXBElement<InfoPartGroupMetadata>(_InfoPartGroupMetadata_QNAME, InfoPartGroupMetadata.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link TableMetadata }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "TableMetadata")
    public JAXBElement<TableMetadata> createTableMetadata(TableMetadata value) {
        return new JAXBElement<TableMetadata>(_TableMetadata_QNAME, TableMetadata.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfFieldControlMetadata }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "ArrayOfFieldControlMetadata")
    public JAXBElement<ArrayOfFieldControlMetadata> createArrayOfFieldControlMetadata(ArrayOfFieldControlMetadata value) {
        return new JAXBElement<ArrayOfFieldControlMetadata>(_ArrayOfFieldControlMetadata_QNAME, ArrayOfFieldControlMetadata.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link VersionInformation }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "VersionInformation")
    public JAXBElement<VersionInformation> createVersionInformation(VersionInformation value) {
        return new JAXBElement<VersionInformation>(_VersionInformation_QNAME, VersionInformation.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfConfigKeyMetadata }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "ArrayOfConfigKeyMetadata")
    public JAXBElement<ArrayOfConfigKeyMetadata> createArrayOfConfigKeyMetadata(ArrayOfConfigKeyMetadata value) {
        return new JAXBElement<ArrayOfConfigKeyMetadata>(_ArrayOfConfigKeyMetadata_QNAME, ArrayOfConfigKeyMetadata.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link QueryArrayFieldHavingFilterMetadata }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "QueryArrayFieldHavingFilterMetadata")
    public JAXBElement<QueryArrayFieldHavingFilterMetadata> createQueryArrayFieldHavingFilterMetadata(QueryArrayFieldHavingFilterMetadata value) {
        return new JAXBElement<QueryArrayFieldHavingFilterMetadata>(_QueryArrayFieldHavingFilterMetadata_QNAME, QueryArrayFieldHavingFilterMetadata.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ButtonGroupControlMetadata }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "ButtonGroupControlMetadata")
    public JAXBElement<ButtonGroupControlMetadata> createButtonGroupControlMetadata(ButtonGroupControlMetadata value) {
        return new JAXBElement<ButtonGroupControlMetadata>(_ButtonGroupControlMetadata_QNAME, ButtonGroupControlMetadata.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CueMetadata }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "CueMetadata")
    public JAXBElement<CueMetadata> createCueMetadata(CueMetadata value) {
        return new JAXBElement<CueMetadata>(_CueMetadata_QNAME, CueMetadata.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link FieldExtensionMetadata }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "FieldExtensionMetadata")
    public JAXBElement<FieldExtensionMetadata> createFieldExtensionMetadata(FieldExtensionMetadata value) {
        return new JAXBElement<FieldExtensionMetadata>(_FieldExtensionMetadata_QNAME, FieldExtensionMetadata.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link QueryArrayFieldOrderByMetadata }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "QueryArrayFieldOrderByMetadata")
    public JAXBElement<QueryArrayFieldOrderByMetadata> createQueryArrayFieldOrderByMetadata(QueryArrayFieldOrderByMetadata value) {
        return new JAXBElement<QueryArrayFieldOrderByMetadata>(_QueryArrayFieldOrderByMetadata_QNAME, QueryArrayFieldOrderByMetadata.class, null, value);
    }

}

package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * Factory methods and qualified-name constants for the metadata contract types.
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _ArrayOfActionPaneTabControlMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "ArrayOfActionPaneTabControlMetadata");
    private final static QName _ArrayOfQueryFieldMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "ArrayOfQueryFieldMetadata");
    private final static QName _ArrayOfQueryDataSourceMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "ArrayOfQueryDataSourceMetadata");
    private final static QName _QueryDimensionDenormalizedOrderByMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "QueryDimensionDenormalizedOrderByMetadata");
    private final static QName _ArrayOfClassMethodMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "ArrayOfClassMethodMetadata");
    private final static QName _MenuItemObjectType_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums", "MenuItemObjectType");
    private final static QName _PartReferenceMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "PartReferenceMetadata");
    private final static QName _DimensionAttributeFieldMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "DimensionAttributeFieldMetadata");
    private final static QName _Base64Binary_QNAME = new QName("http://schemas.microsoft.com/2003/10/Serialization/", "base64Binary");
    private final static QName _ArrayOfArrayFieldMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "ArrayOfArrayFieldMetadata");
    private final static QName _Byte_QNAME = new QName("http://schemas.microsoft.com/2003/10/Serialization/", "byte");
    private final static QName _QueryArrayFieldFilterMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "QueryArrayFieldFilterMetadata");
    private final static QName _QueryDataHavingFilterMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "QueryDataHavingFilterMetadata");
    private final static QName _QueryDimensionDenormalizedRangeMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "QueryDimensionDenormalizedRangeMetadata");
    private final static QName _MaxInclusive_QNAME = new QName("http://www.w3.org/2001/XMLSchema", "maxInclusive");
    private final static QName _Cardinality_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums", "Cardinality");
    private final static QName _ArrayOfFixedFieldRelationshipMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "ArrayOfFixedFieldRelationshipMetadata");
    private final static QName _EnumMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "EnumMetadata");
    private final static QName _ArrayOfRelatedFixedFieldRelationshipMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "ArrayOfRelatedFixedFieldRelationshipMetadata");
    private final static QName _MinInclusive_QNAME = new QName("http://www.w3.org/2001/XMLSchema", "minInclusive");
    private final static QName _TableInformation_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "TableInformation");


    /**
     * Create an instance of {@link GetTableMetadataByTypeDiscriminatorValueResponse }
     * 
     */
    public GetTableMetadataByTypeDiscriminatorValueResponse createGetTableMetadataByTypeDiscriminatorValueResponse() {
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
        return new GetConfigKeyMetadataById();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfActionPaneTabControlMetadata }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "ArrayOfActionPaneTabControlMetadata")
    public JAXBElement<ArrayOfActionPaneTabControlMetadata> createArrayOfActionPaneTabControlMetadata(ArrayOfActionPaneTabControlMetadata value) {
        return new JAXBElement<ArrayOfActionPaneTabControlMetadata>(_ArrayOfActionPaneTabControlMetadata_QNAME, ArrayOfActionPaneTabControlMetadata.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfQueryFieldMetadata }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "ArrayOfQueryFieldMetadata")
    public JAXBElement<ArrayOfQueryFieldMetadata> createArrayOfQueryFieldMetadata(ArrayOfQueryFieldMetadata value) {
        return new JAXBElement<ArrayOfQueryFieldMetadata>(_ArrayOfQueryFieldMetadata_QNAME, ArrayOfQueryFieldMetadata.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfQueryDataSourceMetadata }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "ArrayOfQueryDataSourceMetadata")
    public JAXBElement<ArrayOfQueryDataSourceMetadata> createArrayOfQueryDataSourceMetadata(ArrayOfQueryDataSourceMetadata value) {
        return new JAXBElement<ArrayOfQueryDataSourceMetadata>(_ArrayOfQueryDataSourceMetadata_QNAME, ArrayOfQueryDataSourceMetadata.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link QueryDimensionDenormalizedOrderByMetadata }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "QueryDimensionDenormalizedOrderByMetadata")
    public JAXBElement<QueryDimensionDenormalizedOrderByMetadata> createQueryDimensionDenormalizedOrderByMetadata(QueryDimensionDenormalizedOrderByMetadata value) {
        return new JAXBElement<QueryDimensionDenormalizedOrderByMetadata>(_QueryDimensionDenormalizedOrderByMetadata_QNAME, QueryDimensionDenormalizedOrderByMetadata.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfClassMethodMetadata }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "ArrayOfClassMethodMetadata")
    public JAXBElement<ArrayOfClassMethodMetadata> createArrayOfClassMethodMetadata(ArrayOfClassMethodMetadata value) {
        return new JAXBElement<ArrayOfClassMethodMetadata>(_ArrayOfClassMethodMetadata_QNAME, ArrayOfClassMethodMetadata.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link MenuItemObjectType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums", name = "MenuItemObjectType")
    public JAXBElement<MenuItemObjectType> createMenuItemObjectType(MenuItemObjectType value) {
        return new JAXBElement<MenuItemObjectType>(_MenuItemObjectType_QNAME, MenuItemObjectType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PartReferenceMetadata }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "PartReferenceMetadata")
    public JAXBElement<PartReferenceMetadata> createPartReferenceMetadata(PartReferenceMetadata value) {
        return new JAXBElement<PartReferenceMetadata>(_PartReferenceMetadata_QNAME, PartReferenceMetadata.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DimensionAttributeFieldMetadata }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "DimensionAttributeFieldMetadata")
    public JAXBElement<DimensionAttributeFieldMetadata> createDimensionAttributeFieldMetadata(DimensionAttributeFieldMetadata value) {
        return new JAXBElement<DimensionAttributeFieldMetadata>(_DimensionAttributeFieldMetadata_QNAME, DimensionAttributeFieldMetadata.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link byte[]}{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/2003/10/Serialization/", name = "base64Binary")
    public JAXBElement<byte[]> createBase64Binary(byte[] value) {
        return new JAXBElement<byte[]>(_Base64Binary_QNAME, byte[].class, null, ((byte[]) value));
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfArrayFieldMetadata }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "ArrayOfArrayFieldMetadata")
    public JAXBElement<ArrayOfArrayFieldMetadata> createArrayOfArrayFieldMetadata(ArrayOfArrayFieldMetadata value) {
        return new JAXBElement<ArrayOfArrayFieldMetadata>(_ArrayOfArrayFieldMetadata_QNAME, ArrayOfArrayFieldMetadata.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Byte }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/2003/10/Serialization/", name = "byte")
    public JAXBElement<Byte> createByte(Byte value) {
        return new JAXBElement<Byte>(_Byte_QNAME, Byte.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link QueryArrayFieldFilterMetadata }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "QueryArrayFieldFilterMetadata")
    public JAXBElement<QueryArrayFieldFilterMetadata> createQueryArrayFieldFilterMetadata(QueryArrayFieldFilterMetadata value) {
        return new JAXBElement<QueryArrayFieldFilterMetadata>(_QueryArrayFieldFilterMetadata_QNAME, QueryArrayFieldFilterMetadata.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link QueryDataHavingFilterMetadata }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "QueryDataHavingFilterMetadata")
    public JAXBElement<QueryDataHavingFilterMetadata> createQueryDataHavingFilterMetadata(QueryDataHavingFilterMetadata value) {
        return new JAXBElement<QueryDataHavingFilterMetadata>(_QueryDataHavingFilterMetadata_QNAME, QueryDataHavingFilterMetadata.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link QueryDimensionDenormalizedRangeMetadata }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "QueryDimensionDenormalizedRangeMetadata")
    public JAXBElement<QueryDimensionDenormalizedRangeMetadata> createQueryDimensionDenormalizedRangeMetadata(QueryDimensionDenormalizedRangeMetadata value) {
        return new JAXBElement<QueryDimensionDenormalizedRangeMetadata>(_QueryDimensionDenormalizedRangeMetadata_QNAME, QueryDimensionDenormalizedRangeMetadata.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Facet }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.w3.org/2001/XMLSchema", name = "maxInclusive")
    public JAXBElement<Facet> createMaxInclusive(Facet value) {
        return new JAXBElement<Facet>(_MaxInclusive_QNAME, Facet.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Cardinality }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums", name = "Cardinality")
    public JAXBElement<Cardinality> createCardinality(Cardinality value) {
        return new JAXBElement<Cardinality>(_Cardinality_QNAME, Cardinality.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfFixedFieldRelationshipMetadata }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "ArrayOfFixedFieldRelationshipMetadata")
    public JAXBElement<ArrayOfFixedFieldRelationshipMetadata> createArrayOfFixedFieldRelationshipMetadata(ArrayOfFixedFieldRelationshipMetadata value) {
        return new JAXBElement<ArrayOfFixedFieldRelationshipMetadata>(_ArrayOfFixedFieldRelationshipMetadata_QNAME, ArrayOfFixedFieldRelationshipMetadata.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link EnumMetadata }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "EnumMetadata")
    public JAXBElement<EnumMetadata> createEnumMetadata(EnumMetadata value) {
        return new JAXBElement<EnumMetadata>(_EnumMetadata_QNAME, EnumMetadata.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfRelatedFixedFieldRelationshipMetadata }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "ArrayOfRelatedFixedFieldRelationshipMetadata")
    public JAXBElement<ArrayOfRelatedFixedFieldRelationshipMetadata> createArrayOfRelatedFixedFieldRelationshipMetadata(ArrayOfRelatedFixedFieldRelationshipMetadata value) {
        return new JAXBElement<ArrayOfRelatedFixedFieldRelationshipMetadata>(_ArrayOfRelatedFixedFieldRelationshipMetadata_QNAME, ArrayOfRelatedFixedFieldRelationshipMetadata.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Facet }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.w3.org/2001/XMLSchema", name = "minInclusive")
    public JAXBElement<Facet> createMinInclusive(Facet value) {
        return new JAXBElement<Facet>(_MinInclusive_QNAME, Facet.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link TableInformation }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "TableInformation")
    public JAXBElement<TableInformation> createTableInformation(TableInformation value) {
        return new JAXBElement<TableInformation>(_TableInformation_QNAME, TableInformation.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link QueryArrayFieldGroupByMetadata }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "QueryArrayFieldGroupByMetadata")
    public JAXBElement<QueryArrayFieldGroupByMetadata> createQueryArrayFieldGroupByMetadata(QueryArrayFieldGroupByMetadata value) {
        return new JAXBElement<QueryArrayFieldGroupByMetadata>(_QueryArrayFieldGroupByMetadata_QNAME, QueryArrayFieldGroupByMetadata.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfMenuMetadata }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "ArrayOfMenuMetadata")
    public JAXBElement<ArrayOfMenuMetadata> createArrayOfMenuMetadata(ArrayOfMenuMetadata value) {
        return new JAXBElement<ArrayOfMenuMetadata>(_ArrayOfMenuMetadata_QNAME, ArrayOfMenuMetadata.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfDataFieldMetadata }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "ArrayOfDataFieldMetadata")
    public JAXBElement<ArrayOfDataFieldMetadata> createArrayOfDataFieldMetadata(ArrayOfDataFieldMetadata value) {
        return new JAXBElement<ArrayOfDataFieldMetadata>(_ArrayOfDataFieldMetadata_QNAME, ArrayOfDataFieldMetadata.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link EdtRealMetadata }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "EdtRealMetadata")
    public JAXBElement<EdtRealMetadata> createEdtRealMetadata(EdtRealMetadata value) {
        return new JAXBElement<EdtRealMetadata>(_EdtRealMetadata_QNAME, EdtRealMetadata.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link WebWindowMode }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums", name = "WebWindowMode")
    public JAXBElement<WebWindowMode> createWebWindowMode(WebWindowMode value) {
        return new JAXBElement<WebWindowMode>(_WebWindowMode_QNAME, WebWindowMode.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link QueryDataOrderByMetadataBase }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "QueryDataOrderByMetadataBase")
    public JAXBElement<QueryDataOrderByMetadataBase> createQueryDataOrderByMetadataBase(QueryDataOrderByMetadataBase value) {
        return new JAXBElement<QueryDataOrderByMetadataBase>(_QueryDataOrderByMetadataBase_QNAME, QueryDataOrderByMetadataBase.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link QueryDataRangeMetadataBase }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "QueryDataRangeMetadataBase")
    public JAXBElement<QueryDataRangeMetadataBase> createQueryDataRangeMetadataBase(QueryDataRangeMetadataBase value) {
        return new JAXBElement<QueryDataRangeMetadataBase>(_QueryDataRangeMetadataBase_QNAME, QueryDataRangeMetadataBase.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link QueryType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums", name = "QueryType")
    public JAXBElement<QueryType> createQueryType(QueryType value) {
        return new JAXBElement<QueryType>(_QueryType_QNAME, QueryType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link EdtNumberMetadata }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "EdtNumberMetadata")
    public JAXBElement<EdtNumberMetadata> createEdtNumberMetadata(EdtNumberMetadata value) {
        return new JAXBElement<EdtNumberMetadata>(_EdtNumberMetadata_QNAME, EdtNumberMetadata.class, null, value);
    }

}

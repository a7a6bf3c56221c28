package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory
{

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

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfWebControlMetadata }{@code >}}
     */
    @XmlElementDecl( namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "ArrayOfWebControlMetadata" )
    public JAXBElement<ArrayOfWebControlMetadata> createArrayOfWebControlMetadata( ArrayOfWebControlMetadata value )
    {
        return new JAXBElement<ArrayOfWebControlMetadata>( _ArrayOfWebControlMetadata_QNAME, ArrayOfWebControlMetadata.class, null, value );
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfQueryFilterMetadata }{@code >}}
     */
    @XmlElementDecl( namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "ArrayOfQueryFilterMetadata" )
    public JAXBElement<ArrayOfQueryFilterMetadata> createArrayOfQueryFilterMetadata( ArrayOfQueryFilterMetadata value )
    {
        return new JAXBElement<ArrayOfQueryFilterMetadata>( _ArrayOfQueryFilterMetadata_QNAME, ArrayOfQueryFilterMetadata.class, null, value );
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfWebMenuItemMetadata }{@code >}}
     */
    @XmlElementDecl( namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "ArrayOfWebMenuItemMetadata" )
    public JAXBElement<ArrayOfWebMenuItemMetadata> createArrayOfWebMenuItemMetadata( ArrayOfWebMenuItemMetadata value )
    {
        return new JAXBElement<ArrayOfWebMenuItemMetadata>( _ArrayOfWebMenuItemMetadata_QNAME, ArrayOfWebMenuItemMetadata.class, null, value );
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ArrayFieldMetadata }{@code >}}
     */
    @XmlElementDecl( namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "ArrayFieldMetadata" )
    public JAXBElement<ArrayFieldMetadata> createArrayFieldMetadata( ArrayFieldMetadata value )
    {
        return new JAXBElement<ArrayFieldMetadata>( _ArrayFieldMetadata_QNAME, ArrayFieldMetadata.class, null, value );
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ClassRunMode }{@code >}}
     */
    @XmlElementDecl( namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums", name = "ClassRunMode" )
    public JAXBElement<ClassRunMode> createClassRunMode( ClassRunMode value )
    {
        return new JAXBElement<ClassRunMode>( _ClassRunMode_QNAME, ClassRunMode.class, null, value );
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link InvalidKeyFault }{@code >}}
     */
    @XmlElementDecl( namespace = "http://schemas.micosoft.com/dynamics/ax/aif/services/metadata/2008/10", name = "InvalidKeyFault" )
    public JAXBElement<InvalidKeyFault> createInvalidKeyFault( InvalidKeyFault value )
    {
        return new JAXBElement<InvalidKeyFault>( _InvalidKeyFault_QNAME, InvalidKeyFault.class, null, value );
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link AutoNoYes }{@code >}}
     */
    @XmlElementDecl( namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums", name = "AutoNoYes" )
    public JAXBElement<AutoNoYes> createAutoNoYes( AutoNoYes value )
    {
        return new JAXBElement<AutoNoYes>( _AutoNoYes_QNAME, AutoNoYes.class, null, value );
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Long }{@code >}}
     */
    @XmlElementDecl( namespace = "http://schemas.microsoft.com/2003/10/Serialization/", name = "long" )
    public JAXBElement<Long> createLong( Long value )
    {
        return new JAXBElement<Long>( _Long_QNAME, Long.class, null, value );
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link EdtMetadata }{@code >}}
     */
    @XmlElementDecl( namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "EdtMetadata" )
    public JAXBElement<EdtMetadata> createEdtMetadata( EdtMetadata value )
    {
        return new JAXBElement<EdtMetadata>( _EdtMetadata_QNAME, EdtMetadata.class, null, value );
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link QueryRelationMetadata }{@code >}}
     */
    @XmlElementDecl( namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "QueryRelationMetadata" )
    public JAXBElement<QueryRelationMetadata> createQueryRelationMetadata( QueryRelationMetadata value )
    {
        return new JAXBElement<QueryRelationMetadata>( _QueryRelationMetadata_QNAME, QueryRelationMetadata.class, null, value );
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CalculatedFieldControlMetadata }{@code >}}
     */
    @XmlElementDecl( namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "CalculatedFieldControlMetadata" )
    public JAXBElement<CalculatedFieldControlMetadata> createCalculatedFieldControlMetadata( CalculatedFieldControlMetadata value )
    {
        return new JAXBElement<CalculatedFieldControlMetadata>( _CalculatedFieldControlMetadata_QNAME, CalculatedFieldControlMetadata.class, null, value );
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SignDisplay }{@code >}}
     */
    @XmlElementDecl( namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums", name = "SignDisplay" )
    public JAXBElement<SignDisplay> createSignDisplay( SignDisplay value )
    {
        return new JAXBElement<SignDisplay>( _SignDisplay_QNAME, SignDisplay.class, null, value );
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link QueryRangeType }{@code >}}
     */
    @XmlElementDecl( namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums", name = "QueryRangeType" )
    public JAXBElement<QueryRangeType> createQueryRangeType( QueryRangeType value )
    {
        return new JAXBElement<QueryRangeType>( _QueryRangeType_QNAME, QueryRangeType.class, null, value );
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfWebMenuItemKey }{@code >}}
     */
    @XmlElementDecl( namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "ArrayOfWebMenuItemKey" )
    public JAXBElement<ArrayOfWebMenuItemKey> createArrayOfWebMenuItemKey( ArrayOfWebMenuItemKey value )
    {
        return new JAXBElement<ArrayOfWebMenuItemKey>( _ArrayOfWebMenuItemKey_QNAME, ArrayOfWebMenuItemKey.class, null, value );
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ServiceMetadata }{@code >}}
     */
    @XmlElementDecl( namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "ServiceMetadata" )
    public JAXBElement<ServiceMetadata> createServiceMetadata( ServiceMetadata value )
    {
        return new JAXBElement<ServiceMetadata>( _ServiceMetadata_QNAME, ServiceMetadata.class, null, value );
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link FixedFieldRelationshipMetadata }{@code >}}
     */
    @XmlElementDecl( namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "FixedFieldRelationshipMetadata" )
    public JAXBElement<FixedFieldRelationshipMetadata> createFixedFieldRelationshipMetadata( FixedFieldRelationshipMetadata value )
    {
        return new JAXBElement<FixedFieldRelationshipMetadata>( _FixedFieldRelationshipMetadata_QNAME, FixedFieldRelationshipMetadata.class, null, value );
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfIndexMetadata }{@code >}}
     */
    @XmlElementDecl( namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "ArrayOfIndexMetadata" )
    public JAXBElement<ArrayOfIndexMetadata> createArrayOfIndexMetadata( ArrayOfIndexMetadata value )
    {
        return new JAXBElement<ArrayOfIndexMetadata>( _ArrayOfIndexMetadata_QNAME, ArrayOfIndexMetadata.class, null, value );
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link QueryRangeMetadata }{@code >}}
     */
    @XmlElementDecl( namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "QueryRangeMetadata" )
    public JAXBElement<QueryRangeMetadata> createQueryRangeMetadata( QueryRangeMetadata value )
    {
        return new JAXBElement<QueryRangeMetadata>( _QueryRangeMetadata_QNAME, QueryRangeMetadata.class, null, value );
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link QueryDimensionAttributeHavingFilterMetadata }{@code >}}
     */
    @XmlElementDecl( namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "QueryDimensionAttributeHavingFilterMetadata" )
    public JAXBElement<QueryDimensionAttributeHavingFilterMetadata> createQueryDimensionAttributeHavingFilterMetadata( QueryDimensionAttributeHavingFilterMetadata value )
    {
        return new JAXBElement<QueryDimensionAttributeHavingFilterMetadata>( _QueryDimensionAttributeHavingFilterMetadata_QNAME, QueryDimensionAttributeHavingFilterMetadata.class, null, value );
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Double }{@code >}}
     */
    @XmlElementDecl( namespace = "http://schemas.microsoft.com/2003/10/Serialization/", name = "double" )
    public JAXBElement<Double> createDouble( Double value )
    {
        return new JAXBElement<Double>( _Double_QNAME, Double.class, null, value );
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfDimensionAttributeMetadata }{@code >}}
     */
    @XmlElementDecl( namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "ArrayOfDimensionAttributeMetadata" )
    public JAXBElement<ArrayOfDimensionAttributeMetadata> createArrayOfDimensionAttributeMetadata( ArrayOfDimensionAttributeMetadata value )
    {
        return new JAXBElement<ArrayOfDimensionAttributeMetadata>( _ArrayOfDimensionAttributeMetadata_QNAME, ArrayOfDimensionAttributeMetadata.class, null,
                value );
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ItemObjectType }{@code >}}
     */
    @XmlElementDecl( namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "ItemObjectType" )
    public JAXBElement<ItemObjectType> createItemObjectType( ItemObjectType value )
    {
        return new JAXBElement<ItemObjectType>( _ItemObjectType_QNAME, ItemObjectType.class, null, value );
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfClassMethodParameterMetadata }{@code >}}
     */
    @XmlElementDecl( namespace = "http://schemas.micosoft.com/dynamics/ax/aif/services/metadata/2008/10", name = "ArrayOfClassMethodParameterMetadata" )
    public JAXBElement<ArrayOfClassMethodParameterMetadata> createArrayOfClassMethodParameterMetadata( ArrayOfClassMethodParameterMetadata value )
    {
        return new JAXBElement<ArrayOfClassMethodParameterMetadata>( _ArrayOfClassMethodParameterMetadata_QNAME, ArrayOfClassMethodParameterMetadata.class, null,
                value );
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link QueryDimensionAttributeOrderByMetadata }{@code >}}
     */
    @XmlElementDecl( namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "QueryDimensionAttributeOrderByMetadata" )
    public JAXBElement<QueryDimensionAttributeOrderByMetadata> createQueryDimensionAttributeOrderByMetadata( QueryDimensionAttributeOrderByMetadata value )
    {
        return new JAXBElement<QueryDimensionAttributeOrderByMetadata>( _QueryDimensionAttributeOrderByMetadata_QNAME, QueryDimensionAttributeOrderByMetadata.class,
                null, value );
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RelationshipType }{@code >}}
     */
    @XmlElementDecl( namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums", name = "RelationshipType" )
    public JAXBElement<RelationshipType> createRelationshipType( RelationshipType value )
    {
        return new JAXBElement<RelationshipType>( _RelationshipType_QNAME, RelationshipType.class, null, value );
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DateYear }{@code >}}
     */
    @XmlElementDecl( namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums", name = "DateYear" )
    public JAXBElement<DateYear> createDateYear( DateYear value )
    {
        return new JAXBElement<DateYear>( _DateYear_QNAME, DateYear.class, null, value );
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfQueryHavingFilterMetadata }{@code >}}
     */
    @XmlElementDecl( namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "ArrayOfQueryHavingFilterMetadata" )
    public JAXBElement<ArrayOfQueryHavingFilterMetadata> createArrayOfQueryHavingFilterMetadata( ArrayOfQueryHavingFilterMetadata value )
    {
        return new JAXBElement<ArrayOfQueryHavingFilterMetadata>( _ArrayOfQueryHavingFilterMetadata_QNAME, ArrayOfQueryHavingFilterMetadata.class, null, value );
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link LookupRelationshipMetadata }{@code >}}
     */
    @XmlElementDecl( namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "LookupRelationshipMetadata" )
    public JAXBElement<LookupRelationshipMetadata> createLookupRelationshipMetadata( LookupRelationshipMetadata value )
    {
        return new JAXBElement<LookupRelationshipMetadata>( _LookupRelationshipMetadata_QNAME, LookupRelationshipMetadata.class, null, value );
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link QueryDimensionDenormalizedFilterMetadata }{@code >}}
     */
    @XmlElementDecl( namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "QueryDimensionDenormalizedFilterMetadata" )
    public JAXBElement<QueryDimensionDenormalizedFilterMetadata> createQueryDimensionDenormalizedFilterMetadata( QueryDimensionDenormalizedFilterMetadata value )
    {
        return new JAXBElement<QueryDimensionDenormalizedFilterMetadata>( _QueryDimensionDenormalizedFilterMetadata_QNAME, QueryDimensionDenormalizedFilterMetadata.class, null, value );
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ImageLocationType }{@code >}}
     */
    @XmlElementDecl( namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums", name = "ImageLocationType" )
    public JAXBElement<ImageLocationType> createImageLocationType( ImageLocationType value )
    {
        return new JAXBElement<ImageLocationType>( _ImageLocationType_QNAME, ImageLocationType.class, null, value );
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PartLocation }{@code >}}
     */
    @XmlElementDecl( namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums", name = "PartLocation" )
    public JAXBElement<PartLocation> createPartLocation( PartLocation value )
    {
        return new JAXBElement<PartLocation>( _PartLocation_QNAME, PartLocation.class, null, value );
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link QueryDataSourceMetadata }{@code >}}
     */
    @XmlElementDecl( namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "QueryDataSourceMetadata" )
    public JAXBElement<QueryDataSourceMetadata> createQueryDataSourceMetadata( QueryDataSourceMetadata value )
    {
        return new JAXBElement<QueryDataSourceMetadata>( _QueryDataSourceMetadata_QNAME, QueryDataSourceMetadata.class, null, value );
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfMenuItemMetadata }{@code >}}
     */
    @XmlElementDecl( namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "ArrayOfMenuItemMetadata" )
    public JAXBElement<ArrayOfMenuItemMetadata> createArrayOfMenuItemMetadata( ArrayOfMenuItemMetadata value )
    {
        return new JAXBElement<ArrayOfMenuItemMetadata>( _ArrayOfMenuItemMetadata_QNAME, ArrayOfMenuItemMetadata.class, null, value );
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfBatchOperationEntry }{@code >}}
     */
    @XmlElementDecl( namespace = "http://schemas.micosoft.com/dynamics/ax/aif/services/metadata/2008/10", name = "ArrayOfBatchOperationEntry" )
    public JAXBElement<ArrayOfBatchOperationEntry> createArrayOfBatchOperationEntry( ArrayOfBatchOperationEntry value )
    {
        return new JAXBElement<ArrayOfBatchOperationEntry>( _ArrayOfBatchOperationEntry_QNAME, ArrayOfBatchOperationEntry.class, null, value );
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link QueryDataRangeMetadata }{@code >}}
     */
    @XmlElementDecl( namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "QueryDataRangeMetadata" )
    public JAXBElement<QueryDataRangeMetadata> createQueryDataRangeMetadata( QueryDataRangeMetadata value )
    {
        return new JAXBElement<QueryDataRangeMetadata>( _QueryDataRangeMetadata_QNAME, QueryDataRangeMetadata.class, null, value );
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link MetadataFault }{@code >}}
     */
    @XmlElementDecl( namespace = "http://schemas.micosoft.com/dynamics/ax/aif/services/metadata/2008/10", name = "MetadataFault" )
    public JAXBElement<MetadataFault> createMetadataFault( MetadataFault value )
    {
        return new JAXBElement<MetadataFault>( _MetadataFault_QNAME, MetadataFault.class, null, value );
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ExplicitGroup }{@code >}}
     */
    @XmlElementDecl( namespace = "http://www.w3.org/2001/XMLSchema", name = "sequence" )
    public JAXBElement<ExplicitGroup> createSequence( ExplicitGroup value )
    {
        return new JAXBElement<ExplicitGroup>( _Sequence_QNAME, ExplicitGroup.class, null, value );
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CommandButtonControlMetadata }{@code >}}
     */
    @XmlElementDecl( namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "CommandButtonControlMetadata" )
    public JAXBElement<CommandButtonControlMetadata> createCommandButtonControlMetadata( CommandButtonControlMetadata value )
    {
        return new JAXBElement<CommandButtonControlMetadata>( _CommandButtonControlMetadata_QNAME, CommandButtonControlMetadata.class, null, value );
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link QName }{@code >}}
     */
    @XmlElementDecl( namespace = "http://schemas.microsoft.com/2003/10/Serialization/", name = "QName" )
    public JAXBElement<QName> createQName( QName value )
    {
        return new JAXBElement<QName>( _QName_QNAME, QName.class, null, value );
    }

}

package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {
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
    private final static QName _MaxLength_QNAME = new QName("http://www.w3.org/2001/XMLSchema", "maxLength");
    private final static QName _ArrayOfServiceGroupMetadata_QNAME = new QName("http://schemas.micosoft.com/dynamics/ax/aif/services/metadata/2008/10", "ArrayOfServiceGroupMetadata");
    private final static QName _ArrayOfCueMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "ArrayOfCueMetadata");
    private final static QName _QueryDimensionRangeMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "QueryDimensionRangeMetadata");
    private final static QName _ArrayOfLabelMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "ArrayOfLabelMetadata");
    private final static QName _QueryArrayFieldRangeMetadata_QNAME = new QName("http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", "QueryArrayFieldRangeMetadata");
    private final static QName _ClassMethodParameterMetadata_QNAME = new QName("http://schemas.micosoft.com/dynamics/ax/aif/services/metadata/2008/10", "ClassMethodParameterMetadata");
    private final static QName _Choice_QNAME = new QName("http://www.w3.org/2001/XMLSchema", "choice");
    private final static QName _Unique_QNAME = new QName("http://www.w3.org/2001/XMLSchema", "unique");

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfListPageMetadata }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "ArrayOfListPageMetadata")
    public JAXBElement<ArrayOfListPageMetadata> createArrayOfListPageMetadata(ArrayOfListPageMetadata value) {
        return new JAXBElement<ArrayOfListPageMetadata>(_ArrayOfListPageMetadata_QNAME, ArrayOfListPageMetadata.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfTableMetadata }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "ArrayOfTableMetadata")
    public JAXBElement<ArrayOfTableMetadata> createArrayOfTableMetadata(ArrayOfTableMetadata value) {
        return new JAXBElement<ArrayOfTableMetadata>(_ArrayOfTableMetadata_QNAME, ArrayOfTableMetadata.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link InvalidItemFault }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.micosoft.com/dynamics/ax/aif/services/metadata/2008/10", name = "InvalidItemFault")
    public JAXBElement<InvalidItemFault> createInvalidItemFault(InvalidItemFault value) {
        return new JAXBElement<InvalidItemFault>(_InvalidItemFault_QNAME, InvalidItemFault.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DocumentKeyMetadata }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.micosoft.com/dynamics/ax/aif/services/metadata/2008/10", name = "DocumentKeyMetadata")
    public JAXBElement<DocumentKeyMetadata> createDocumentKeyMetadata(DocumentKeyMetadata value) {
        return new JAXBElement<DocumentKeyMetadata>(_DocumentKeyMetadata_QNAME, DocumentKeyMetadata.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link MenuMetadata }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "MenuMetadata")
    public JAXBElement<MenuMetadata> createMenuMetadata(MenuMetadata value) {
        return new JAXBElement<MenuMetadata>(_MenuMetadata_QNAME, MenuMetadata.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link QueryOrderByMetadata }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "QueryOrderByMetadata")
    public JAXBElement<QueryOrderByMetadata> createQueryOrderByMetadata(QueryOrderByMetadata value) {
        return new JAXBElement<QueryOrderByMetadata>(_QueryOrderByMetadata_QNAME, QueryOrderByMetadata.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfDimensionAttributeFieldMetadata }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "ArrayOfDimensionAttributeFieldMetadata")
    public JAXBElement<ArrayOfDimensionAttributeFieldMetadata> createArrayOfDimensionAttributeFieldMetadata(ArrayOfDimensionAttributeFieldMetadata value) {
        return new JAXBElement<ArrayOfDimensionAttributeFieldMetadata>(_ArrayOfDimensionAttributeFieldMetadata_QNAME, ArrayOfDimensionAttributeFieldMetadata.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BatchOperationEntry }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.micosoft.com/dynamics/ax/aif/services/metadata/2008/10", name = "BatchOperationEntry")
    public JAXBElement<BatchOperationEntry> createBatchOperationEntry(BatchOperationEntry value) {
        return new JAXBElement<BatchOperationEntry>(_BatchOperationEntry_QNAME, BatchOperationEntry.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link MenuItemMetadata }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "MenuItemMetadata")
    public JAXBElement<MenuItemMetadata> createMenuItemMetadata(MenuItemMetadata value) {
        return new JAXBElement<MenuItemMetadata>(_MenuItemMetadata_QNAME, MenuItemMetadata.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link OrderMode }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums", name = "OrderMode")
    public JAXBElement<OrderMode> createOrderMode(OrderMode value) {
        return new JAXBElement<OrderMode>(_OrderMode_QNAME, OrderMode.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link FetchMode }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums", name = "FetchMode")
    public JAXBElement<FetchMode> createFetchMode(FetchMode value) {
        return new JAXBElement<FetchMode>(_FetchMode_QNAME, FetchMode.class, null, value);
    }

    /**
     * Create an instance of
     * {@link JAXBElement }{@code <}{@link ArrayOfDisplayFieldBinding }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "ArrayOfDisplayFieldBinding")
    public JAXBElement<ArrayOfDisplayFieldBinding> createArrayOfDisplayFieldBinding(ArrayOfDisplayFieldBinding value) {
        return new JAXBElement<ArrayOfDisplayFieldBinding>(_ArrayOfDisplayFieldBinding_QNAME, ArrayOfDisplayFieldBinding.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link QueryDataOrderByMetadata }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "QueryDataOrderByMetadata")
    public JAXBElement<QueryDataOrderByMetadata> createQueryDataOrderByMetadata(QueryDataOrderByMetadata value) {
        return new JAXBElement<QueryDataOrderByMetadata>(_QueryDataOrderByMetadata_QNAME, QueryDataOrderByMetadata.class, null, value);
    }

    /**
     * Create an instance of
     * {@link JAXBElement }{@code <}{@link EdtRelationshipMetadata }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "EdtRelationshipMetadata")
    public JAXBElement<EdtRelationshipMetadata> createEdtRelationshipMetadata(EdtRelationshipMetadata value) {
        return new JAXBElement<EdtRelationshipMetadata>(_EdtRelationshipMetadata_QNAME, EdtRelationshipMetadata.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NumFacet }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.w3.org/2001/XMLSchema", name = "maxLength")
    public JAXBElement<NumFacet> createMaxLength(NumFacet value) {
        return new JAXBElement<NumFacet>(_MaxLength_QNAME, NumFacet.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfServiceGroupMetadata }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.micosoft.com/dynamics/ax/aif/services/metadata/2008/10", name = "ArrayOfServiceGroupMetadata")
    public JAXBElement<ArrayOfServiceGroupMetadata> createArrayOfServiceGroupMetadata(ArrayOfServiceGroupMetadata value) {
        return new JAXBElement<ArrayOfServiceGroupMetadata>(_ArrayOfServiceGroupMetadata_QNAME, ArrayOfServiceGroupMetadata.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfCueMetadata }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "ArrayOfCueMetadata")
    public JAXBElement<ArrayOfCueMetadata> createArrayOfCueMetadata(ArrayOfCueMetadata value) {
        return new JAXBElement<ArrayOfCueMetadata>(_ArrayOfCueMetadata_QNAME, ArrayOfCueMetadata.class, null, value);
    }

    /**
     * Create an instance of
     * {@link JAXBElement }{@code <}{@link QueryDimensionRangeMetadata }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "QueryDimensionRangeMetadata")
    public JAXBElement<QueryDimensionRangeMetadata> createQueryDimensionRangeMetadata(QueryDimensionRangeMetadata value) {
        return new JAXBElement<QueryDimensionRangeMetadata>(_QueryDimensionRangeMetadata_QNAME, QueryDimensionRangeMetadata.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfLabelMetadata }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "ArrayOfLabelMetadata")
    public JAXBElement<ArrayOfLabelMetadata> createArrayOfLabelMetadata(ArrayOfLabelMetadata value) {
        return new JAXBElement<ArrayOfLabelMetadata>(_ArrayOfLabelMetadata_QNAME, ArrayOfLabelMetadata.class, null, value);
    }

    /**
     * Create an instance of
     * {@link JAXBElement }{@code <}{@link QueryArrayFieldRangeMetadata }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "QueryArrayFieldRangeMetadata")
    public JAXBElement<QueryArrayFieldRangeMetadata> createQueryArrayFieldRangeMetadata(QueryArrayFieldRangeMetadata value) {
        return new JAXBElement<QueryArrayFieldRangeMetadata>(_QueryArrayFieldRangeMetadata_QNAME, QueryArrayFieldRangeMetadata.class, null, value);
    }

    /**
     * Create an instance of
     * {@link JAXBElement }{@code <}{@link ClassMethodParameterMetadata }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.micosoft.com/dynamics/ax/aif/services/metadata/2008/10", name = "ClassMethodParameterMetadata")
    public JAXBElement<ClassMethodParameterMetadata> createClassMethodParameterMetadata(ClassMethodParameterMetadata value) {
        return new JAXBElement<ClassMethodParameterMetadata>(_ClassMethodParameterMetadata_QNAME, ClassMethodParameterMetadata.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ExplicitGroup }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.w3.org/2001/XMLSchema", name = "choice")
    public JAXBElement<ExplicitGroup> createChoice(ExplicitGroup value) {
        return new JAXBElement<ExplicitGroup>(_Choice_QNAME, ExplicitGroup.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DecimalSeparator }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums", name = "DecimalSeparator")
    public JAXBElement<DecimalSeparator> createDecimalSeparator(DecimalSeparator value) {
        return new JAXBElement<DecimalSeparator>(_DecimalSeparator_QNAME, DecimalSeparator.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link AccessSpecifier }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums", name = "AccessSpecifier")
    public JAXBElement<AccessSpecifier> createAccessSpecifier(AccessSpecifier value) {
        return new JAXBElement<AccessSpecifier>(_AccessSpecifier_QNAME, AccessSpecifier.class, null, value);
    }

    /**
     * Create an instance of
     * {@link JAXBElement }{@code <}{@link ArrayOfTableInformation }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "ArrayOfTableInformation")
    public JAXBElement<ArrayOfTableInformation> createArrayOfTableInformation(ArrayOfTableInformation value) {
        return new JAXBElement<ArrayOfTableInformation>(_ArrayOfTableInformation_QNAME, ArrayOfTableInformation.class, null, value);
    }

    /**
     * Create an instance of
     * {@link JAXBElement }{@code <}{@link ValidTimeStateQueryType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums", name = "ValidTimeStateQueryType")
    public JAXBElement<ValidTimeStateQueryType> createValidTimeStateQueryType(ValidTimeStateQueryType value) {
        return new JAXBElement<ValidTimeStateQueryType>(_ValidTimeStateQueryType_QNAME, ValidTimeStateQueryType.class, null, value);
    }

    /**
     * Create an instance of
     * {@link JAXBElement }{@code <}{@link ArrayOfPartReferenceMetadata }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "ArrayOfPartReferenceMetadata")
    public JAXBElement<ArrayOfPartReferenceMetadata> createArrayOfPartReferenceMetadata(ArrayOfPartReferenceMetadata value) {
        return new JAXBElement<ArrayOfPartReferenceMetadata>(_ArrayOfPartReferenceMetadata_QNAME, ArrayOfPartReferenceMetadata.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Keybase }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.w3.org/2001/XMLSchema", name = "unique")
    public JAXBElement<Keybase> createUnique(Keybase value) {
        return new JAXBElement<Keybase>(_Unique_QNAME, Keybase.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UnsignedLong }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/2003/10/Serialization/", name = "unsignedLong")
    public JAXBElement<UnsignedLong> createUnsignedLong(UnsignedLong value) {
        return new JAXBElement<UnsignedLong>(_UnsignedLong_QNAME, UnsignedLong.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DateFormat }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums", name = "DateFormat")
    public JAXBElement<DateFormat> createDateFormat(DateFormat value) {
        return new JAXBElement<DateFormat>(_DateFormat_QNAME, DateFormat.class, null, value);
    }

    /**
     * Create an instance of
     * {@link JAXBElement }{@code <}{@link DocumentServiceMetadata }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.micosoft.com/dynamics/ax/aif/services/metadata/2008/10", name = "DocumentServiceMetadata")
    public JAXBElement<DocumentServiceMetadata> createDocumentServiceMetadata(DocumentServiceMetadata value) {
        return new JAXBElement<DocumentServiceMetadata>(_DocumentServiceMetadata_QNAME, DocumentServiceMetadata.class, null, value);
    }

    /**
     * Create an instance of
     * {@link JAXBElement }{@code <}{@link ConcurrencyModel }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums", name = "ConcurrencyModel")
    public JAXBElement<ConcurrencyModel> createConcurrencyModel(ConcurrencyModel value) {
        return new JAXBElement<ConcurrencyModel>(_ConcurrencyModel_QNAME, ConcurrencyModel.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfCueGroupMetadata }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "ArrayOfCueGroupMetadata")
    public JAXBElement<ArrayOfCueGroupMetadata> createArrayOfCueGroupMetadata(ArrayOfCueGroupMetadata value) {
        return new JAXBElement<ArrayOfCueGroupMetadata>(_ArrayOfCueGroupMetadata_QNAME, ArrayOfCueGroupMetadata.class, null, value);
    }

    /**
     * Create an instance of
     * {@link JAXBElement }{@code <}{@link QueryDimensionFilterMetadata }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "QueryDimensionFilterMetadata")
    public JAXBElement<QueryDimensionFilterMetadata> createQueryDimensionFilterMetadata(QueryDimensionFilterMetadata value) {
        return new JAXBElement<QueryDimensionFilterMetadata>(_QueryDimensionFilterMetadata_QNAME, QueryDimensionFilterMetadata.class, null, value);
    }

    /**
     * Create an instance of
     * {@link JAXBElement }{@code <}{@link QueryHavingFilterMetadata }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "QueryHavingFilterMetadata")
    public JAXBElement<QueryHavingFilterMetadata> createQueryHavingFilterMetadata(QueryHavingFilterMetadata value) {
        return new JAXBElement<QueryHavingFilterMetadata>(_QueryHavingFilterMetadata_QNAME, QueryHavingFilterMetadata.class, null, value);
    }

    /**
     * Create an instance of
     * {@link JAXBElement }{@code <}{@link ArrayOfQueryRelationMetadata }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "ArrayOfQueryRelationMetadata")
    public JAXBElement<ArrayOfQueryRelationMetadata> createArrayOfQueryRelationMetadata(ArrayOfQueryRelationMetadata value) {
        return new JAXBElement<ArrayOfQueryRelationMetadata>(_ArrayOfQueryRelationMetadata_QNAME, ArrayOfQueryRelationMetadata.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link LocalElement }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.w3.org/2001/XMLSchema", name = "element", scope = GroupType.class)
    public JAXBElement<LocalElement> createGroupTypeElement(LocalElement value) {
        return new JAXBElement<LocalElement>(_GroupTypeElement_QNAME, LocalElement.class, GroupType.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GroupRef }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.w3.org/2001/XMLSchema", name = "group", scope = GroupType.class)
    public JAXBElement<GroupRef> createGroupTypeGroup(GroupRef value) {
        return new JAXBElement<GroupRef>(_GroupTypeGroup_QNAME, GroupRef.class, GroupType.class, value);
    }

}

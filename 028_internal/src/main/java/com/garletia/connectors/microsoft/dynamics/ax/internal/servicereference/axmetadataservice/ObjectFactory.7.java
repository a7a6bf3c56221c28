package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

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

  /**
   * Metadata -> Contracts -> ListPageMetadata
   *
   */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "ListPageMetadata")
  public JAXBElement<ListPageMetadata> createListPageMetadata(ListPageMetadata listPageMetadata) {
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
    JAXBElement<Direction> _Direction = new JAXBElement<Direction>(_Direction_QNAME, Direction.class, null, direction);
    return _Direction;
  }

  /**
   * Metadata -> Contracts -> QueryFilterMetadata
   *
   */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "QueryFilterMetadata")
  public JAXBElement<QueryFilterMetadata> createQueryFilterMetadata(QueryFilterMetadata queryFilterMetadata) {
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
    return new JAXBElement<NumFacet>(_MinLength_QNAME, NumFacet.class, null, numFacet);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link DimensionFocusMetadata }{@code >}
   *
   */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "DimensionFocusMetadata")
  public JAXBElement<DimensionFocusMetadata> createDimensionFocusMetadata(DimensionFocusMetadata dimensionFocusMetadata) {
    return new JAXBElement<DimensionFocusMetadata>(_DimensionFocusMetadata_QNAME, DimensionFocusMetadata.class, null, dimensionFocusMetadata);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfFieldGroupMetadata }{@code >}
   *
   */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "ArrayOfFieldGroupMetadata")
  public JAXBElement<ArrayOfFieldGroupMetadata> createArrayOfFieldGroupMetadata(ArrayOfFieldGroupMetadata arrayOfFieldGroupMetadata) {
    return new JAXBElement<ArrayOfFieldGroupMetadata>(_ArrayOfFieldGroupMetadata_QNAME, ArrayOfFieldGroupMetadata.class, null, arrayOfFieldGroupMetadata);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfFormControlMetadata }{@code >}
   *
   */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "ArrayOfFormControlMetadata")
  public JAXBElement<ArrayOfFormControlMetadata> createArrayOfFormControlMetadata(ArrayOfFormControlMetadata arrayOfFormControlMetadata) {
    return new JAXBElement<ArrayOfFormControlMetadata>(_ArrayOfFormControlMetadata_QNAME, ArrayOfFormControlMetadata.class, null, arrayOfFormControlMetadata);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link WebMenuItemType }{@code >}
   *
   */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums", name = "WebMenuItemType")
  public JAXBElement<WebMenuItemType> createWebMenuItemType(WebMenuItemType webMenuItemType) {
    return new JAXBElement<WebMenuItemType>(_WebMenuItemType_QNAME, WebMenuItemType.class, null, webMenuItemType);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link MenuOutputMetadata }{@code >}
   *
   */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "MenuOutputMetadata")
  public JAXBElement<MenuOutputMetadata> createMenuOutputMetadata(MenuOutputMetadata menuOutputMetadata) {
    return new JAXBElement<MenuOutputMetadata>(_MenuOutputMetadata_QNAME, MenuOutputMetadata.class, null, menuOutputMetadata);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link QueryDimensionAttributeRangeMetadata }{@code >}
   *
   */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "QueryDimensionAttributeRangeMetadata")
  public JAXBElement<QueryDimensionAttributeRangeMetadata> createQueryDimensionAttributeRangeMetadata(QueryDimensionAttributeRangeMetadata queryDimensionAttributeRangeMetadata) {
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
    return new JAXBElement<All>(_All_QNAME, All.class, null, all);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link LabelMetadata }{@code >}
   *
   */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "LabelMetadata")
  public JAXBElement<LabelMetadata> createLabelMetadata(LabelMetadata labelMetadata) {
    return new JAXBElement<LabelMetadata>(_LabelMetadata_QNAME, LabelMetadata.class, null, labelMetadata);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link MetadataBase }{@code >}
   *
   */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata", name = "MetadataBase")
  public JAXBElement<MetadataBase> createMetadataBase(MetadataBase metadataBase) {
    return new JAXBElement<MetadataBase>(_MetadataBase_QNAME, MetadataBase.class, null, metadataBase);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfInfoPartActionMetadata }{@code >}
   *
   */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "ArrayOfInfoPartActionMetadata")
  public JAXBElement<ArrayOfInfoPartActionMetadata> createArrayOfInfoPartActionMetadata(ArrayOfInfoPartActionMetadata arrayOfInfoPartActionMetadata) {
    return new JAXBElement<ArrayOfInfoPartActionMetadata>(_ArrayOfInfoPartActionMetadata_QNAME, ArrayOfInfoPartActionMetadata.class, null, arrayOfInfoPartActionMetadata);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfTableRelationshipMetadata }{@code >}
   *
   */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "ArrayOfTableRelationshipMetadata")
  public JAXBElement<ArrayOfTableRelationshipMetadata> createArrayOfTableRelationshipMetadata(ArrayOfTableRelationshipMetadata arrayOfTableRelationshipMetadata) {
    return new JAXBElement<ArrayOfTableRelationshipMetadata>(_ArrayOfTableRelationshipMetadata_QNAME, ArrayOfTableRelationshipMetadata.class, null,
                    arrayOfTableRelationshipMetadata);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link Facet }{@code >}
   *
   */
  @XmlElementDecl(namespace = "http://www.w3.org/2001/XMLSchema", name = "minExclusive")
  public JAXBElement<Facet> createMinExclusive(Facet facet) {
    return new JAXBElement<Facet>(_MinExclusive_QNAME, Facet.class, null, facet);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link Literals }{@code >}
   *
   */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums", name = "Literals")
  public JAXBElement<Literals> createLiterals(Literals literals) {
    return new JAXBElement<Literals>(_Literals_QNAME, Literals.class, null, literals);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
   *
   */
  @XmlElementDecl(namespace = "http://schemas.microsoft.com/2003/10/Serialization/", name = "string")
  public JAXBElement<String> createString(String value) {
    return new JAXBElement<String>(_String_QNAME, String.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link MenuDisplayMetadata }{@code >}
   *
   */
  @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", name = "MenuDisplayMetadata")
  public JAXBElement<MenuDisplayMetadata> createMenuDisplayMetadata(MenuDisplayMetadata menuDisplayMetadata) {
    return new JAXBElement<MenuDisplayMetadata>(_MenuDisplayMetadata_QNAME, MenuDisplayMetadata.class, null, menuDisplayMetadata);
  }

}

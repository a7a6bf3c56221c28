package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * Factory methods that create the schema and metadata types used by the
 * service reference, along with two qualified-name constants for group types.
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _GroupTypeElement_QNAME = new QName("http://www.w3.org/2001/XMLSchema", "element");
    private final static QName _GroupTypeGroup_QNAME = new QName("http://www.w3.org/2001/XMLSchema", "group");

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

    public Facet createFacet() {
        return new Facet();
    }

    public ComplexType createComplexType() {
        return new ComplexType();
    }

    public ExplicitGroup createExplicitGroup() {
        return new ExplicitGroup();
    }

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

    public Keybase createKeybase() {
        return new Keybase();
    }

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

    public UnsignedLong createUnsignedLong() {
        return new UnsignedLong();
    }

    public ArrayOfLanguageInfo createArrayOfLanguageInfo() {
        return new ArrayOfLanguageInfo();
    }

    public LanguageInfo createLanguageInfo() {
        return new LanguageInfo();
    }

    public MetadataFault createMetadataFault() {
        return new MetadataFault();
    }

    public ServiceGroupMetadata createServiceGroupMetadata() {
        return new ServiceGroupMetadata();
    }

    public ArrayOfBatchOperationEntry createArrayOfBatchOperationEntry() {
        return new ArrayOfBatchOperationEntry();
    }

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
}

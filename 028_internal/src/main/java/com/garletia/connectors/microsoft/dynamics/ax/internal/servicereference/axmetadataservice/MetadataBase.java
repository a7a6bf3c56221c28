/*
 * Common root of the metadata types in this service reference; it holds no data. Its @XmlSeeAlso
 * list registers every listed subclass, so a JAXBContext built from MetadataBase also knows those
 * types. When an element is declared as the base type, its xsi:type then selects the concrete
 * subclass during unmarshalling. A new subclass must be added to that list, or a context built
 * only from this class won't recognize it.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MetadataBase",
         namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata")
@XmlSeeAlso({ ServiceGroupMetadata.class, ServiceNodeReferenceMetadata.class,
              DocumentKeyMetadata.class, ClassMethodParameterMetadata.class,
              ClassMetadata.class, CueGroupMetadata.class,
              RelatedFieldRelationshipMetadata.class, ConfigKeyMetadata.class,
              InfoPartMetadata.class, EnumMetadata.class,
              PartReferenceMetadata.class, IndexMetadata.class,
              WebMenuItemMetadata.class, FormPartMetadata.class,
              EdtTableReferencesFilterMetadata.class, FieldGroupMetadata.class,
              CueReferenceMetadata.class, InfoPartActionMetadata.class,
              ServiceOperationMetadata.class, InfoPartGroupMetadata.class,
              CueMetadata.class, FieldExtensionMetadata.class,
              TableMetadata.class, WebControlMetadata.class,
              WebMenuMetadata.class, EdtTableReferencesMetadata.class,
              DimensionAttributeMetadata.class, LabelMetadata.class,
              DimensionFocusMetadata.class, QueryGroupByMetadata.class,
              EnumEntryMetadata.class,
              RelatedFixedFieldRelationshipMetadata.class,
              InfoPartFieldMetadata.class, ClassMethodMetadata.class,
              ListPageMetadata.class, DimensionMetadata.class,
              QueryFieldMetadata.class, TableRelationshipMetadata.class,
              QueryMetadata.class, WebPageDefinitionMetadata.class,
              EdtRelationshipMetadata.class, MenuItemMetadata.class,
              MenuMetadata.class, QueryRelationMetadata.class,
              EdtMetadata.class, FieldMetadata.class, ServiceMetadata.class,
              FormControlMetadata.class, QueryHavingFilterMetadata.class,
              QueryRangeMetadata.class,
              FixedFieldRelationshipMetadata.class,
              QueryDataSourceMetadata.class, QueryFilterMetadata.class,
              LookupRelationshipMetadata.class, QueryOrderByMetadata.class })
public class MetadataBase implements Serializable {

    // Serializing a subclass also writes this class's descriptor. Changing this value makes
    // previously serialized streams fail to deserialize with an InvalidClassException.
    private static final long serialVersionUID = 1L;

}

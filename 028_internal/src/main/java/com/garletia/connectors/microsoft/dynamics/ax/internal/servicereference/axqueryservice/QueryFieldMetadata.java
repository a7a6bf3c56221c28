package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java pour QueryFieldMetadata complex type.
 *
 * <p>
 * Le fragment de schéma spécifie le contenu attendu contenu dans cette classe.
 *
 * <pre>
 * &lt;complexType name="QueryFieldMetadata"&gt;
 *   &lt;complexContent&gt;
 *     &lt;extension base="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts}MetadataBase"&gt;
 *     &lt;/extension&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QueryFieldMetadata", namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts")
@XmlSeeAlso({
    // This list is the only way JAXB discovers these subtypes. Any xsi:type that names a class not
    // reachable from here fails to map to its own class when read.
    QueryDimensionFieldMetadata.class,
    QueryEnumAttributeFieldMetadata.class,
    QueryDataFieldMetadataBase.class,
    QueryCalculatedFieldMetadata.class
})
public class QueryFieldMetadata extends MetadataBase implements Serializable
{

  // This class adds no elements and serves as a common base for the field metadata types listed
  // above.
  private final static long serialVersionUID = 1L;

}

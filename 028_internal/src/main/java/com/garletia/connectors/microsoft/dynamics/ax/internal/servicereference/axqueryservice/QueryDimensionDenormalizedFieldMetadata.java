package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java pour QueryDimensionDenormalizedFieldMetadata complex type.
 *
 * <p>
 * Le fragment de schéma spécifie le contenu attendu contenu dans cette classe.
 *
 * <pre>
 * &lt;complexType name="QueryDimensionDenormalizedFieldMetadata"&gt;
 *   &lt;complexContent&gt;
 *     &lt;extension base="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts}QueryDimensionFieldMetadata"&gt;
 *     &lt;/extension&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QueryDimensionDenormalizedFieldMetadata", namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts")
public class QueryDimensionDenormalizedFieldMetadata extends QueryDimensionFieldMetadata implements Serializable
{

  /**
   * This class adds no elements, so its XML content is exactly that of
   * QueryDimensionFieldMetadata. It exists as a distinct type so the xsi:type can select it during
   * unmarshalling.
   */
  private final static long serialVersionUID = 1L;

}

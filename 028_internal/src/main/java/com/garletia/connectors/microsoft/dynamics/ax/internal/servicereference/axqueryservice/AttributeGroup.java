package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Named group of attributes
 * <p>
 * <p>Classe Java defini pour namedAttributeGroup.
 * <p>
 * <p>Le fragment de schema suivant indique le contenu attendu figurant dans cette classe.
 * <p>
 * <pre>
 * &lt;complexType name="namedAttributeGroup">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.w3.org/2001/XMLSchema}attributeGroupType">
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "namedAttributeGroup")
@XmlRootElement(name = "attributeGroup")
public class AttributeGroup
        extends AttributeGroupType
        implements Serializable {

    /**
     * This type adds nothing to AttributeGroupType and only fixes the root element name
     * attributeGroup.
     */
    private final static long serialVersionUID = 1L;

}

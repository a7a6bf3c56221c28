package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Class for RetrieveByTopIncidentSubjectKbArticleRequest complex type.</p>
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.</p></p>
 * 
 * <pre>
 * &lt;complexType name="RetrieveByTopIncidentSubjectKbArticleRequest">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.microsoft.com/xrm/2011/Contracts}OrganizationRequest">
 *       &lt;sequence>
 *         &lt;element name="SubjectId" type="{http://schemas.microsoft.com/2003/10/Serialization/}guid" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrieveByTopIncidentSubjectKbArticleRequest", propOrder = {
    "subjectId"
})
@SuppressWarnings({"WeakerAccess"})
public class RetrieveByTopIncidentSubjectKbArticleRequest
    extends OrganizationRequest
    implements Serializable
{

    // Fixed version id; changing it breaks reading stored instances.
    private final static long serialVersionUID = 1L;
    // Not nillable, so a null subjectId leaves the element out of the XML.
    @XmlElement(name = "SubjectId")
    protected Guid subjectId;

    /**
     * Gets the value of the subjectId property.
     * 
     * @return
     *     possible object is
     *     {@link Guid }
     *     
     */
    public Guid getSubjectId() {
        // Null when SubjectId was absent.
        return subjectId;
    }

    /**
     * Sets the value of the subjectId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Guid }
     *     
     */
    public void setSubjectId(Guid value) {
        // The Guid is stored as given, without copying.
        this.subjectId = value;
    }

}

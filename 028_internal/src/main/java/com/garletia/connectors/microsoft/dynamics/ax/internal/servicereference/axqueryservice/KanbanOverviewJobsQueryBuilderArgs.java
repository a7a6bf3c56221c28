package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for KanbanOverviewJobsQueryBuilderArgs complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="KanbanOverviewJobsQueryBuilderArgs">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services}QueryBuilderArgs">
 *       &lt;sequence>
 *         &lt;element name="parmFilterOnExecutable" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="parmFilterOnStatus" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="parmFilterOnType" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="parmKanbanJobStatus" type="{http://schemas.datacontract.org/2004/07/XppClasses}LeanKanbanJobStatus" minOccurs="0"/>
 *         &lt;element name="parmKanbanJobType" type="{http://schemas.datacontract.org/2004/07/XppClasses}LeanKanbanJobType" minOccurs="0"/>
 *         &lt;element name="parmLanguageId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="parmPlanActivitiesRecId" type="{http://microsoft.com/wsdl/types/}ArrayOfanyType" minOccurs="0"/>
 *         &lt;element name="parmQueryArgs" type="{http://microsoft.com/wsdl/types/}ArrayOfanyType" minOccurs="0"/>
 *         &lt;element name="parmRulesRecId" type="{http://microsoft.com/wsdl/types/}ArrayOfanyType" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KanbanOverviewJobsQueryBuilderArgs", namespace = "http://schemas.datacontract.org/2004/07/XppClasses", propOrder = {
    "parmFilterOnExecutable",
    "parmFilterOnStatus",
    "parmFilterOnType",
    "parmKanbanJobStatus",
    "parmKanbanJobType",
    "parmLanguageId",
    "parmPlanActivitiesRecId",
    "parmQueryArgs",
    "parmRulesRecId"
})
public class KanbanOverviewJobsQueryBuilderArgs
    extends QueryBuilderArgs
    implements Serializable
{

    // Fixed serial version for Serializable compatibility.
    private static final long serialVersionUID = 1L;
    // The flags are boxed Booleans, so null means the element was omitted, which is different from
    // false. The getters return null in that case, so unboxing them straight into a boolean throws
    // NullPointerException.
    protected Boolean parmFilterOnExecutable;
    protected Boolean parmFilterOnStatus;
    protected Boolean parmFilterOnType;
    // The enum fields are not nillable. A null value leaves the element out instead of writing
    // xsi:nil.
    protected LeanKanbanJobStatus parmKanbanJobStatus;
    protected LeanKanbanJobType parmKanbanJobType;
    // Nillable elements written from a null field are sent as an explicit nil element, not left
    // out. The server therefore sees these differently from the unset flags above.
    @XmlElement(nillable = true)
    protected String parmLanguageId;
    @XmlElement(nillable = true)
    protected ArrayOfanyType parmPlanActivitiesRecId;
    @XmlElement(nillable = true)
    protected ArrayOfanyType parmQueryArgs;
    @XmlElement(nillable = true)
    protected ArrayOfanyType parmRulesRecId;

    /**
     * Gets the value of the parmFilterOnExecutable property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isParmFilterOnExecutable() {
        // The getter uses the "is" prefix because the property is Boolean, and it can return null.
        return parmFilterOnExecutable;
    }

    /**
     * Sets the value of the parmFilterOnExecutable property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setParmFilterOnExecutable(Boolean value) {
        this.parmFilterOnExecutable = value;
    }

    /**
     * Gets the value of the parmFilterOnStatus property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isParmFilterOnStatus() {
        return parmFilterOnStatus;
    }

    /**
     * Sets the value of the parmFilterOnStatus property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setParmFilterOnStatus(Boolean value) {
        this.parmFilterOnStatus = value;
    }

    /**
     * Gets the value of the parmFilterOnType property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isParmFilterOnType() {
        return parmFilterOnType;
    }

    /**
     * Sets the value of the parmFilterOnType property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setParmFilterOnType(Boolean value) {
        this.parmFilterOnType = value;
    }

    /**
     * Gets the value of the parmKanbanJobStatus property.
     * 
     * @return
     *     possible object is
     *     {@link LeanKanbanJobStatus }
     *     
     */
    public LeanKanbanJobStatus getParmKanbanJobStatus() {
        return parmKanbanJobStatus;
    }

    /**
     * Sets the value of the parmKanbanJobStatus property.
     * 
     * @param value
     *     allowed object is
     *     {@link LeanKanbanJobStatus }
     *     
     */
    public void setParmKanbanJobStatus(LeanKanbanJobStatus value) {
        this.parmKanbanJobStatus = value;
    }

    /**
     * Gets the value of the parmKanbanJobType property.
     * 
     * @return
     *     possible object is
     *     {@link LeanKanbanJobType }
     *     
     */
    public LeanKanbanJobType getParmKanbanJobType() {
        return parmKanbanJobType;
    }

    /**
     * Sets the value of the parmKanbanJobType property.
     * 
     * @param value
     *     allowed object is
     *     {@link LeanKanbanJobType }
     *     
     */
    public void setParmKanbanJobType(LeanKanbanJobType value) {
        this.parmKanbanJobType = value;
    }

    /**
     * Gets the value of the parmLanguageId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getParmLanguageId() {
        return parmLanguageId;
    }

    /**
     * Sets the value of the parmLanguageId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setParmLanguageId(String value) {
        this.parmLanguageId = value;
    }

    /**
     * Gets the value of the parmPlanActivitiesRecId property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfanyType }
     *     
     */
    public ArrayOfanyType getParmPlanActivitiesRecId() {
        return parmPlanActivitiesRecId;
    }

    /**
     * Sets the value of the parmPlanActivitiesRecId property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfanyType }
     *     
     */
    public void setParmPlanActivitiesRecId(ArrayOfanyType value) {
        this.parmPlanActivitiesRecId = value;
    }

    /**
     * Gets the value of the parmQueryArgs property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfanyType }
     *     
     */
    public ArrayOfanyType getParmQueryArgs() {
        return parmQueryArgs;
    }

    /**
     * Sets the value of the parmQueryArgs property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfanyType }
     *     
     */
    public void setParmQueryArgs(ArrayOfanyType value) {
        this.parmQueryArgs = value;
    }

    /**
     * Gets the value of the parmRulesRecId property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfanyType }
     *     
     */
    public ArrayOfanyType getParmRulesRecId() {
        return parmRulesRecId;
    }

    /**
     * Sets the value of the parmRulesRecId property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfanyType }
     *     
     */
    public void setParmRulesRecId(ArrayOfanyType value) {
        this.parmRulesRecId = value;
    }

}

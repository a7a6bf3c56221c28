package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for QueryBuilderArgs complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="QueryBuilderArgs">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="JoinPolymorphicTables" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="ReturnFlatDataSet" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="ReturnOnlyVisible" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="TimeZonePreference" type="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.UtilityLibrary.Types}TimeZonePreference" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QueryBuilderArgs", namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.QueryService", propOrder = {
        "joinPolymorphicTables",
        "returnFlatDataSet",
        "returnOnlyVisible",
        "timeZonePreference"
})
@XmlSeeAlso({
        // Every subtype that may be sent in place of this class must be listed here. An unlisted
        // subclass is not known to the JAXB context, so it cannot be marshalled as its derived
        // xsi:type, and that type cannot be read back on unmarshalling. When adding a new args
        // class, add it to this list.
        KanbanOverviewJobsQueryBuilderArgs.class,
        CustAccountQueryBuilderArgs.class,
        ProjSalesCurrencyQueryBuilderArgs.class,
        ProjCategoryQueryBuilderArgs.class,
        ProjTableQueryBuilderArgs.class,
        HierarchyLinkTableQueryBuilderArgs.class,
        ProjGroupQueryBuilderArgs.class,
        KanbanOverviewQueryBuilderArgs.class,
        VendAccountQueryBuilderArgs.class,
        ProjResourceQueryBuilderArgs.class,
        TrvProjectLookupQueryBuilderArgs.class,
        ProjUserCompanyQueryBuilderArgs.class,
        ProjCalendarQueryBuilderArgs.class,
        ProjContractQueryBuilderArgs.class,
        ProjFundingSourceQueryBuilderArgs.class,
        SrsReportProviderQueryBuilderArgs.class,
        ProjResourceTeamQueryBuilderArgs.class,
        SysWorkflowModelWorkflowQueryArgs.class,
        ProjLegalEntityCurrencyQueryBuilderArgs.class,
        SRSQueryBuilderArgs.class,
        ProjTableRecIDQueryBuilderArgs.class
})
public class QueryBuilderArgs implements Serializable {

    // Fixed version id. Subclasses serialize these base fields too, so changing them affects all
    // the listed subtypes.
    private final static long serialVersionUID = 1L;
    // Boxed Boolean, so absent, true and false stay distinct. A null is omitted, leaving the
    // service to use its own default.
    @XmlElement(name = "JoinPolymorphicTables")
    protected Boolean joinPolymorphicTables;
    // Same tri-state rule: null omits the element, while false is sent explicitly.
    @XmlElement(name = "ReturnFlatDataSet")
    protected Boolean returnFlatDataSet;
    // Same tri-state rule: null omits the element, while false is sent explicitly.
    @XmlElement(name = "ReturnOnlyVisible")
    protected Boolean returnOnlyVisible;
    // Not nillable, so a null preference drops the element. Elements are written in propOrder,
    // ahead of any subclass elements.
    @XmlElement(name = "TimeZonePreference")
    protected TimeZonePreference timeZonePreference;

    /**
     * Gets the value of the joinPolymorphicTables property.
     *
     * @return
     *     possible object is
     *     {@link Boolean }
     *
     */
    public Boolean isJoinPolymorphicTables() {
        return joinPolymorphicTables;
    }

    /**
     * Sets the value of the joinPolymorphicTables property.
     *
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *
     */
    public void setJoinPolymorphicTables(Boolean value) {
        this.joinPolymorphicTables = value;
    }

    /**
     * Gets the value of the returnFlatDataSet property.
     *
     * @return
     *     possible object is
     *     {@link Boolean }
     *
     */
    public Boolean isReturnFlatDataSet() {
        return returnFlatDataSet;
    }

    /**
     * Sets the value of the returnFlatDataSet property.
     *
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *
     */
    public void setReturnFlatDataSet(Boolean value) {
        this.returnFlatDataSet = value;
    }

    /**
     * Gets the value of the returnOnlyVisible property.
     *
     * @return
     *     possible object is
     *     {@link Boolean }
     *
     */
    public Boolean isReturnOnlyVisible() {
        return returnOnlyVisible;
    }

    /**
     * Sets the value of the returnOnlyVisible property.
     *
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *
     */
    public void setReturnOnlyVisible(Boolean value) {
        this.returnOnlyVisible = value;
    }

    /**
     * Gets the value of the timeZonePreference property.
     *
     * @return
     *     possible object is
     *     {@link TimeZonePreference }
     *
     */
    public TimeZonePreference getTimeZonePreference() {
        return timeZonePreference;
    }

    /**
     * Sets the value of the timeZonePreference property.
     *
     * @param value
     *     allowed object is
     *     {@link TimeZonePreference }
     *
     */
    public void setTimeZonePreference(TimeZonePreference value) {
        this.timeZonePreference = value;
    }

}

package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.EntityReference;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OptionSetValue;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * The elements are written in alphabetical order by field name, and that order must match the
 * order the service's schema expects.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrieveRecordWallRequest", propOrder = {
        "commentsPerPost",
        "endDate",
        "entity",
        "pageNumber",
        "pageSize",
        "source",
        "startDate",
        "type"
})
public class RetrieveRecordWallRequest
        extends OrganizationRequest
        implements Serializable {

    private final static long serialVersionUID = 1L;
    // CommentsPerPost, PageNumber and PageSize are not nillable, so any of them left null is left
    // out of the XML entirely.
    @XmlElement(name = "CommentsPerPost")
    protected Integer commentsPerPost;
    // The dateTime schema type makes JAXB write the calendar in xsd:dateTime form, and a null date
    // is left out rather than written as nil.
    @XmlElement(name = "EndDate")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar endDate;
    // A null entity is written as an explicit nil element, unlike the Integer and date fields
    // above.
    @XmlElement(name = "Entity", nillable = true)
    protected EntityReference entity;
    // The code does not check the range of the page number or page size and passes them through as
    // given.
    @XmlElement(name = "PageNumber")
    protected Integer pageNumber;
    @XmlElement(name = "PageSize")
    protected Integer pageSize;
    // Source and Type are OptionSetValue wrappers and are sent as nil when unset, so setting none
    // of the optional fields still produces both elements.
    @XmlElement(name = "Source", nillable = true)
    protected OptionSetValue source;
    // The calendar object is stored by reference, so changing it after the setter is called also
    // changes the request.
    @XmlElement(name = "StartDate")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar startDate;
    @XmlElement(name = "Type", nillable = true)
    protected OptionSetValue type;

    /**
     * Gets the value of the commentsPerPost property.
     *
     * @return possible object is
     * {@link Integer }
     */
    public Integer getCommentsPerPost() {
        return commentsPerPost;
    }

    /**
     * Sets the value of the commentsPerPost property.
     *
     * @param value allowed object is
     *              {@link Integer }
     */
    public void setCommentsPerPost(Integer value) {
        this.commentsPerPost = value;
    }

    /**
     * Gets the value of the endDate property.
     *
     * @return possible object is
     * {@link XMLGregorianCalendar }
     */
    public XMLGregorianCalendar getEndDate() {
        return endDate;
    }

    /**
     * Sets the value of the endDate property.
     *
     * @param value allowed object is
     *              {@link XMLGregorianCalendar }
     */
    public void setEndDate(XMLGregorianCalendar value) {
        this.endDate = value;
    }

    /**
     * Gets the value of the entity property.
     *
     * @return possible object is
     * {@link EntityReference }
     */
    public EntityReference getEntity() {
        return entity;
    }

    /**
     * Sets the value of the entity property.
     *
     * @param value allowed object is
     *              {@link EntityReference }
     */
    public void setEntity(EntityReference value) {
        this.entity = value;
    }

    /**
     * Gets the value of the pageNumber property.
     *
     * @return possible object is
     * {@link Integer }
     */
    public Integer getPageNumber() {
        return pageNumber;
    }

    /**
     * Sets the value of the pageNumber property.
     *
     * @param value allowed object is
     *              {@link Integer }
     */
    public void setPageNumber(Integer value) {
        this.pageNumber = value;
    }

    /**
     * Gets the value of the pageSize property.
     *
     * @return possible object is
     * {@link Integer }
     */
    public Integer getPageSize() {
        return pageSize;
    }

    /**
     * Sets the value of the pageSize property.
     *
     * @param value allowed object is
     *              {@link Integer }
     */
    public void setPageSize(Integer value) {
        this.pageSize = value;
    }

    /**
     * Gets the value of the source property.
     *
     * @return possible object is
     * {@link OptionSetValue }
     */
    public OptionSetValue getSource() {
        return source;
    }

    /**
     * Sets the value of the source property.
     *
     * @param value allowed object is
     *              {@link OptionSetValue }
     */
    public void setSource(OptionSetValue value) {
        this.source = value;
    }

    /**
     * Gets the value of the startDate property.
     *
     * @return possible object is
     * {@link XMLGregorianCalendar }
     */
    public XMLGregorianCalendar getStartDate() {
        return startDate;
    }

    /**
     * Sets the value of the startDate property.
     *
     * @param value allowed object is
     *              {@link XMLGregorianCalendar }
     */
    public void setStartDate(XMLGregorianCalendar value) {
        this.startDate = value;
    }

    /**
     * Gets the value of the type property.
     *
     * @return possible object is
     * {@link OptionSetValue }
     */
    public OptionSetValue getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     *
     * @param value allowed object is
     *              {@link OptionSetValue }
     */
    public void setType(OptionSetValue value) {
        this.type = value;
    }

}

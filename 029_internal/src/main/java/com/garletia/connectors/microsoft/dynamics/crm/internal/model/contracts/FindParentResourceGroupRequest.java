package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.arrays.ArrayOfguid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binds the fields directly, so these accessors are never used by marshalling. propOrder must
 * name existing fields exactly: renaming a field without updating it makes JAXB context creation
 * fail. ChildrenIds is always written before ParentId.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FindParentResourceGroupRequest", propOrder = {
    "childrenIds",
    "parentId"
})
public class FindParentResourceGroupRequest
    extends OrganizationRequest
    implements Serializable
{

    // Changing this value stops previously serialized instances from being deserialized.
    private final static long serialVersionUID = 1L;
    // Because the element is nillable, a null list is written as an element marked xsi:nil rather
    // than being left out.
    @XmlElement(name = "ChildrenIds", nillable = true)
    protected ArrayOfguid childrenIds;
    // The element is not nillable, so a null id omits the ParentId element entirely.
    @XmlElement(name = "ParentId")
    protected Guid parentId;

    /**
     * Gets the value of the childrenIds property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfguid }
     *     
     */
    public ArrayOfguid getChildrenIds() {
        return childrenIds;
    }

    /**
     * Sets the value of the childrenIds property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfguid }
     *     
     */
    public void setChildrenIds(ArrayOfguid value) {
        this.childrenIds = value;
    }

    /**
     * Gets the value of the parentId property.
     * 
     * @return
     *     possible object is
     *     {@link Guid }
     *     
     */
    public Guid getParentId() {
        return parentId;
    }

    /**
     * Sets the value of the parentId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Guid }
     *     
     */
    public void setParentId(Guid value) {
        this.parentId = value;
    }

}

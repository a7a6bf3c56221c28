package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ArrayOfOrganizationResources complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfOrganizationResources", propOrder = {"organizationResources"})
public class ArrayOfOrganizationResources implements Serializable {

    // Field access; the plural-looking field name in propOrder must match exactly.
    private static final long serialVersionUID = 1L;

    // nillable, so individual entries may be null.
    @XmlElement(name = "OrganizationResources", nillable = true)
    protected List<OrganizationResources> organizationResources;

    /**
     * Gets the value of the organizationResources property.
     * <p/>
     * <p/>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * <p/>
     * <p/>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getOrganizationResources().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * <p/>
     * Objects of the following type(s) are allowed in the list
     * {@link OrganizationResources }
     */
    public List<OrganizationResources> getOrganizationResources() {
        // Lazily builds an empty list so reads never see null and adds are kept.
        if (organizationResources == null) {
            organizationResources = new ArrayList<>();
        }
        return this.organizationResources;
    }

    // Stores the reference as given; a null becomes an empty list on the next get.
    public void setOrganizationResources(List<OrganizationResources> organizationResources) {
        this.organizationResources = organizationResources;
    }

}

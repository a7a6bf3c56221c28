package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ArrayOfEntitySource complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfEntitySource", propOrder = {"entitySources"})
public class ArrayOfEntitySource implements Serializable {

    // Field-access binding; propOrder must match the field name.
    private static final long serialVersionUID = 1L;

    // Not nillable, so items are not expected to be null here.
    @XmlElement(name = "EntitySource")
    protected List<EntitySource> entitySources;

    /**
     * Gets the value of the entitySources property.
     * <p/>
     * <p/>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * <p/>
     * <p/>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getEntitySources().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * <p/>
     * Objects of the following type(s) are allowed in the list
     * {@link EntitySource }
     */
    public List<EntitySource> getEntitySources() {
        // Lazily creates the list so callers can add without a null check.
        if (entitySources == null) {
            entitySources = new ArrayList<>();
        }
        return this.entitySources;
    }

    // Stores the reference as given; a null is replaced by an empty list on the next get.
    public void setEntitySources(List<EntitySource> entitySources) {
        this.entitySources = entitySources;
    }

}

package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ArrayOfObjectiveRelation complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfObjectiveRelation", propOrder = {"objectiveRelations"})
public class ArrayOfObjectiveRelation implements Serializable {

    // JAXB marshals the field, so renaming it requires updating propOrder.
    private static final long serialVersionUID = 1L;

    // nillable lets relations be sent as xsi:nil and read as null.
    @XmlElement(name = "ObjectiveRelation", nillable = true)
    protected List<ObjectiveRelation> objectiveRelations;

    /**
     * Gets the value of the objectiveRelations property.
     * <p/>
     * <p/>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * <p/>
     * <p/>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getObjectiveRelations().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * <p/>
     * Objects of the following type(s) are allowed in the list
     * {@link ObjectiveRelation }
     */
    public List<ObjectiveRelation> getObjectiveRelations() {
        // Creates the list when absent; the getter never returns null.
        if (objectiveRelations == null) {
            objectiveRelations = new ArrayList<>();
        }
        return this.objectiveRelations;
    }

    // Shares rather than copies the caller's list; null resets to lazy creation.
    public void setObjectiveRelations(List<ObjectiveRelation> objectiveRelations) {
        this.objectiveRelations = objectiveRelations;
    }

}

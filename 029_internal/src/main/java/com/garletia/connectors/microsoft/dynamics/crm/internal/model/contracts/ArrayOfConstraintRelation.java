package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ArrayOfConstraintRelation complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfConstraintRelation", propOrder = {"constraintRelations"})
public class ArrayOfConstraintRelation implements Serializable {

    // Field access: JAXB marshals the field and ignores the getter's lazy creation.
    private static final long serialVersionUID = 1L;

    // nillable lets individual relations be null in the list.
    @XmlElement(name = "ConstraintRelation", nillable = true)
    protected List<ConstraintRelation> constraintRelations;

    /**
     * Gets the value of the constraintRelations property.
     * <p/>
     * <p/>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * <p/>
     * <p/>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getConstraintRelations().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * <p/>
     * Objects of the following type(s) are allowed in the list
     * {@link ConstraintRelation }
     */
    public List<ConstraintRelation> getConstraintRelations() {
        // Ensures a non-null list; modifications through it are what gets marshalled.
        if (constraintRelations == null) {
            constraintRelations = new ArrayList<>();
        }
        return this.constraintRelations;
    }

    // Shares the caller's list rather than copying; null resets to lazy creation.
    public void setConstraintRelations(List<ConstraintRelation> constraintRelations) {
        this.constraintRelations = constraintRelations;
    }

}

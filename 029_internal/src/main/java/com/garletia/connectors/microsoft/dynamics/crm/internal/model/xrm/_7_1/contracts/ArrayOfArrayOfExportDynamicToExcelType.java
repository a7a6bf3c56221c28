package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._7_1.contracts;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This wraps a list of lists. Each inner list is its own element holding the export type entries.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfArrayOfExportDynamicToExcelType", propOrder = "arrayOfExportDynamicToExcelTypes")
public class ArrayOfArrayOfExportDynamicToExcelType implements Serializable
{

    private final static long serialVersionUID = 1L;
    /**
     * Because the element is nillable, a null entry in the list is written as a nil element rather
     * than skipped, so the position is kept.
     */
    @XmlElement(name = "ArrayOfExportDynamicToExcelType", nillable = true)
    protected List<ArrayOfExportDynamicToExcelType> arrayOfExportDynamicToExcelTypes;

    /**
     * Gets the value of the arrayOfExportDynamicToExcelTypes property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getArrayOfExportDynamicToExcelTypes().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ArrayOfExportDynamicToExcelType }
     * 
     * 
     */
    public List<ArrayOfExportDynamicToExcelType> getArrayOfExportDynamicToExcelTypes()
    {
        // The list is created on first access, so an absent element reads back as an empty list,
        // not null.
        if (arrayOfExportDynamicToExcelTypes == null)
        {
            arrayOfExportDynamicToExcelTypes = new ArrayList<ArrayOfExportDynamicToExcelType>();
        }
        return this.arrayOfExportDynamicToExcelTypes;
    }

    /**
     * The caller's list is stored by reference and is not copied. Later changes to it show up in
     * this object.
     */
    public void setArrayOfExportDynamicToExcelTypes(
        List<ArrayOfExportDynamicToExcelType> value)
    {
        this.arrayOfExportDynamicToExcelTypes = value;
    }

}

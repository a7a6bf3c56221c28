package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._7_1.contracts;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfExportDynamicToExcelType", propOrder = "exportDynamicToExcelTypes")
public class ArrayOfExportDynamicToExcelType implements Serializable
{

    private final static long serialVersionUID = 1L;
    /**
     * This element is not nillable, so a null entry here is not carried over as a nil element the
     * way the outer array's entries are.
     */
    @XmlElement(name = "ExportDynamicToExcelType")
    protected List<ExportDynamicToExcelType> exportDynamicToExcelTypes;

    /**
     * Gets the value of the exportDynamicToExcelTypes property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getExportDynamicToExcelTypes().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ExportDynamicToExcelType }
     * 
     * 
     */
    public List<ExportDynamicToExcelType> getExportDynamicToExcelTypes()
    {
        // The list is created on first access, so callers can add to it directly and never see
        // null.
        if (exportDynamicToExcelTypes == null)
        {
            exportDynamicToExcelTypes = new ArrayList<ExportDynamicToExcelType>();
        }
        return this.exportDynamicToExcelTypes;
    }

    /**
     * The given list is stored without copying, and null is accepted. The getter then recreates an
     * empty list.
     */
    public void setExportDynamicToExcelTypes(
        List<ExportDynamicToExcelType> value)
    {
        this.exportDynamicToExcelTypes = value;
    }

}

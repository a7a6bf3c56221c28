package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ArrayOfTableInformation complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ArrayOfTableInformation">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="TableInformation" type="{http://schemas.micosoft.com/dynamics/ax/aif/services/metadata/2008/10}TableInformation" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfTableInformation", propOrder = {"tableInformations"})
public class ArrayOfTableInformation implements Serializable {
	// Fixed serialization version; must stay stable for previously serialized data.
	private static final long serialVersionUID = 1L;

	// Each entry maps to one TableInformation element; a null entry is emitted as nil instead of
	// being skipped, so indexes line up on both sides.
	@XmlElement(name = "TableInformation", nillable = true)
    protected List<TableInformation> tableInformations;

    /**
     * Gets the value of the tableInformations property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the tableInformations property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getTableInformations().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link TableInformation }
     * 
     * 
     */
    public List<TableInformation> getTableInformations() {
        // Zero TableInformation elements leave the field null; the getter substitutes an empty
        // list, and that list is stored so that later additions are marshalled.
        if (tableInformations == null) {
            tableInformations = new ArrayList<TableInformation>();
        }
        return this.tableInformations;
    }

}

package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for LocalizedLabelCollection complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>{@code
 * <complexType name="LocalizedLabelCollection">
 *   <complexContent>
 *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element name="LocalizedLabel" type="{http://schemas.microsoft.com/xrm/2011/Contracts}LocalizedLabel" maxOccurs="unbounded" minOccurs="0"/>
 *       </sequence>
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * }</pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LocalizedLabelCollection", propOrder = {
    "localizedLabels"
})
public class LocalizedLabelCollection implements Serializable {

    // Keep this value fixed unless the serialized layout changes.
    private final static long serialVersionUID = 1L;
    // Entries are written in list order. Because the element is nillable, a null entry becomes a
    // nil LocalizedLabel element.
    @XmlElement(name = "LocalizedLabel", nillable = true)
    protected List<LocalizedLabel> localizedLabels;

    /**
     * Gets the value of the localizedLabels property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getLocalizedLabels().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link LocalizedLabel }
     * 
     * 
     */
    public List<LocalizedLabel> getLocalizedLabels() {
        // The list is made lazily and that one instance is kept, so adding through the getter
        // changes this object.
        if (localizedLabels == null) {
            localizedLabels = new ArrayList<LocalizedLabel>();
        }
        return this.localizedLabels;
    }

    // Stores the caller's list by reference. Passing null makes the next get return a new empty
    // list.
    public void setLocalizedLabels(List<LocalizedLabel> value) {
        this.localizedLabels = value;
    }

}

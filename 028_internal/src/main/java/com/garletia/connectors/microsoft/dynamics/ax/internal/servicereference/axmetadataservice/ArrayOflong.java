package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ArrayOflong complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ArrayOflong">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="long" type="{http://www.w3.org/2001/XMLSchema}long" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOflong", namespace = "http://schemas.microsoft.com/2003/10/Serialization/Arrays", propOrder = {"longs"})
public class ArrayOflong implements Serializable {
	// Fixed serialization version; keep it constant for compatibility with previously serialized
	// objects.
	private static final long serialVersionUID = 1L;
	
	// The element is not nillable, unlike the metadata wrappers, so a null Long entry has no nil
	// form in the XML; each value maps to one long element in the serialization namespace.
	@XmlElement(name = "long", type = Long.class)
    protected List<Long> longs;

    /**
     * Gets the value of the longs property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the longs property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getLongs().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link Long }
     * 
     * 
     */
    public List<Long> getLongs() {
        // An absent or empty sequence yields a new empty list rather than null; the list is live,
        // so values added to it are marshalled.
        if (longs == null) {
            longs = new ArrayList<Long>();
        }
        return this.longs;
    }

}

package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ArrayOfWebControlMetadata complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ArrayOfWebControlMetadata">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="WebControlMetadata" type="{http://schemas.micosoft.com/dynamics/ax/aif/services/metadata/2008/10}WebControlMetadata" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfWebControlMetadata", propOrder = {"webControlMetadatas"})
public class ArrayOfWebControlMetadata implements Serializable {
	// Fixed serialization version; altering it makes earlier serialized instances fail to load.
	private static final long serialVersionUID = 1L;

	// Each entry maps to one WebControlMetadata element; nillable makes a null entry appear as nil
	// rather than vanish, keeping positions aligned.
	@XmlElement(name = "WebControlMetadata", nillable = true)
    protected List<WebControlMetadata> webControlMetadatas;

    /**
     * Gets the value of the webControlMetadatas property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the webControlMetadatas property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getWebControlMetadatas().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link WebControlMetadata }
     * 
     * 
     */
    public List<WebControlMetadata> getWebControlMetadatas() {
        // Creates the backing list on demand so that callers never see null, including when the
        // message had zero controls.
        if (webControlMetadatas == null) {
            webControlMetadatas = new ArrayList<WebControlMetadata>();
        }
        return this.webControlMetadatas;
    }

}

/*
 * Carries the reply to the by-name extended data type metadata request. JAXB maps the root
 * response element onto this object, whose one field holds the returned metadata list.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "getExtendedDataTypeMetadataByNameResult"
})
@XmlRootElement(name = "GetExtendedDataTypeMetadataByNameResponse", namespace = "http://tempuri.org/")
public class GetExtendedDataTypeMetadataByNameResponse implements Serializable {

    private final static long serialVersionUID = 1L;
    // Without this explicit name, JAXB would look for an element spelled like the field. With
    // nillable, a null value is marshalled as an xsi:nil element rather than dropped.
    @XmlElement(name = "GetExtendedDataTypeMetadataByNameResult", namespace = "http://tempuri.org/", nillable = true)
    protected ArrayOfEdtMetadata getExtendedDataTypeMetadataByNameResult;

    /**
     * Gets the value of the getExtendedDataTypeMetadataByNameResult property.
     *
     * @return possible object is
     *         {@link ArrayOfEdtMetadata }
     */
    public ArrayOfEdtMetadata getGetExtendedDataTypeMetadataByNameResult() {
        // May return null when the response element was absent or marked nil.
        return getExtendedDataTypeMetadataByNameResult;
    }

    /**
     * Sets the value of the getExtendedDataTypeMetadataByNameResult property.
     *
     * @param value allowed object is
     *              {@link ArrayOfEdtMetadata }
     */
    public void setGetExtendedDataTypeMetadataByNameResult(ArrayOfEdtMetadata value) {
        this.getExtendedDataTypeMetadataByNameResult = value;
    }

}

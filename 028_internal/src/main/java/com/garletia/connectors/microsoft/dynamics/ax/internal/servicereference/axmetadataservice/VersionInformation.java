package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for VersionInformation.
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VersionInformation", propOrder = {"versionId"})
public class VersionInformation implements Serializable {

    // Fixed at 1; changing it makes previously serialized instances fail to deserialize.
    private static final long serialVersionUID = 1L;
    // Not nillable, so a null versionId is left out of the XML altogether rather than written as
    // an explicit nil element.
    @XmlElement(name = "VersionId")
    protected Guid versionId;

    /**
     * Gets the value of the versionId property.
     *
     * @return
     *     possible object is
     *     {@link Guid }
     *
     */
    public Guid getVersionId() {
        return versionId;
    }

    /**
     * Sets the value of the versionId property.
     *
     * @param value
     *     allowed object is
     *     {@link Guid }
     *
     */
    public void setVersionId(Guid value) {
        versionId = value;
    }

}

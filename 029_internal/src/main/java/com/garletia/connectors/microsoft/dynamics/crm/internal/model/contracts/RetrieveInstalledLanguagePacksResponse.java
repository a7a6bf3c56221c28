/*
 * Holds the reply to the installed-language-packs request. JAXB fills its one ArrayOfint field
 * from the RetrieveInstalledLanguagePacks element, and callers read that field through the getter.
 * The field is nillable, so a reply with a nil or missing element leaves it null.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.arrays.ArrayOfint;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrieveInstalledLanguagePacksResponse", propOrder = {
    "retrieveInstalledLanguagePacks"
})
public class RetrieveInstalledLanguagePacksResponse
    extends OrganizationResponse
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // Field access type means JAXB reads and writes this field directly rather than through the
    // accessors. Nillable lets a null value marshal as an explicit nil element instead of being
    // left out.
    @XmlElement(name = "RetrieveInstalledLanguagePacks", nillable = true)
    protected ArrayOfint retrieveInstalledLanguagePacks;

    /**
     * Gets the value of the retrieveInstalledLanguagePacks property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfint }
     *     
     */
    public ArrayOfint getRetrieveInstalledLanguagePacks() {
        // Returns the stored reference as is, which is null when the element was absent or nil.
        return retrieveInstalledLanguagePacks;
    }

    /**
     * Sets the value of the retrieveInstalledLanguagePacks property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfint }
     *     
     */
    public void setRetrieveInstalledLanguagePacks(ArrayOfint value) {
        this.retrieveInstalledLanguagePacks = value;
    }

}

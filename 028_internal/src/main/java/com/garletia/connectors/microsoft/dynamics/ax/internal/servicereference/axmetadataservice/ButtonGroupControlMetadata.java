package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A form control holding a group of buttons; the group's entries may be any registered
 * ButtonControlMetadata subtype.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ButtonGroupControlMetadata", propOrder = {
    "buttons"
})
public class ButtonGroupControlMetadata
    extends FormControlMetadata
    implements Serializable
{

    private static final long serialVersionUID = 1L;
    // Null both when the element is absent and when it is nil.
    @XmlElement(name = "Buttons", nillable = true)
    protected ArrayOfButtonControlMetadata buttons;

    /**
     * Gets the value of the buttons property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfButtonControlMetadata }
     *     
     */
    public ArrayOfButtonControlMetadata getButtons() {
        return buttons;
    }

    /**
     * Sets the value of the buttons property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfButtonControlMetadata }
     *     
     */
    public void setButtons(ArrayOfButtonControlMetadata value) {
        this.buttons = value;
    }

}

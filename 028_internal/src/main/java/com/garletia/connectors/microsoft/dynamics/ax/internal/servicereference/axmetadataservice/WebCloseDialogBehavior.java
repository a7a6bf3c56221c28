/*
 * Maps the metadata service's close-dialog behaviour strings to Java constants for JAXB. Each
 * constant keeps its XML string for value() and fromValue, and that string must match its
 * @XmlEnumValue.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for WebCloseDialogBehavior.
 */
@XmlType(name = "WebCloseDialogBehavior", namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums")
@XmlEnum
public enum WebCloseDialogBehavior {

    @XmlEnumValue("Auto")
    AUTO("Auto"),
    @XmlEnumValue("RefreshDataSource")
    REFRESH_DATA_SOURCE("RefreshDataSource"),
    @XmlEnumValue("RefreshPage")
    REFRESH_PAGE("RefreshPage"),
    @XmlEnumValue("Submit")
    SUBMIT("Submit"),
    /**
     * NONE is an ordinary constant for the string "None". A missing or unknown value is never
     * turned into NONE, because fromValue throws for anything that matches no string.
     */
    @XmlEnumValue("None")
    NONE("None");

    private final String value;

    WebCloseDialogBehavior(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static WebCloseDialogBehavior fromValue(String v) {
        for (WebCloseDialogBehavior c : values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}

package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response wrapper for GetStaticQuerySchema, with the same shape as GetQuerySchemaResponse but
 * bound to its own root element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "getStaticQuerySchemaResult"
})
@XmlRootElement(name = "GetStaticQuerySchemaResponse", namespace = "http://tempuri.org/")
public class GetStaticQuerySchemaResponse implements Serializable {

    private final static long serialVersionUID = 1L;
    
    // The capitalised element name must match the service's response exactly. Nillable lets the
    // result arrive as xsi:nil, which leaves this field null.
    @XmlElement(name = "GetStaticQuerySchemaResult", namespace = "http://tempuri.org/", nillable = true)
    protected GetStaticQuerySchemaResult getStaticQuerySchemaResult;

    /**
     * Gets the value of the getStaticQuerySchemaResult property.
     * 
     * @return possible object is {@link GetStaticQuerySchemaResult }
     * 
     */
    public GetStaticQuerySchemaResult getGetStaticQuerySchemaResult() {
        return getStaticQuerySchemaResult;
    }

    /**
     * Sets the value of the getStaticQuerySchemaResult property.
     * 
     * @param value allowed object is {@link GetStaticQuerySchemaResult }
     * 
     */
    public void setGetStaticQuerySchemaResult(GetStaticQuerySchemaResult value) {
        this.getStaticQuerySchemaResult = value;
    }

    // Anonymous nested type: a schema element followed by one arbitrary element. propOrder sets
    // that sequence for marshalling.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "schema",
        "any"
    })
    public static class GetStaticQuerySchemaResult implements Serializable {

        private final static long serialVersionUID = 1L;
        // Marked required, but that is not checked on unmarshal without validation, so this can
        // still be null.
        @XmlElement(required = true)
        protected Schema schema;
        // With lax handling, known elements are unmarshalled to bound classes and unknown ones
        // stay as DOM Elements, so the type varies at runtime.
        @XmlAnyElement(lax = true)
        protected Object any;

        /**
         * Gets the value of the schema property.
         * 
         * @return possible object is {@link Schema }
         * 
         */
        public Schema getSchema() {
            return schema;
        }

        /**
         * Sets the value of the schema property.
         * 
         * @param value allowed object is {@link Schema }
         * 
         */
        public void setSchema(Schema value) {
            this.schema = value;
        }

        /**
         * Gets the value of the any property.
         * 
         * @return possible object is {@link Object }
         * 
         */
        public Object getAny() {
            return any;
        }

        /**
         * Sets the value of the any property.
         * 
         * @param value allowed object is {@link Object }
         * 
         */
        public void setAny(Object value) {
            this.any = value;
        }

    }

}

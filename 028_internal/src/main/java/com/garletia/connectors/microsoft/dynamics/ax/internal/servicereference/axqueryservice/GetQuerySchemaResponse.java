package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response wrapper for GetQuerySchema. Field access means JAXB reads the fields directly, and the
 * getters and setters play no part in binding.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "getQuerySchemaResult"
})
@XmlRootElement(name = "GetQuerySchemaResponse", namespace = "http://tempuri.org/")
public class GetQuerySchemaResponse implements Serializable {

    private final static long serialVersionUID = 1L;
    
    // The explicit element name keeps the leading capital used on the wire. Without it JAXB would
    // derive the name "getQuerySchemaResult" from the field and fail to match. Nillable lets the
    // service send xsi:nil.
    @XmlElement(name = "GetQuerySchemaResult", namespace = "http://tempuri.org/", nillable = true)
    protected GetQuerySchemaResult getQuerySchemaResult;

    /**
     * Gets the value of the getQuerySchemaResult property.
     * 
     * @return possible object is {@link GetQuerySchemaResult }
     * 
     */
    public GetQuerySchemaResult getGetQuerySchemaResult() {
        return getQuerySchemaResult;
    }

    /**
     * Sets the value of the getQuerySchemaResult property.
     * 
     * @param value allowed object is {@link GetQuerySchemaResult }
     * 
     */
    public void setGetQuerySchemaResult(GetQuerySchemaResult value) {
        this.getQuerySchemaResult = value;
    }

    // Nested anonymous type holding the result payload: a schema element followed by any further
    // element, in that order.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "schema",
        "any"
    })
    public static class GetQuerySchemaResult implements Serializable {

        private final static long serialVersionUID = 1L;
        // Required, yet JAXB does not enforce this on unmarshal unless schema validation is turned
        // on, so a missing element still yields null.
        @XmlElement(required = true)
        protected Schema schema;
        // Lax means the trailing element becomes a bound object when its name is known to the
        // JAXBContext, and otherwise stays a DOM Element. Callers must check the runtime type.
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

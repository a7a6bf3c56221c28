package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for notation complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="notation">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.w3.org/2001/XMLSchema}annotated">
 *       &lt;attribute name="name" use="required" type="{http://www.w3.org/2001/XMLSchema}NCName" />
 *       &lt;attribute name="public" type="{http://www.w3.org/2001/XMLSchema}public" />
 *       &lt;attribute name="system" type="{http://www.w3.org/2001/XMLSchema}anyURI" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "notation", namespace = "http://www.w3.org/2001/XMLSchema")
public class Notation extends Annotated implements Serializable
{

    /**
     * Kept at 1 so serialized instances stay compatible while the fields do not change.
     */
    private final static long serialVersionUID = 1L;
    /**
     * The schema marks name as required, but the setter accepts null; marshalling a Notation whose
     * name is null omits the attribute, and the output then fails schema validation.
     */
    @XmlAttribute(name = "name", required = true)
    protected NCName name;
    /**
     * The leading underscore is there because public is a Java keyword; the XML attribute name
     * stays "public".
     */
    @XmlAttribute(name = "public")
    protected Public _public;
    /**
     * The URI is held as a plain String, so no syntax check is made on set or on unmarshal.
     */
    @XmlAttribute(name = "system")
    @XmlSchemaType(name = "anyURI")
    protected String system;

    /**
     * Gets the value of the name property.
     *
     * @return possible object is {@link NCName }
     */
    public NCName getName()
    {
        return name;
    }

    /**
     * Sets the value of the name property.
     *
     * @param value allowed object is {@link NCName }
     */
    public void setName(NCName value)
    {
        this.name = value;
    }

    /**
     * Gets the value of the public property.
     *
     * @return possible object is {@link Public }
     */
    public Public getPublic()
    {
        return _public;
    }

    /**
     * Sets the value of the public property.
     *
     * @param value allowed object is {@link Public }
     */
    public void setPublic(Public value)
    {
        this._public = value;
    }

    /**
     * Gets the value of the system property.
     *
     * @return possible object is {@link String }
     */
    public String getSystem()
    {
        return system;
    }

    /**
     * Sets the value of the system property.
     *
     * @param value allowed object is {@link String }
     */
    public void setSystem(String value)
    {
        this.system = value;
    }

}

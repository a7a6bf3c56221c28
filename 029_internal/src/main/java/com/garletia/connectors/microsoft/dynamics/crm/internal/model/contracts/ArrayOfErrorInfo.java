package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ArrayOfErrorInfo complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfErrorInfo", propOrder = {"errorInfos"})
public class ArrayOfErrorInfo implements Serializable {

    // JAXB binds the field directly, so propOrder depends on its name.
    private static final long serialVersionUID = 1L;

    // nillable means null error entries can occur.
    @XmlElement(name = "ErrorInfo", nillable = true)
    protected List<ErrorInfo> errorInfos;

    /**
     * Gets the value of the errorInfos property.
     * <p/>
     * <p/>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * <p/>
     * <p/>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getErrorInfos().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * <p/>
     * Objects of the following type(s) are allowed in the list
     * {@link ErrorInfo }
     */
    public List<ErrorInfo> getErrorInfos() {
        // Never returns null; the list returned is the one marshalled.
        if (errorInfos == null) {
            errorInfos = new ArrayList<>();
        }
        return this.errorInfos;
    }

    // Keeps the caller's list by reference; null is allowed.
    public void setErrorInfos(List<ErrorInfo> errorInfos) {
        this.errorInfos = errorInfos;
    }

}

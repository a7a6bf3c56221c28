/*
 * JAXB binding for a service fault that adds a nested fault and a trace string to what
 * BaseServiceFault carries. Because innerFault has this same type, an unmarshalled fault forms a
 * chain that callers walk by calling getInnerFault until it returns null. The XmlSeeAlso entry
 * adds ExecuteTransactionFault to the JAXB context, so that subclass can be read or written
 * wherever this type is expected.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._7_1.contracts.ExecuteTransactionFault;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OrganizationServiceFault", propOrder = {
		"innerFault",
		"traceText"
})
@XmlSeeAlso({
	ExecuteTransactionFault.class
})
public class OrganizationServiceFault
    extends BaseServiceFault
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // Nillable: an element marked nil and a missing element both read back as null, and null is
    // what ends the chain of nested faults.
    @XmlElement(name = "InnerFault", nillable = true)
    protected OrganizationServiceFault innerFault;
    @XmlElement(name = "TraceText", nillable = true)
    protected String traceText;

    
    public OrganizationServiceFault getInnerFault() {
        return innerFault;
    }

    
    public void setInnerFault(OrganizationServiceFault value) {
        this.innerFault = value;
    }

    
    public String getTraceText() {
        return traceText;
    }

    
    public void setTraceText(String value) {
        this.traceText = value;
    }

}

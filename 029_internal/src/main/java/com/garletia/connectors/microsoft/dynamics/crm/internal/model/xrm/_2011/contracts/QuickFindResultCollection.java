/*
 * JAXB binding that wraps quick-find results as a flat sequence of QuickFindResult elements. The
 * getter creates the backing list lazily.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QuickFindResultCollection", propOrder = {
		"quickFindResults"
})
public class QuickFindResultCollection
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // Nillable list elements mean that an element marked nil is unmarshalled as a null entry in
    // the list, so readers should allow for nulls.
    @XmlElement(name = "QuickFindResult", nillable = true)
    protected List<QuickFindResult> quickFindResults;

    // Returns the same live list on every call and creates it empty when it is unset. Anything
    // added through the returned list is what gets marshalled.
    public List<QuickFindResult> getQuickFindResults() {
        if (quickFindResults == null) {
            quickFindResults = new ArrayList<QuickFindResult>();
        }
        return this.quickFindResults;
    }
    
    public void setQuickFindResults(List<QuickFindResult> value) {
        this.quickFindResults = value;
    }

}

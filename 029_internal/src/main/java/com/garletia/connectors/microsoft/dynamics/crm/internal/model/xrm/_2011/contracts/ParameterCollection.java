/*
 * JAXB binding that holds request parameters as an ordered list of string-keyed pairs. Each pair
 * is written as a repeated KeyValuePairOfstringanyType element with no wrapper element around
 * them. Callers fill the collection through the live list that the getter returns, while the
 * setter swaps in a whole list.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model._07.system_collections.KeyValuePairOfstringanyType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ParameterCollection", propOrder = {
		"keyValuePairOfstringanyTypes"
})
public class ParameterCollection
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    @XmlElement(name = "KeyValuePairOfstringanyType")
    protected List<KeyValuePairOfstringanyType> keyValuePairOfstringanyTypes;

    // Creates an empty list on first access, so this getter never returns null even after the
    // setter is given null. Nothing here rejects two pairs that share a key, and their order in
    // the list is the order written.
    public List<KeyValuePairOfstringanyType> getKeyValuePairOfstringanyTypes() {
        if (keyValuePairOfstringanyTypes == null) {
            keyValuePairOfstringanyTypes = new ArrayList<KeyValuePairOfstringanyType>();
        }
        return this.keyValuePairOfstringanyTypes;
    }
    
    public void setKeyValuePairOfstringanyTypes(List<KeyValuePairOfstringanyType> value) {
        this.keyValuePairOfstringanyTypes = value;
    }

}

package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ArrayOfQueryExpression complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfQueryExpression", propOrder = {"queryExpressions"})
public class ArrayOfQueryExpression implements Serializable {

    // Serialized form is versioned by this constant; keep it in step with field changes.
    private static final long serialVersionUID = 1L;
    @XmlElement(name = "QueryExpression", nillable = true)
    protected List<QueryExpression> queryExpressions;

    /**
     * Gets the value of the queryExpressions property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getQueryExpressions().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link QueryExpression }
     * 
     * 
     */
  public List<QueryExpression> getQueryExpressions() {
    // Lazy creation means callers never see null, even if no QueryExpression elements were read.
    if (queryExpressions == null) {
      queryExpressions = new ArrayList<QueryExpression>();
    }
    // Returns the stored list, not a copy, so edits made through it are marshalled.
    return this.queryExpressions;
  }

  public void setQueryExpressions(List<QueryExpression> value) {
    // Keeps the given list itself; passing null makes the next get create a new empty list.
    queryExpressions = value;
  }

}

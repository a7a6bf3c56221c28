package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java defini pour ArrayOfDataSourceRecordLimit complex type.
 * <p>
 * <p>Le fragment de schema suivant indique le contenu attendu figurant dans cette classe.
 * <p>
 * <pre>
 * &lt;complexType name="ArrayOfDataSourceRecordLimit">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="DataSourceRecordLimit" type="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.QueryService}DataSourceRecordLimit" maxOccurs="unbounded" minOccurs="0" form="qualified" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfDataSourceRecordLimit", namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.QueryService", propOrder = {"dataSourceRecordLimits"})
public class ArrayOfDataSourceRecordLimit
        implements Serializable {

    private final static long serialVersionUID = 1L;
    // Entries may be null; with nillable = true each null becomes an xsi:nil element, so a list of
    // three with one null still writes three elements.
    @XmlElement(name = "DataSourceRecordLimit", nillable = true)
    protected List<DataSourceRecordLimit> dataSourceRecordLimits;

    /**
     * Gets the value of the dataSourceRecordLimits property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the dataSourceRecordLimits property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDataSourceRecordLimits().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DataSourceRecordLimit }
     */
    public List<DataSourceRecordLimit> getDataSourceRecordLimits() {
        // The list is created on first access, so this getter never returns null, but an
        // unmarshalled object with no elements holds null until it is called.
        if (dataSourceRecordLimits == null) {
            dataSourceRecordLimits = new ArrayList<DataSourceRecordLimit>();
        }
        return this.dataSourceRecordLimits;
    }

}

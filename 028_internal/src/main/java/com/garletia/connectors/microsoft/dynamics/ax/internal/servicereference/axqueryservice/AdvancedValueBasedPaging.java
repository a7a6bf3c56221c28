package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java defini pour AdvancedValueBasedPaging complex type.
 * <p>
 * <p>Le fragment de schema suivant indique le contenu attendu figurant dans cette classe.
 * <p>
 * <pre>
 * &lt;complexType name="AdvancedValueBasedPaging">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.QueryService}ValueBasedPagingBase">
 *       &lt;sequence>
 *         &lt;element name="RecordLimits" type="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.QueryService}ArrayOfDataSourceRecordLimit" minOccurs="0" form="qualified"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AdvancedValueBasedPaging", namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.QueryService", propOrder = {"recordLimits"})
public class AdvancedValueBasedPaging
        extends ValueBasedPagingBase
        implements Serializable {

    // The class keeps serialVersionUID at 1L, so a field added or removed here must keep
    // Java-serialized forms compatible or change this value.
    private static final long serialVersionUID = 1L;
    // nillable = true lets the element go out as xsi:nil when recordLimits is null, instead of
    // being left out as minOccurs="0" alone would allow.
    @XmlElement(name = "RecordLimits", nillable = true)
    protected ArrayOfDataSourceRecordLimit recordLimits;

    /**
     * Obtient la valeur de la proprit recordLimits.
     *
     * @return possible object is
     * {@link ArrayOfDataSourceRecordLimit }
     */
    public ArrayOfDataSourceRecordLimit getRecordLimits() {
        return recordLimits;
    }

    /**
     * Dfinit la valeur de la proprit recordLimits.
     *
     * @param value allowed object is
     *              {@link ArrayOfDataSourceRecordLimit }
     */
    public void setRecordLimits(ArrayOfDataSourceRecordLimit value) {
        // The reference is stored as given, so later changes to the passed list object show up in
        // this paging object.
        this.recordLimits = value;
    }

}

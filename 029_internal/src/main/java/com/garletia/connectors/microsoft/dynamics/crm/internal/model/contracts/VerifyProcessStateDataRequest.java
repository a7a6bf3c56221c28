package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.EntityReference;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java pour VerifyProcessStateDataRequest complex type.
 * 
 * <p>Le fragment de schéma suivant indique le contenu attendu figurant dans cette classe.
 * 
 * <pre>
 * &lt;complexType name="VerifyProcessStateDataRequest">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://schemas.microsoft.com/xrm/2011/Contracts}OrganizationRequest">
 *       &lt;sequence>
 *         &lt;element name="ProcessState" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="Target" type="{http://schemas.microsoft.com/xrm/2011/Contracts}EntityReference" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VerifyProcessStateDataRequest", propOrder = {
    "processState",
    "target"
})
public class VerifyProcessStateDataRequest
    extends OrganizationRequest implements Serializable
{

    // Keep this serialVersionUID unchanged while the two fields stay the same.
    private static final long serialVersionUID = 1L;
    // ProcessState is nillable, so a null value is sent as xsi:nil. Per propOrder it is written
    // before Target.
    @XmlElement(name = "ProcessState", nillable = true)
    protected String processState;
    // Target is an EntityReference rather than a full Entity, and it is nillable as well.
    @XmlElement(name = "Target", nillable = true)
    protected EntityReference target;

    /**
     * Obtient la valeur de la propriété processState.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getProcessState() {
        // Returns null if ProcessState was absent or nil.
        return processState;
    }

    /**
     * Définit la valeur de la propriété processState.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setProcessState(String value) {
        // The string is stored unchecked.
        this.processState = value;
    }

    /**
     * Obtient la valeur de la propriété target.
     * 
     * @return
     *     possible object is
     *     {@link EntityReference }
     *     
     */
    public EntityReference getTarget() {
        // Returns null if Target was absent or nil.
        return target;
    }

    /**
     * Définit la valeur de la propriété target.
     * 
     * @param value
     *     allowed object is
     *     {@link EntityReference }
     *     
     */
    public void setTarget(EntityReference value) {
        // The reference object is stored without copying.
        this.target = value;
    }

}

package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Response schema for the ApplyRecordCreationAndUpdateRuleResponse message
 *
 *
 *
 * <p>
 * Java class for ApplyRecordCreationAndUpdateRuleResponse complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType name="ApplyRecordCreationAndUpdateRuleResponse">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.microsoft.com/xrm/2011/Contracts}OrganizationResponse">
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ApplyRecordCreationAndUpdateRuleResponse")
public class ApplyRecordCreationAndUpdateRuleResponse extends OrganizationResponse implements Serializable {

	/**
	 * No fields of its own; it only binds the reply to its schema type name.
	 */
	private static final long serialVersionUID = 1L;

}

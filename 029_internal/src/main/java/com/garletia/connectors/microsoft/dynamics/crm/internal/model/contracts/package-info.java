/**
 * Maps this package's JAXB types and their child elements to the CRM 2011 Contracts namespace,
 * qualified.
 */
@XmlSchema(namespace = "http://schemas.microsoft.com/crm/2011/Contracts", elementFormDefault = XmlNsForm.QUALIFIED)
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;

/**
 * Binds the JAXB types in this package to the Microsoft.Crm.Sdk.Messages data-contract namespace,
 * with qualified elements.
 */
@XmlSchema(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Crm.Sdk.Messages", elementFormDefault = XmlNsForm.QUALIFIED)
package com.garletia.connectors.microsoft.dynamics.crm.internal.model._07.microsoft_crm_sdk;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;

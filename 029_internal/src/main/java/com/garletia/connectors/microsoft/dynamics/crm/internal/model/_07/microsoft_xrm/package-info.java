/**
 * Binds the JAXB types in this package to the Microsoft.Xrm.Sdk data-contract namespace, with
 * qualified elements.
 */
@XmlSchema(namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Xrm.Sdk", elementFormDefault = XmlNsForm.QUALIFIED)
package com.garletia.connectors.microsoft.dynamics.crm.internal.model._07.microsoft_xrm;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;

/**
 * Binds the JAXB types in this package to the System.Collections.Generic data-contract namespace,
 * with qualified elements.
 */
@XmlSchema(namespace = "http://schemas.datacontract.org/2004/07/System.Collections.Generic", elementFormDefault = XmlNsForm.QUALIFIED)
package com.garletia.connectors.microsoft.dynamics.crm.internal.model._07.system_collections;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;

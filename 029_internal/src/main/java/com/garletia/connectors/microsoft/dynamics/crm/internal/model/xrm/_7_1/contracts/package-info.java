/**
 * Binds this package's types to the xrm 7.1 Contracts namespace, with namespace-qualified local
 * elements.
 */
@XmlSchema(namespace = "http://schemas.microsoft.com/xrm/7.1/Contracts", elementFormDefault = XmlNsForm.QUALIFIED)
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._7_1.contracts;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;

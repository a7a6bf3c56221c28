/**
 * Puts every JAXB type in this package in the 2012 Contracts namespace, with local elements
 * namespace-qualified.
 */
@XmlSchema(namespace = "http://schemas.microsoft.com/xrm/2012/Contracts", elementFormDefault = XmlNsForm.QUALIFIED)
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2012.contracts;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;

/**
 * Places all JAXB-bound types of this package in one XML namespace and qualifies their local
 * elements.
 */
@XmlSchema(namespace = "http://schemas.microsoft.com/xrm/2014/Contracts", elementFormDefault = XmlNsForm.QUALIFIED)
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2014.contracts;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;

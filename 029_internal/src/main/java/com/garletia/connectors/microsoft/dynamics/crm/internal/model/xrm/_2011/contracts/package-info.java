/**
 * Puts every JAXB class in this package into that schema namespace, qualifying their local
 * elements too.
 */
@XmlSchema(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", elementFormDefault = XmlNsForm.QUALIFIED)
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;

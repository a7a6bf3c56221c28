/**
 * Puts the JAXB types in this package into the given schema namespace, and qualifies their local
 * elements with that namespace when read or written.
 */
@XmlSchema(namespace = "http://schemas.microsoft.com/xrm/7.1/Metadata", elementFormDefault = XmlNsForm.QUALIFIED)
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._7_1.metadata;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;

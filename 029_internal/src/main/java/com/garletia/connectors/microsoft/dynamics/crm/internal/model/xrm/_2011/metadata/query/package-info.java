/**
 * Puts every mapped class in this package in its own namespace; QUALIFIED also namespaces local
 * elements.
 */
@XmlSchema(namespace = "http://schemas.microsoft.com/xrm/2011/Metadata/Query", elementFormDefault = XmlNsForm.QUALIFIED)
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.metadata.query;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;

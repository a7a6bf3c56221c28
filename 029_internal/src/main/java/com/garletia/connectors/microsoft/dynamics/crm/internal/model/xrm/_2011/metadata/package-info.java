/**
 * Places every mapped class in this package in one XML namespace; QUALIFIED makes local elements
 * carry that namespace too.
 */
@XmlSchema(namespace = "http://schemas.microsoft.com/xrm/2011/Metadata", elementFormDefault = XmlNsForm.QUALIFIED)
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.metadata;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;

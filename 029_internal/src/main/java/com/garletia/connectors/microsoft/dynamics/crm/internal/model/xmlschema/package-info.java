/**
 * Sets the XML Schema namespace as the default namespace for the types bound in this package.
 */
@XmlSchema(namespace = "http://www.w3.org/2001/XMLSchema")
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xmlschema;

import javax.xml.bind.annotation.XmlSchema;

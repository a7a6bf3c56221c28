/*
 * Empty registry that marks this package for JAXB and has no factory methods.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xmlschema;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {
}

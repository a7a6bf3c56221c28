/**
 * Gives this package's types, such as Char and Duration, the Serialization namespace.
 */
@XmlSchema(namespace = "http://schemas.microsoft.com/2003/10/Serialization/")
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization;

import javax.xml.bind.annotation.XmlSchema;

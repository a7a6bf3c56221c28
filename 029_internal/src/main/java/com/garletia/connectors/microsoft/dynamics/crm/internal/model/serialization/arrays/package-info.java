/**
 * Array wrappers and their qualified item elements, like int or guid, use the Serialization Arrays
 * namespace.
 */
@XmlSchema(namespace = "http://schemas.microsoft.com/2003/10/Serialization/Arrays", elementFormDefault = XmlNsForm.QUALIFIED)
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.arrays;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;

/*
 * Registers the MQTT extension with the Mule runtime under the mqtt XML prefix, tying together the
 * publish operation, the message listener source, the connection provider and the MQTT error
 * types.
 */
package com.garletia.connectors.mqtt.internal;

import com.garletia.connectors.mqtt.internal.error.MQTTError;

import org.mule.runtime.api.meta.Category;
import org.mule.runtime.extension.api.annotation.Extension;
import org.mule.runtime.extension.api.annotation.Operations;
import org.mule.runtime.extension.api.annotation.Sources;
import org.mule.runtime.extension.api.annotation.connectivity.ConnectionProviders;
import org.mule.runtime.extension.api.annotation.dsl.xml.Xml;
import org.mule.runtime.extension.api.annotation.error.ErrorTypes;
import org.mule.runtime.extension.api.annotation.license.RequiresEnterpriseLicense;

@Xml(prefix = "mqtt")
@Extension(name = "MQTT", category = Category.SELECT)
@Operations(MQTTOperations.class)
@ConnectionProviders({
                         // The only provider listed, so every config of this extension uses
                         // MQTTConnectionProvider.
                         MQTTConnectionProvider.class
})
@Sources(MQTTListener.class)
@ErrorTypes(MQTTError.class)
@RequiresEnterpriseLicense(allowEvaluationLicense = true)
public class MQTTConnector {

}

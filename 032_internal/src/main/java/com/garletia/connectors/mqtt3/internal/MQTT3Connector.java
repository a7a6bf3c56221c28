package com.garletia.connectors.mqtt3.internal;

import com.garletia.connectors.mqtt3.api.clientId.ClientIDGenerator;
import com.garletia.connectors.mqtt3.api.clientId.DefaultClientIDGenerator;
import com.garletia.connectors.mqtt3.internal.connection.provider.MQTT3FailOverConnectionProvider;
import com.garletia.connectors.mqtt3.internal.exceptions.MQTT3Error;
import com.garletia.connectors.mqtt3.internal.source.MQTT3MessageListener;

import org.mule.runtime.extension.api.annotation.Extension;
import org.mule.runtime.extension.api.annotation.Sources;
import org.mule.runtime.extension.api.annotation.SubTypeMapping;
import org.mule.runtime.extension.api.annotation.connectivity.ConnectionProviders;
import org.mule.runtime.extension.api.annotation.dsl.xml.Xml;
import org.mule.runtime.extension.api.annotation.error.ErrorTypes;

/**
 * The MQTT3 extension: the fail-over connection provider and the listener source.
 */
@Xml(prefix = "mqtt3")
@Extension(name = "MQTT3")
@ConnectionProviders(MQTT3FailOverConnectionProvider.class)
@Sources(MQTT3MessageListener.class)
@ErrorTypes(MQTT3Error.class)
@SubTypeMapping(baseType = ClientIDGenerator.class, subTypes = DefaultClientIDGenerator.class)
public class MQTT3Connector {
}

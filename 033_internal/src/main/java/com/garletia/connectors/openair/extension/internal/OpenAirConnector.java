package com.garletia.connectors.openair.extension.internal;

import com.garletia.connectors.openair.extension.internal.config.OpenAirConfig;

import org.mule.runtime.extension.api.annotation.Configurations;
import org.mule.runtime.extension.api.annotation.Extension;
import org.mule.runtime.extension.api.annotation.dsl.xml.Xml;

/**
 * The OpenAir extension: its one configuration, with the login connection provider and the operations.
 */
@Xml(prefix = "openair")
@Extension(name = "OpenAir")
@Configurations(OpenAirConfig.class)
public class OpenAirConnector {

}

package com.garletia.connectors.zendesk.internal.extension;

import com.garletia.connectivity.rest.commons.api.error.RestError;
import com.garletia.connectors.zendesk.internal.config.ZendeskConfiguration;

import org.mule.runtime.extension.api.annotation.Configurations;
import org.mule.runtime.extension.api.annotation.Extension;
import org.mule.runtime.extension.api.annotation.dsl.xml.Xml;
import org.mule.runtime.extension.api.annotation.error.ErrorTypes;

/**
 * The Zendesk connector: its one configuration lists the providers, operations and sources.
 */
@Extension(name = "Zendesk")
@Xml(prefix = "zendesk")
@Configurations(ZendeskConfiguration.class)
@ErrorTypes(RestError.class)
public class ZendeskConnector {
}

package com.garletia.connectors.jira.internal.extension;

import com.garletia.connectivity.rest.commons.api.error.RestError;
import com.garletia.connectors.jira.internal.config.JiraConfiguration;

import org.mule.runtime.extension.api.annotation.Extension;
import org.mule.runtime.extension.api.annotation.Configurations;
import org.mule.runtime.extension.api.annotation.dsl.xml.Xml;
import org.mule.runtime.extension.api.annotation.error.ErrorTypes;

/**
 * The Jira Cloud connector: one configuration listing its operations, providers and sources.
 */
@Xml(prefix = "jira")
@Extension(name = "Jira")
@Configurations(JiraConfiguration.class)
@ErrorTypes(RestError.class)
public class JiraConnector {
}

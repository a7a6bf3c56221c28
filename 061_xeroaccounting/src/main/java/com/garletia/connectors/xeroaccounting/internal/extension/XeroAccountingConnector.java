package com.garletia.connectors.xeroaccounting.internal.extension;

import com.garletia.connectivity.rest.commons.api.error.RestError;
import com.garletia.connectors.xeroaccounting.internal.config.XeroAccountingConfiguration;

import org.mule.runtime.extension.api.annotation.Configurations;
import org.mule.runtime.extension.api.annotation.Extension;
import org.mule.runtime.extension.api.annotation.dsl.xml.Xml;
import org.mule.runtime.extension.api.annotation.error.ErrorTypes;

/**
 * The Xero Accounting connector, under the XML prefix "xero-accounting": its one configuration and
 * the RestError types.
 */
@Extension(name = "Xero Accounting")
@Xml(prefix = "xero-accounting")
@Configurations(XeroAccountingConfiguration.class)
@ErrorTypes(RestError.class)
public class XeroAccountingConnector {}

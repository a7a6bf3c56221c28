/*
 * Declares the connector extension to the runtime: its display name and category, the gmail XML
 * prefix, GmailConfiguration as its only configuration, RestError as its error types, and an
 * enterprise license requirement that evaluation licenses also satisfy.
 */
package com.garletia.connectors.internal.extension;

import com.garletia.connectivity.rest.commons.api.error.RestError;
import com.garletia.connectors.internal.config.GmailConfiguration;

import org.mule.runtime.api.meta.Category;
import org.mule.runtime.extension.api.annotation.Configurations;
import org.mule.runtime.extension.api.annotation.Extension;
import org.mule.runtime.extension.api.annotation.dsl.xml.Xml;
import org.mule.runtime.extension.api.annotation.error.ErrorTypes;
import org.mule.runtime.extension.api.annotation.license.RequiresEnterpriseLicense;

@Extension(name = "Gmail Connector", category = Category.SELECT)
@Xml(prefix = "gmail")
@Configurations(GmailConfiguration.class)
@ErrorTypes(RestError.class)
@RequiresEnterpriseLicense(allowEvaluationLicense = true)
public class GmailConnector {
}

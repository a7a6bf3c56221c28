/*
 * Declares the Mule extension entry point. The empty class only carries annotations, which
 * register the two configuration types, set the XML prefix used in flows, expose RestError as the
 * error types, and require an enterprise license while still allowing evaluation licenses.
 */
package com.garletia.connectors.sdc.internal.extension;

import com.garletia.connectivity.rest.commons.api.error.RestError;
import com.garletia.connectors.sdc.internal.config.SalesforceDataCloudConfiguration;
import com.garletia.connectors.sdc.internal.config.WebhookSourceConfig;

import org.mule.runtime.api.meta.Category;
import org.mule.runtime.extension.api.annotation.Configurations;
import org.mule.runtime.extension.api.annotation.Extension;
import org.mule.runtime.extension.api.annotation.dsl.xml.Xml;
import org.mule.runtime.extension.api.annotation.error.ErrorTypes;
import org.mule.runtime.extension.api.annotation.license.RequiresEnterpriseLicense;

@Extension(name = "Salesforce CDP", category = Category.SELECT, vendor = "Salesforce")
@Xml(prefix = "sdc")
@Configurations({SalesforceDataCloudConfiguration.class, WebhookSourceConfig.class})
@ErrorTypes(RestError.class)
@RequiresEnterpriseLicense(allowEvaluationLicense = true)
public class SalesforceDataCloudConnector {
}

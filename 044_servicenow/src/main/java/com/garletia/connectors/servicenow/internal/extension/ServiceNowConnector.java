package com.garletia.connectors.servicenow.internal.extension;

import com.garletia.connectors.servicenow.internal.config.ServiceNowConfig;
import com.garletia.connectors.servicenow.internal.error.ServiceNowErrorType;
import com.garletia.connectors.servicenow.internal.transport.CustomHttpTransportConfiguration;
import com.garletia.connectors.servicenow.internal.transport.CustomTransportConfiguration;
import com.garletia.connectors.servicenow.internal.transport.DefaultHttpTransportConfiguration;

import org.mule.runtime.api.meta.Category;
import org.mule.runtime.extension.api.annotation.Configurations;
import org.mule.runtime.extension.api.annotation.Extension;
import org.mule.runtime.extension.api.annotation.SubTypeMapping;
import org.mule.runtime.extension.api.annotation.dsl.xml.Xml;
import org.mule.runtime.extension.api.annotation.error.ErrorTypes;
import org.mule.runtime.extension.api.annotation.license.RequiresEnterpriseLicense;

/**
 * This is the main class of an extension, and is the entry point from which configurations,
 * {@link org.mule.runtime.extension.api.connectivity.ConnectionProvider} and operations are
 * declared.
 */
@Extension(name = "ServiceNow", category = Category.SELECT)
@RequiresEnterpriseLicense(allowEvaluationLicense = true)
@Xml(prefix = "servicenow")
@Configurations(ServiceNowConfig.class)
@ErrorTypes(ServiceNowErrorType.class)
@SubTypeMapping(
    baseType = CustomTransportConfiguration.class,
    subTypes = {CustomHttpTransportConfiguration.class, DefaultHttpTransportConfiguration.class})
public class ServiceNowConnector {

}

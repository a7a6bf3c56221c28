/*
 * Declares the Mule extension for the connector. The class body is empty: its annotations do the
 * work, naming the XML prefix, the category and the license rule, and registering
 * DynamicsCRMConfig as the configuration and DynamicsCRMErrorType as the error types.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.extension;

import com.garletia.connectors.microsoft.dynamics.crm.internal.config.DynamicsCRMConfig;
import com.garletia.connectors.microsoft.dynamics.crm.internal.error.DynamicsCRMErrorType;

import org.mule.runtime.api.meta.Category;
import org.mule.runtime.extension.api.annotation.Configurations;
import org.mule.runtime.extension.api.annotation.Extension;
import org.mule.runtime.extension.api.annotation.dsl.xml.Xml;
import org.mule.runtime.extension.api.annotation.error.ErrorTypes;
import org.mule.runtime.extension.api.annotation.license.RequiresEnterpriseLicense;

/**
 * The prefix is the tag used for this connector's elements in Mule XML. The license annotation
 * also accepts an evaluation license, not just a full enterprise one.
 */
@Xml(prefix = "microsoft-dynamics-crm")
@Extension(name = "Microsoft Dynamics CRM", category = Category.SELECT)
@RequiresEnterpriseLicense(allowEvaluationLicense = true)
@Configurations(DynamicsCRMConfig.class)
@ErrorTypes(DynamicsCRMErrorType.class)
public class DynamicsCRMExtension {

}

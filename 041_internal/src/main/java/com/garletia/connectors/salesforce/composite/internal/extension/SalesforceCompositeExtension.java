/*
 * Mule extension entry point with no code, only annotations. They register the XML prefix, the
 * single configuration class and the error types that operations may raise. They also require an
 * enterprise license, though an evaluation license is accepted.
 */
package com.garletia.connectors.salesforce.composite.internal.extension;

import com.garletia.connectors.salesforce.composite.internal.config.SalesforceCompositeConfig;
import com.garletia.connectors.salesforce.composite.internal.error.CompositeErrorType;

import org.mule.runtime.api.meta.Category;
import org.mule.runtime.extension.api.annotation.Configurations;
import org.mule.runtime.extension.api.annotation.Extension;
import org.mule.runtime.extension.api.annotation.dsl.xml.Xml;
import org.mule.runtime.extension.api.annotation.error.ErrorTypes;
import org.mule.runtime.extension.api.annotation.license.RequiresEnterpriseLicense;

/**
 * Element names in flows start with this prefix, so changing it breaks existing flow XML.
 */
@Xml(prefix = "salesforce-composite")
@Extension(name = "Salesforce Composite", category = Category.SELECT)
@RequiresEnterpriseLicense(allowEvaluationLicense = true)
@Configurations(SalesforceCompositeConfig.class)
@ErrorTypes(CompositeErrorType.class)
public class SalesforceCompositeExtension {}

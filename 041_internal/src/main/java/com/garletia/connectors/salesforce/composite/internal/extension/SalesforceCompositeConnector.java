/*
 * Declares the Mule extension and holds no code. Its annotations register the XML prefix, display
 * name and category, and a licence check that allows evaluation licences. They also register the
 * single SalesforceCompositeConfig configuration, the CompositeErrorType error catalogue and
 * support for Java 8, 11 and 17.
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
import org.mule.sdk.api.annotation.JavaVersionSupport;
import org.mule.sdk.api.meta.JavaVersion;

@Xml(prefix = "salesforce-composite")
@Extension(name = "Salesforce Composite", category = Category.SELECT)
@RequiresEnterpriseLicense(
    allowEvaluationLicense = true)
@Configurations(SalesforceCompositeConfig.class)
@ErrorTypes(CompositeErrorType.class)
@JavaVersionSupport({JavaVersion.JAVA_8, JavaVersion.JAVA_11, JavaVersion.JAVA_17})
public class SalesforceCompositeConnector {

}

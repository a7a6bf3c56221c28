package com.garletia.connectors.microsoft.dynamics.nav.internal.extension;

import com.garletia.connectors.microsoft.dynamics.nav.internal.config.DynamicsNavConfiguration;
import com.garletia.connectors.microsoft.dynamics.nav.internal.error.DynamicsNavErrorType;

import org.mule.runtime.api.meta.Category;
import org.mule.runtime.extension.api.annotation.Configurations;
import org.mule.runtime.extension.api.annotation.Extension;
import org.mule.runtime.extension.api.annotation.dsl.xml.Xml;
import org.mule.runtime.extension.api.annotation.error.ErrorTypes;
import org.mule.runtime.extension.api.annotation.license.RequiresEnterpriseLicense;

/**
 * Microsoft Dynamics NAV extension
 *
 */
@Xml(prefix = "nav")
@Extension(name = "Microsoft Dynamics NAV", category = Category.SELECT)
@RequiresEnterpriseLicense(allowEvaluationLicense = true)
@Configurations(DynamicsNavConfiguration.class)
@ErrorTypes(DynamicsNavErrorType.class)
public class DynamicsNavExtension {

}

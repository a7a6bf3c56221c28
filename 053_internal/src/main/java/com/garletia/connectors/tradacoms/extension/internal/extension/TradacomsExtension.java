package com.garletia.connectors.tradacoms.extension.internal.extension;

import com.garletia.connectors.tradacoms.extension.internal.config.TradacomsConfig;
import com.garletia.connectors.tradacoms.extension.internal.exception.ErrorType;

import org.mule.runtime.api.meta.Category;
import org.mule.runtime.extension.api.annotation.Configurations;
import org.mule.runtime.extension.api.annotation.Extension;
import org.mule.runtime.extension.api.annotation.dsl.xml.Xml;
import org.mule.runtime.extension.api.annotation.error.ErrorTypes;
import org.mule.runtime.extension.api.annotation.license.RequiresEnterpriseLicense;
import org.mule.runtime.extension.api.annotation.license.RequiresEntitlement;

/**
 * This is the main class of an extension, is the entry point from which configurations, connection providers, operations
 * and sources are going to be declared.
 */
@Extension(name = "TRADACOMS EDI", category = Category.PREMIUM)
@RequiresEnterpriseLicense(allowEvaluationLicense = true)
@RequiresEntitlement(name = "tradacoms")
@Xml(prefix = "tradacoms")
@ErrorTypes(ErrorType.class)
@Configurations({TradacomsConfig.class})
public class TradacomsExtension {
}

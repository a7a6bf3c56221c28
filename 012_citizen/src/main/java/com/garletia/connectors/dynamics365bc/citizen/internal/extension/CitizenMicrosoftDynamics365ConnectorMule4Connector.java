package com.garletia.connectors.dynamics365bc.citizen.internal.extension;

import com.garletia.connectors.dynamics365bc.citizen.internal.config.CitizenMicrosoftDynamics365Configuration;
import com.garletia.connectors.dynamics365bc.internal.error.DynamicsODataErrorType;

import org.mule.runtime.api.meta.Category;
import org.mule.runtime.extension.api.annotation.Configurations;
import org.mule.runtime.extension.api.annotation.Extension;
import org.mule.runtime.extension.api.annotation.dsl.xml.Xml;
import org.mule.runtime.extension.api.annotation.error.ErrorTypes;
import org.mule.runtime.extension.api.annotation.license.RequiresEnterpriseLicense;

/**
 * This class represents an extension into the Mule runtime. It's the main
 * access to resolve all the different modules available in the extension.
 *
 */
@Extension(name = "Citizen Microsoft Dynamics 365 - Business Central",
           category = Category.SELECT)
@Xml(prefix = "cdynamics365-bc")
@Configurations({
    // This is the only configuration the extension exposes; its operations raise the shared
    // DynamicsODataErrorType errors.
    CitizenMicrosoftDynamics365Configuration.class
})
@ErrorTypes(DynamicsODataErrorType.class)
@RequiresEnterpriseLicense(allowEvaluationLicense = true)
public class CitizenMicrosoftDynamics365ConnectorMule4Connector  {



}

package com.garletia.connectors.microsoft.dynamics.crm.internal.config;

import org.mule.connectors.commons.template.config.ConnectorConfig;
import com.garletia.connectors.microsoft.dynamics.crm.internal.connection.providers.ClaimsConnectionProvider;
import com.garletia.connectors.microsoft.dynamics.crm.internal.connection.providers.KerberosConnectionProvider;
import com.garletia.connectors.microsoft.dynamics.crm.internal.connection.providers.NtlmConnectionProvider;
import com.garletia.connectors.microsoft.dynamics.crm.internal.connection.providers.OnlineConnectionProvider;
import com.garletia.connectors.microsoft.dynamics.crm.internal.operations.DynamicsCRMOperations;
import com.garletia.connectors.microsoft.dynamics.crm.internal.source.DeletedObject;
import com.garletia.connectors.microsoft.dynamics.crm.internal.source.ModifiedObject;
import com.garletia.connectors.microsoft.dynamics.crm.internal.source.NewObject;

import org.mule.runtime.extension.api.annotation.Configuration;
import org.mule.runtime.extension.api.annotation.Operations;
import org.mule.runtime.extension.api.annotation.Sources;
import org.mule.runtime.extension.api.annotation.connectivity.ConnectionProviders;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;

/**
 * This class represents an extension configuration, values set in this class are commonly used across multiple
 * operations since they represent something core from the extension.
 */

@ConnectionProviders({NtlmConnectionProvider.class, OnlineConnectionProvider.class, ClaimsConnectionProvider.class, KerberosConnectionProvider.class})
@Operations(DynamicsCRMOperations.class)
@Configuration(name = "dynamics-crm-config")
@DisplayName("Dynamics CRM")
@Sources({NewObject.class, ModifiedObject.class, DeletedObject.class})
public class DynamicsCRMConfig implements ConnectorConfig {
   


}

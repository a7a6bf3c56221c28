package com.garletia.connectors.servicenow.internal.config;

import com.garletia.connectors.servicenow.internal.connection.provider.BasicAuthenticationConnectionProvider;
import com.garletia.connectors.servicenow.internal.connection.provider.OAuth2AuthorizationCodeConnectionProvider;
import com.garletia.connectors.servicenow.internal.operation.ServiceNowInvokeOperation;
import com.garletia.connectors.servicenow.internal.operation.sidecar.CreateRecordOperation;
import com.garletia.connectors.servicenow.internal.operation.sidecar.SearchRecordOperation;
import com.garletia.connectors.servicenow.internal.operation.sidecar.UpdateRecordOperation;
import com.garletia.connectors.servicenow.internal.source.sidecar.NewOrUpdatedRecordSource;

import org.mule.runtime.extension.api.annotation.Configuration;
import org.mule.runtime.extension.api.annotation.Operations;
import org.mule.runtime.extension.api.annotation.Sources;
import org.mule.runtime.extension.api.annotation.connectivity.ConnectionProviders;

/**
 * ServiceNow module config, with connection providers and available operations.
 */
@Configuration(name = "config")
@Operations({ServiceNowInvokeOperation.class, SearchRecordOperation.class, UpdateRecordOperation.class,
    CreateRecordOperation.class})
@Sources(NewOrUpdatedRecordSource.class)
@ConnectionProviders({BasicAuthenticationConnectionProvider.class, OAuth2AuthorizationCodeConnectionProvider.class})
public class ServiceNowConfig {

}

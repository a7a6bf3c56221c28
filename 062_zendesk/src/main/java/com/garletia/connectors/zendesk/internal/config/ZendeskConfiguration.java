/*
 * Registers the connector's configuration with the Mule extension model: three selectable
 * connection providers, fifteen operations and six event sources. Beyond what RestConfiguration
 * supplies, it adds only one Jackson ObjectMapper per configuration instance, exposed through
 * getObjectMapper. A provider, operation or source takes part only if its class appears in these
 * annotation lists. Adding a new one therefore means listing it here as well as writing the class.
 */
package com.garletia.connectors.zendesk.internal.config;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectors.zendesk.internal.connection.provider.ApiTokenConnectionProvider;
import com.garletia.connectors.zendesk.internal.connection.provider.BasicAuthConnectionProvider;
import com.garletia.connectors.zendesk.internal.connection.provider.Oauth2AccessCodeConnectionProvider;
import com.garletia.connectors.zendesk.internal.operation.CreateOrganizationsCreateOrUpdatejsonOperation;
import com.garletia.connectors.zendesk.internal.operation.CreateTicketsjsonOperation;
import com.garletia.connectors.zendesk.internal.operation.CreateUsersCreateOrUpdatejsonOperation;
import com.garletia.connectors.zendesk.internal.operation.CreateUsersjsonOperation;
import com.garletia.connectors.zendesk.internal.operation.GetOrganizationByIdOperation;
import com.garletia.connectors.zendesk.internal.operation.GetSearchjsonOperation;
import com.garletia.connectors.zendesk.internal.operation.UpdateTicketsIdjsonOperation;
import com.garletia.connectors.zendesk.internal.operation.sidecar.CreateOrUpdateOrganizationCitizenOperation;
import com.garletia.connectors.zendesk.internal.operation.sidecar.CreateOrUpdateUserCitizenOperation;
import com.garletia.connectors.zendesk.internal.operation.sidecar.CreateTicketCitizenOperation;
import com.garletia.connectors.zendesk.internal.operation.sidecar.GetOrganizationByIdCitizenOperation;
import com.garletia.connectors.zendesk.internal.operation.sidecar.SearchOrganizationsCitizenOperation;
import com.garletia.connectors.zendesk.internal.operation.sidecar.SearchTicketsCitizenOperation;
import com.garletia.connectors.zendesk.internal.operation.sidecar.SearchUsersCitizenOperation;
import com.garletia.connectors.zendesk.internal.operation.sidecar.UpdateTicketCitizenOperation;
import com.garletia.connectors.zendesk.internal.source.sidecar.OnNewOrUpdatedOrganizationCitizenTrigger;
import com.garletia.connectors.zendesk.internal.source.sidecar.OnNewOrUpdatedTicketCitizenTrigger;
import com.garletia.connectors.zendesk.internal.source.sidecar.OnNewOrUpdatedUserCitizenTrigger;
import com.garletia.connectors.zendesk.internal.source.ticket.OnNewTicketTrigger;
import com.garletia.connectors.zendesk.internal.source.ticket.OnUpdatedTicketTrigger;
import com.garletia.connectors.zendesk.internal.source.user.OnNewUserTrigger;

import org.mule.runtime.extension.api.annotation.Configuration;
import org.mule.runtime.extension.api.annotation.Operations;
import org.mule.runtime.extension.api.annotation.Sources;
import org.mule.runtime.extension.api.annotation.connectivity.ConnectionProviders;

/**
 * This class represents an extension configuration
 * values set in this class are going to be used as configuration parameters by
 * all the operations belonging to the extension
 *
 */
@Configuration
@ConnectionProviders({BasicAuthConnectionProvider.class, ApiTokenConnectionProvider.class, Oauth2AccessCodeConnectionProvider.class})
@Operations({
                // Seven operations come from the operation package and eight from its sidecar
                // subpackage. All of them are bound to this configuration, so any that call
                // getObjectMapper receive the same mapper.
                CreateTicketsjsonOperation.class,
                CreateUsersjsonOperation.class,
                CreateOrganizationsCreateOrUpdatejsonOperation.class,
                CreateUsersCreateOrUpdatejsonOperation.class,
                GetOrganizationByIdOperation.class,
                GetSearchjsonOperation.class,
                UpdateTicketsIdjsonOperation.class,

                CreateTicketCitizenOperation.class,
                CreateOrUpdateOrganizationCitizenOperation.class,
                CreateOrUpdateUserCitizenOperation.class,

                GetOrganizationByIdCitizenOperation.class,
                UpdateTicketCitizenOperation.class,

                SearchOrganizationsCitizenOperation.class,
                SearchTicketsCitizenOperation.class,
                SearchUsersCitizenOperation.class
})
@Sources({
                // These three triggers are registered through the runtime extension API's Sources
                // annotation.
                OnNewTicketTrigger.class,
                OnUpdatedTicketTrigger.class,
                OnNewUserTrigger.class
})
@org.mule.sdk.api.annotation.Sources({
                // The three sidecar triggers are registered separately through the Mule SDK's own
                // Sources annotation. That annotation is written fully qualified because the
                // runtime one is already imported under the same simple name.
                OnNewOrUpdatedTicketCitizenTrigger.class,
                OnNewOrUpdatedUserCitizenTrigger.class,
                OnNewOrUpdatedOrganizationCitizenTrigger.class
})
public class ZendeskConfiguration extends RestConfiguration {

    // The mapper is created once per configuration instance and never reconfigured here, so it
    // keeps Jackson's default settings. Jackson's ObjectMapper can be shared by concurrent readers
    // and writers once configured.
    private final ObjectMapper objectMapper = new ObjectMapper();

    // Returns the same instance on every call rather than a copy, so a setting changed by one
    // caller affects every other user of this configuration.
    public ObjectMapper getObjectMapper() {
        return objectMapper;
    }
}

/*
 * Declares the Mule extension configuration that brings together the Gmail REST operation classes,
 * two new-email message sources and one OAuth connection provider, while inheriting common REST
 * settings, including the response timeout, from RestConfiguration. The runtime reads the
 * class-level annotations to learn which operations, sources and providers belong to this
 * configuration, then drives its lifecycle. initialise runs the parent setup first and then
 * creates a Jackson ObjectMapper. Code holding this configuration reaches that mapper through
 * getObjectMapper and an int millisecond timeout through getResponseTimeoutMillis; the mapper is
 * null until initialise has run.
 */
package com.garletia.connectors.internal.config;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectors.internal.connection.provider.Oauth2cConnectionProvider;
import com.garletia.connectors.internal.operation.CreateDraftOperation;
import com.garletia.connectors.internal.operation.GmailusersdraftsdeleteOperation;
import com.garletia.connectors.internal.operation.GmailusersdraftsgetOperation;
import com.garletia.connectors.internal.operation.GmailusersdraftslistOperation;
import com.garletia.connectors.internal.operation.GmailusersdraftssendOperation;
import com.garletia.connectors.internal.operation.GmailusersdraftsupdateOperation;
import com.garletia.connectors.internal.operation.GmailusersgetProfileOperation;
import com.garletia.connectors.internal.operation.GmailusershistorylistOperation;
import com.garletia.connectors.internal.operation.GmailuserslabelscreateOperation;
import com.garletia.connectors.internal.operation.GmailuserslabelsdeleteOperation;
import com.garletia.connectors.internal.operation.GmailuserslabelsgetOperation;
import com.garletia.connectors.internal.operation.GmailuserslabelslistOperation;
import com.garletia.connectors.internal.operation.GmailuserslabelspatchOperation;
import com.garletia.connectors.internal.operation.GmailuserslabelsupdateOperation;
import com.garletia.connectors.internal.operation.GmailusersmessagesattachmentsgetOperation;
import com.garletia.connectors.internal.operation.GmailusersmessagesbatchDeleteOperation;
import com.garletia.connectors.internal.operation.GmailusersmessagesbatchModifyOperation;
import com.garletia.connectors.internal.operation.GmailusersmessagesdeleteOperation;
import com.garletia.connectors.internal.operation.GmailusersmessagesgetOperation;
import com.garletia.connectors.internal.operation.GmailusersmessagesimportOperation;
import com.garletia.connectors.internal.operation.GmailusersmessagesinsertOperation;
import com.garletia.connectors.internal.operation.GmailusersmessageslistOperation;
import com.garletia.connectors.internal.operation.GmailusersmessagesmodifyOperation;
import com.garletia.connectors.internal.operation.GmailusersmessagessendOperation;
import com.garletia.connectors.internal.operation.GmailusersmessagestrashOperation;
import com.garletia.connectors.internal.operation.GmailusersmessagesuntrashOperation;
import com.garletia.connectors.internal.operation.GmailuserssettingsdelegatescreateOperation;
import com.garletia.connectors.internal.operation.GmailuserssettingsdelegatesdeleteOperation;
import com.garletia.connectors.internal.operation.GmailuserssettingsdelegatesgetOperation;
import com.garletia.connectors.internal.operation.GmailuserssettingsdelegateslistOperation;
import com.garletia.connectors.internal.operation.GmailuserssettingsfilterscreateOperation;
import com.garletia.connectors.internal.operation.GmailuserssettingsfiltersdeleteOperation;
import com.garletia.connectors.internal.operation.GmailuserssettingsfiltersgetOperation;
import com.garletia.connectors.internal.operation.GmailuserssettingsfilterslistOperation;
import com.garletia.connectors.internal.operation.GmailuserssettingsforwardingAddressescreateOperation;
import com.garletia.connectors.internal.operation.GmailuserssettingsforwardingAddressesdeleteOperation;
import com.garletia.connectors.internal.operation.GmailuserssettingsforwardingAddressesgetOperation;
import com.garletia.connectors.internal.operation.GmailuserssettingsforwardingAddresseslistOperation;
import com.garletia.connectors.internal.operation.GmailuserssettingsgetAutoForwardingOperation;
import com.garletia.connectors.internal.operation.GmailuserssettingsgetImapOperation;
import com.garletia.connectors.internal.operation.GmailuserssettingsgetLanguageOperation;
import com.garletia.connectors.internal.operation.GmailuserssettingsgetPopOperation;
import com.garletia.connectors.internal.operation.GmailuserssettingsgetVacationOperation;
import com.garletia.connectors.internal.operation.GmailuserssettingssendAscreateOperation;
import com.garletia.connectors.internal.operation.GmailuserssettingssendAsdeleteOperation;
import com.garletia.connectors.internal.operation.GmailuserssettingssendAsgetOperation;
import com.garletia.connectors.internal.operation.GmailuserssettingssendAslistOperation;
import com.garletia.connectors.internal.operation.GmailuserssettingssendAspatchOperation;
import com.garletia.connectors.internal.operation.GmailuserssettingssendAssmimeInfodeleteOperation;
import com.garletia.connectors.internal.operation.GmailuserssettingssendAssmimeInfogetOperation;
import com.garletia.connectors.internal.operation.GmailuserssettingssendAssmimeInfoinsertOperation;
import com.garletia.connectors.internal.operation.GmailuserssettingssendAssmimeInfolistOperation;
import com.garletia.connectors.internal.operation.GmailuserssettingssendAssmimeInfosetDefaultOperation;
import com.garletia.connectors.internal.operation.GmailuserssettingssendAsupdateOperation;
import com.garletia.connectors.internal.operation.GmailuserssettingssendAsverifyOperation;
import com.garletia.connectors.internal.operation.GmailuserssettingsupdateAutoForwardingOperation;
import com.garletia.connectors.internal.operation.GmailuserssettingsupdateImapOperation;
import com.garletia.connectors.internal.operation.GmailuserssettingsupdateLanguageOperation;
import com.garletia.connectors.internal.operation.GmailuserssettingsupdatePopOperation;
import com.garletia.connectors.internal.operation.GmailuserssettingsupdateVacationOperation;
import com.garletia.connectors.internal.operation.GmailusersstopOperation;
import com.garletia.connectors.internal.operation.GmailusersthreadsdeleteOperation;
import com.garletia.connectors.internal.operation.GmailusersthreadsgetOperation;
import com.garletia.connectors.internal.operation.GmailusersthreadslistOperation;
import com.garletia.connectors.internal.operation.GmailusersthreadsmodifyOperation;
import com.garletia.connectors.internal.operation.GmailusersthreadstrashOperation;
import com.garletia.connectors.internal.operation.GmailusersthreadsuntrashOperation;
import com.garletia.connectors.internal.operation.GmailuserswatchOperation;
import com.garletia.connectors.internal.operation.sidecar.GetAttachmentOperation;
import com.garletia.connectors.internal.operation.sidecar.SendMessageOperation;
import com.garletia.connectors.internal.source.OnNewEmailSource;
import com.garletia.connectors.internal.source.sidecar.OnNewEmailCitizenSource;

import org.mule.runtime.extension.api.annotation.Configuration;
import org.mule.runtime.extension.api.annotation.Operations;
import org.mule.runtime.extension.api.annotation.connectivity.ConnectionProviders;
import org.mule.sdk.api.annotation.Sources;

@Configuration
@Operations({
    // The list runs through the classes in the operation package, grouped by name prefix (drafts,
    // history, labels, messages and their attachments, profile, settings, stop, threads, watch).
    // It ends with the two classes from the sidecar subpackage, and each entry needs a matching
    // import.
    GmailusersdraftslistOperation.class,
    CreateDraftOperation.class,
    GmailusersdraftssendOperation.class,
    GmailusersdraftsdeleteOperation.class,
    GmailusersdraftsgetOperation.class,
    GmailusersdraftsupdateOperation.class,
    GmailusershistorylistOperation.class,
    GmailuserslabelslistOperation.class,
    GmailuserslabelscreateOperation.class,
    GmailuserslabelsdeleteOperation.class,
    GmailuserslabelsgetOperation.class,
    GmailuserslabelspatchOperation.class,
    GmailuserslabelsupdateOperation.class,
    GmailusersmessageslistOperation.class,
    GmailusersmessagesinsertOperation.class,
    GmailusersmessagesbatchDeleteOperation.class,
    GmailusersmessagesbatchModifyOperation.class,
    GmailusersmessagesimportOperation.class,
    GmailusersmessagessendOperation.class,
    GmailusersmessagesdeleteOperation.class,
    GmailusersmessagesgetOperation.class,
    GmailusersmessagesmodifyOperation.class,
    GmailusersmessagestrashOperation.class,
    GmailusersmessagesuntrashOperation.class,
    GmailusersmessagesattachmentsgetOperation.class,
    GmailusersgetProfileOperation.class,
    GmailuserssettingsgetAutoForwardingOperation.class,
    GmailuserssettingsupdateAutoForwardingOperation.class,
    GmailuserssettingsdelegateslistOperation.class,
    GmailuserssettingsdelegatescreateOperation.class,
    GmailuserssettingsdelegatesdeleteOperation.class,
    GmailuserssettingsdelegatesgetOperation.class,
    GmailuserssettingsfilterslistOperation.class,
    GmailuserssettingsfilterscreateOperation.class,
    GmailuserssettingsfiltersdeleteOperation.class,
    GmailuserssettingsfiltersgetOperation.class,
    GmailuserssettingsforwardingAddresseslistOperation.class,
    GmailuserssettingsforwardingAddressescreateOperation.class,
    GmailuserssettingsforwardingAddressesdeleteOperation.class,
    GmailuserssettingsforwardingAddressesgetOperation.class,
    GmailuserssettingsgetImapOperation.class,
    GmailuserssettingsupdateImapOperation.class,
    GmailuserssettingsgetLanguageOperation.class,
    GmailuserssettingsupdateLanguageOperation.class,
    GmailuserssettingsgetPopOperation.class,
    GmailuserssettingsupdatePopOperation.class,
    GmailuserssettingssendAslistOperation.class,
    GmailuserssettingssendAscreateOperation.class,
    GmailuserssettingssendAsdeleteOperation.class,
    GmailuserssettingssendAsgetOperation.class,
    GmailuserssettingssendAspatchOperation.class,
    GmailuserssettingssendAsupdateOperation.class,
    GmailuserssettingssendAssmimeInfolistOperation.class,
    GmailuserssettingssendAssmimeInfoinsertOperation.class,
    GmailuserssettingssendAssmimeInfodeleteOperation.class,
    GmailuserssettingssendAssmimeInfogetOperation.class,
    GmailuserssettingssendAssmimeInfosetDefaultOperation.class,
    GmailuserssettingssendAsverifyOperation.class,
    GmailuserssettingsgetVacationOperation.class,
    GmailuserssettingsupdateVacationOperation.class,
    GmailusersstopOperation.class,
    GmailusersthreadslistOperation.class,
    GmailusersthreadsdeleteOperation.class,
    GmailusersthreadsgetOperation.class,
    GmailusersthreadsmodifyOperation.class,
    GmailusersthreadstrashOperation.class,
    GmailusersthreadsuntrashOperation.class,
    GmailuserswatchOperation.class,
    // Sidecar operations
    SendMessageOperation.class,
    GetAttachmentOperation.class
})
@Sources(value = {
    OnNewEmailCitizenSource.class,
})
@org.mule.runtime.extension.api.annotation.Sources(value = {
    OnNewEmailSource.class
})
@ConnectionProviders({
    // As the sole entry, this provider is the only source of connections for operations and
    // sources run under this configuration.
    Oauth2cConnectionProvider.class
})
public class GmailConfiguration extends RestConfiguration {
  // Shared JSON mapper, created once in initialise and handed to every caller of getObjectMapper
  // instead of being built per call; it stays null before initialisation.
  private ObjectMapper objectMapper;

  // Called by the Mule lifecycle before the configuration is put to use.
  @Override
  public void initialise() {
    // Calling super first keeps RestConfiguration's own initialisation in place; dropping the call
    // would skip whatever setup the parent performs.
    super.initialise();
    // A new mapper with default Jackson settings; any configuration change made to it here applies
    // to every caller that shares it.
    objectMapper = new ObjectMapper();
  }

  // Returns the same instance on every call after initialise, so reconfiguring it for one use
  // changes it for all other users too.
  public ObjectMapper getObjectMapper() {
    return objectMapper;
  }

  // Converts the inherited timeout from its configured unit to milliseconds, so 30 with SECONDS
  // gives 30000.
  public int getResponseTimeoutMillis() {
    // TimeUnit.toMillis saturates at Long.MAX_VALUE instead of failing, so Math.toIntExact is
    // where a too-large timeout is caught. It throws ArithmeticException above Integer.MAX_VALUE:
    // 25 DAYS is 2,160,000,000 ms, which exceeds the 2,147,483,647 limit.
    return Math.toIntExact(getResponseTimeoutUnit().toMillis(getResponseTimeout()));
  }

}

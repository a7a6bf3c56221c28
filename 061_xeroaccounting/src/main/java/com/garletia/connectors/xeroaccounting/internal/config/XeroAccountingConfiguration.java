/*
 * Connector configuration that registers the operations, the OAuth2 connection provider and the
 * event sources, and also exposes JSON helpers built on Jackson. It holds two mappers, set up once
 * in the constructor. Both handle java.time types, but only one carries the custom ZonedDateTime
 * serializer and deserializer. Writes can use either mapper. Every read goes through the
 * customized one, so parsed ZonedDateTime values always go through the custom deserializer.
 */
package com.garletia.connectors.xeroaccounting.internal.config;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.module.SimpleModule;
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule;
import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectors.xeroaccounting.internal.connection.provider.Oauth2ConnectionProvider;
import com.garletia.connectors.xeroaccounting.internal.model.serializer.CustomZonedDateTimeDeserializer;
import com.garletia.connectors.xeroaccounting.internal.model.serializer.CustomZonedDateTimeSerializer;
import com.garletia.connectors.xeroaccounting.internal.operation.CreateContactsOperation;
import com.garletia.connectors.xeroaccounting.internal.operation.CreateInvoicesOperation;
import com.garletia.connectors.xeroaccounting.internal.operation.CreateItemsOperation;
import com.garletia.connectors.xeroaccounting.internal.operation.GetContactsByContactIdOperation;
import com.garletia.connectors.xeroaccounting.internal.operation.GetContactsOperation;
import com.garletia.connectors.xeroaccounting.internal.operation.GetItemsOperation;
import com.garletia.connectors.xeroaccounting.internal.operation.GetPaymentsOperation;
import com.garletia.connectors.xeroaccounting.internal.operation.sidecar.CreateInvoiceCitizenOperation;
import com.garletia.connectors.xeroaccounting.internal.operation.sidecar.CreateOrUpdateContactCitizenOperation;
import com.garletia.connectors.xeroaccounting.internal.operation.sidecar.CreateOrUpdateItemCitizenOperation;
import com.garletia.connectors.xeroaccounting.internal.operation.sidecar.GetContactCitizenOperation;
import com.garletia.connectors.xeroaccounting.internal.operation.sidecar.SearchContactsCitizenOperation;
import com.garletia.connectors.xeroaccounting.internal.operation.sidecar.UpdateInvoiceHeadersCitizenOperation;
import com.garletia.connectors.xeroaccounting.internal.source.OnNewOrUpdatedContactTrigger;
import com.garletia.connectors.xeroaccounting.internal.source.OnNewOrUpdatedItemsTrigger;
import com.garletia.connectors.xeroaccounting.internal.source.OnNewOrUpdatedPaymentsTrigger;
import com.garletia.connectors.xeroaccounting.internal.source.sidecar.OnNewOrUpdatedContactsCitizenTrigger;
import com.garletia.connectors.xeroaccounting.internal.source.sidecar.OnNewOrUpdatedItemsCitizenTrigger;
import com.garletia.connectors.xeroaccounting.internal.source.sidecar.OnNewOrUpdatedPaymentsCitizenTrigger;

import java.io.IOException;
import java.io.InputStream;
import java.time.ZonedDateTime;

import org.mule.runtime.extension.api.annotation.Configuration;
import org.mule.runtime.extension.api.annotation.Operations;
import org.mule.runtime.extension.api.annotation.Sources;
import org.mule.runtime.extension.api.annotation.connectivity.ConnectionProviders;

/**
 * Sources are declared under two annotation packages: the first three triggers through the runtime
 * extension API, and the citizen triggers through the SDK API.
 */
@Configuration
@Operations({GetContactsOperation.class, CreateContactsOperation.class, GetContactsByContactIdOperation.class,
    CreateInvoicesOperation.class, GetItemsOperation.class, CreateItemsOperation.class, GetPaymentsOperation.class,
    CreateInvoiceCitizenOperation.class, CreateOrUpdateContactCitizenOperation.class,
    CreateOrUpdateItemCitizenOperation.class, UpdateInvoiceHeadersCitizenOperation.class,
    SearchContactsCitizenOperation.class, GetContactCitizenOperation.class})
@ConnectionProviders({Oauth2ConnectionProvider.class})
@Sources({OnNewOrUpdatedContactTrigger.class, OnNewOrUpdatedItemsTrigger.class, OnNewOrUpdatedPaymentsTrigger.class})
@org.mule.sdk.api.annotation.Sources({OnNewOrUpdatedContactsCitizenTrigger.class, OnNewOrUpdatedItemsCitizenTrigger.class,
    OnNewOrUpdatedPaymentsCitizenTrigger.class})
public class XeroAccountingConfiguration extends RestConfiguration {

  // Serializer ObjectMapper
  private ObjectMapper objectMapperSerializer = new ObjectMapper();

  // No serializer ObjectMapper
  private ObjectMapper objectMapperNoSerializer = new ObjectMapper();

  // Both mappers get JavaTimeModule first. The custom module is registered afterwards on the
  // serializer mapper only. Jackson consults later-registered modules first, so its ZonedDateTime
  // handlers win over those from JavaTimeModule.
  public XeroAccountingConfiguration() {
    // Without this module, Jackson cannot map java.time types such as LocalDate and fails on them.
    this.objectMapperSerializer.registerModule(new JavaTimeModule());
    this.objectMapperNoSerializer.registerModule(new JavaTimeModule());

    // Only the serializer mapper uses the custom ZonedDateTime format
    SimpleModule module = new SimpleModule();
    // Registering both directions means writes and reads through this mapper both use the custom
    // classes for ZonedDateTime.
    module.addSerializer(ZonedDateTime.class, new CustomZonedDateTimeSerializer());
    module.addDeserializer(ZonedDateTime.class, new CustomZonedDateTimeDeserializer());
    this.objectMapperSerializer.registerModule(module);
  }

  // Uses the custom ZonedDateTime format; Jackson write failures reach the caller as
  // JsonProcessingException.
  public String writeValueAsString(Object object) throws JsonProcessingException {
    return this.objectMapperSerializer.writeValueAsString(object);
  }

  // Same as writeValueAsString, except that dates get JavaTimeModule's default handling. The two
  // methods can therefore produce different text for the same ZonedDateTime.
  public String writeValueAsStringNoSerializer(Object object) throws JsonProcessingException {
    return this.objectMapperNoSerializer.writeValueAsString(object);
  }

  // Reads JSON from a stream into the given class through the customized mapper, so ZonedDateTime
  // fields go through the custom deserializer. No read method uses the plain mapper.
  public <T> T readValue(InputStream src, Class<T> clazz) throws IOException {
    return this.objectMapperSerializer.readValue(src, clazz);
  }

  // String variant of the stream read; malformed JSON or a type mismatch is thrown as an
  // IOException subtype.
  public <T> T readValue(String src, Class<T> clazz) throws IOException {
    return this.objectMapperSerializer.readValue(src, clazz);
  }
}

/*
 * Turns flat operation parameters into one Xero contact, wraps it in a one-element ContactsBody,
 * serialises that body with the configuration, and passes it as an input stream to
 * CreateContactsOperation. The result comes back asynchronously, and the success path cuts the
 * response down to a small JSON object holding the first returned contact's id, name and number.
 * Three private helpers convert the address group, the phone group and the person list into model
 * objects, and the main method calls them only for non-null input. Request failures and read
 * failures go to the caller's callback; a serialisation failure is thrown at once as a
 * MuleRuntimeException.
 */
package com.garletia.connectors.xeroaccounting.internal.operation.sidecar;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.xeroaccounting.api.Address;
import com.garletia.connectors.xeroaccounting.api.AddressTypeEnum;
import com.garletia.connectors.xeroaccounting.api.ContactStatusEnum;
import com.garletia.connectors.xeroaccounting.api.Person;
import com.garletia.connectors.xeroaccounting.api.PhoneNumber;
import com.garletia.connectors.xeroaccounting.api.PhoneNumberTypeEnum;
import com.garletia.connectors.xeroaccounting.internal.config.XeroAccountingConfiguration;
import com.garletia.connectors.xeroaccounting.internal.metadata.citizen.CreateContactCitizenOutputMetadataResolver;
import com.garletia.connectors.xeroaccounting.internal.metadata.citizen.provider.PurchasesDefaultAccountCodeValueProvider;
import com.garletia.connectors.xeroaccounting.internal.metadata.citizen.provider.SalesDefaultAccountCodeValueProvider;
import com.garletia.connectors.xeroaccounting.internal.metadata.citizen.provider.TenantIdValueProvider;
import com.garletia.connectors.xeroaccounting.internal.metadata.citizen.provider.enums.ContactStatusEnumValueProvider;
import com.garletia.connectors.xeroaccounting.internal.model.Contact;
import com.garletia.connectors.xeroaccounting.internal.model.ContactPerson;
import com.garletia.connectors.xeroaccounting.internal.model.ContactsBody;
import com.garletia.connectors.xeroaccounting.internal.model.Phone;
import com.garletia.connectors.xeroaccounting.internal.model.XeroConfigurationOverrides;
import com.garletia.connectors.xeroaccounting.internal.operation.CreateContactsOperation;
import com.garletia.connectors.xeroaccounting.internal.operation.sidecar.sampledata.UpdateOrCreateContactOperationSampleDataProvider;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.mule.runtime.api.exception.MuleRuntimeException;
import org.mule.runtime.api.meta.ExpressionSupport;
import org.mule.runtime.api.metadata.DataType;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.Expression;
import org.mule.runtime.extension.api.annotation.Ignore;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.annotation.values.OfValues;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.sdk.api.annotation.data.sample.SampleData;

/**
 * Holds no instance state, so each call builds its own Contact, ContactsBody and inner callback,
 * and a fresh CreateContactsOperation does the HTTP work.
 */
public class CreateOrUpdateContactCitizenOperation extends BaseRestOperation {

  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Copies each parameter onto a new Contact, converting enum-valued strings and parameter groups
   * on the way, then sends it through CreateContactsOperation. The method returns before the
   * response arrives, and the outcome is reported once through the supplied callback, either as a
   * trimmed JSON result or as an error.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Citizen - Create Or Update Contact")
  @Summary("Updates or creates one or more contacts in a Xero organisation.")
  @MediaType("application/json")
  @SampleData(UpdateOrCreateContactOperationSampleDataProvider.class)
  @OutputResolver(output = CreateContactCitizenOutputMetadataResolver.class)
  @Ignore
  public void createOrUpdateContactCitizen(@Config XeroAccountingConfiguration config,
                                           @Connection RestConnection connection,
                                           @DisplayName("Organisation") @Expression(ExpressionSupport.NOT_SUPPORTED) @OfValues(TenantIdValueProvider.class) String tenantId,
                                           @DisplayName("Contact ID") @Summary("The ID of contact") @Optional String contactId,
                                           @DisplayName("Contact name") @Summary("The name of contact") String contactName,
                                           @DisplayName("Contact number") @Summary("The contact number of the contact") @Optional String contactNumber,
                                           @DisplayName("Contact status") @Summary("Whether the contact is to be added as Active or Archived") @Optional(
                                               defaultValue = "ACTIVE") @OfValues(ContactStatusEnumValueProvider.class) String contactStatus,
                                           @DisplayName("First name") @Summary("First name of the contact") @Optional String firstName,
                                           @DisplayName("Last name") @Summary("Last name of the contact") @Optional String lastName,
                                           @DisplayName("Skype user name") @Summary("Skype user name of contact") @Optional String skypeUsername,
                                           @DisplayName("Bank account number") @Summary("Bank account number of contact") @Optional String bankAccountNumber,
                                           @DisplayName("Tax number") @Summary("Tax number of contact - this is also known as the ABN (Australia), GST Number (New Zealand), VAT Number (UK) or Tax ID Number...") @Optional String taxNumber,
                                           @DisplayName("Accounts receivable tax type") @Summary("Default tax type used for contact on AR invoices") @Optional String accountsReceivableTaxType,
                                           @DisplayName("Accounts payable tax type") @Summary("Default tax type used for contact on AP invoices") @Optional String accountsPayableTaxType,
                                           @ParameterGroup(name = "Address") Address address,
                                           @ParameterGroup(name = "Phone number") PhoneNumber phoneNumber,
                                           @DisplayName("Default currency") @Summary("Default currency to be used for the contact (for invoices)") @Optional String defaultCurrency,
                                           @DisplayName("Xero network key") @Summary("Xero network key for contact") @Optional String xeroNetworkKey,
                                           @DisplayName("Sales default account code") @Summary("The default sales account code for contact") @Optional @OfValues(
                                               SalesDefaultAccountCodeValueProvider.class) String salesDefaultAccountCode,
                                           @DisplayName("Purchase default account code") @Summary("The default purchases  account code for contact") @Optional @OfValues(
                                               PurchasesDefaultAccountCodeValueProvider.class) String purchasesDefaultAccountCode,
                                           @DisplayName("Contact persons") @Optional List<Person> contactPersons,
                                           StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // Plain string parameters are copied unchanged, so a null optional value leaves that Contact
    // field null.
    Contact contact = new Contact();
    contact.setContactId(contactId);
    contact.setName(contactName);
    contact.setContactNumber(contactNumber);
    // Enum.valueOf needs the exact constant name: the default "ACTIVE" maps to
    // ContactStatusEnum.ACTIVE, while a value such as "active" throws IllegalArgumentException
    // before any request is built. A null status skips the lookup and leaves the status null.
    contact.setContactStatus(contactStatus == null ? null : ContactStatusEnum.valueOf(contactStatus));
    contact.setFirstName(firstName);
    contact.setLastName(lastName);
    contact.setSkypeUserName(skypeUsername);
    contact.setBankAccountDetails(bankAccountNumber);
    contact.setTaxNumber(taxNumber);
    contact.setAccountsReceivableTaxType(accountsReceivableTaxType);
    contact.setAccountsPayableTaxType(accountsPayableTaxType);
    // The address group becomes a one-element list through translateAddress, and when it is null
    // the contact's addresses are never set.
    if (address != null) {
      contact.setAddresses(translateAddress(address));
    }
    // Like the address, the phone group becomes a one-element list and is skipped when null.
    if (phoneNumber != null) {
      contact.setPhones(translatePhone(phoneNumber));
    }
    contact.setDefaultCurrency(defaultCurrency);
    contact.setXeroNetworkKey(xeroNetworkKey);
    contact.setSalesDefaultAccountCode(salesDefaultAccountCode);
    contact.setPurchasesDefaultAccountCode(purchasesDefaultAccountCode);

    // Contact persons are translated only when the list is present; an empty list still produces
    // an empty, non-null list.
    if (contactPersons != null) {
      contact.setContactPersons(translateContact(contactPersons));
    }

    // The body always carries exactly one contact, in an immutable single-element list.
    ContactsBody contactsBody = new ContactsBody();
    contactsBody.setContacts(Collections.singletonList(contact));

    try {
      // The body is serialised to a string by the configuration, encoded as UTF-8 bytes and
      // wrapped as an INPUT_STREAM TypedValue, so CreateContactsOperation receives the same form
      // as a streamed payload. The timeout overrides come from the configuration's response
      // timeout and unit. The inner callback adapts the response before the caller's callback sees
      // it.
      new CreateContactsOperation().createContacts(config, connection, true, tenantId, new TypedValue<>(new ByteArrayInputStream(
          config.writeValueAsString(contactsBody).getBytes(StandardCharsets.UTF_8)), DataType.INPUT_STREAM), null,
                                                   new XeroConfigurationOverrides(config.getResponseTimeout(),
                                                                                  config.getResponseTimeoutUnit()),
                                                   streamingHelper,
                                                   new CompletionCallback<InputStream, HttpResponseAttributes>() {

                                                     // Runs when CreateContactsOperation succeeds and
                                                     // hands the caller a reduced result in place of the
                                                     // raw response body.
                                                     @Override
                                                     public void success(Result<InputStream, HttpResponseAttributes> result) {
                                                       ContactsBody parseResponse;
                                                       try {
                                                         // The response stream is read back into a
                                                         // ContactsBody, and the first contact is taken as
                                                         // the one just sent, since the request held only
                                                         // that contact.
                                                         parseResponse = config.readValue(result.getOutput(), ContactsBody.class);
                                                         Contact contact = parseResponse.getContacts().get(0);
                                                         // Built by string concatenation: id "abc", name
                                                         // "Acme" and number "42" give
                                                         // {"contactId":"abc","name":"Acme","contactNumber":"42"}.
                                                         String output = "{\"contactId\":\"" + contact.getContactId() + "\""
                                                             + ",\"name\":\"" + contact.getName() + "\"" + ",\"contactNumber\":\""
                                                             + contact.getContactNumber() + "\"" + "}";
                                                         // The HTTP attributes of the inner result are passed
                                                         // through unchanged, or set to null when the inner
                                                         // result has none.
                                                         callback.success(Result.<InputStream, HttpResponseAttributes>builder()
                                                             .output(new ByteArrayInputStream(output.getBytes(StandardCharsets.UTF_8)))
                                                             .attributes(result.getAttributes().orElse(null))
                                                             .build());
                                                       } catch (IOException e) {
                                                         // A read failure goes to the caller's error path, so
                                                         // the caller always gets exactly one of success or
                                                         // error from this branch.
                                                         callback.error(e);
                                                       }

                                                     }

                                                     @Override
                                                     public void error(Throwable e) {
                                                       // Errors from the request are forwarded unchanged.
                                                       callback.error(e);
                                                     }
                                                   });
    } catch (JsonProcessingException e) {
      // Serialisation happens before any request is sent, so this failure is raised synchronously
      // to the caller and never reaches the callback.
      throw new MuleRuntimeException(e);
    }

  }

  /**
   * Maps each Person, in list order, to a new ContactPerson by copying the include-in-emails flag,
   * email address, first name and last name; other Person data is not carried over.
   */
  private List<ContactPerson> translateContact(List<Person> contactPersons) {
    return contactPersons.stream().map(person -> {
      ContactPerson contactPerson = new ContactPerson();
      contactPerson.setIncludeInEmails(person.isIncludeInEmails());
      contactPerson.setEmailAddress(person.getEmailAddress());
      contactPerson.setFirstName(person.getFirstName());
      contactPerson.setLastName(person.getLastName());
      return contactPerson;
    }).collect(Collectors.toList());
  }

  /**
   * Wraps the single phone group in a new mutable list of one Phone. Area code, number and country
   * code are copied as they are, and the phone type must be an exact PhoneNumberTypeEnum constant
   * name or valueOf throws IllegalArgumentException. A null type is left null.
   */
  private List<Phone> translatePhone(PhoneNumber phoneNumber) {
    List<Phone> phoneList = new ArrayList<>();
    Phone phone = new Phone();
    phone.setPhoneAreaCode(phoneNumber.getAreaCode());
    phone.setPhoneType(phoneNumber.getPhoneType() == null ? null : PhoneNumberTypeEnum.valueOf(phoneNumber.getPhoneType()));
    phone.setPhoneNumber(phoneNumber.getNumber());
    phone.setPhoneCountryCode(phoneNumber.getCountryCode());
    phoneList.add(phone);
    return phoneList;
  }

  /**
   * The model Address is written fully qualified because the simple name Address already refers to
   * the imported API parameter type. The result is always a list holding one address.
   */
  private List<com.garletia.connectors.xeroaccounting.internal.model.Address> translateAddress(Address rawAddress) {
    List<com.garletia.connectors.xeroaccounting.internal.model.Address> addresses = new ArrayList<>();
    com.garletia.connectors.xeroaccounting.internal.model.Address outputAddress =
        new com.garletia.connectors.xeroaccounting.internal.model.Address();
    outputAddress.setAddressLine1(rawAddress.getLine1());
    outputAddress.setAddressLine2(rawAddress.getLine2());
    outputAddress.setAddressLine3(rawAddress.getLine3());
    outputAddress.setAddressLine4(rawAddress.getLine4());
    outputAddress.setCity(rawAddress.getCity());
    outputAddress
        .setAddressType(rawAddress.getAddressType() == null ? null : AddressTypeEnum.valueOf(rawAddress.getAddressType()));
    outputAddress.setAttentionTo(rawAddress.getAttentionTo());
    outputAddress.setCountry(rawAddress.getCountry());
    outputAddress.setPostalCode(rawAddress.getPostalCode());
    outputAddress.setRegion(rawAddress.getRegion());
    addresses.add(outputAddress);
    return addresses;
  }
}

/*
 * Holds one Xero contact as Jackson binds it from and to JSON, with each field mapped to its
 * PascalCase key. The nested ContactPerson, Address and Phone lists follow the same rules: unknown
 * keys are skipped on read and null fields are omitted on write. A Contact built with only some
 * setters called therefore writes only those keys, so the same class can carry both full answers
 * and sparse request bodies.
 */
package com.garletia.connectors.xeroaccounting.internal.model;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.garletia.connectors.xeroaccounting.api.ContactStatusEnum;

import java.time.ZonedDateTime;
import java.util.List;

/**
 * A Xero contact (customer or supplier).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Contact {

  /**
   * ContactID is a plain string; when it is null the key is left out of the written JSON.
   */
  @JsonProperty("ContactID")
  private String contactId;

  @JsonProperty("ContactNumber")
  private String contactNumber;

  @JsonProperty("AccountNumber")
  private String accountNumber;

  /**
   * ContactStatus binds through ContactStatusEnum from the api package.
   */
  @JsonProperty("ContactStatus")
  private ContactStatusEnum contactStatus;

  @JsonProperty("Name")
  private String name;

  @JsonProperty("FirstName")
  private String firstName;

  @JsonProperty("LastName")
  private String lastName;

  /**
   * EmailAddress is taken as given; no format check happens here.
   */
  @JsonProperty("EmailAddress")
  private String emailAddress;

  @JsonProperty("SkypeUserName")
  private String skypeUserName;

  /**
   * A missing ContactPersons key leaves this list null, not empty, so callers must check for null
   * before iterating; the same holds for Addresses and Phones.
   */
  @JsonProperty("ContactPersons")
  private List<ContactPerson> contactPersons;

  /**
   * BankAccountDetails is a single string, not a structured object.
   */
  @JsonProperty("BankAccountDetails")
  private String bankAccountDetails;

  @JsonProperty("TaxNumber")
  private String taxNumber;

  /**
   * Receivable and payable tax types are free strings, like TaxType on Account.
   */
  @JsonProperty("AccountsReceivableTaxType")
  private String accountsReceivableTaxType;

  @JsonProperty("AccountsPayableTaxType")
  private String accountsPayableTaxType;

  @JsonProperty("Addresses")
  private List<Address> addresses;

  @JsonProperty("Phones")
  private List<Phone> phones;

  /**
   * IsSupplier and IsCustomer are Boolean wrappers with three states: true, false and absent. An
   * absent flag is not written back as false.
   */
  @JsonProperty("IsSupplier")
  private Boolean isSupplier;

  @JsonProperty("IsCustomer")
  private Boolean isCustomer;

  /**
   * DefaultCurrency is a plain string; no currency code check happens here.
   */
  @JsonProperty("DefaultCurrency")
  private String defaultCurrency;

  @JsonProperty("XeroNetworkKey")
  private String xeroNetworkKey;

  /**
   * Sales and purchases default account codes are kept as strings; nothing in this class checks
   * them against any Account code.
   */
  @JsonProperty("SalesDefaultAccountCode")
  private String salesDefaultAccountCode;

  @JsonProperty("PurchasesDefaultAccountCode")
  private String purchasesDefaultAccountCode;

  /**
   * UpdatedDateUTC is declared string-shaped and held as a ZonedDateTime. The exact text form
   * depends on the date serializer and deserializer the mapper uses, since none is named on this
   * field.
   */
  @JsonProperty("UpdatedDateUTC")
  @JsonFormat(shape = JsonFormat.Shape.STRING)
  private ZonedDateTime updatedDateUTC;

  @JsonProperty("HasAttachments")
  private Boolean hasAttachments;

  public String getContactId() {
    return contactId;
  }

  public void setContactId(String contactId) {
    this.contactId = contactId;
  }

  public String getContactNumber() {
    return contactNumber;
  }

  public void setContactNumber(String contactNumber) {
    this.contactNumber = contactNumber;
  }

  public String getAccountNumber() {
    return accountNumber;
  }

  public void setAccountNumber(String accountNumber) {
    this.accountNumber = accountNumber;
  }

  public ContactStatusEnum getContactStatus() {
    return contactStatus;
  }

  public void setContactStatus(ContactStatusEnum contactStatus) {
    this.contactStatus = contactStatus;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getFirstName() {
    return firstName;
  }

  public void setFirstName(String firstName) {
    this.firstName = firstName;
  }

  public String getLastName() {
    return lastName;
  }

  public void setLastName(String lastName) {
    this.lastName = lastName;
  }

  public String getEmailAddress() {
    return emailAddress;
  }

  public void setEmailAddress(String emailAddress) {
    this.emailAddress = emailAddress;
  }

  public String getSkypeUserName() {
    return skypeUserName;
  }

  public void setSkypeUserName(String skypeUserName) {
    this.skypeUserName = skypeUserName;
  }

  public List<ContactPerson> getContactPersons() {
    return contactPersons;
  }

  public void setContactPersons(List<ContactPerson> contactPersons) {
    this.contactPersons = contactPersons;
  }

  public String getBankAccountDetails() {
    return bankAccountDetails;
  }

  public void setBankAccountDetails(String bankAccountDetails) {
    this.bankAccountDetails = bankAccountDetails;
  }

  public String getTaxNumber() {
    return taxNumber;
  }

  public void setTaxNumber(String taxNumber) {
    this.taxNumber = taxNumber;
  }

  public String getAccountsReceivableTaxType() {
    return accountsReceivableTaxType;
  }

  public void setAccountsReceivableTaxType(String accountsReceivableTaxType) {
    this.accountsReceivableTaxType = accountsReceivableTaxType;
  }

  public String getAccountsPayableTaxType() {
    return accountsPayableTaxType;
  }

  public void setAccountsPayableTaxType(String accountsPayableTaxType) {
    this.accountsPayableTaxType = accountsPayableTaxType;
  }

  public List<Address> getAddresses() {
    return addresses;
  }

  public void setAddresses(List<Address> addresses) {
    this.addresses = addresses;
  }

  public List<Phone> getPhones() {
    return phones;
  }

  public void setPhones(List<Phone> phones) {
    this.phones = phones;
  }

  /**
   * Returns the wrapper as is, so unboxing the result into a boolean throws NullPointerException
   * when the JSON had no IsSupplier key.
   */
  public Boolean getIsSupplier() {
    return isSupplier;
  }

  public void setIsSupplier(Boolean isSupplier) {
    this.isSupplier = isSupplier;
  }

  /**
   * Same null rule as getIsSupplier: null means the IsCustomer key was absent.
   */
  public Boolean getIsCustomer() {
    return isCustomer;
  }

  public void setIsCustomer(Boolean isCustomer) {
    this.isCustomer = isCustomer;
  }

  public String getDefaultCurrency() {
    return defaultCurrency;
  }

  public void setDefaultCurrency(String defaultCurrency) {
    this.defaultCurrency = defaultCurrency;
  }

  public String getXeroNetworkKey() {
    return xeroNetworkKey;
  }

  public void setXeroNetworkKey(String xeroNetworkKey) {
    this.xeroNetworkKey = xeroNetworkKey;
  }

  public String getSalesDefaultAccountCode() {
    return salesDefaultAccountCode;
  }

  public void setSalesDefaultAccountCode(String salesDefaultAccountCode) {
    this.salesDefaultAccountCode = salesDefaultAccountCode;
  }

  public String getPurchasesDefaultAccountCode() {
    return purchasesDefaultAccountCode;
  }

  public void setPurchasesDefaultAccountCode(String purchasesDefaultAccountCode) {
    this.purchasesDefaultAccountCode = purchasesDefaultAccountCode;
  }

  public ZonedDateTime getUpdatedDateUTC() {
    return updatedDateUTC;
  }

  public void setUpdatedDateUTC(ZonedDateTime updatedDateUTC) {
    this.updatedDateUTC = updatedDateUTC;
  }

  /**
   * Null here means the answer carried no HasAttachments key, not that there are no attachments.
   */
  public Boolean getHasAttachments() {
    return hasAttachments;
  }

  public void setHasAttachments(Boolean hasAttachments) {
    this.hasAttachments = hasAttachments;
  }
}

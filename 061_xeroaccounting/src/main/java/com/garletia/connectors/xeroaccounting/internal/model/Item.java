package com.garletia.connectors.xeroaccounting.internal.model;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.math.BigDecimal;
import java.time.ZonedDateTime;

/**
 * This is the Xero item object. Unknown JSON properties are ignored when reading, so new fields
 * from the service do not break parsing. Null fields are left out when writing, so a partial
 * object only sends the values that have been set.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Item {

  /**
   * User defined identifier for the item (max length = 30)
   */
  @JsonProperty("Code")
  private String code;
  /**
   * The item's asset account code. Only required for tracked current assets
   */
  @JsonProperty("InventoryAssetAccountCode")
  private String inventoryAssetAccountCode;
  /**
   * The inventory item name shown on sales and purchase transactions (max length = 50)
   */
  @JsonProperty("Name")
  private String name;
  /**
   * Boolean value, defaults to false. When IsSold is true the item will be available on sales transactions in the Xero UI. If IsSold is updated to false then Description and SalesDetails values will be nulled
   */
  @JsonProperty("IsSold")
  private Boolean isSold;
  /**
   * Boolean value, defaults to false. When IsPurchased is true the item is available for purchase transactions in the Xero UI. If IsPurchased is updated to false then PurchaseDescription and PurchaseDetails values will be nulled
   */
  @JsonProperty("IsPurchased")
  private Boolean isPurchased;
  /**
   * Description of the the Item when selling the item (max length = 4000)
   * <p>
   * Required
   */
  @JsonProperty("Description")
  private String description;
  /**
   * The description of the items when purchasing the item (max length = 4000)
   */
  @JsonProperty("PurchaseDescription")
  private String purchaseDescription;
  /**
   * See PurchaseDetails
   */
  @JsonProperty("PurchaseDetails")
  private PurchaseSalesDetails purchaseDetails;
  /**
   * See SalesDetails
   */
  @JsonProperty("SalesDetails")
  private PurchaseSalesDetails salesDetails;
  /**
   * True for items that are tracked as inventory. An item will be tracked as inventory if the InventoryAssetAccountCode and COGSAccountCode are set
   */
  @JsonProperty("IsTrackedAsInventory")
  private Boolean isTrackedAsInventory;
  /**
   * Value of issued inventory (Read Only)
   */
  @JsonProperty("TotalCostPool")
  private BigDecimal totalCostPool;
  /**
   * Quantity of inventory on hand (Read Only)
   */
  @JsonProperty("QuantityOnHand")
  private BigDecimal quantityOnHand;
  /**
   * Last modified date in UTC format
   */
  @JsonProperty("UpdatedDateUTC")
  @JsonFormat(shape = JsonFormat.Shape.STRING)
  private ZonedDateTime updatedDateUTC;
  /**
   * The Xero identifier for an Item
   * <p>
   * Required
   */
  @JsonProperty("ItemID")
  private String itemID;
  /**
   * Set an error on an Item
   */
  @JsonProperty("StatusAttributeString")
  private String statusAttributeString;

  /**
   * All accessors are plain pass-throughs. Length limits noted on the fields, such as 30 for Code,
   * 50 for Name and 4000 for the descriptions, are not checked here.
   */
  public String getCode() {
    return code;
  }

  public void setCode(String code) {
    this.code = code;
  }

  public String getInventoryAssetAccountCode() {
    return inventoryAssetAccountCode;
  }

  public void setInventoryAssetAccountCode(String inventoryAssetAccountCode) {
    this.inventoryAssetAccountCode = inventoryAssetAccountCode;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public Boolean getIsSold() {
    return isSold;
  }

  public void setIsSold(Boolean isSold) {
    this.isSold = isSold;
  }

  public Boolean getIsPurchased() {
    return isPurchased;
  }

  public void setIsPurchased(Boolean isPurchased) {
    this.isPurchased = isPurchased;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public String getPurchaseDescription() {
    return purchaseDescription;
  }

  public void setPurchaseDescription(String purchaseDescription) {
    this.purchaseDescription = purchaseDescription;
  }

  public PurchaseSalesDetails getPurchaseDetails() {
    return purchaseDetails;
  }

  public void setPurchaseDetails(PurchaseSalesDetails purchaseDetails) {
    this.purchaseDetails = purchaseDetails;
  }

  public PurchaseSalesDetails getSalesDetails() {
    return salesDetails;
  }

  public void setSalesDetails(PurchaseSalesDetails salesDetails) {
    this.salesDetails = salesDetails;
  }

  public Boolean getIsTrackedAsInventory() {
    return isTrackedAsInventory;
  }

  public void setIsTrackedAsInventory(Boolean isTrackedAsInventory) {
    this.isTrackedAsInventory = isTrackedAsInventory;
  }

  /**
   * BigDecimal is used here rather than Number, so inventory values keep their exact decimal scale
   * when read and written.
   */
  public BigDecimal getTotalCostPool() {
    return totalCostPool;
  }

  public void setTotalCostPool(BigDecimal totalCostPool) {
    this.totalCostPool = totalCostPool;
  }

  public BigDecimal getQuantityOnHand() {
    return quantityOnHand;
  }

  public void setQuantityOnHand(BigDecimal quantityOnHand) {
    this.quantityOnHand = quantityOnHand;
  }

  public ZonedDateTime getUpdatedDateUTC() {
    return updatedDateUTC;
  }

  public void setUpdatedDateUTC(ZonedDateTime updatedDateUTC) {
    this.updatedDateUTC = updatedDateUTC;
  }

  public String getItemID() {
    return itemID;
  }

  /**
   * This overwrites the identifier. Setting it to null drops the key from the output rather than
   * sending an empty ID.
   */
  public void setItemID(String itemID) {
    this.itemID = itemID;
  }

  public String getStatusAttributeString() {
    return statusAttributeString;
  }

  public void setStatusAttributeString(String statusAttributeString) {
    this.statusAttributeString = statusAttributeString;
  }

}

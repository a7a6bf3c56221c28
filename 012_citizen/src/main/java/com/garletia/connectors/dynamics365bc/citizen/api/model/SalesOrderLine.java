/*
 * Holds one sales order line as mutable, nullable fields and turns it into a JSON request body.
 * Callers fill it through a constructor or the setters, then call toTypedValueIs with a
 * connection. That method passes each non-null field to SidecarRequestBuilder under the field's
 * own name and returns the JSON stream built through the connection. The line type is kept as a
 * plain string, so the constructors accept only LineType values while setLineType accepts any
 * string.
 */
package com.garletia.connectors.dynamics365bc.citizen.api.model;

import com.garletia.connectors.dynamics365bc.citizen.api.enums.LineType;
import com.garletia.connectors.dynamics365bc.citizen.internal.builder.SidecarRequestBuilder;
import com.garletia.connectors.dynamics365bc.internal.connection.MicrosoftRestConnection;

import java.io.InputStream;
import java.time.LocalDate;

import org.mule.runtime.api.metadata.TypedValue;

public class SalesOrderLine {
  private String lineObjectNumber;
  private String lineType;
  private String description;
  /**
   * Numeric fields use wrapper types so null can mean not set, which keeps them out of the request
   * built by toTypedValueIs.
   */
  private Integer quantity;
  private Float unitPrice;
  private Float discountAmount;
  private Float discountPercent;
  private LocalDate shipmentDate;
  private Integer invoiceQuantity;
  private Integer shipQuantity;
  private Integer sequence;

  private String itemVariantId;

  /**
   * Sets only number, type and shipment date; the other fields stay null and are left out of the
   * request. A null lineType throws NullPointerException at the toString call.
   */
  public SalesOrderLine(String lineObjectNumber, LineType lineType, LocalDate date) {
    this.lineObjectNumber = lineObjectNumber;
    this.lineType = lineType.toString();
    shipmentDate = date;
  }

  /**
   * For setter-based filling; lineType starts null, so toTypedValueIs omits it unless setLineType
   * is called.
   */
  public SalesOrderLine() {}

  public Integer getSequence() {
    return sequence;
  }

  public Integer getQuantity() {
    return quantity;
  }

  public Float getUnitPrice() {
    return unitPrice;
  }

  public Float getDiscountAmount() {
    return discountAmount;
  }

  public Float getDiscountPercent() {
    return discountPercent;
  }

  public LocalDate getShipmentDate() {
    return shipmentDate;
  }

  public Integer getInvoiceQuantity() {
    return invoiceQuantity;
  }

  public Integer getShipQuantity() {
    return shipQuantity;
  }

  public String getItemVariantId() {
    return itemVariantId;
  }

  public String getLineObjectNumber() {
    return lineObjectNumber;
  }

  public String getLineType() {
    return lineType;
  }

  public String getDescription() {
    return description;
  }

  public void setLineObjectNumber(String lineObjectNumber) {
    this.lineObjectNumber = lineObjectNumber;
  }

  /**
   * Takes a raw string and bypasses the LineType enum; the value is sent unchanged as lineType.
   */
  public void setLineType(String lineType) {
    this.lineType = lineType;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public void setQuantity(Integer quantity) {
    this.quantity = quantity;
  }

  public void setUnitPrice(Float unitPrice) {
    this.unitPrice = unitPrice;
  }

  public void setDiscountAmount(Float discountAmount) {
    this.discountAmount = discountAmount;
  }

  public void setDiscountPercent(Float discountPercent) {
    this.discountPercent = discountPercent;
  }

  public void setShipmentDate(LocalDate shipmentDate) {
    this.shipmentDate = shipmentDate;
  }

  public void setInvoiceQuantity(Integer invoiceQuantity) {
    this.invoiceQuantity = invoiceQuantity;
  }

  public void setShipQuantity(Integer shipQuantity) {
    this.shipQuantity = shipQuantity;
  }

  public void setItemVariantId(String itemVariantId) {
    this.itemVariantId = itemVariantId;
  }

  public void setSequence(Integer sequence) {
    this.sequence = sequence;
  }

  /**
   * Sets every field at once; like the three-argument constructor it calls toString on lineType,
   * so a null one throws NullPointerException.
   */
  public SalesOrderLine(
      String lineObjectNumber,
      LineType lineType,
      String description,
      Integer quantity,
      Float unitPrice,
      Float discountAmount,
      Float discountPercent,
      LocalDate shipmentDate,
      Integer invoiceQuantity,
      Integer shipQuantity,
      Integer sequence,
      String itemVariantId) {
    this.lineObjectNumber = lineObjectNumber;
    this.lineType = lineType.toString();
    this.description = description;
    this.quantity = quantity;
    this.unitPrice = unitPrice;
    this.discountAmount = discountAmount;
    this.discountPercent = discountPercent;
    this.shipmentDate = shipmentDate;
    this.invoiceQuantity = invoiceQuantity;
    this.shipQuantity = shipQuantity;
    this.sequence = sequence;
    this.itemVariantId = itemVariantId;
  }

  /**
   * Each withParam call skips null values, so unset fields are absent from the map. For example, a
   * line built with number Item-1, type ITEM and a date carries only lineObjectNumber, lineType
   * Item and shipmentDate.
   */
  public TypedValue<InputStream> toTypedValueIs(MicrosoftRestConnection connection) {
    return SidecarRequestBuilder.builder()
        .withParam("lineObjectNumber", lineObjectNumber)
        .withParam("lineType", lineType)
        .withParam("description", description)
        .withParam("quantity", quantity)
        .withParam("unitPrice", unitPrice)
        .withParam("discountAmount", discountAmount)
        .withParam("discountPercent", discountPercent)
        .withParam("shipmentDate", shipmentDate)
        .withParam("invoiceQuantity", invoiceQuantity)
        .withParam("shipQuantity", shipQuantity)
        .withParam("sequence", sequence)
        .withParam("itemVariantId", itemVariantId)
        .build(connection);
  }
}

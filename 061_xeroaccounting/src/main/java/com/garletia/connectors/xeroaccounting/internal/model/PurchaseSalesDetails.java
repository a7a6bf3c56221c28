package com.garletia.connectors.xeroaccounting.internal.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.math.BigDecimal;

/**
 * Shared details for purchases and sales as default values for line items in Xero.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class PurchaseSalesDetails {

	/**
	 * BigDecimal keeps the exact decimal value of the price, with no binary floating-point
	 * rounding.
	 */
	@JsonProperty("UnitPrice")
	private BigDecimal unitPrice;

	@JsonProperty("AccountCode")
	private String accountCode;

	/**
	 * The Java name differs from the JSON key. Only the annotation sets the key, so renaming the
	 * field or its accessors does not change the wire format.
	 */
	@JsonProperty("COGSAccountCode")
	private String gogsAccountCode;

	@JsonProperty("TaxType")
	private String taxType;

	/**
	 * @return unit price
	 */
	public BigDecimal getUnitPrice() {
		return unitPrice;
	}

	/**
	 * @param unitPrice unit price
	 */
	public void setUnitPrice(BigDecimal unitPrice) {
		this.unitPrice = unitPrice;
	}

	/**
	 * @return Account code
	 */
	public String getAccountCode() {
		return accountCode;
	}

	/**
	 * @param accountCode Account code
	 */
	public void setAccountCode(String accountCode) {
		this.accountCode = accountCode;
	}

	/**
	 * @return COGS Account code
	 */
	public String getGogsAccountCode() {
		return gogsAccountCode;
	}

	/**
	 * @param gogsAccountCode COGS Account code
	 */
	public void setGogsAccountCode(String gogsAccountCode) {
		this.gogsAccountCode = gogsAccountCode;
	}

	/**
	 * @return Tax type
	 */
	public String getTaxType() {
		return taxType;
	}

	/**
	 * @param taxType Tax type
	 */
	public void setTaxType(String taxType) {
		this.taxType = taxType;
	}

}

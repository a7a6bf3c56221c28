/*
 * Maps payment-terms JSON into separate bill and sales settings, each a day number plus a term
 * type from the shared TypeEnum. Null fields are left out when writing, and unrecognised JSON
 * properties are ignored when reading.
 */
package com.garletia.connectors.xeroaccounting.internal.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class PaymentTerms {

	@JsonProperty("Bills")
	Bills bills;
	@JsonProperty("Sales")
	Sales sales;

	public Bills getBills() {
		return bills;
	}

	public void setBills(Bills bills) {
		this.bills = bills;
	}

	public Sales getSales() {
		return sales;
	}

	public void setSales(Sales sales) {
		this.sales = sales;
	}

	@JsonInclude(JsonInclude.Include.NON_NULL)
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Bills {

		/**
		 * Integer rather than int, so a missing Day stays null and is left out of the output
		 * instead of being written as 0.
		 */
		@JsonProperty("Day")
		Integer day;
		@JsonProperty("Type")
		TypeEnum type;

		public Integer getDay() {
			return day;
		}

		public void setDay(Integer day) {
			this.day = day;
		}

		public TypeEnum getType() {
			return type;
		}

		public void setType(TypeEnum type) {
			this.type = type;
		}
	}

	@JsonInclude(JsonInclude.Include.NON_NULL)
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Sales {

		@JsonProperty("Day")
		Integer day;
		@JsonProperty("Type")
		TypeEnum type;

		public Integer getDay() {
			return day;
		}

		public void setDay(Integer day) {
			this.day = day;
		}

		public TypeEnum getType() {
			return type;
		}

		public void setType(TypeEnum type) {
			this.type = type;
		}
	}

	public enum TypeEnum {

		DAYSAFTERBILLDATE,
		DAYSAFTERBILLMONTH,
		OFCURRENTMONTH,
		OFFOLLOWINGMONTH;

		// Unknown names map to null instead of failing deserialization
		@JsonCreator
		public static TypeEnum forName(String name) {
			// Matching is exact and case-sensitive, so "daysafterbilldate" or a null name reaches
			// the null return.
			for (TypeEnum c : TypeEnum.values()) {
				if (c.name().equals(name)) {
					return c;
				}
			}
			return null;
		}
	}
}

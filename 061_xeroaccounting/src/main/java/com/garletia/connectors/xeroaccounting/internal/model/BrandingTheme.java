package com.garletia.connectors.xeroaccounting.internal.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.time.ZonedDateTime;

/**
 * Unknown keys are ignored when reading; null fields are omitted when writing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class BrandingTheme {

  @JsonProperty("BrandingThemeID")
  private String brandingThemeId;
  @JsonProperty("Name")
  private String name;
  @JsonProperty("LogoUrl")
  private String logoUrl;
  /**
   * Text that matches no TypeEnum constant becomes null here instead of raising an error.
   */
  @JsonProperty("Type")
  private TypeEnum type;
  /**
   * Held as a String even though the value is described as an integer. Compare it numerically only
   * after parsing.
   */
  @JsonProperty("SortOrder")
  private String sortOrder;
  /**
   * Read and written as a date-time string. Values without a zone may not parse into
   * ZonedDateTime.
   */
  @JsonProperty("CreatedDateUTC")
  @JsonFormat(shape = JsonFormat.Shape.STRING)
  private ZonedDateTime createdDateUtc;

  /**
   * Xero generated unique identifier
   */
  public String getBrandingThemeId() {
    return brandingThemeId;
  }

  public void setBrandingThemeId(String brandingThemeId) {
    this.brandingThemeId = brandingThemeId;
  }

  /**
   * Name of branding theme
   */
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  /**
   * The location of the image file used as the logo on this branding theme
   */
  public String getLogoUrl() {
    return logoUrl;
  }

  public void setLogoUrl(String logoUrl) {
    this.logoUrl = logoUrl;
  }

  /**
   * Branding theme type. Only supported value is &apos;INVOICE&apos;.
   */
  public TypeEnum getType() {
    return type;
  }

  public void setType(TypeEnum type) {
    this.type = type;
  }

  /**
   * Integer – ranked order of branding theme. The default branding theme has a value of 0.
   */
  public String getSortOrder() {
    return sortOrder;
  }

  public void setSortOrder(String sortOrder) {
    this.sortOrder = sortOrder;
  }

  /**
   * UTC timestamp of creation date of branding theme
   */
  public ZonedDateTime getCreatedDateUtc() {
    return createdDateUtc;
  }

  public void setCreatedDateUtc(ZonedDateTime createdDateUtc) {
    this.createdDateUtc = createdDateUtc;
  }

  public enum TypeEnum {
    INVOICE;

    /**
     * Only the exact text "INVOICE" maps; anything else, including null, yields null.
     */
    @JsonCreator
    public static TypeEnum forName(final String name) {
      for (TypeEnum c : TypeEnum.values()) {
        if (c.name().equals(name)) {
          return c;
        }
      }
      return null;
    }
  }

}

/*
 * Carries the array under the "BrandingThemes" key of the /BrandingThemes answer; Jackson fills
 * the list from that key, skips any other key, and leaves the field null when the key is missing.
 */
package com.garletia.connectors.xeroaccounting.internal.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * The list answer of /BrandingThemes.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class BrandingThemes {

  @JsonProperty("BrandingThemes")
  private List<BrandingTheme> brandingThemes;

  public List<BrandingTheme> getBrandingThemes() {
    return brandingThemes;
  }

  public void setBrandingThemes(List<BrandingTheme> brandingThemes) {
    this.brandingThemes = brandingThemes;
  }
}

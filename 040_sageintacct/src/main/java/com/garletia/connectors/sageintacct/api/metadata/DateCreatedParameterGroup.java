/*
 * Groups three separate string parameters for the creation date (year, month and day) as Mule
 * @Parameter fields with display names, exposed through read-only getters.
 */
package com.garletia.connectors.sageintacct.api.metadata;

import java.util.Objects;

import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;

public class DateCreatedParameterGroup {

  @Parameter
  @DisplayName("Year Created")
  String yearCreated;

  @Parameter
  @DisplayName("Month Created")
  String monthCreated;

  @Parameter
  @DisplayName("Day Created")
  String dayCreated;

  public String getYearCreated() {
    return yearCreated;
  }

  public String getMonthCreated() {
    return monthCreated;
  }

  public String getDayCreated() {
    return dayCreated;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof DateCreatedParameterGroup)) return false;
    DateCreatedParameterGroup that = (DateCreatedParameterGroup) o;
    // Compares plain text with null-tolerant Objects.equals, so "5" and "05" count as different
    // months and no parsing or range check happens. Two groups with all three fields null are
    // equal.
    return Objects.equals(yearCreated, that.yearCreated)
        && Objects.equals(monthCreated, that.monthCreated)
        && Objects.equals(dayCreated, that.dayCreated);
  }

  @Override
  public int hashCode() {
    return Objects.hash(yearCreated, monthCreated, dayCreated);
  }
}

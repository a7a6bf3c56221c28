/*
 * Groups the due date as three independent string parameters (year, month and day) that Mule fills
 * in, read back through getters with no setters.
 */
package com.garletia.connectors.sageintacct.api.metadata;

import java.util.Objects;

import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;

public class DateDueParameterGroup {

  @Parameter
  @DisplayName("Year Due")
  String yearDue;

  @Parameter
  @DisplayName("Month Due")
  String monthDue;

  @Parameter
  @DisplayName("Day Due")
  String dayDue;

  public String getYearDue() {
    return yearDue;
  }

  public String getMonthDue() {
    return monthDue;
  }

  public String getDayDue() {
    return dayDue;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof DateDueParameterGroup)) return false;
    DateDueParameterGroup that = (DateDueParameterGroup) o;
    // Equality and hashing both use all three fields, so two groups stay consistent as map keys;
    // values are compared as raw text, never as dates.
    return Objects.equals(yearDue, that.yearDue)
        && Objects.equals(monthDue, that.monthDue)
        && Objects.equals(dayDue, that.dayDue);
  }

  @Override
  public int hashCode() {
    return Objects.hash(yearDue, monthDue, dayDue);
  }
}

package com.garletia.connectors.sap.successfactors.internal.parse;

import static org.junit.Assert.assertEquals;

import com.garletia.connectors.sap.successfactors.api.query.operator.arithmetic.Multiplication;
import com.garletia.connectors.sap.successfactors.api.query.operator.customized.QueryValue;
import com.garletia.connectors.sap.successfactors.api.query.operator.logical.GreaterThan;
import com.garletia.connectors.sap.successfactors.api.query.operator.logical.Or;
import com.garletia.connectors.sap.successfactors.api.query.operator.string.EndsWith;
import com.garletia.connectors.sap.successfactors.api.query.operator.string.ToLowercase;

import java.util.List;

import org.junit.Test;

public class OperatorParserTest {

  @Test
  public void rendersFunctionsArithmeticAndComparisonsAsODataFilterText() {
    // One operand of each kind sits under a single Or, so one string checks function calls,
    // arithmetic, a quoted comparison and raw text together.
    EndsWith endsWith = new EndsWith();
    endsWith.setFieldName("lastName");
    endsWith.setEndsWithValue("son");
    ToLowercase lower = new ToLowercase();
    lower.setFieldName("firstName");
    Multiplication times = new Multiplication();
    times.setFieldName("age");
    times.setMultiplier(2.0);
    GreaterThan older = new GreaterThan();
    older.setFieldName("age");
    older.setComparedValue("30");
    QueryValue raw = new QueryValue();
    raw.setValue("age le 40");
    Or or = new Or();
    or.setOperators(List.of(endsWith, lower, times, older, raw));
    // Operands are joined with " or " in list order. The QueryValue text goes in unchanged, the
    // GreaterThan value is quoted, and the multiplier keeps its double form 2.0.
    assertEquals("endswith(lastName,'son') or tolower(firstName) or age mul 2.0 or age gt '30' or age le 40",
                 new OperatorParser().apply(or).toString());
  }
}

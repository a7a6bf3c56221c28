// Own code: looks up a form singleton by the text of a schema's form key.
package com.garletia.flatfile.schema.yaml;

import com.garletia.flatfile.schema.edifact.EdifactForm$;
import com.garletia.flatfile.schema.hl7.HL7$;
import com.garletia.flatfile.schema.model.EdiForm;
import com.garletia.flatfile.schema.tradacoms.TradacomsForm$;
import com.garletia.flatfile.schema.x12.HIPAAForm$;
import com.garletia.flatfile.schema.x12.X12Form$;

public final class Forms {
  private Forms() {}

  /**
   * Case-insensitive match on the form text; the first match in the listed order wins. Null text
   * or no match returns null.
   */
  public static EdiForm byText(String text) {
    for (EdiForm f : new EdiForm[] {X12Form$.MODULE$, HIPAAForm$.MODULE$, EdifactForm$.MODULE$, HL7$.MODULE$,
                                    TradacomsForm$.MODULE$}) {
      if (f.text().equalsIgnoreCase(text)) return f;
    }
    return null;
  }
}

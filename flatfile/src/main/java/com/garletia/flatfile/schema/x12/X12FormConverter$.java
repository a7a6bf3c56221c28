// Own code: schema converter singleton for the X12Form$ form (passed to YamlReader).
package com.garletia.flatfile.schema.x12;

import com.garletia.flatfile.schema.model.EdiForm;
import com.garletia.flatfile.schema.yaml.FormConverter;

public final class X12FormConverter$ implements FormConverter {
  public static final X12FormConverter$ MODULE$ = new X12FormConverter$();

  private X12FormConverter$() {}

  @Override
  public EdiForm form() {
    return X12Form$.MODULE$;
  }
}

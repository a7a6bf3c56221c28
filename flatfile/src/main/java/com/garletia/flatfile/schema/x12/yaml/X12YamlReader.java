// Own code: X12 schema reader that can drop values and items marked as ignored (usage "I").
package com.garletia.flatfile.schema.x12.yaml;

import com.garletia.flatfile.schema.yaml.FormConverter;
import com.garletia.flatfile.schema.yaml.YamlReader;

/**
 * With includeIgnored false, values and structure items with usage "I" are left out of the loaded
 * schema.
 */
public class X12YamlReader extends YamlReader {
  private final boolean includeIgnored;

  public X12YamlReader(FormConverter converter, boolean includeIgnored) {
    super(converter);
    this.includeIgnored = includeIgnored;
  }

  @Override
  protected boolean includeIgnored() {
    return includeIgnored;
  }
}

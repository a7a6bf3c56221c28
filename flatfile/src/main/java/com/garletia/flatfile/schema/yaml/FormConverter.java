// Own code: what a schema reader needs to know of an EDI form (the *FormConverter$ singletons implement it).
package com.garletia.flatfile.schema.yaml;

import com.garletia.flatfile.schema.model.EdiForm;

public interface FormConverter {
  EdiForm form();

  /** The engine's type code (AN, ID, Nn, R, DT, TM, B) for a schema's element type. */
  default String elementType(String schemaType) {
    return schemaType;
  }

  /** Map key of the value at a 1-based position of a segment, e.g. "BEG01". */
  default String valueKey(String segmentTag, int position) {
    // Positions below 10 are zero-padded: ("BEG", 3) gives "BEG03", ("N1", 12) gives "N112".
    return segmentTag + (position < 10 ? "0" : "") + position;
  }

  /** Map key of the component at a 1-based position of a composite value. */
  default String componentKey(String valueKey, int position) {
    // Same padding on the value key: ("REF04", 2) gives "REF0402".
    return valueKey + (position < 10 ? "0" : "") + position;
  }
}

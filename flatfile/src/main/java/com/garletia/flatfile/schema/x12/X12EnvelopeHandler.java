// Own code: callbacks a parser calls for each ISA, GS and ST header to check it and choose the schema.
package com.garletia.flatfile.schema.x12;

import java.util.Map;

/**
 * Every method returns Object, and the parser tells a result from an error by its class. Each
 * method must therefore return only the types named here.
 */
public interface X12EnvelopeHandler {
  /** ISA values by key; returns the X12ParserConfig for the interchange, or an X12HandlerInterchangeError. */
  Object handleIsa(Map<String, Object> map);

  /** GS values by key; returns null to accept the group, or an X12HandlerGroupError. */
  Object handleGs(Map<String, Object> map);

  /** ST values by key; returns the Structure to read the set with, or an X12HandlerTransactionError. */
  Object handleSt(Map<String, Object> map);
}

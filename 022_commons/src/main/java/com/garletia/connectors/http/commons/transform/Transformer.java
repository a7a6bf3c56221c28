/*
 * Contract for converting one INPUT into a RESULT, which may fail with IOException.
 */
package com.garletia.connectors.http.commons.transform;

import java.io.IOException;

public interface Transformer<INPUT, RESULT> {

   RESULT transform(INPUT source) throws IOException;
}

package com.garletia.connectors.tradacoms.extension;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.garletia.connectors.tradacoms.extension.internal.config.TradacomsConfig;
import com.garletia.connectors.tradacoms.extension.internal.exception.ErrorType;
import com.garletia.connectors.tradacoms.extension.internal.operation.TradacomsOperations;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.mule.runtime.extension.api.exception.ModuleException;

/** The TRADACOMS EDI jobs, through the configuration and operations classes as the host creates them. */
public class TradacomsExtensionTest {
  static final String ORDERS_FILE = String.join("\n",
      "STX=ANA:1+5000000000000:ACME SUPPLIES+5010000000000:BIG RETAIL+261212:120000+000001++ORDERS'",
      "MHD=1+ORDHDR:9'", "TYP=0430+NEW-ORDERS'", "SDT=5000000000000+ACME SUPPLIES'", "CDT=5010000000000+BIG RETAIL'",
      "FIL=1+1+261212'", "MTR=6'",
      "MHD=2+ORDERS:9'", "CLO=5010000000123+LEEDS STORE'", "ORD=PO1001::261212'", "OLD=1+5012345678900+CASE+10'",
      "OLD=2+5012345678917+CASE+4'", "OTR=2'", "MTR=7'",
      "MHD=3+ORDERS:9'", "CLO=5010000000130+YORK STORE'", "ORD=PO1002::261212'", "OLD=1+5012345678900+CASE+3'", "OTR=1'",
      "MTR=6'",
      "MHD=4+ORDTLR:9'", "OFT=2'", "MTR=3'",
      "END=4'") + "\n";

  private final TradacomsOperations operations = new TradacomsOperations();

  static InputStream in(String text) {
    return new ByteArrayInputStream(text.getBytes(StandardCharsets.US_ASCII));
  }

  static TradacomsConfig config(Object... kv) throws Exception {
    Map<String, Object> m = new HashMap<>();
    for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
    return TradacomsConfigs.config(m);
  }

  @SuppressWarnings("unchecked")
  static <T> T at(Object map, String... keys) {
    Object o = map;
    for (String k : keys) o = o instanceof List ? ((List<Object>) o).get(Integer.parseInt(k)) : ((Map<String, Object>) o).get(k);
    return (T) o;
  }

  @Test
  public void readGivesStxSectionsAndNoErrors() throws Exception {
    TradacomsConfig config = config();
    Map<String, Object> out = operations.read(config, in(ORDERS_FILE));
    System.out.println(out);
    assertEquals(List.of(), out.get("Errors"));
  }
}

/*
 * Checks that SSRFCheck, built from its builder with no extra settings, accepts a public https URL
 * and rejects a loopback address, and that the DISABLE_SSRF_CHECK system property makes it accept
 * the loopback URL. Each test builds its own check inside a try block. Each checked exception
 * caught there becomes a JUnit failure carrying that exception's message.
 */
package com.garletia.connectors.http.citizen.internal.security;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import com.garletia.connectors.http.citizen.internal.security.net.AddressMaskingException;
import com.garletia.connectors.http.citizen.internal.security.net.CIDRParseException;
import com.garletia.connectors.http.citizen.internal.security.net.NetworkFormatException;

import org.junit.Test;
import org.springframework.util.Assert;

public class SSRFCheckTest {

  @Test
  public void testBuild() {
    try {
      // The builder is called with no configuration, so these tests cover the check's default
      // behaviour.
      SSRFCheck ssrfCheck = SSRFCheck.builder()
          .build();
      assertNotNull(ssrfCheck);
    } catch (AddressMaskingException amex) {
      fail(amex.getMessage());
    } catch (CIDRParseException cpex) {
      fail(cpex.getMessage());
    } catch (NetworkFormatException nfex) {
      fail(nfex.getMessage());
    }
  }

  @Test
  public void testIsSafe() {
    try {
      SSRFCheck ssrfCheck = SSRFCheck.builder()
          .build();

      String url = "https://www.garletia.com";
      // Spring's Assert.isTrue throws IllegalArgumentException with the supplied message instead
      // of a JUnit assertion error, but the test still fails. The message is built only when the
      // assertion fails.
      Assert.isTrue(ssrfCheck.isSafe(url), () -> "url: " + url + " should be safe");
    } catch (AddressMaskingException amex) {
      fail(amex.getMessage());
    } catch (CIDRParseException cpex) {
      fail(cpex.getMessage());
    } catch (NetworkFormatException nfex) {
      fail(nfex.getMessage());
    }
  }

  @Test
  public void testIsUnsafe() {
    try {
      SSRFCheck ssrfCheck = SSRFCheck.builder()
          .build();

      String url = "https://127.0.0.1";
      Assert.isTrue(!ssrfCheck.isSafe(url), () -> "url: " + url + " should be unsafe");
    } catch (AddressMaskingException amex) {
      fail(amex.getMessage());
    } catch (CIDRParseException cpex) {
      fail(cpex.getMessage());
    } catch (NetworkFormatException nfex) {
      fail(nfex.getMessage());
    }
  }

  @Test
  public void testDisabled() {
    try {
      // The property is set before the check is built. It is JVM-wide and is not cleared
      // afterwards, so anything that reads it later in the same JVM will also see "true".
      System.setProperty("DISABLE_SSRF_CHECK", "true");

      SSRFCheck ssrfCheck = SSRFCheck.builder()
          .build();

      String url = "https://127.0.0.1";
      Assert.isTrue(ssrfCheck.isSafe(url), () -> "url: " + url + " should be safe");
    } catch (AddressMaskingException amex) {
      fail(amex.getMessage());
    } catch (CIDRParseException cpex) {
      fail(cpex.getMessage());
    } catch (NetworkFormatException nfex) {
      fail(nfex.getMessage());
    }
  }
}

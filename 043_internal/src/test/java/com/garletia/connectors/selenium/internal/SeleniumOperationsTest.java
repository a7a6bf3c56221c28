package com.garletia.connectors.selenium.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.garletia.connectors.selenium.internal.error.SeleniumErrorType;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.mule.runtime.extension.api.exception.ModuleException;

import mulehost.Host;

public class SeleniumOperationsTest {

  private final SeleniumOperations operations = new SeleniumOperations();

  private static InputStream script(String text) {
    return new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8));
  }

  /**
   * System properties are shared by the whole JVM, so they are cleared after every test to keep
   * one test's values out of the next.
   */
  @After
  public void clearProperties() {
    System.clearProperty("selenium.test.out");
    System.clearProperty(SeleniumOperations.MULE_SECURITY_MODEL);
    System.clearProperty(SeleniumOperations.GROOVY_HASH_ALGORITHM);
  }

  @Test
  public void groovyScriptRunsOnTheHost() throws Throwable {
    try (Host host = Host.start(SeleniumExtension.class, Map.of())) {
      // The script's only way to hand a result back is a system property; 6 * 7 gives the expected
      // 42.
      host.run("scriptedAuthorize", Map.of("script", script("System.setProperty('selenium.test.out', (6 * 7).toString())")));
    }
    assertEquals("42", System.getProperty("selenium.test.out"));
  }

  @Test
  public void engineByNameSeesProperties() throws Throwable {
    try (Host host = Host.start(SeleniumExtension.class, Map.of())) {
      // greeting is not defined in the script, so it has to come from the named properties file.
      host.run("scriptingEngineAuthorize", Map.of("script", script("System.setProperty('selenium.test.out', greeting)"),
                                                  "engineName", "groovy", "propertiesFile", "selenium-test.properties"));
    }
    assertEquals("hello from properties", System.getProperty("selenium.test.out"));
  }

  @Test
  public void fipsModelSelectsSha256AndOtherwiseLeavesDefault() {
    assertEquals("sha256", SeleniumOperations.resolveHashAlgorithm("FIPS140-2"));
    assertEquals("md5", SeleniumOperations.resolveHashAlgorithm("strict"));
    SeleniumOperations.configureGroovyHashAlgorithm();
    assertNull(System.getProperty(SeleniumOperations.GROOVY_HASH_ALGORITHM));
    System.setProperty(SeleniumOperations.MULE_SECURITY_MODEL, "fips140-3");
    SeleniumOperations.configureGroovyHashAlgorithm();
    assertEquals("sha256", System.getProperty(SeleniumOperations.GROOVY_HASH_ALGORITHM));
  }

  @Test
  public void syntaxErrorIsScriptExecutionError() {
    // A Groovy parse failure reaches the caller as a ModuleException typed SCRIPT_EXECUTION_ERROR.
    ModuleException e = assertThrows(ModuleException.class, () -> operations.scriptedAuthorize(script("def x = (")));
    assertEquals(SeleniumErrorType.SCRIPT_EXECUTION_ERROR, e.getType());
  }

  @Test
  public void unknownEngineFails() {
    // An unknown engine name fails with a plain RuntimeException carrying exactly this message.
    RuntimeException e = assertThrows(RuntimeException.class,
                                      () -> operations.scriptingEngineAuthorize(script("1"), "no-such-engine", null));
    assertEquals("Engine no-such-engine not available!", e.getMessage());
  }
}

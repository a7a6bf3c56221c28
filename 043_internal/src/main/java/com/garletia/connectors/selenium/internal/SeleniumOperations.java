package com.garletia.connectors.selenium.internal;

import com.garletia.connectors.selenium.internal.error.SeleniumErrorType;
import com.garletia.connectors.selenium.internal.error.SeleniumErrorTypeProvider;

import groovy.lang.GroovyClassLoader;
import groovy.lang.GroovyShell;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import javax.script.Bindings;
import javax.script.ScriptContext;
import javax.script.ScriptEngine;
import javax.script.ScriptEngineManager;
import javax.script.ScriptException;
import javax.script.SimpleScriptContext;

import org.apache.commons.io.IOUtils;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.param.Content;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.exception.ModuleException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Every public method here becomes an operation; its declared errors come from
 * SeleniumErrorTypeProvider.
 */
@Throws(SeleniumErrorTypeProvider.class)
public class SeleniumOperations {

  private static final Logger logger = LoggerFactory.getLogger(SeleniumOperations.class);
  public static final String GRAAL_JS = "graal.js";

  /**
   * System property indicating the active security model.
   * A value starting with {@code FIPS140-} (case-insensitive) selects the FIPS hash algorithm.
   */
  static final String MULE_SECURITY_MODEL = "mule.security.model";

  /**
   * System property selecting the algorithm used to hash compiled Groovy scripts.
   */
  static final String GROOVY_HASH_ALGORITHM = "groovy.cache.hashing.algorithm";

  /** Algorithm used when the security model is FIPS140-*. */
  static final String FIPS_HASH_ALGORITHM = "sha256";

  /** Default algorithm used when FIPS mode is not active. */
  static final String DEFAULT_HASH_ALGORITHM = "md5";

  /**
   * Resolves the hash algorithm to use for Groovy script caching based on the active
   * security model: {@link #FIPS_HASH_ALGORITHM} for a {@code FIPS140-*} model,
   * {@link #DEFAULT_HASH_ALGORITHM} otherwise.
   *
   * @param muleSecurityModel the value of the {@code mule.security.model} system property;
   *                          may be {@code null}
   * @return the algorithm name for {@link #GROOVY_HASH_ALGORITHM}
   */
  static String resolveHashAlgorithm(String muleSecurityModel) {
    // Matching ignores case, so "FIPS140-2" and "fips140-3" both select sha256; null or any other
    // value gives md5.
    if (muleSecurityModel != null && muleSecurityModel.toLowerCase().startsWith("fips140-")) {
      return FIPS_HASH_ALGORITHM;
    }
    return DEFAULT_HASH_ALGORITHM;
  }

  /**
   * Sets the {@code groovy.cache.hashing.algorithm} system property to the FIPS hash
   * when the security model is FIPS and the property has not been set already.
   */
  static void configureGroovyHashAlgorithm() {
    String hashAlgorithm = resolveHashAlgorithm(System.getProperty(MULE_SECURITY_MODEL));
    // A value already set for the Groovy hash property is never overwritten, and outside FIPS
    // nothing is set, leaving Groovy's own default.
    if (FIPS_HASH_ALGORITHM.equals(hashAlgorithm) && System.getProperty(GROOVY_HASH_ALGORITHM) == null) {
      System.setProperty(GROOVY_HASH_ALGORITHM, FIPS_HASH_ALGORITHM);
    }
  }

  public void scriptedAuthorize(@Content InputStream script) {
    // Runs before the shell is built so the hash property is in place when Groovy compiles the
    // script.
    configureGroovyHashAlgorithm();
    try {
      // A new shell and class loader per call, so classes defined by one script are not shared
      // with the next.
      GroovyShell groovyShell = new GroovyShell(new GroovyClassLoader());
      groovyShell.evaluate(IOUtils.toString(script, "UTF-8"));
    } catch (Exception e) {
      // Read and evaluation failures alike surface as SCRIPT_EXECUTION_ERROR.
      throw new ModuleException(SeleniumErrorType.SCRIPT_EXECUTION_ERROR, e);
    }
  }

  public void scriptingEngineAuthorize(@Content InputStream script, String engineName, @Optional String propertiesFile) throws ScriptException {
    configureGroovyHashAlgorithm();
    ScriptEngineManager engineManager = new ScriptEngineManager();
    // Returns null for an unknown engine name, handled by the else branch below.
    ScriptEngine engine = engineManager.getEngineByName(engineName);
    if (engine != null) {
      Bindings bindings = engine.createBindings();
      ScriptContext scriptContext = new SimpleScriptContext();
      // A fresh context per call keeps attributes from earlier runs out of this evaluation.
      engine.setContext(scriptContext);

      // Configure Graal.js engine to allow Java Access
      if (GRAAL_JS.equals(engineName)) {
        // Only applies when the name is exactly "graal.js"; other names for the same engine get no
        // Java access.
        bindings.put("polyglot.js.allowAllAccess", true);
      }

      // Bindings must be in the context before properties are added, since those attributes go
      // into this same global scope.
      scriptContext.setBindings(bindings, ScriptContext.GLOBAL_SCOPE);
      try {
        // First validate if property file is used
        if (propertiesFile == null || propertiesFile.trim().isEmpty()) {
          logger.info("Property file not defined.");
        } else {
          // If so, load properties and update script context used
          Properties properties = new Properties();
          // The file is looked up on the connector's class path; a missing resource yields a null
          // stream passed to load.
          properties.load(SeleniumOperations.class.getClassLoader().getResourceAsStream(propertiesFile));
          // Property values stay strings; a key already in the bindings is replaced.
          properties.forEach((key, value) -> scriptContext.setAttribute((String) key, value, ScriptContext.GLOBAL_SCOPE));
        }
      } catch (IOException e) {
        throw new RuntimeException(e);
      }
      try {
        engine.eval(IOUtils.toString(script, StandardCharsets.UTF_8), scriptContext);
      } catch (IOException e) {
        // Only failures reading the stream map to SCRIPT_READ_ERROR; ScriptException from eval
        // propagates as declared.
        throw new ModuleException(SeleniumErrorType.SCRIPT_READ_ERROR, e);
      }
    } else {
      throw new RuntimeException("Engine " + engineName + " not available!");
    }
  }


}

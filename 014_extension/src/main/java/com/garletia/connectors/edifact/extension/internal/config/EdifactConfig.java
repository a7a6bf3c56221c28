/*
 * Supplies the configuration shared by the EdifactOperations operations: four parameter groups, a
 * map of schema structures keyed by version, and a persistent object store for generated and seen
 * identifiers. initialise must run first, since it validates the parameters, opens the store and
 * fills the structure map from any listed schemas. getStructureSchema reads that map and, only
 * when no schemas are listed, falls back to built-in CONTRL definitions or to classpath then file
 * lookups, caching what it finds. getNextString and cacheIdentifier each hold a per-key lock while
 * reading and writing the store.
 */
package com.garletia.connectors.edifact.extension.internal.config;

import com.garletia.connectors.edifact.UsageKludge;
import com.garletia.connectors.edifact.extension.internal.exception.SchemaException;
import com.garletia.connectors.edifact.extension.internal.operation.EdifactOperations;
import com.garletia.connectors.edifact.extension.internal.param.DocumentParams;
import com.garletia.connectors.edifact.extension.internal.param.IdentityParams;
import com.garletia.connectors.edifact.extension.internal.param.ParserParams;
import com.garletia.connectors.edifact.extension.internal.param.WriterParams;
import com.garletia.flatfile.schema.edifact.EdifactFormConverter$;
import com.garletia.flatfile.schema.edifact.EdifactSchemaDefs;
import com.garletia.flatfile.schema.model.EdiSchema;
import com.garletia.flatfile.schema.model.Structure;
import com.garletia.flatfile.schema.yaml.YamlReader;
import com.garletia.flatfile.schema.yaml.YamlReader$;

import java.io.File;
import java.io.InputStreamReader;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;

import javax.inject.Inject;

import org.mule.connectors.commons.template.config.ConnectorConfig;
import org.mule.runtime.api.lifecycle.Initialisable;
import org.mule.runtime.api.lifecycle.InitialisationException;
import org.mule.runtime.api.lock.LockFactory;
import org.mule.runtime.api.store.ObjectStore;
import org.mule.runtime.api.store.ObjectStoreException;
import org.mule.runtime.api.store.ObjectStoreManager;
import org.mule.runtime.api.store.ObjectStoreSettings;
import org.mule.runtime.extension.api.annotation.Configuration;
import org.mule.runtime.extension.api.annotation.Operations;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;

import scala.Option;
import scala.collection.JavaConverters;

@Operations(EdifactOperations.class)
@Configuration(name = "config")
public class EdifactConfig implements ConnectorConfig, Initialisable {

  /**
   * Root of the classpath schema paths built by classpathSchemaPath.
   */
  static final String EDIFACT_PREFIX = "/edifact/";
  static final String ID_OBJECT_STORE = "EDIFACTConnectorIdentifierObjectStore";
  /**
   * Longest wait for a per-key lock; once it passes, getNextString and cacheIdentifier throw
   * RuntimeException without touching the store.
   */
  private static final long LOCK_WAIT_SECONDS = 15;

  @ParameterGroup(name = "Identity")
  private IdentityParams identityParams;

  @ParameterGroup(name = "Document")
  private DocumentParams documentParams;

  @ParameterGroup(name = "Parser")
  private ParserParams parserParams;

  @ParameterGroup(name = "Writer")
  private WriterParams writerParams;

  /**
   * Version key to (structure identifier to Structure); concurrent maps because getStructureSchema
   * adds entries lazily after initialise, possibly from concurrent calls.
   */
  private Map<String,Map<String,Structure>> versionStructures;

  @Inject
  private LockFactory lockFactory;  

  @Inject
  private ObjectStoreManager objectStoreManager;

  /**
   * Holds both counter values from getNextString and presence markers from cacheIdentifier, so
   * entries of both kinds expire after the configured days.
   */
  private ObjectStore counterObjectStore;

  public IdentityParams getIdentityParams() {
    return identityParams;
  }

  public void setIdentityParams (IdentityParams identityParams) {
    this.identityParams = identityParams;
  }

  public DocumentParams getDocumentParams() {
    return documentParams;
  }

  public void setDocumentParams(DocumentParams documentParams) {
    this.documentParams = documentParams;
  }

  public WriterParams getWriterParams() {
    return writerParams;
  }

  public void setWriterParams(WriterParams writerParams) {
    this.writerParams = writerParams;
  }

  public ParserParams getParserParams() {
    return parserParams;
  }

  public void setParserParams(ParserParams parserParams) {
    this.parserParams = parserParams;
  }

  /**
   * Returns null only when findSchema throws, meaning the path was not located; a located schema
   * that fails to read or parse raises SchemaException, so callers can tell missing from broken.
   */
  private EdiSchema loadAndVerifySchema (String path, YamlReader yamlrdr) {
    YamlReader.InputSource source;
    try {
      source = YamlReader$.MODULE$.findSchema (path);
    } catch (Throwable t) {
      return null;
    }
    try {
      InputStreamReader reader = new InputStreamReader (source.input ());
      EdiSchema schema = yamlrdr.loadYaml (reader, source.prefixPaths (), false);
      return schema;
    } catch (Throwable t) {
      throw new SchemaException ("Error loading schema from path [" + path + "]", t);
    }
  }

  @Override
  public void initialise() throws InitialisationException {

    //...Validates to initialise params
    try {
      documentParams.validate ();
      writerParams.validate ();
    } catch (Exception e) {
      throw new InitialisationException (e, this);
    }

    //...Creates or opens persistent object store to hold identifiers
    Integer daysToStore = parserParams.getDaysToStore ();
    // The cast to long comes before multiplying so the product cannot overflow int: 30 days gives
    // 30 * 86,400,000 = 2,592,000,000 ms, above the int maximum.
    long ttl = (long)daysToStore * 24L * 60L * 60L * 1000L;
    // The store is persistent and set with no entry limit and the configured TTL, so counters and
    // identifiers stay across restarts until they expire.
    counterObjectStore = objectStoreManager.getOrCreateObjectStore (ID_OBJECT_STORE,
      ObjectStoreSettings.builder().persistent (true).maxEntries (0).entryTtl (ttl).build()
    );

    //...Creates possibly empty map of version maps, where each version map holds
    //...structures by unique identifier
    versionStructures = new ConcurrentHashMap<> ();

    //...Validates and loads all user supplied schema definitions
    if (documentParams.getSchemas () != null) {
      YamlReader yamlrdr = new YamlReader (EdifactFormConverter$.MODULE$);
      for (String path: documentParams.getSchemas ()) {
        EdiSchema schema = loadAndVerifySchema (path, yamlrdr);
        if (schema == null) {
          // A listed path that cannot be located fails initialise rather than being skipped.
          throw new SchemaException ("Schema not found [" + path + "]");
        }
        JavaConverters.mapAsJavaMap (schema.structures ()).forEach ((ident,struct) -> { //...Scala Map<Identifier,Structure>
          String version = struct.version ().versionKey ();
          Map<String,Structure> vmap = versionStructures.computeIfAbsent (version, v -> new ConcurrentHashMap<> ());
          // The version maps are shared across the loop, so put returns an earlier entry when
          // another listed schema already defined this identifier at this version, and initialise
          // fails.
          if (vmap.put (ident, struct) != null) {
            throw new SchemaException ("Multiple structure definitions found for structure [" + ident + "] at version [" + version + "]");
          }
        });
      }
    }

    UsageKludge.kludge ();
  }

  public Map<String,Map<String,Structure>> getVersionStructures () {
    return versionStructures;
  }

  /**
   * Version "D96A" and type "orders" give "/edifact/d96a/ORDERS.esl"; the version is lowercased
   * and the type uppercased.
   */
  private static String classpathSchemaPath (String version, String msgType) {
    return EDIFACT_PREFIX + version.toLowerCase() + "/" + msgType.toUpperCase() + ".esl";
  }

  /**
   * Same layout as a relative path with the platform separator, e.g. "edifact/d96a/ORDERS.esl" on
   * Unix; tried after the classpath path.
   */
  private static String fileSchemaPath (String version, String msgType) {
    return "edifact" + File.separator + version.toLowerCase() + File.separator + msgType.toUpperCase() + ".esl";
  }

  /**
   * Returns the structure for the version and message type, or null when it is not in the map and
   * either schemas are listed or neither lookup path finds a schema.
   */
  public Structure getStructureSchema (String syntax, String version, String msgType) {
    Structure struct = null;
    Map<String,Structure> structDefs = versionStructures.get (version);
    if (structDefs != null) {
      struct = structDefs.get (msgType);
    }
    // The fallback applies only when no schemas are listed, so a configured list limits lookups to
    // the structures loaded in initialise.
    if (struct == null && (documentParams.getSchemas () == null || documentParams.getSchemas ().isEmpty ())) {
      //...Check special case for built in custom transCONTRL schema versions (no schemas listed)
      if (EdifactSchemaDefs.transCONTRLv4 ().ident ().equals (msgType)) {
        // Syntax "4" selects the version 4 CONTRL definition; any other syntax value gets version
        // 3.
        struct = "4".equals (syntax) ? EdifactSchemaDefs.transCONTRLv4 () : EdifactSchemaDefs.transCONTRLv3 ();
      } else { //...Schema must be in .jar using Mule resource path or in user EDIFACT schemas location
        YamlReader yamlrdr = new YamlReader (EdifactFormConverter$.MODULE$);
        String path = classpathSchemaPath (version, msgType);
        EdiSchema schema = loadAndVerifySchema (path, yamlrdr);
        if (schema == null) {
          path = fileSchemaPath (version, msgType);
          schema = loadAndVerifySchema (path, yamlrdr);
        }
        if (schema != null) {
          Option<Structure> option = schema.structures ().get (msgType);
          // A schema found at the path must still define msgType, otherwise the lookup fails.
          if (option.isEmpty ()) {
            throw new IllegalArgumentException ("Schema from path [" + path + "] for structure [" + msgType + "] at version [" + version + "] does not define that structure");
          }
          struct = option.get ();
          // Caches the loaded structure so later calls for this version and type are served from
          // the map without reading the schema again.
          Map<String,Structure> vmap = versionStructures.computeIfAbsent (version, v -> new ConcurrentHashMap<> ());
          vmap.put (msgType, struct);
        }
      }
    }
    return struct;
  }

  /**
   * Increments the trailing run of digits, keeping the prefix and dropping zero padding: "ABC0099"
   * with maxlen 7 gives "ABC100", and "ABC" with no digits gives "ABC1".
   */
  public String incrementString (String value, int maxlen) {
    int split;
    for (split = value.length (); split > 0; split--) {
      char ch = value.charAt (split - 1);
      if (ch < '0' || ch > '9') {
        break;
      }
    }
    long seq = (split < value.length ()) ? Long.parseLong (value.substring (split)) : 0L;
    seq++;
    String suffix = Long.toString (seq);
    // When prefix plus number exceed maxlen, the number's leading digits are cut so it wraps:
    // "AB99", maxlen 4 gives 100, excess 1, result "AB00"; if no digit would remain it throws.
    int excess = split + suffix.length() - maxlen;
    if (excess > 0) {
      if (excess >= suffix.length ()) {
        throw new RuntimeException ("Unable to increment string already at maximum length");
      }
      suffix = suffix.substring (excess);
    }
    return value.substring (0, split) + suffix;
  }
  
  /**
   * Returns initial on first use of key, else the stored value passed through incrementString; the
   * result is stored so the next call continues from it.
   */
  public String getNextString (String key, String initial, int maxlen) {
    Lock lock = lockFactory.createLock (key);
    try {
      if (lock.tryLock (LOCK_WAIT_SECONDS, TimeUnit.SECONDS)) {
        try {
          String value;
          if (counterObjectStore.contains (key)) {
            value = incrementString (counterObjectStore.retrieve (key).toString (), maxlen);
            // The old entry is removed first because the object store's store call rejects a key
            // that already exists.
            counterObjectStore.remove (key);
          } else {
            value = initial;
          }
          counterObjectStore.store (key, value);
          return value;
        } catch (ObjectStoreException e) {
          throw new RuntimeException ("Could not update identifier " + key, e);
        } finally {
          lock.unlock ();
        }
      } else {
        throw new RuntimeException ("Could not acquire lock to update identifier " + key);
      }
    } catch (InterruptedException e) {
      throw new RuntimeException ("Failed acquiring lock to update identifier " + key);
    }
  }

  /**
   * Returns true the first time ident is seen while its entry lives in the store and false for any
   * repeat; the empty string is only a presence marker.
   */
  public boolean cacheIdentifier (String ident) {
    Lock lock = lockFactory.createLock (ident);
    try {
      if (lock.tryLock (LOCK_WAIT_SECONDS, TimeUnit.SECONDS)) {
        try {
          if (counterObjectStore.contains (ident)) {
            return false;
          } else {
            counterObjectStore.store (ident, "");
            return true;
          }
        } catch (ObjectStoreException e) {
          throw new RuntimeException ("Could not cache identifier " + ident, e);
        } finally {
          lock.unlock ();
        }
      } else {
        throw new RuntimeException ("Could not acquire lock to cache identifier " + ident);
      }
    } catch (InterruptedException e) {
      throw new RuntimeException ("Failed acquiring lock to cache identifier " + ident);
    }
    
  }
}

/*
 * Holds the connector's configuration groups and prepares shared state in initialise.
 * Initialisation validates the settings, opens a persistent object store and loads every
 * configured schema into a map keyed by version and structure identifier, plus one acknowledgement
 * structure. Operations then resolve structures with getStructureSchema and keep per-key state
 * through cacheIdentifier and getNextInteger, which serialise access with locks from the runtime's
 * lock factory. initialise must run before any of these methods, because versionStructures,
 * ackStructure and counterObjectStore are only set there. Store entries expire after the
 * configured number of days.
 */
package com.garletia.connectors.x12.extension.internal.config;

import com.garletia.connectors.x12.UsageKludge;
import com.garletia.connectors.x12.extension.api.config.X12Variation;
import com.garletia.connectors.x12.extension.internal.exception.SchemaException;
import com.garletia.connectors.x12.extension.internal.operation.X12Operations;
import com.garletia.connectors.x12.extension.internal.param.DocumentParams;
import com.garletia.connectors.x12.extension.internal.param.IdentityParams;
import com.garletia.connectors.x12.extension.internal.param.ParserParams;
import com.garletia.connectors.x12.extension.internal.param.WriterParams;
import com.garletia.flatfile.schema.model.EdiSchema;
import com.garletia.flatfile.schema.model.Structure;
import com.garletia.flatfile.schema.x12.X12Acknowledgment$;
import com.garletia.flatfile.schema.x12.X12Form$;
import com.garletia.flatfile.schema.x12.X12FormConverter$;
import com.garletia.flatfile.schema.yaml.YamlReader;
import com.garletia.flatfile.schema.yaml.YamlReader$;

import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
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
import org.mule.runtime.extension.api.annotation.param.DefaultEncoding;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;

import scala.collection.JavaConverters;

/**
 * Registers X12Operations as the operations available under this configuration.
 */
@Operations(X12Operations.class)
@Configuration(name = "config")
public class X12Config implements ConnectorConfig, Initialisable {
    /**
     * Name of the shared store; getOrCreateObjectStore reuses the store if it already exists, so
     * identifiers and counters outlive a single initialise.
     */
    static final String ID_OBJECT_STORE = "X12ConnectorIdentifierObjectStore";
    /**
     * Longest wait for a key's lock in cacheIdentifier and getNextInteger before they throw a
     * RuntimeException.
     */
    private static final long LOCK_WAIT_SECONDS = 15;

    @ParameterGroup(name = Tabs.IDENTITY)
    private IdentityParams identityParams;
    @ParameterGroup(name = Tabs.DOCUMENT)
    private DocumentParams documentParams;
    @ParameterGroup(name = Tabs.PARSER)
    private ParserParams parserParams;
    @ParameterGroup(name = Tabs.WRITER)
    private WriterParams writerParams;

    /**
     * Maps version key to structure identifier to Structure, filled once in initialise from all
     * configured schemas.
     */
    private Map<String, Map<String, Structure>> versionStructures;
    /**
     * Acknowledgement structure (997 or 999, X12 or HIPAA flavour) chosen in initialise;
     * getStructureSchema falls back to it.
     */
    private Structure ackStructure;

    @Inject
    private LockFactory lockFactory;

    @Inject
    private ObjectStoreManager objectStoreManager;
    /**
     * Runtime default encoding, passed to DocumentParams.validate.
     */
    @DefaultEncoding
    private String muleEncoding;

    /**
     * Holds seen identifiers (stored with empty-string values) and Integer counters under
     * caller-chosen keys; created in initialise.
     */
    private ObjectStore counterObjectStore;

    public IdentityParams getIdentityParams() {
        return identityParams;
    }

    public void setIdentityParams(IdentityParams identityParams) {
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
     * Resolves the path to a schema source, then parses it with the given reader; lookup and parse
     * failures get distinct SchemaException messages so the failing stage is visible.
     */
    private EdiSchema loadAndVerifySchema(String path, YamlReader yamlrdr) {
        YamlReader.InputSource source;
        try {
            source = YamlReader$.MODULE$.findSchema(path);
        } catch (Throwable t) {
            throw new SchemaException("Schema not found " + path, t);
        }
        try {
            // No charset is given, so the schema text is decoded with the platform default.
            InputStreamReader reader = new InputStreamReader(source.input());
            EdiSchema schema = yamlrdr.loadYaml(reader, source.prefixPaths(), false);
            return schema;
        } catch (Throwable t) {
            throw new SchemaException("Error loading schema from path " + path, t);
        }
    }

    public void initialise() throws InitialisationException {
        // validate...
        try {
            // Validation runs first, so a bad configuration fails before the store is opened or
            // schemas are read; any exception becomes an InitialisationException.
            documentParams.validate(muleEncoding);
            writerParams.validate();
        } catch (Exception e) {
            throw new InitialisationException(e, this);
        }

        // initialize the object store
        Integer daysToStore = parserParams.getDaysToStore();
        // The cast makes the multiplication use long arithmetic: 30 days gives 2,592,000,000 ms,
        // above Integer.MAX_VALUE, and an expiry sweep every 648,000,000 ms.
        long ttl = (((long) daysToStore) * 24 * 60 * 60 * 1000);
        counterObjectStore = objectStoreManager.getOrCreateObjectStore(ID_OBJECT_STORE,
                ObjectStoreSettings.builder()
                        .persistent(true)
                        .maxEntries(0)
                        .entryTtl(ttl)
                        .expirationInterval(ttl / 4)
                        .build());

        // read and validate all the schema structures, and organize to retrieve by version and ident
        versionStructures = new HashMap<>();
        // One reader, built on the X12 form converter, is reused for every schema path.
        YamlReader yamlrdr = new YamlReader(X12FormConverter$.MODULE$);
        X12Variation variation = documentParams.getFormValidation();
        for (String path : documentParams.getSchemas()) {
            EdiSchema schema = loadAndVerifySchema(path, yamlrdr);
            // Forms are compared by reference because they are singleton module objects; both
            // HIPAA variations share one form, so either accepts the same schemas.
            if (schema.ediVersion().ediForm() != variation.ediForm)
                throw new SchemaException("Schema [" + path + "] is of form " +
                        schema.ediVersion().ediForm().text() +
                        ", not the configured " + variation.ediForm.text());
            JavaConverters.mapAsJavaMap(schema.structures()).forEach((ident,struct) -> {
                // Structures are grouped by each structure's own version key, not by the schema
                // they came from.
                String version = struct.version().versionKey();
                Map<String,Structure> vmap = versionStructures.computeIfAbsent(version, (v) -> new HashMap<>());
                // put returns the previous mapping, so a non-null result means this identifier was
                // already defined at this version by an earlier schema.
                if (vmap.put(ident,struct) != null)
                    throw new SchemaException("Multiple structure definitions found for structure " +
                            ident + " at version " + version);
            });
        }

        // always load the acknowledgement structure
        X12Acknowledgment$ module = X12Acknowledgment$.MODULE$;
        // Picks a 999 when generate999Acks is set, otherwise a 997, each in the flavour matching
        // the configured form.
        ackStructure = parserParams.isGenerate999Acks() ?
                ( variation.ediForm == X12Form$.MODULE$ ?
                        module.trans999x12() :
                        module.trans999hipaa() ) :
                ( variation.ediForm == X12Form$.MODULE$ ?
                        module.trans997x12() :
                        module.trans997hipaa() );

        // initialize UsageKludge
        UsageKludge.kludge();
    }

    public Map<String,Map<String,Structure>> getVersionStructures() { return versionStructures; }

    public Structure getAckStructure() { return ackStructure; }

    /**
     * Looks up the set in the configured schemas for that version first; if none is found, returns
     * the acknowledgement structure when its ident matches, whatever the version, else null. For
     * example, setId 997 with no schema defining it returns ackStructure when 997 acks are
     * configured.
     */
    public Structure getStructureSchema(String version, String setId) {
        Structure struct = null;
        Map<String,Structure> structDefs = versionStructures.get(version);
        if (structDefs != null)
            struct = structDefs.get(setId);
        if (struct == null && ackStructure.ident().equals(setId))
            struct = ackStructure;
        return struct;
    }

    /**
     * Records ident as seen, returning true the first time and false while the entry still exists
     * in the store. The per-ident lock keeps the contains-then-store check atomic among callers
     * that share the lock factory.
     */
    public boolean cacheIdentifier(String ident) {
        Lock lock = lockFactory.createLock(ident);
        try {
            // On timeout, a RuntimeException is thrown instead of returning a result.
            if (lock.tryLock(LOCK_WAIT_SECONDS, TimeUnit.SECONDS))
                try {
                    if (counterObjectStore.contains(ident))
                        return false;
                    else {
                        counterObjectStore.store(ident, "");
                        return true;
                    }
                } catch (ObjectStoreException e) {
                    throw new RuntimeException("Could not cache identifier " + ident, e);
                } finally {
                    // Unlock sits inside the branch that acquired the lock, so it is never called
                    // on a lock that was not taken.
                    lock.unlock();
                }
            else
                throw new RuntimeException("Could not acquire lock to cache identifier " + ident);
        } catch (InterruptedException e) {
            throw new RuntimeException("Failed acquiring lock to cache identifier " + ident);
        }
    }

    /**
     * Returns initial the first time a key is used, then one more than the stored value on each
     * later call: with initial 1, successive calls give 1, 2, 3. Once the entry expires, counting
     * restarts at initial.
     */
    public Integer getNextInteger(String key, int initial) {
        Lock lock = lockFactory.createLock(key);
        try {
            if (lock.tryLock(LOCK_WAIT_SECONDS, TimeUnit.SECONDS))
                try {
                    Integer count;
                    if (counterObjectStore.contains(key)) {
                        count = (Integer) counterObjectStore.retrieve(key);
                        count += 1;
                        // Removed before storing because ObjectStore.store rejects a key that
                        // already exists.
                        counterObjectStore.remove(key);
                    } else count = initial;
                    // The read, remove and store all happen under the key's lock, so two holders
                    // of that lock cannot interleave them.
                    counterObjectStore.store(key, count);
                    return count;
                } catch (ObjectStoreException e) {
                    throw new RuntimeException("Could not increment number " + key, e);
                } finally {
                    lock.unlock();
                }
            else
                throw new RuntimeException("Could not acquire lock to increment number " + key);
        } catch (InterruptedException e) {
            throw new RuntimeException("Failed acquiring lock to increment number " + key);
        }
    }
}

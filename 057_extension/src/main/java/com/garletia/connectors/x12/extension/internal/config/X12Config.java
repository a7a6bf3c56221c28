/*
 * Holds the connector's configuration: five parameter groups, runtime services injected by the
 * container, and the schema and key-tracking state that operations read. During initialise it
 * checks that every group is present, validates the document, writer and batch groups, sets year
 * validation from a system property, and sets up key management. It then builds the schema set and
 * an optional acknowledgment schema from the document and parser settings. Operations then use it
 * to look up envelope segments and structures, to check identifiers for duplicates and to draw
 * counters under a per-key lock. All of this needs initialise to have run, because the schema set
 * and key manager are only assigned there.
 */
package com.garletia.connectors.x12.extension.internal.config;

import com.garletia.b2b.sync.DuplicatedKeyCheck;
import com.garletia.b2b.sync.SyncSingleton;
import com.garletia.b2b.sync.operation.GetIntegerFromObjectStore;
import com.garletia.b2b.sync.operation.GetStringFromObjectStore;
import com.garletia.b2b.sync.operation.IncrementStringOp;
import com.garletia.b2b.sync.provider.ObjectStoreWithLockManager;
import org.mule.connectors.commons.template.config.ConnectorConfig;
import com.garletia.connectors.x12.UsageKludge;
import com.garletia.connectors.x12.extension.api.config.LockMechanism;
import com.garletia.connectors.x12.extension.api.config.X12Variation;
import com.garletia.connectors.x12.extension.internal.connection.Provider;
import com.garletia.connectors.x12.extension.internal.operation.X12Operations;
import com.garletia.connectors.x12.extension.internal.param.BatchParams;
import com.garletia.connectors.x12.extension.internal.param.DocumentParams;
import com.garletia.connectors.x12.extension.internal.param.IdentityParams;
import com.garletia.connectors.x12.extension.internal.param.ParserParams;
import com.garletia.connectors.x12.extension.internal.param.WriterParams;
import com.garletia.connectors.x12pre.extension.internal.schemas.SchemaCache;
import com.garletia.connectors.x12pre.extension.internal.schemas.SchemaSet;
import com.garletia.flatfile.lexical.formats.utils.YearValidation;
import com.garletia.flatfile.schema.model.EdiSchema;
import com.garletia.flatfile.schema.model.EdiSchemaVersion;
import com.garletia.flatfile.schema.model.Segment;
import com.garletia.flatfile.schema.model.Structure;
import com.garletia.flatfile.schema.x12.X12AckSchema;
import com.garletia.flatfile.schema.x12.X12AckSchema$;
import com.garletia.flatfile.schema.x12.X12Form$;
import com.garletia.flatfile.schema.x12.X12FormConverter$;
import com.garletia.flatfile.schema.yaml.YamlReader;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.mule.runtime.api.i18n.I18nMessageFactory;
import org.mule.runtime.api.lifecycle.Disposable;
import org.mule.runtime.api.lifecycle.Initialisable;
import org.mule.runtime.api.lifecycle.InitialisationException;
import org.mule.runtime.api.lock.LockFactory;
import org.mule.runtime.api.scheduler.SchedulerConfig;
import org.mule.runtime.api.scheduler.SchedulerService;
import org.mule.runtime.api.store.ObjectStoreException;
import org.mule.runtime.api.store.ObjectStoreManager;
import org.mule.runtime.extension.api.annotation.Configuration;
import org.mule.runtime.extension.api.annotation.Operations;
import org.mule.runtime.extension.api.annotation.connectivity.ConnectionProviders;
import org.mule.runtime.extension.api.annotation.param.DefaultEncoding;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import scala.Option;
import scala.Some;

@ConnectionProviders(Provider.class)
@Operations(X12Operations.class)
@Configuration(name = "config")
public class X12Config implements ConnectorConfig, Initialisable, Disposable {
	private static final Logger logger = LoggerFactory.getLogger(X12Config.class);
	/**
	 * Object store name passed to each of the three SyncSingleton factories, so every lock choice
	 * uses the same store name.
	 */
	private static final String ID_OBJECT_STORE = "X12ConnectorIdentifierObjectStore";
	
	@ParameterGroup(name = Tabs.IDENTITY)
	private IdentityParams identityParams;

	@ParameterGroup(name = Tabs.DOCUMENT)
	private DocumentParams documentParams;

	@ParameterGroup(name = Tabs.PARSER)
	private ParserParams parserParams;

	@ParameterGroup(name = Tabs.WRITER)
	private WriterParams writerParams;

	@ParameterGroup(name = Tabs.BATCH)
	private BatchParams batchParams;

	/**
	 * These four services are used only to build the SyncSingleton in initKeyManagement.
	 */
	@Inject
  private LockFactory lockFactory;
  @Inject
  private ObjectStoreManager objectStoreManager;
  @Inject
  private SchedulerService schedulerService;
  @Inject
  private SchedulerConfig schedulerConfig;

  /**
   * Application default encoding, used when documentParams is validated.
   */
  @DefaultEncoding
	private String muleEncoding;

	@Inject
	private SchemaCache schemaCache;

	/**
	 * Built in initialise, either from the configured schema list or without one; the lookup
	 * methods delegate to it.
	 */
	private SchemaSet schemaSet;

	/**
	 * Set only when the parser gives an acknowledgment schema path; null makes getAckSchema fall
	 * back to the schema set.
	 */
	private X12AckSchema acknowledgmentSchema;

  /**
   * Both come from the same SyncSingleton and are assigned once, inside the synchronized
   * initKeyManagement.
   */
  private ObjectStoreWithLockManager keyManager;
  private DuplicatedKeyCheck duplicatedKeyCheck;
  
	public X12Config() {
	    logger.debug("New X12Config instance");
	}

	public void dispose() {
		logger.debug("Method dispose");
	}

	public IdentityParams getIdentityParams() {
		return identityParams;
	}

	public DocumentParams getDocumentParams() {
		return documentParams;
	}

	public WriterParams getWriterParams() {
		return writerParams;
	}

	public ParserParams getParserParams() {
		return parserParams;
	}
	
	public BatchParams getBatchParams() {
		return batchParams;
	}

	public void initialise() throws InitialisationException {
	    logger.debug("Method initialise");
		// The presence checks must come first: the validate calls and the key setup would
		// otherwise dereference a missing group.
		validateParametersAreConfigured();
		try {
			documentParams.validate(muleEncoding);
			writerParams.validate();
	        batchParams.validate();
		} catch (Exception e) {
			throw new InitialisationException(e, this);
		}
		initYearValidation();
		initKeyManagement();

		try {
			X12Variation variation = documentParams.getFormValidation();

			boolean gen999 = parserParams.isGenerate999Acks();
			// Identity comparison against the Scala singleton, so basex12 is true only for the
			// base X12 form.
			boolean basex12 = variation.ediForm == X12Form$.MODULE$;
			boolean includeIgnored = parserParams.isincludeElementsFromIgnoredSegments();

			List<String> schemas = documentParams.getConfiguredSchemas();
            // Null and empty both mean no explicit schemas, and the schema set is then built
            // without a list.
            if (schemas != null && !schemas.isEmpty()) {
                this.schemaSet = new SchemaSet(basex12, gen999, variation.ediForm, schemaCache, schemas, includeIgnored);
			} else {
			    this.schemaSet = new SchemaSet(basex12, gen999, variation.ediForm, schemaCache, includeIgnored);
            }

		    String path = getParserParams().getAcknowledgmentSchemaPath();
            if (path != null) {
                // The schema read from the path is wrapped in Some, and the raw cast lets it stand
                // as Option<EdiSchema>; the definition also takes the 999 flag and the form's
                // schema version.
                Option<EdiSchema> optack = (Option) Some.apply(this.schemaCache.getSchema(path, new YamlReader(X12FormConverter$.MODULE$), includeIgnored));
                this.acknowledgmentSchema = new X12AckSchema(X12AckSchema$.MODULE$.acknowledgmentDef(optack, gen999, EdiSchemaVersion.apply(variation.ediForm)));
            } else {
                this.acknowledgmentSchema = null;
            }
		} catch (Exception e) {
			throw new InitialisationException(e, this);
        }

		UsageKludge.kludge();
	}

    /**
     * Creates key management at most once: the synchronized modifier and the null check make
     * repeated or concurrent calls keep the first instance. The writer's lock mechanism picks the
     * factory, with OBJECT_STORE and RUNTIME_LOCK_MANAGER each having their own, while AUTO or a
     * null setting falls to the plain getInstance.
     */
    public synchronized void initKeyManagement() {
      if (keyManager == null) {
        Integer daysToStore = parserParams.getDaysToStore();
        SyncSingleton syncSingleton = null;
        if (LockMechanism.OBJECT_STORE.equals(writerParams.getLockMechanism())) {
          syncSingleton = SyncSingleton.getInstanceWithLockWithCH(schedulerService, schedulerConfig,
            lockFactory, objectStoreManager, ID_OBJECT_STORE, daysToStore);
        } else if (LockMechanism.RUNTIME_LOCK_MANAGER.equals(writerParams.getLockMechanism())) {
          syncSingleton = SyncSingleton.getInstanceWithLockManager(schedulerService, schedulerConfig,
            lockFactory, objectStoreManager, ID_OBJECT_STORE, daysToStore);        } else {
          syncSingleton = SyncSingleton.getInstance(schedulerService, schedulerConfig,
            lockFactory, objectStoreManager, ID_OBJECT_STORE, daysToStore);
        }
        keyManager = syncSingleton.getKeyManager();
        duplicatedKeyCheck = syncSingleton.getDuplicatedKeyCheck();
      }
    }

	private void initYearValidation() {
		// Read on each initialise; only the value "true", with case ignored, turns strict year
		// checks on, and a missing property leaves them off.
		boolean strictValidationOfYear = Boolean.parseBoolean(System.getProperty("strictValidationOfYear", "false"));
		YearValidation.getInstance().setStrictValidation(strictValidationOfYear);
	}

	/**
	 * These three lookups delegate to schemaSet, so they depend on initialise having completed.
	 */
	public Map<String,Segment> getEnvelopeSegmentsBy(String version, String setId) {
		return schemaSet.getEnvelopeSegmentsBy(version,setId);
	}
	
	public Map<String,Map<String,Structure>>  getVersionStructures() {
		return schemaSet.getVersionStructures();
	}

	public Structure getStructureSchema(String version, String verpath, String setId) {
		return schemaSet.getStructureSchema(version, verpath, setId);
	}

	/**
	 * Groups are checked in a fixed order and the first missing one stops the check, so only one
	 * message is reported even when several groups are absent.
	 */
	private void validateParametersAreConfigured() throws InitialisationException {
		if (parserParams == null) {
			throw new InitialisationException(I18nMessageFactory.createStaticMessage("Parser has not been configured"), this);
		}
		if (documentParams == null) {
			throw new InitialisationException(I18nMessageFactory.createStaticMessage("Document has not been configured"), this);
		}
		if (writerParams == null) {
			throw new InitialisationException(I18nMessageFactory.createStaticMessage("Writer has not been configured"), this);
		}
		if (identityParams == null) {
			throw new InitialisationException(I18nMessageFactory.createStaticMessage("Identity has not been configured"), this);
		}
		if (batchParams == null) {
			throw new InitialisationException(I18nMessageFactory.createStaticMessage("Batch has not been configured"), this);
		}
	}

  /**
   * Returns what keyNotDuplicated reports for this identifier under the "X12" key; this needs
   * initKeyManagement to have set duplicatedKeyCheck.
   */
  public boolean cacheIdentifier(String ident) {
    return duplicatedKeyCheck.keyNotDuplicated("X12", ident);
  }

  /**
   * The key is registered for sync before the read, and the read then runs under that key's lock;
   * initial is passed to the store operation, which decides the returned number.
   */
  public Integer getNextInteger(String key, int initial) {
    keyManager.registerForSync(key);
    return (Integer) keyManager.executeWithLock(key,new GetIntegerFromObjectStore(key, initial));
  }

  public String getNextString(String key, String initial, IncrementStringOp incrementStringOp) {
    keyManager.registerForSync(key);
    return (String) keyManager.executeWithLock(key,new GetStringFromObjectStore(key, initial, incrementStringOp));
  }

    private interface ObjectStoreOp<R> {
      R apply() throws ObjectStoreException;
    }
    
    /**
     * A schema from a configured path takes priority over the one the schema set supplies.
     */
    public X12AckSchema getAckSchema() {
        return acknowledgmentSchema != null ? acknowledgmentSchema : schemaSet.getAckSchema();
    	
    }

    /**
     * Returns the schema set's acknowledgment schema for the given version using the parser's 999
     * setting; acknowledgmentSchema is left unchanged, so getAckSchema still prefers a configured
     * path.
     */
    public X12AckSchema updateAckSchema(String version) {
    	return schemaSet.updateAckSchema(version, getParserParams().isGenerate999Acks());
    }

}

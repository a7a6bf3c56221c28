/*
 * Holds one RosettaNet connector configuration: the parameters the runtime sets, the services it
 * injects, and the state derived once the config is initialised. initialise() checks both HTTP
 * references, takes an IO scheduler for sending, loads the PIP definition and resolves the root
 * elements of its two actions, builds the MIME message builder with or without signing keys, and
 * creates a lock-aware object store key manager. start() looks up the HTTP server for the listener
 * config and registers this config with the listener and delivery managers; stop() removes both
 * registrations and stops the send scheduler. The PIP role then decides which action and root
 * element count as sent and which as received.
 */
package com.garletia.connectors.rosettanet.extension.internal.config;

import com.garletia.b2b.sync.SyncSingleton;
import com.garletia.b2b.sync.config.ObjectStoreFactoryFromManager;
import com.garletia.b2b.sync.config.SyncConfigurationProvided;
import com.garletia.b2b.sync.provider.ObjectStoreWithLockManager;
import com.garletia.connectors.rosettanet.extension.api.config.ForceSigning;
import com.garletia.connectors.rosettanet.extension.api.config.PipRole;
import com.garletia.connectors.rosettanet.extension.api.config.UsageCode;
import com.garletia.connectors.rosettanet.internal.crypto.signature.SigningAlgorithm;
import com.garletia.connectors.rosettanet.internal.Utility;
import com.garletia.connectors.rosettanet.extension.internal.config.pip.ActionDetail;
import com.garletia.connectors.rosettanet.extension.internal.config.pip.PipDetail;
import com.garletia.connectors.rosettanet.extension.internal.delivery.DeliveryManager;
import com.garletia.connectors.rosettanet.extension.internal.exception.ConfigurationException;
import com.garletia.connectors.rosettanet.extension.internal.listener.ListenerManager;
import com.garletia.connectors.rosettanet.extension.internal.operation.RosettaNetOperations;
import com.garletia.connectors.rosettanet.extension.internal.rnif.MimeMessageBuilder;
import com.garletia.connectors.rosettanet.extension.internal.source.ActionSource;
import com.garletia.connectors.rosettanet.extension.internal.source.CompletionSource;

import java.io.Serializable;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.mule.runtime.api.exception.MuleException;
import org.mule.runtime.api.lifecycle.Initialisable;
import org.mule.runtime.api.lifecycle.InitialisationException;
import org.mule.runtime.api.lifecycle.Startable;
import org.mule.runtime.api.lifecycle.Stoppable;
import org.mule.runtime.api.lock.LockFactory;
import org.mule.runtime.api.meta.ExpressionSupport;
import org.mule.runtime.api.meta.model.display.PathModel;
import org.mule.runtime.api.scheduler.Scheduler;
import org.mule.runtime.api.scheduler.SchedulerConfig;
import org.mule.runtime.api.scheduler.SchedulerService;
import org.mule.runtime.api.store.ObjectStore;
import org.mule.runtime.api.store.ObjectStoreManager;
import org.mule.runtime.extension.api.annotation.Configuration;
import org.mule.runtime.extension.api.annotation.Expression;
import org.mule.runtime.extension.api.annotation.Operations;
import org.mule.runtime.extension.api.annotation.Sources;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.RefName;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Password;
import org.mule.runtime.extension.api.annotation.param.display.Path;
import org.mule.runtime.extension.api.annotation.param.display.Placement;
import org.mule.runtime.extension.api.annotation.param.reference.ConfigReference;
import org.mule.runtime.extension.api.annotation.param.reference.ObjectStoreReference;
import org.mule.runtime.extension.api.client.ExtensionsClient;
import org.mule.runtime.http.api.HttpService;
import org.mule.runtime.http.api.server.HttpServer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A configuration is a set of global properties shared by all operations of the same type.
 */
@Operations(RosettaNetOperations.class)
@Configuration(name = "config")
@Sources({ ActionSource.class, CompletionSource.class })
public class RosettaNetConfig implements Initialisable, Startable, Stoppable {

	private static final Logger logger = LoggerFactory.getLogger(RosettaNetConfig.class);

	// Marked required here, and initialise() also rejects null; start() looks up the HTTP server
	// under this name.
	@ConfigReference(namespace = "HTTP", name = "LISTENER_CONFIG")
	@Parameter
	@Expression(ExpressionSupport.NOT_SUPPORTED)
	@DisplayName("Global HTTP Listener")
	@Placement(order = 1)
	private String listenerConfigName;

	@Parameter
	@Expression(ExpressionSupport.NOT_SUPPORTED)
	@DisplayName("Service Endpoint Path")
	@Placement(order = 2)
	private String servicePath;

	// Required as well; initialise() throws ConfigurationException when it is null.
	@ConfigReference(namespace = "HTTP", name = "REQUEST_CONFIG")
	@Parameter
	@Expression(ExpressionSupport.NOT_SUPPORTED)
	@DisplayName("Global HTTP Request")
	@Placement(order = 3)
	private String requesterConfigName;

	@Parameter
	@Expression(ExpressionSupport.NOT_SUPPORTED)
	@DisplayName("Request Endpoint Path")
	@Placement(order = 4)
	private String requestPath;

	// Defaults to false; the config only passes it on through getRequireSecureTransport().
	@Parameter
	@Optional(defaultValue = "false")
	@Expression(ExpressionSupport.NOT_SUPPORTED)
	@DisplayName("Require secure transport (HTTPS)")
	@Placement(order = 5)
	private boolean requireSecureTransport;

	// Keystore path and password are needed only when privatePass is set; otherwise initialise()
	// ignores them.
	@Parameter
	@Optional
	@Expression(ExpressionSupport.NOT_SUPPORTED)
	@Path(type = PathModel.Type.FILE)
	@DisplayName("Keystore path")
	@Placement(order = 6)
	private String keystorePath;

	@Parameter
	@Optional
	@DisplayName("Keystore access password")
	@Password
	@Placement(order = 7)
	private String keystorePass;

	// Switches signing on: null gives a message builder without keys, non-null requires
	// keystorePath and keystorePass too.
	@Parameter
	@Optional
	@DisplayName("Signing key password")
	@Placement(order = 8)
	@Password
	private String privatePass;

	@Parameter
	@Optional
	@Expression(ExpressionSupport.NOT_SUPPORTED)
	@DisplayName("Override message signing")
	@Placement(order = 9)
	private ForceSigning signingOverride;

	@Parameter
	@Optional(defaultValue = "SHA1")
	@Expression(ExpressionSupport.NOT_SUPPORTED)
	@DisplayName("Signing algorithm")
	@Placement(order = 10)
	private SigningAlgorithm signingAlgorithm;

	@Parameter
	@Optional(defaultValue = "Production")
	@Expression(ExpressionSupport.NOT_SUPPORTED)
	@DisplayName("Global usage code")
	@Placement(order = 11)
	private UsageCode globalUsageCode;

	// Optional; when set it replaces the injected ObjectStoreManager in initOSManager() and is
	// started in start() if it is Startable.
	@Parameter
	@Optional
	@Expression(ExpressionSupport.NOT_SUPPORTED)
	@DisplayName("Object store reference")
	@ObjectStoreReference
	@Placement(order = 12)
	private ObjectStore<? extends Serializable> objectStore;

	// Combined with selfLocationId through Utility.concatenateOptional to form the key alias
	// passed to the message builder.
	@Parameter
	@DisplayName("Mule DUNS identifier")
	@Placement(order = 13)
	private String selfBusinessIdentifier;

	@Parameter
	@Optional
	@DisplayName("Mule location identifier")
	@Placement(order = 14)
	private String selfLocationId;

	@Parameter
	@DisplayName("Partner DUNS identifier")
	@Placement(order = 15)
	private String partnerBusinessIdentifier;

	@Parameter
	@Optional
	@DisplayName("Partner location identifier")
	@Placement(order = 16)
	private String partnerLocationId;

	// Decides which of the PIP's two actions this config sends and which it receives.
	@Parameter
	@Expression(ExpressionSupport.NOT_SUPPORTED)
	@DisplayName("Role in PIP")
	@Placement(order = 17)
	private PipRole pipRole;

	// Read lazily by getPipDetail() and also given to DtdHandling to find each action's root
	// element.
	@Parameter
	@Expression(ExpressionSupport.NOT_SUPPORTED)
	@DisplayName("PIP definition path")
	@Placement(order = 18)
	private String pipFile;

	// Name of this config element, used in the incomplete-keystore error message.
	@RefName
	private String configName;

	@Inject
	private LockFactory lockFactory;

	@Inject
	private ObjectStoreManager objectStoreManager;

	@Inject
	private HttpService httpService;

	// Assigned in start(), so getHttpServer() returns null before then.
	private HttpServer httpServer;

	@Inject
	private ExtensionsClient extClient;

	@Inject
	private SchedulerService schedulerService;

	@Inject
	private SchedulerConfig schedulerConfig;

	@Inject
	private DeliveryManager deliveryManager;

	@Inject
	private ListenerManager listenerManager;

	// Taken in initialise() and stopped in stop().
	private Scheduler sendExecutor;

	// Cache filled by the first successful getPipDetail() call.
	private PipDetail pipDetail;

	// Root element names for each action; either stays null when the PIP has no such action or
	// before initialise() runs.
	private String initiatorActionRoot;

	private String responderActionRoot;

	private MimeMessageBuilder messageBuilder;

	private ObjectStoreWithLockManager osManager;

	// Used both as the store name given to the object store factory and as the sync
	// configuration's name.
	private static final String DEFAULT_OBJECT_STORE = "RosettaNetObjectStore";

	// Passed to the object store factory together with the store name.
	private static final int MESSAGES_PERSIST_DAYS = 3;

	@Override
	public void initialise() throws InitialisationException {
		// Both references are checked before any scheduler or store is acquired, so a missing one
		// fails without leaving resources behind.
		if (requesterConfigName == null) {
			throw new ConfigurationException("Missing required HTTP requester reference");
		}
		if (listenerConfigName == null) {
			throw new ConfigurationException("Missing required HTTP listener reference");
		}
		sendExecutor = schedulerService.ioScheduler();

		// Loads and caches the PIP now, so a missing or unreadable PIP file fails initialisation
		// instead of the first operation.
		PipDetail pip = getPipDetail();
		ActionDetail action = pip.getInitiatorAction();
		if (action != null) {
			initiatorActionRoot = DtdHandling.getActionRootElement(getPipFile(), action);
		}
		action = pip.getResponderAction();
		if (action != null) {
			responderActionRoot = DtdHandling.getActionRootElement(getPipFile(), action);
		}
		// With no signing key password the keystore settings are not read at all.
		if (getPrivatePass() == null) {
			// no incoming / outgoing signing support
			messageBuilder = new MimeMessageBuilder();
		} else {
			// A signing password without both keystore path and password is rejected here rather
			// than when a message is signed.
			if ((getKeystorePath() == null) || (getKeystorePass() == null)) {
				throw new IllegalArgumentException(
						"Incomplete keystore configuration in RosettaNet configuration [" + getConfigName() + "]");
			}
			String alias = Utility.concatenateOptional(getSelfBusinessIdentifier(), getSelfLocationId());
			messageBuilder = new MimeMessageBuilder(getKeystorePath(), getKeystorePass(), getPrivatePass(), alias);

		}

		// Runs last, after the PIP and signing checks have passed.
		initOSManager();
	}

	private void initOSManager() {
		// Dedicated scheduler for the sync layer: at most 3 concurrent tasks, waiting allowed, and
		// 10 seconds to drain on shutdown.
		Scheduler scheduler = schedulerService.customScheduler(
				schedulerConfig.withMaxConcurrentTasks(3).withName("vm-listener-flow-rosetta").withWaitAllowed(true)
				.withShutdownTimeout(10L, TimeUnit.SECONDS));

		// The runtime's manager is the default; a configured object store is wrapped so the
		// factory below asks it for its store.
		ObjectStoreManager osManager = objectStoreManager;
		if (objectStore != null) {
			osManager = new RosettaObjectStoreManager(objectStore);
		}

		// Factory that creates the store under DEFAULT_OBJECT_STORE with the MESSAGES_PERSIST_DAYS
		// setting.
		ObjectStoreFactoryFromManager osffm = new ObjectStoreFactoryFromManager(osManager, DEFAULT_OBJECT_STORE,
				MESSAGES_PERSIST_DAYS);
		SyncConfigurationProvided sync = new SyncConfigurationProvided(DEFAULT_OBJECT_STORE).withScheduler(scheduler)
				.withLockFactory(lockFactory).withObjectStore(osffm.createObjectStore());
		// Only the key manager of the sync instance is kept; getOsManager() returns null until
		// this line has run.
		this.osManager = SyncSingleton.getInstance(sync).getKeyManager();
	}

	@Override
	public void start() throws MuleException {
		// A user-supplied store is started here only if it implements Startable; the
		// runtime-managed default is not touched.
		if (objectStore != null) {
			if (objectStore instanceof Startable) {
				((Startable) objectStore).start();
			}
		}
		// Registration follows this lookup, so httpServer is already set when the config is handed
		// to the managers.
		httpServer = httpService.getServerFactory().lookup(listenerConfigName);

		listenerManager.registerSignal(this);
		deliveryManager.registerConfiguration(this);
	}

	// Undoes start() in the same order, then stops the scheduler taken in initialise().
	public void stop() throws MuleException {
		listenerManager.unregisterSignal(this);
		deliveryManager.unregisterConfiguration(this);
		sendExecutor.stop();
		// The HTTP server found by lookup in start() belongs to the listener config, shared with its
		// other users: it is left running.
	}

	// First call loads the PIP file through PipLoader and caches it; later calls return the cache.
	// A load exception or a null result is logged and rethrown as RuntimeException, and since
	// pipDetail stays null in both cases, the next call tries again.
	public PipDetail getPipDetail() {
		if (pipDetail == null) {
			String file = getPipFile();
			if (file == null) {
				throw new RuntimeException("Missing PIP configuration required for operation");
			}
			try {
				pipDetail = PipLoader.loadPip(file);
			} catch (Exception e) {
				String text = "Error loading PIP information for " + getPipFile();
				logger.error(text, e);
				throw new RuntimeException(text, e);
			}
			if (pipDetail == null) {
				String text = "No PIP data found for " + getPipFile();
				logger.error(text);
				throw new RuntimeException(text);
			}

		}
		return pipDetail;
	}

	// With role INITIATOR the initiator action is sent; any other role, null included, sends the
	// responder action. getReceiveAction() uses the opposite mapping.
	public ActionDetail getSendAction() {
		PipDetail detail = getPipDetail();
		if (getPipRole() == PipRole.INITIATOR) {
			return detail.getInitiatorAction();
		}
		return detail.getResponderAction();
	}

	public ActionDetail getReceiveAction() {
		PipDetail detail = getPipDetail();
		if (getPipRole() == PipRole.INITIATOR) {
			return detail.getResponderAction();
		}
		return detail.getInitiatorAction();
	}

	// Same role mapping as getSendAction(), applied to the root elements cached by initialise();
	// null before then.
	public String getSendRoot() {
		if (getPipRole() == PipRole.INITIATOR) {
			return initiatorActionRoot;
		} else {
			return responderActionRoot;
		}
	}

	public String getReceiveRoot() {
		if (getPipRole() == PipRole.INITIATOR) {
			return responderActionRoot;
		} else {
			return initiatorActionRoot;
		}
	}

	public String getListenerConfigName() {
		return listenerConfigName;
	}

	public void setListenerConfigName(String listenerConfigName) {
		this.listenerConfigName = listenerConfigName;
	}

	public String getServicePath() {
		return servicePath;
	}

	public void setServicePath(String servicePath) {
		this.servicePath = servicePath;
	}

	public String getRequesterConfigName() {
		return requesterConfigName;
	}

	public void setRequesterConfigName(String requesterConfigName) {
		this.requesterConfigName = requesterConfigName;
	}

	public String getRequestPath() {
		return requestPath;
	}

	public void setRequestPath(String requestPath) {
		this.requestPath = requestPath;
	}

	public String getKeystorePath() {
		return keystorePath;
	}

	public void setKeystorePath(String keystorePath) {
		this.keystorePath = keystorePath;
	}

	public String getKeystorePass() {
		return keystorePass;
	}

	public void setKeystorePass(String keystorePass) {
		this.keystorePass = keystorePass;
	}

	public String getPrivatePass() {
		return privatePass;
	}

	public void setPrivatePass(String privatePass) {
		this.privatePass = privatePass;
	}

	public ForceSigning getSigningOverride() {
		return signingOverride;
	}

	public SigningAlgorithm getSigningAlgorithm() {
		return signingAlgorithm;
	}

	public UsageCode getGlobalUsageCode() {
		return globalUsageCode;
	}

	public void setGlobalUsageCode(UsageCode globalUsageCode) {
		this.globalUsageCode = globalUsageCode;
	}

	public String getSelfBusinessIdentifier() {
		return selfBusinessIdentifier;
	}

	// The secure-transport flag, false unless set in the configuration.
	public boolean getRequireSecureTransport() {
		return requireSecureTransport;
	}

	public void setSelfBusinessIdentifier(String selfBusinessIdentifier) {
		this.selfBusinessIdentifier = selfBusinessIdentifier;
	}

	public String getSelfLocationId() {
		return selfLocationId;
	}

	public void setSelfLocationId(String selfLocationId) {
		this.selfLocationId = selfLocationId;
	}

	public String getPartnerBusinessIdentifier() {
		return partnerBusinessIdentifier;
	}

	public void setPartnerBusinessIdentifier(String partnerBusinessIdentifier) {
		this.partnerBusinessIdentifier = partnerBusinessIdentifier;
	}

	public String getPartnerLocationId() {
		return partnerLocationId;
	}

	public void setPartnerLocationId(String partnerLocationId) {
		this.partnerLocationId = partnerLocationId;
	}

	public PipRole getPipRole() {
		return pipRole;
	}

	public void setPipRole(PipRole pipRole) {
		this.pipRole = pipRole;
	}

	public String getPipFile() {
		return pipFile;
	}

	public void setPipFile(String pipFile) {
		this.pipFile = pipFile;
	}

	public HttpServer getHttpServer() {
		return httpServer;
	}

	public ExtensionsClient getExtClient() {
		return extClient;
	}

	public DeliveryManager getDeliveryManager() {
		return deliveryManager;
	}

	public ListenerManager getListenerManager() {
		return listenerManager;
	}

	// Exposes the IO scheduler only as an Executor, so callers can submit work but not stop it.
	public Executor getSendExecutor() {
		return sendExecutor;
	}

	public MimeMessageBuilder getMessageBuilder() {
		return messageBuilder;
	}

	public String getConfigName() {
		return configName;
	}

	public ObjectStoreWithLockManager getOsManager() {
		return osManager;
	}

}

package com.garletia.connectors.a2a.internal.server.agent.repository;

import java.io.Serializable;

/**
 * Base class for repository items.
 * 
 * This class is intentionally left empty and serves as a marker
 * for all objects that can be stored in the task repository. It provides
 * a common base type for polymorphic handling of different repository items.
 */
public class RepositoryItem implements Serializable {

}

package com.garletia.connectors.mcp.internal.server.session;

import com.garletia.connectors.mcp.internal.server.connection.MuleServerSession;

import java.util.Collection;
import java.util.Optional;

/**
 * Session storage shared by MCP server listeners, keyed by session id.
 */
public interface SessionManager {

  /**
   * Recovers an existing session by its unique ID.
   *
   * @param sessionId the unique identifier of the session to recover.
   * @return the recovered {@link MuleServerSession} instance, or empty if there is none.
   */
  Optional<MuleServerSession> recoverSession(String sessionId);

  /**
   * Stores a session, registering it as an active session.
   *
   * @param session the {@link MuleServerSession} to be stored.
   */
  void upsert(MuleServerSession session);

  /**
   * Unregister a session and calls its close method.
   *
   * @param sessionId the session id.
   * @return true if the session was registered.
   */
  boolean unregisterAndClose(String sessionId);

  /**
   * Sessions held in this node's memory; in a distributed setup this can be a subset of all
   * sessions.
   */
  Collection<MuleServerSession> getLocalSessions();

  /**
   * Releases the manager's storage; sessions are not guaranteed to be closed.
   */
  void close();
}

/*
 * Keeps sessions in a concurrent map keyed by session id, so they exist only in this node's
 * memory; upsert replaces any entry with the same id, and recoverSession returns empty for an
 * unknown id.
 */
package com.garletia.connectors.mcp.internal.server.session;

import com.garletia.connectors.mcp.internal.server.connection.MuleServerSession;

import java.util.Collection;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

public class InMemorySessionManager implements SessionManager {

  private final Map<String, MuleServerSession> sessions = new ConcurrentHashMap<>();

  @Override
  public boolean unregisterAndClose(String sessionId) {
    MuleServerSession session = sessions.remove(sessionId);
    if (session != null) {
      session.close();
      return true;
    }
    return false;
  }

  @Override
  public Collection<MuleServerSession> getLocalSessions() {
    // Returns the map's live view, so later upserts and removals show through it.
    return sessions.values();
  }

  @Override
  public void close() {
    sessions.clear();
  }

  @Override
  public void upsert(MuleServerSession session) {
    sessions.put(session.getId(), session);
  }

  @Override
  public Optional<MuleServerSession> recoverSession(String sessionId) {
    return Optional.ofNullable(sessions.get(sessionId));
  }
}

package com.garletia.connectors.ibmmq.internal.util;

import com.garletia.connectors.ibmmq.internal.listener.MQMessageListener;

/**
 * Holds the listener last started and a request to reset its connection, which the listener honours
 * after its next message.
 */
public class ResetConnection {

  /**
   * One instance per class loader, shared by every listener; each setListener replaces the
   * previous one.
   */
  private static final ResetConnection INSTANCE = new ResetConnection();

  private volatile MQMessageListener listener;
  /**
   * Volatile so a reset requested on one thread is seen by the listener's thread.
   */
  private volatile boolean resetConn;

  private ResetConnection() {
  }

  public static ResetConnection getInstance() {
    return INSTANCE;
  }

  public MQMessageListener getListener() {
    return listener;
  }

  public void setListener(MQMessageListener listener) {
    this.listener = listener;
  }

  public boolean getResetConn() {
    return resetConn;
  }

  public void setResetConn(boolean resetConn) {
    this.resetConn = resetConn;
  }
}

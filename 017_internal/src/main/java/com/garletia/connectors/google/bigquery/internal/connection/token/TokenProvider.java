/*
 * Holds an access token from a JWTTokenGenerator and replaces it on the scheduler at a fixed rate.
 * start fetches the first token synchronously, so its failure reaches the caller, then schedules
 * renewals every interval, the first one interval later. Those go through renewQuietly, which logs
 * a failure and keeps the old token. stop cancels later renewals without interrupting one that is
 * running.
 */
package com.garletia.connectors.google.bigquery.internal.connection.token;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.mule.runtime.api.scheduler.Scheduler;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Keeps the current access token and renews it on the scheduler every expiration interval, before
 * the token expires.
 */
public class TokenProvider {

  private static final Logger logger = LoggerFactory.getLogger(TokenProvider.class);

  private final JWTTokenGenerator generator;
  private final Scheduler scheduler;
  private final int interval;
  private final TimeUnit unit;
  /**
   * Volatile so a token replaced on the scheduler thread is seen by threads calling provide.
   */
  private volatile Token token;
  private ScheduledFuture<?> renewal;

  public TokenProvider(JWTTokenGenerator generator, Scheduler scheduler, int interval, TimeUnit unit) {
    this.generator = generator;
    this.scheduler = scheduler;
    this.interval = interval;
    this.unit = unit;
  }

  /** Fetches the first token now and schedules its renewals. */
  public void start() {
    renew();
    renewal = scheduler.scheduleAtFixedRate(this::renewQuietly, interval, interval, unit);
  }

  public void stop() {
    if (renewal != null) {
      renewal.cancel(false);
    }
  }

  public Token provide() {
    if (token == null) {
      renew();
    }
    return token;
  }

  private void renew() {
    try {
      token = generator.generate();
    } catch (RuntimeException e) {
      // Unchecked failures pass through unchanged; only checked ones are wrapped below.
      throw e;
    } catch (Exception e) {
      throw new IllegalStateException("Could not obtain an access token: " + e.getMessage(), e);
    }
  }

  private void renewQuietly() {
    try {
      renew();
    } catch (RuntimeException e) {
      logger.warn("Token renewal failed, keeping the current token", e);
    }
  }
}

// Stand-in for the Mule runtime API: LockFactory.
package org.mule.runtime.api.lock;

import java.util.concurrent.locks.Lock;

/** Hands out named locks; the host implements it. */
public interface LockFactory {

  Lock createLock(String lockId);
}

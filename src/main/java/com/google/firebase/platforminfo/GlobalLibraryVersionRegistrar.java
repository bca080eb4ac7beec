/*
 * Holds one process-wide set of LibraryVersion entries, created lazily by getInstance().
 * getRegisteredVersions() returns a read-only view of that set, not a copy, so later changes to it
 * show through the view.
 */
package com.google.firebase.platforminfo;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class GlobalLibraryVersionRegistrar {

  private final Set<LibraryVersion> infos = new HashSet<>();
  private static volatile GlobalLibraryVersionRegistrar INSTANCE;

  GlobalLibraryVersionRegistrar() {}

  Set<LibraryVersion> getRegisteredVersions() {
    synchronized (this.infos) {
      return Collections.unmodifiableSet(this.infos);
    }
  }

  public static GlobalLibraryVersionRegistrar getInstance() {
    GlobalLibraryVersionRegistrar localRef = INSTANCE;

    // Double-checked locking: the volatile field lets callers that see an instance skip the lock,
    // and the second read under the lock stops two threads from each creating one.
    if (localRef == null) {
      synchronized (GlobalLibraryVersionRegistrar.class) {
        localRef = INSTANCE;
        if (localRef == null) {
          INSTANCE = localRef = new GlobalLibraryVersionRegistrar();
        }
      }
    }
    return localRef;
  }
}

package com.google.firebase.p;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class d_2 {

  private final Set<LibraryVersion> a = new HashSet<>();
  /**
   * volatile is needed for the double-checked locking below, so other threads see a fully built
   * instance.
   */
  private static volatile d_2 b;

  d_2() {}

  Set<LibraryVersion> b() {
    synchronized (this.a) {
      // This is a read-only live view. The lock covers only its creation, not later iteration.
      return Collections.unmodifiableSet(this.a);
    }
  }

  public static d_2 a() {
    d_2 localRef = b;

    if (localRef == null) {
      synchronized (d_2.class) {
        localRef = b;
        if (localRef == null) {
          b = localRef = new d_2();
        }
      }
    }
    return localRef;
  }
}

package com.google.firebase.p;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;
import com.google.firebase.platforminfo.UserAgentPublisher;

import java.util.Iterator;
import java.util.Set;

/**
 * Joins name/version tokens into one space-separated string. Tokens given at construction are
 * joined once; the registry's tokens are joined again on every call to a().
 */
public class c implements UserAgentPublisher {

  private final String a;
  private final d_2 b_3;

  c(Set<LibraryVersion> libraryVersions, d_2 gamesSdkRegistry) {
    // Joined once here, so tokens added to the injected set later never appear.
    a = d((libraryVersions));
    this.b_3 = gamesSdkRegistry;
  }

  @Override
  public String getUserAgent() {
    // Without this check an empty registry would leave a trailing space.
    if (this.b_3.b().isEmpty()) {
      return this.a;
    }
    return this.a + " " + d(this.b_3.b());
  }

  /**
   * Each token becomes "b()/c()". Tokens "x","1" and "y","2" give "x/1 y/2"; an empty set gives
   * "".
   */
  private static String d(Set<LibraryVersion> tokens) {
    final StringBuilder sb = new StringBuilder();
    for (Iterator<LibraryVersion> iterator = tokens.iterator(); iterator.hasNext(); ) {
      final LibraryVersion token = iterator.next();
      sb.append(token.getLibraryName());
      sb.append('/');
      sb.append(token.getVersion());
      // The space goes only between tokens, never after the last one.
      if (iterator.hasNext()) {
        sb.append(' ');
      }
    }
    return sb.toString();
  }

  public static Component<UserAgentPublisher> b() {
    Component.Builder<UserAgentPublisher> builder = Component.builder(UserAgentPublisher.class);
    builder.add(Dependency.setOf(LibraryVersion.class));
    builder.factory(c::access$000);
    return builder.build();
  }

  static UserAgentPublisher access$000(ComponentContainer container) {
    return new c(container.setOf(LibraryVersion.class), d_2.a());
  }
}

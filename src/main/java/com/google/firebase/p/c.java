package com.google.firebase.p;

import com.google.firebase.components.q;

import java.util.Iterator;
import java.util.Set;

/**
 * Joins name/version tokens into one space-separated string. Tokens given at construction are
 * joined once; the registry's tokens are joined again on every call to a().
 */
public class c implements i_2 {

  private final String a;
  private final d_2 b_3;

  c(Set<f_2> libraryVersions, d_2 gamesSdkRegistry) {
    // Joined once here, so tokens added to the injected set later never appear.
    a = d((libraryVersions));
    this.b_3 = gamesSdkRegistry;
  }

  @Override
  public String a() {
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
  private static String d(Set<f_2> tokens) {
    final StringBuilder sb = new StringBuilder();
    for (Iterator<f_2> iterator = tokens.iterator(); iterator.hasNext(); ) {
      final f_2 token = iterator.next();
      sb.append(token.b());
      sb.append('/');
      sb.append(token.c());
      // The space goes only between tokens, never after the last one.
      if (iterator.hasNext()) {
        sb.append(' ');
      }
    }
    return sb.toString();
  }

  public static com.google.firebase.components.d_2<i_2> b() {
    com.google.firebase.components.d_2.b builder = com.google.firebase.components.d_2.a(i_2.class);
    builder.b(q.j(f_2.class));
    builder.f(b.b());
    return builder.d();
  }

  static i_2 access$000(com.google.firebase.components.e_2 container) {
    return new c(container.b(f_2.class), d_2.a());
  }
}

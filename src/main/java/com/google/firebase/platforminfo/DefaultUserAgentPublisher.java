/*
 * Builds the user-agent string from two sources: the LibraryVersion set that the component
 * container passes to fromContainer, and the process-wide GlobalLibraryVersionRegistrar singleton.
 * component() declares the set dependency and registers fromContainer as the factory, so the
 * container supplies the set when it creates the publisher. The constructor's part is fixed at
 * that moment, while the registrar's part is read again on each call.
 */
package com.google.firebase.platforminfo;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;

import java.util.Iterator;
import java.util.Set;

/**
 * Joins name/version tokens into one space-separated string. Tokens given at construction are
 * joined once; the registry's tokens are joined again on every call to getUserAgent().
 */
public class DefaultUserAgentPublisher implements UserAgentPublisher {

  private final String javaSDKVersionUserAgent;
  private final GlobalLibraryVersionRegistrar gamesSDKRegistrar;

  DefaultUserAgentPublisher(Set<LibraryVersion> libraryVersions, GlobalLibraryVersionRegistrar gamesSdkRegistry) {
    javaSDKVersionUserAgent = toUserAgent(libraryVersions);
    this.gamesSDKRegistrar = gamesSdkRegistry;
  }

  @Override
  public String getUserAgent() {
    // For example, a fixed part "a/1" and registry tokens "g/2" give "a/1 g/2"; with an empty
    // registry the result is just "a/1", with no trailing space.
    if (this.gamesSDKRegistrar.getRegisteredVersions().isEmpty()) {
      return this.javaSDKVersionUserAgent;
    }
    return this.javaSDKVersionUserAgent + " " + toUserAgent(this.gamesSDKRegistrar.getRegisteredVersions());
  }

  /**
   * Each token becomes "getLibraryName()/getVersion()". Tokens "x","1" and "y","2" give "x/1 y/2"; an empty set gives
   * "".
   */
  private static String toUserAgent(Set<LibraryVersion> tokens) {
    final StringBuilder sb = new StringBuilder();
    for (Iterator<LibraryVersion> iterator = tokens.iterator(); iterator.hasNext(); ) {
      final LibraryVersion token = iterator.next();
      sb.append(token.getLibraryName());
      sb.append('/');
      sb.append(token.getVersion());
      // The space is added only when another token follows, so the joined text never ends with a
      // separator.
      if (iterator.hasNext()) {
        sb.append(' ');
      }
    }
    return sb.toString();
  }

  public static Component<UserAgentPublisher> component() {
    Component.Builder<UserAgentPublisher> builder = Component.builder(UserAgentPublisher.class);
    builder.add(Dependency.setOf(LibraryVersion.class));
    builder.factory(DefaultUserAgentPublisher::fromContainer);
    return builder.build();
  }

  static UserAgentPublisher fromContainer(ComponentContainer container) {
    return new DefaultUserAgentPublisher(container.setOf(LibraryVersion.class), GlobalLibraryVersionRegistrar.getInstance());
  }
}

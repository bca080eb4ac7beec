package com.google.firebase.p;

/**
 * A library's name and version: firebase-common's platforminfo.LibraryVersion, which is
 * package-private there and so cannot be used from this package.
 */
final class LibraryVersion {
  private final String libraryName;
  private final String version;

  private LibraryVersion(String libraryName, String version) {
    this.libraryName = libraryName;
    this.version = version;
  }

  static LibraryVersion create(String libraryName, String version) {
    return new LibraryVersion(libraryName, version);
  }

  String getLibraryName() {
    return libraryName;
  }

  String getVersion() {
    return version;
  }
}

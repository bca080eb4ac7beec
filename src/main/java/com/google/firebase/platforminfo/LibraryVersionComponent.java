/*
 * Registers library name and version pairs as LibraryVersion entries in a component set, so that a
 * container can collect them all. A fixed version becomes a set element at once. A version read
 * from the Context is computed by a factory when the container builds the component.
 */
package com.google.firebase.platforminfo;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;

public class LibraryVersionComponent {

    public interface VersionExtractor<T> {
        String extract(T source);
    }

    public static Component<?> create(String name, String version) {
        return Component.intoSet(LibraryVersion.create(name, version), LibraryVersion.class);
    }

    public static Component<?> fromContext(String name, VersionExtractor<Context> versionExtractor) {
        Component.Builder<LibraryVersion> builder = Component.intoSetBuilder(LibraryVersion.class);
        // Declaring Context as required makes the container supply it before the factory below
        // runs.
        builder.add(Dependency.required(Context.class));
        builder.factory(container -> fromContainer(name, versionExtractor, container));
        return builder.build();
    }

    static LibraryVersion fromContainer(String name, VersionExtractor versionExtractor, ComponentContainer container) {
        return LibraryVersion.create(name, versionExtractor.extract(container.get(Context.class)));
    }
}

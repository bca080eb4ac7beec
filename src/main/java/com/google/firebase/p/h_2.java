package com.google.firebase.p;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;

public class h_2 {

    public interface a<T> {
        String a(T source);
    }

    /**
     * The component's value is fixed from name and version when it is declared.
     */
    public static Component<?> a(String name, String version) {
        return Component.intoSet(LibraryVersion.create(name, version), LibraryVersion.class);
    }

    /**
     * The version is worked out at resolution time by applying the extractor to the Context, so a
     * Context component must be present.
     */
    public static Component<?> b(String name, a<Context> versionExtractor) {
        Component.Builder<LibraryVersion> builder = Component.intoSetBuilder(LibraryVersion.class);
        builder.add(Dependency.required(Context.class));
        builder.factory(container -> access$000(name, versionExtractor, container));
        return builder.build();
    }

    static LibraryVersion access$000(String name, a versionExtractor, ComponentContainer container) {
        return LibraryVersion.create(name, versionExtractor.a(container.get(Context.class)));
    }
}

package com.google.firebase.p;

import android.content.Context;

import com.google.firebase.components.q;

public class h_2 {

    public interface a<T> {
        String a(T source);
    }

    /**
     * The component's value is fixed from name and version when it is declared.
     */
    public static com.google.firebase.components.d_2<?> a(String name, String version) {
        return com.google.firebase.components.d_2.g(f_2.a(name, version), f_2.class);
    }

    /**
     * The version is worked out at resolution time by applying the extractor to the Context, so a
     * Context component must be present.
     */
    public static com.google.firebase.components.d_2<?> b(String name, a<Context> versionExtractor) {
        com.google.firebase.components.d_2.b builder = com.google.firebase.components.d_2.h(f_2.class);
        builder.b(q.i(Context.class));
        builder.f(g_2.b(name, versionExtractor));
        return builder.d();
    }

    static f_2 access$000(String name, a versionExtractor, com.google.firebase.components.e_2 container) {
        return f_2.a(name, versionExtractor.a(container.a(Context.class)));
    }
}

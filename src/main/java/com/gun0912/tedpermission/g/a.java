package com.gun0912.tedpermission.g;

import com.gun0912.tedpermission.b;
import com.gun0912.tedpermission.e_2;

import i.a.m_2;
import i.a.n_2;
import i.a.p;

import java.util.List;

public class a {
    public static a_2 a() {
        return new a_2();
    }

    public static class a_2 extends com.gun0912.tedpermission.a<a_2> {
        public m_2<e_2> e() {
            // Each subscription builds a new listener and starts a new request. It emits one e_2
            // on either outcome.
            return m_2.b(new p<e_2>() {

                @Override
                public void a(final n_2<e_2> emitter) {
                    final b permissionListener = new b() {
                        @Override
                        public void a() {
                            // A null list marks the case where nothing was denied.
                            emitter.b(new e_2(null));
                        }

                        @Override
                        public void b(List<String> deniedPermissions) {
                            emitter.b(new e_2(deniedPermissions));
                        }
                    };
                    try {
                        a_2.this.b(permissionListener);
                        a_2.this.a();
                    } catch (Exception e) {
                        emitter.a(e);
                    }
                }
            });
        }
    }
}

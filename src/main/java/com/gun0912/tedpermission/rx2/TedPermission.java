/*
 * Wraps the builder's listener-based permission check in an RxJava Single. create() returns a
 * Builder, and request() does nothing until someone subscribes. On subscription it installs a
 * listener on the builder and calls checkPermissions(). The listener's grant or denial callback
 * becomes the Single's success value, and an exception thrown while starting the check becomes its
 * error.
 */
package com.gun0912.tedpermission.rx2;

import com.gun0912.tedpermission.PermissionBuilder;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermissionResult;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.List;

public class TedPermission {
    public static Builder create() {
        return new Builder();
    }

    public static class Builder extends PermissionBuilder<Builder> {
        public Single<TedPermissionResult> request() {
            // Each subscription builds a new listener and starts a new request. It emits one result
            // on either outcome.
            return Single.create(new SingleOnSubscribe<TedPermissionResult>() {

                @Override
                public void subscribe(final SingleEmitter<TedPermissionResult> emitter) {
                    final PermissionListener permissionListener = new PermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                            // A null list marks the case where nothing was denied.
                            emitter.onSuccess(new TedPermissionResult(null));
                        }

                        @Override
                        public void onPermissionDenied(List<String> deniedPermissions) {
                            // A denial is delivered as a success carrying the denied list, not as
                            // an error. Only an exception from the two calls below reaches
                            // onError.
                            emitter.onSuccess(new TedPermissionResult(deniedPermissions));
                        }
                    };
                    try {
                        Builder.this.setPermissionListener(permissionListener);
                        Builder.this.checkPermissions();
                    } catch (Exception e) {
                        emitter.onError(e);
                    }
                }
            });
        }
    }
}

/*
 * Lets a result callback cross process boundaries as a Parcelable. Writing it to a Parcel stores a
 * binder, and reading it back in another process wraps that binder as an IResultReceiver proxy.
 * Calls to send on the local ResultBinder end up in onReceiveResult. Because handler is fixed to
 * null, ResultBinder always takes its direct branch and runs onReceiveResult on whatever thread
 * delivered the call.
 */
package android.support.v4.os;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint("BanParcelableUsage")
public class ResultReceiver implements Parcelable {
    final Handler handler = null;
    /**
     * Null until this receiver is first written out locally. On the reading side it holds the
     * proxy built in the Parcel constructor, so writing that copy again reuses the proxy rather
     * than creating a ResultBinder.
     */
    IResultReceiver binder;

    protected void onReceiveResult(int resultCode, Bundle resultData) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Locking on this makes concurrent writes share one ResultBinder instead of each creating
        // its own.
        synchronized (this) {
            // The binder is created lazily the first time this receiver is sent across processes.
            if (binder == null) {
                binder = new ResultBinder();
            }
            out.writeStrongBinder(binder.asBinder());
        }
    }

    public static final Parcelable.Creator<ResultReceiver> CREATOR = new Parcelable.Creator<ResultReceiver>() {
        @Override
        public ResultReceiver createFromParcel(Parcel in) {
            return new ResultReceiver(in);
        }

        @Override
        public ResultReceiver[] newArray(int size) {
            return new ResultReceiver[size];
        }
    };

    ResultReceiver(Parcel in) {
        // The read must match the single strong binder that writeToParcel wrote, since no other
        // data goes into the Parcel.
        binder = IResultReceiver.Stub.asInterface(in.readStrongBinder());
    }

    class ResultRunnable implements Runnable {
        final int resultCode;
        final Bundle resultData;

        ResultRunnable(int resultCode, Bundle resultData) {
            this.resultCode = resultCode;
            this.resultData = resultData;
        }

        @Override
        public void run() {
            onReceiveResult(resultCode, resultData);
        }
    }

    // Delivers incoming results on the handler if one is set, otherwise directly.
    class ResultBinder extends IResultReceiver.Stub {
        @Override
        public void send(int resultCode, Bundle resultData) {
            if (handler != null) {
                handler.post(new ResultRunnable(resultCode, resultData));
            } else {
                onReceiveResult(resultCode, resultData);
            }
        }
    }
}

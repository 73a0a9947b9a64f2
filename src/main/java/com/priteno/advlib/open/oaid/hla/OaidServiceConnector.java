/*
 * Binds once to the service named by the caller's intent, hands the returned binder to an
 * IdExtractor, and reports either the extracted id or any failure to the callback. Callers use the
 * static start method. Each call builds its own connector, which unbinds itself after its first
 * connection whatever the outcome.
 */
package com.priteno.advlib.open.oaid.hla;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.priteno.advlib.open.oaid.OAIDException;
import com.priteno.advlib.open.oaid.OaidCallback;

class OaidServiceConnector implements ServiceConnection {

    private final OaidCallback callback;
    private final Context context;
    private final IdExtractor idExtractor;

    private OaidServiceConnector(Context context, OaidCallback callback, IdExtractor idExtractor) {
        // Keeping the application context means binding and unbinding go through the same
        // long-lived context rather than an Activity that may finish first.
        if (context instanceof Application) {
            this.context = context;
        } else {
            this.context = context.getApplicationContext();
        }
        this.callback = callback;
        this.idExtractor = idExtractor;
    }

    public static void start(Context context, Intent intent, OaidCallback callback, IdExtractor idExtractor) {
        OaidServiceConnector connector = new OaidServiceConnector(context, callback, idExtractor);
        connector.bindService(intent);
    }

    private void bindService(Intent intent) {
        try {
            // A false return is turned into an exception so that both kinds of binding failure
            // reach onError.
            if (!context.bindService(intent, this, Context.BIND_AUTO_CREATE)) {
                throw new OAIDException("Service binding failed");
            }
        } catch (Exception e) {
            callback.onError(e);
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        try {
            String id;
            id = idExtractor.extractId(service);
            if (id == null || id.length() == 0) {
                throw new OAIDException("OAID/AAID acquire failed");
            }
            // An exception thrown by onResult itself is also passed to onError.
            callback.onResult(id);
        } catch (Exception e) {
            callback.onError(e);
        } finally {
            try {
                // Unbind errors are swallowed so they cannot replace the result already reported.
                context.unbindService(this);
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {

    }

    @FunctionalInterface
    public interface IdExtractor {
        String extractId(IBinder service) throws OAIDException, RemoteException;
    }
}

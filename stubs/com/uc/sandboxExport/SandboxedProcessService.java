/*
 * Stand-in for the outside web engine's child-process service base class, which no registry
 * serves: a plain Service whose onBind hands back a binder, so the wrappers in
 * com.taobao.uc.sandbox can run. It runs no renderer process.
 */
package com.uc.sandboxExport;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

public class SandboxedProcessService extends Service {
    private final IBinder binder = new Binder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}

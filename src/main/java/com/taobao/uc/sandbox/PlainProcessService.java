/*
 * Exposes the sandboxed service lifecycle through plain start, stop and bind calls, each
 * forwarding to the parent's onCreate, onDestroy or onBind without logging.
 */
package com.taobao.uc.sandbox;

import android.content.Intent;
import android.os.IBinder;

import com.uc.sandboxExport.SandboxedProcessService;

public class PlainProcessService extends SandboxedProcessService {
    public void startProcess() {
        super.onCreate();
    }

    public void stopProcess() {
        super.onDestroy();
    }

    public IBinder bindIntent(Intent intent) {
        return super.onBind(intent);
    }

}

/*
 * Exposes the sandboxed service lifecycle through named start, stop and bind methods that forward
 * to the parent's onCreate, onDestroy and onBind, logging under the sandbox tag.
 */
package com.taobao.uc.sandbox;

import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.uc.sandboxExport.SandboxedProcessService;

public class SandboxProcessService extends SandboxedProcessService {
    private static final String TAG = "sandbox";

    public void startSandboxProcess() {
        super.onCreate();
        Log.i(TAG, "use sandboxed process");
    }

    public void stopSandboxProcess() {
        super.onDestroy();
    }

    public IBinder bindSandbox(Intent intent) {
        // Calls toString on the intent, so a null intent throws here before binding.
        Log.i(TAG, intent.toString());
        return super.onBind(intent);
    }

}

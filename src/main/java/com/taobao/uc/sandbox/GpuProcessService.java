/*
 * Wraps the sandboxed process service lifecycle in explicit calls: start, stop and bind forward to
 * the parent's onCreate, onDestroy and onBind, with start also logging.
 */
package com.taobao.uc.sandbox;

import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.uc.sandboxExport.SandboxedProcessService;

public class GpuProcessService extends SandboxedProcessService {
    public void startGpuProcess() {
        super.onCreate();
        Log.i("GPU_PROCESS", "start gpu process");
    }

    public void stopGpuProcess() {
        super.onDestroy();
    }

    public IBinder bindIntent(Intent intent) {
        return super.onBind(intent);
    }
}

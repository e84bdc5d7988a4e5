/*
 * Builds each process service with Robolectric and calls its start, bind and stop methods in that
 * order. The log check tests what was written under the "GPU_PROCESS" and "sandbox" tags. Each
 * bind method must return the same binder as the base onBind.
 */
package com.taobao.uc.sandbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Intent;
import android.os.IBinder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import com.uc.sandboxExport.SandboxedProcessService;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ProcessServicesTest {
    private final Intent intent = new Intent("com.taobao.uc.sandbox.BIND");

    /**
     * Requires exactly these messages in this order; passing none asserts that the tag has no
     * entries at all.
     */
    private static void assertLogged(String tag, String... messages) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
        assertEquals(messages.length, logs.size());
        for (int i = 0; i < messages.length; i++) {
            assertEquals(messages[i], logs.get(i).msg);
        }
    }

    private void assertBaseBinder(SandboxedProcessService service, IBinder binder) {
        assertNotNull(binder);
        // The bind wrapper must hand back the very binder onBind returns, not a new one.
        assertSame(service.onBind(intent), binder);
    }

    @Test
    public void gpuProcessStartsLogsBindsAndStops() {
        GpuProcessService service = Robolectric.buildService(GpuProcessService.class).get();
        service.startGpuProcess();
        assertLogged("GPU_PROCESS", "start gpu process");
        assertBaseBinder(service, service.bindIntent(intent));
        service.stopGpuProcess();
    }

    @Test
    public void plainProcessStartsBindsAndStopsWithoutLogging() {
        PlainProcessService service = Robolectric.buildService(PlainProcessService.class).get();
        service.startProcess();
        assertBaseBinder(service, service.bindIntent(intent));
        service.stopProcess();
        // Both tags must stay empty for the plain service.
        assertLogged("GPU_PROCESS");
        assertLogged("sandbox");
    }

    @Test
    public void sandboxProcessLogsStartAndEveryBind() {
        SandboxProcessService service = Robolectric.buildService(SandboxProcessService.class).get();
        service.startSandboxProcess();
        assertBaseBinder(service, service.bindSandbox(intent));
        // The second entry is the intent's own toString, so each bind logs the intent it received.
        assertLogged("sandbox", "use sandboxed process", intent.toString());
        // A null intent must throw rather than bind.
        assertThrows(NullPointerException.class, () -> service.bindSandbox(null));
        service.stopSandboxProcess();
    }
}

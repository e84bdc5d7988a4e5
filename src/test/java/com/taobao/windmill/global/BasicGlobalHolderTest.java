/*
 * Tests BasicGlobalHolder. setContext keeps only the first context set. findLibPath looks for
 * "lib<name>.so" in a "lib" folder beside the context's cache folder and returns its absolute
 * path, or null when no such file exists.
 */
package com.taobao.windmill.global;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;

/** The holder keeps its context across tests of one sandbox, so no test assumes it is empty. */
@RunWith(RobolectricTestRunner.class)
public class BasicGlobalHolderTest {
    /** Puts libholdertest.so in the lib folder beside the given cache folder. */
    private static File libBeside(File cache) throws Exception {
        File lib = new File(cache.getParentFile(), "lib");
        // Passes whether the folder already exists or is made now, so repeated runs in one sandbox
        // do not fail.
        assertTrue(lib.isDirectory() || lib.mkdirs());
        File so = new File(lib, "libholdertest.so");
        assertTrue(so.isFile() || so.createNewFile());
        return so;
    }

    @Test
    public void keepsTheFirstContextSet() {
        Context app = RuntimeEnvironment.getApplication();
        BasicGlobalHolder.setContext(app);
        Context first = BasicGlobalHolder.getContext();
        assertNotNull(first);
        // A second, different context must be ignored.
        BasicGlobalHolder.setContext(new ContextWrapper(app));
        assertSame(first, BasicGlobalHolder.getContext());
    }

    @Test
    public void findsALibraryInTheLibFolderBesideTheCache() throws Exception {
        BasicGlobalHolder.setContext(RuntimeEnvironment.getApplication());
        File so = libBeside(BasicGlobalHolder.getContext().getCacheDir());

        assertEquals(so.getAbsolutePath(), BasicGlobalHolder.findLibPath("holdertest"));
        // No "libabsent.so" exists, so the lookup yields null.
        assertNull(BasicGlobalHolder.findLibPath("absent"));
    }

    /** A package such as "cachet.app" puts "/cache" in the path above the cache folder too. */
    @Test
    public void findsTheLibBesideTheCacheFolderItself() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The cache path becomes ".../cachet.app/cache", so "/cache" appears in the path twice.
        final File cache = new File(new File(app.getCacheDir().getParentFile(), "cachet.app"), "cache");
        File so = libBeside(cache);

        // setContext ignores later contexts, so the held field is cleared by reflection to let the
        // wrapper below take effect.
        Field held = BasicGlobalHolder.class.getDeclaredField("sContext");
        held.setAccessible(true);
        Object first = held.get(null);
        held.set(null, null);
        try {
            // The wrapper only changes getCacheDir, pointing the lookup at the custom cache
            // folder.
            BasicGlobalHolder.setContext(new ContextWrapper(app) {
                @Override
                public File getCacheDir() {
                    return cache;
                }
            });
            assertEquals(so.getAbsolutePath(), BasicGlobalHolder.findLibPath("holdertest"));
        } finally {
            // Restores the earlier context so later tests in the sandbox see the same holder
            // state.
            held.set(null, first);
        }
    }
}

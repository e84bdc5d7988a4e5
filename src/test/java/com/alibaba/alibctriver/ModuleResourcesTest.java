package com.alibaba.alibctriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.animation.AnimationUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class ModuleResourcesTest {
    /**
     * The R classes whose nested type classes and fields are walked; each class listed here adds
     * its fields to the count checked at the end.
     */
    private static final Class<?>[] MODULE_R = {
            com.alibaba.triver.inside.R.class,
            com.alibaba.triver.support.capability.R.class,
            com.alibaba.triver.supprot.resource.R.class,
            com.alibaba.triver.triver_render.R.class,
            com.taobao.triver.uikit_base.R.class,
            com.taobao.triver.uikit_core.R.class,
            com.taobao.triver.uikit_image.R.class,
    };

    @Test
    public void everyModuleFieldNamesAWorkingResourceOfItsType() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Resources res = context.getResources();
        int checked = 0;
        for (Class<?> r : MODULE_R) {
            for (Class<?> type : r.getDeclaredClasses()) {
                for (Field field : type.getDeclaredFields()) {
                    String name = field.getName();
                    // Styleable fields hold attribute arrays or indices into them rather than
                    // resource ids, so they cannot be passed to getResourceTypeName.
                    if (type.getSimpleName().equals("styleable")) {
                        checkStyleable(res, type, field);
                    } else {
                        int id = field.getInt(null);
                        assertEquals(name, type.getSimpleName(), res.getResourceTypeName(id));
                        // Entry names may contain dots, which R fields turn into underscores; an
                        // entry "Theme.Base" must match field "Theme_Base".
                        assertEquals(name, res.getResourceEntryName(id).replace('.', '_'), name);
                        // The id must resolve in the app's own package, not in a separate module
                        // package.
                        assertEquals(name, context.getPackageName(), res.getResourcePackageName(id));
                        load(context, type.getSimpleName(), id);
                    }
                    checked++;
                }
            }
        }
        // The lower bound keeps the test from passing with nothing visited, for example when no
        // nested classes are found.
        assertTrue(checked > 554);
    }

    /**
     * An int[] field is an attribute array and must be non-empty; an int field is an index named
     * "<array>_<attr>" into that array.
     */
    private static void checkStyleable(Resources res, Class<?> type, Field field) throws Exception {
        String name = field.getName();
        if (field.getType() == int[].class) {
            assertTrue(name, ((int[]) field.get(null)).length > 0);
            return;
        }
        // The array name is the text before the first underscore, so "Foo_bar" looks up array
        // "Foo"; a name with no underscore makes substring throw.
        String array = name.substring(0, name.indexOf('_'));
        int[] attrs = (int[]) type.getDeclaredField(array).get(null);
        int index = field.getInt(null);
        assertTrue(name, index >= 0 && index < attrs.length);
        // For "Foo_bar" with index 2, attrs[2] must be the attribute whose entry name is "bar".
        assertEquals(name, array + "_" + res.getResourceEntryName(attrs[index]), name);
    }

    /**
     * Loads the resource as its type to prove it is usable, not just registered.
     */
    private static void load(Context context, String type, int id) throws Exception {
        Resources res = context.getResources();
        switch (type) {
            case "string":
                assertFalse(res.getString(id).trim().isEmpty());
                break;
            case "layout":
                assertNotNull(LayoutInflater.from(context).inflate(id, null));
                break;
            case "anim":
                assertTrue(AnimationUtils.loadAnimation(context, id).getDuration() > 0);
                break;
            case "drawable":
            case "mipmap":
                // A drawable with no intrinsic size reports -1 and fails here.
                assertTrue(res.getDrawable(id, context.getTheme()).getIntrinsicWidth() > 0);
                break;
            case "raw":
                try (InputStream in = res.openRawResource(id)) {
                    // read returns -1 on an empty stream, so this requires at least one byte.
                    assertTrue(in.read() >= 0);
                }
                break;
            // Types not listed, such as id or dimen, rely on the id checks alone.
            default:
                break;
        }
    }
}

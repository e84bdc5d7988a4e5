/*
 * Exposes one public string constant naming the web engine.
 */
package com.alibaba.triver.triver_render;

public class WebEngineConfig {
    /**
     * Compile-time constant, so callers inline it and must be recompiled after a change.
     */
    public static final String ENGINE_NAME = "TBWebEngine";
}

/*
 * Sets up Fresco's image pipeline once for the whole process when the application starts, before
 * any screen shows a drawee view.
 */
package com.zenneza.emojistickers;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;

/**
 * Initialises Fresco, which the SimpleDraweeViews need.
 */
public class EmojiStickersApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Pools use Java buffer memory and Fresco's native code is switched off, so decoding does
        // not depend on its native libraries.
        ImagePipelineConfig config = ImagePipelineConfig.newBuilder(this)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .experiment().setNativeCodeDisabled(true)
                .build();
        Fresco.initialize(this, config, null, false);
    }
}

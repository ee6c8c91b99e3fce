// Stand-in for the cocos2d-x engine's activity: loads the game's native library and hosts its GL view.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity {
    private Cocos2dxGLSurfaceView glSurfaceView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        System.loadLibrary("cocos2dcpp");
        glSurfaceView = onCreateView();
        setContentView(glSurfaceView);
    }

    public Cocos2dxGLSurfaceView onCreateView() {
        return new Cocos2dxGLSurfaceView(this);
    }

    /** Queues the runnable on the GL thread, where the game's callbacks run. */
    public void runOnGLThread(Runnable runnable) {
        glSurfaceView.queueEvent(runnable);
    }
}

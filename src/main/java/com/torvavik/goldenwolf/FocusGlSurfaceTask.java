/*
 * Runnable that gives input focus back to the GL surface view, reached through the Chartboost
 * listener's slots; it must run on the UI thread.
 */
package com.torvavik.goldenwolf;

class FocusGlSurfaceTask implements Runnable {
    final ChartboostListener owner;

    FocusGlSurfaceTask(ChartboostListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.slots.mGLSurfaceView.requestFocus();
    }
}

// Stand-in for the Facebook SDK: told of every change of the current profile once constructed.
package com.facebook;

import java.util.ArrayList;
import java.util.List;

public abstract class ProfileTracker {
    static final List<ProfileTracker> started = new ArrayList<>();

    public ProfileTracker() {
        started.add(this);
    }

    protected abstract void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile);
}

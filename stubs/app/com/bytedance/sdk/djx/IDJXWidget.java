// Stand-in for the DJX SDK's widget handle (not served): a plain fragment plus the current episode.
package com.bytedance.sdk.djx;

import androidx.fragment.app.Fragment;

public interface IDJXWidget {
    Fragment getFragment();

    int getCurrentDramaIndex();

    void setCurrentDramaIndex(int index);

    void setSpeedPlay(float speed, DJXPlaySpeedScope scope);

    void destroy();
}

// Stand-in for the DJX SDK's draw (vertical feed) widget parameters (not served); the display
// switches are accepted and have no effect here.
package com.bytedance.sdk.djx.params;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.djx.interfaces.listener.IDJXDrawListener;
import com.bytedance.sdk.djx.model.DJXDrama;

public final class DJXWidgetDrawParams {
    public interface IDJXDramaEnterDelegate {
        void onEnter(Context context, DJXDrama drama, int position);
    }

    public IDJXDramaEnterDelegate enterDelegate;
    public IDJXDrawListener listener;

    public static DJXWidgetDrawParams obtain() {
        return new DJXWidgetDrawParams();
    }

    public DJXWidgetDrawParams drawContentType(int type) {
        return this;
    }

    public DJXWidgetDrawParams drawChannelType(int type) {
        return this;
    }

    public DJXWidgetDrawParams enableRefresh(boolean enable) {
        return this;
    }

    public DJXWidgetDrawParams progressBarStyle(int style) {
        return this;
    }

    public DJXWidgetDrawParams hideClose(boolean hide, View.OnClickListener onClose) {
        return this;
    }

    public DJXWidgetDrawParams hideChannelName(boolean hide) {
        return this;
    }

    public DJXWidgetDrawParams hideFavorButton(boolean hide) {
        return this;
    }

    public DJXWidgetDrawParams hideLikeButton(boolean hide) {
        return this;
    }

    public DJXWidgetDrawParams setEnterDelegate(IDJXDramaEnterDelegate delegate) {
        this.enterDelegate = delegate;
        return this;
    }

    public DJXWidgetDrawParams listener(IDJXDrawListener listener) {
        this.listener = listener;
        return this;
    }
}

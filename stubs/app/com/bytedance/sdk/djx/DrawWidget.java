// Part of the DJX SDK stand-in (not served): the draw (vertical feed) widget. A plain fragment
// shows one catalogue drama at a time with the app's custom view; buttons move to the previous or
// next drama (reported through onDJXPageChange) and a tap on the drama calls the app's enter delegate.
package com.bytedance.sdk.djx;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.params.DJXWidgetDrawParams;

import java.util.List;
import java.util.function.IntConsumer;

final class DrawWidget implements IDJXWidget {
    private final DJXWidgetDrawParams params;
    private final List<DJXDrama> dramas;
    private final DrawFragment fragment = new DrawFragment();
    private int position;

    DrawWidget(DJXWidgetDrawParams params, List<DJXDrama> dramas) {
        this.params = params;
        this.dramas = dramas;
        fragment.widget = this;
    }

    @Override
    public Fragment getFragment() {
        return fragment;
    }

    @Override
    public int getCurrentDramaIndex() {
        return dramas.isEmpty() ? 0 : dramas.get(position).index;
    }

    /**
     * This stub ignores the index, so the shown drama stays where it is; the SDK widget switches
     * to the given episode.
     */
    @Override
    public void setCurrentDramaIndex(int index) {
    }

    /**
     * The speed and scope are ignored in this stub, so playback speed never changes; the SDK
     * widget applies the given speed.
     */
    @Override
    public void setSpeedPlay(float speed, DJXPlaySpeedScope scope) {
    }

    @Override
    public void destroy() {
        fragment.widget = null;
    }

    void move(int step) {
        int next = position + step;
        if (next < 0 || next >= dramas.size()) return;
        position = next;
        fragment.render();
        if (params.listener != null) params.listener.onDJXPageChange(position, Catalogue.toMap(dramas.get(position)));
    }

    /** A centred row of two buttons: back runs step with -1, next with 1. */
    static LinearLayout stepRow(Context context, String back, String next, IntConsumer step) {
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        row.addView(stepButton(context, back, () -> step.accept(-1)));
        row.addView(stepButton(context, next, () -> step.accept(1)));
        return row;
    }

    private static Button stepButton(Context context, String label, Runnable onClick) {
        Button b = new Button(context);
        b.setText(label);
        b.setOnClickListener(v -> onClick.run());
        return b;
    }

    public static final class DrawFragment extends Fragment {
        DrawWidget widget;
        private TextView text;
        private FrameLayout custom;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            Context context = inflater.getContext();
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setGravity(Gravity.CENTER);
            text = new TextView(context);
            text.setGravity(Gravity.CENTER);
            text.setOnClickListener(v -> {
                DrawWidget w = widget;
                if (w != null && !w.dramas.isEmpty() && w.params.enterDelegate != null) {
                    w.params.enterDelegate.onEnter(v.getContext(), w.dramas.get(w.position), w.position);
                }
            });
            root.addView(text);
            custom = new FrameLayout(context);
            root.addView(custom);
            root.addView(stepRow(context, "上一个", "下一个", step -> {
                if (widget != null) widget.move(step);
            }));
            render();
            return root;
        }

        void render() {
            DrawWidget w = widget;
            if (text == null || w == null) return;
            if (w.dramas.isEmpty()) {
                text.setText("");
                return;
            }
            DJXDrama d = w.dramas.get(w.position);
            text.setText(d.title + "\n第" + d.index + "集 / 共" + d.total + "集");
            custom.removeAllViews();
            if (w.params.listener != null) {
                View v = w.params.listener.createCustomView(custom, Catalogue.toMap(d));
                if (v != null) custom.addView(v);
            }
        }
    }
}

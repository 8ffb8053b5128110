// Part of the CSJ ad SDK stand-in (not served): the plain views ads show as, and their eCPM info.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

import java.util.HashMap;
import java.util.Map;

final class AdViews {
    static final String ECPM = "100";

    private AdViews() {
    }

    /** The slot's "gromoreExtra" comes back in the eCPM info's custom data, as mediation does. */
    static MediationBaseManager manager(AdSlot slot, boolean express) {
        Map<String, String> custom = new HashMap<>();
        if (slot.mediationAdSlot != null) {
            Object extra = slot.mediationAdSlot.getExtraObject().get("gromoreExtra");
            if (extra != null) custom.put("gromoreExtra", extra.toString());
        }
        return new MediationBaseManager(express, new MediationAdEcpmInfo(slot.codeId, ECPM, custom));
    }

    static TextView card(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setMinHeight((int) (120 * context.getResources().getDisplayMetrics().density));
        view.setBackgroundColor(Color.LTGRAY);
        view.setTextColor(Color.DKGRAY);
        return view;
    }

    /**
     * A full-size panel: a tap on it runs onClick; its close label removes it from its parent and
     * runs onClose once.
     */
    static FrameLayout panel(Context context, String text, String closeLabel, Runnable onClick, Runnable onClose) {
        FrameLayout panel = new FrameLayout(context);
        panel.setBackgroundColor(Color.BLACK);
        panel.setClickable(true);
        panel.setOnClickListener(v -> onClick.run());
        TextView body = new TextView(context);
        body.setText(text);
        body.setTextColor(Color.WHITE);
        panel.addView(body, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        TextView close = new TextView(context);
        close.setText(closeLabel);
        close.setTextColor(Color.WHITE);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        close.setPadding(pad, pad * 2, pad, pad);
        close.setOnClickListener(v -> {
            ViewGroup parent = (ViewGroup) panel.getParent();
            if (parent == null) return;
            parent.removeView(panel);
            onClose.run();
        });
        panel.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        return panel;
    }

    /**
     * Shows a video ad as a panel over the activity: onShow runs next, onComplete after ms; its
     * "关闭" label runs onSkip if the video has not completed yet, then onClose.
     */
    static void showVideo(Activity activity, String text, long ms, Runnable onShow, Runnable onClick,
                          Runnable onComplete, Runnable onSkip, Runnable onClose) {
        boolean[] completed = {false};
        Runnable complete = () -> {
            completed[0] = true;
            onComplete.run();
        };
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(panel(activity, text, "关闭", onClick,
                () -> {
                    TTAdSdk.MAIN.removeCallbacks(complete);
                    if (!completed[0]) onSkip.run();
                    onClose.run();
                }), new ViewGroup.LayoutParams(-1, -1));
        TTAdSdk.MAIN.post(onShow);
        TTAdSdk.MAIN.postDelayed(complete, ms);
    }

    /** Runs once when the view is first attached to a window (now, if it already is). */
    static void onFirstAttach(View view, Runnable action) {
        if (view.isAttachedToWindow()) {
            TTAdSdk.MAIN.post(action);
            return;
        }
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                action.run();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }
}

/*
 * Lays a full-window FrameLayout over an activity's content to hold ad views, and reports the
 * fixed place ads go: centred horizontally, at the bottom.
 */
package com.am.substrate;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * <h1>Full-window layout over the activity that holds the ads</h1>
 */
public class Substrate {

    private final FrameLayout adViewGroup;

    public Substrate(Activity activity) {
        adViewGroup = new FrameLayout(activity);
        // addContentView adds a layer beside the existing content instead of replacing it, so each
        // new Substrate stacks one more layer.
        activity.addContentView(adViewGroup, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public ViewGroup getAdViewGroup() {
        return adViewGroup;
    }

    public Position getHPosition() {
        return Position.CENTER;
    }

    public Position getVPosition() {
        return Position.BOTTOM;
    }

    /**
     * <b>An ad position as a Gravity value</b>
     */
    public enum Position {
        /**
         * Gravity flags are bits, so CENTER_HORIZONTAL | BOTTOM asks for the bottom centre.
         */
        CENTER(Gravity.CENTER_HORIZONTAL), BOTTOM(Gravity.BOTTOM);

        private final int gravity;

        Position(int gravity) {
            this.gravity = gravity;
        }

        public int getGravity() {
            return gravity;
        }
    }
}

// Stands in for the Shanyan one-key login SDK (com.chuanglan.shanyan_sdk). A plain stand-in written
// for this project from the app's callers: the auth page's look, as the values the builder was given.
package com.chuanglan.shanyan_sdk.tool;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Records each builder setting in a map, keyed by the setter's name without "set", and build()
 * copies that map and the custom view list into the config; nothing in this stub lays out or shows
 * an auth page, unlike the Shanyan SDK, whose config styles the login screen it displays.
 */
public class ShanYanUIConfig {

    /** Each setter's value under its name without "set" (e.g. "numberSize"). */
    public final Map<String, Object> values;
    public final List<View> customViews;

    private ShanYanUIConfig(Builder builder) {
        values = new HashMap<>(builder.values);
        customViews = new ArrayList<>(builder.customViews);
    }

    public static class Builder {

        private final Map<String, Object> values = new HashMap<>();
        private final List<View> customViews = new ArrayList<>();

        public Builder setNumFieldOffsetBottomY(int value) {
            values.put("numFieldOffsetBottomY", value);
            return this;
        }

        public Builder setNumFieldWidth(int value) {
            values.put("numFieldWidth", value);
            return this;
        }

        public Builder setNumberSize(int value) {
            values.put("numberSize", value);
            return this;
        }

        public Builder setNumberColor(int value) {
            values.put("numberColor", value);
            return this;
        }

        public Builder setSloganOffsetBottomY(int value) {
            values.put("sloganOffsetBottomY", value);
            return this;
        }

        public Builder setSloganTextSize(int value) {
            values.put("sloganTextSize", value);
            return this;
        }

        public Builder setSloganTextColor(int value) {
            values.put("sloganTextColor", value);
            return this;
        }

        public Builder setLogBtnHeight(int value) {
            values.put("logBtnHeight", value);
            return this;
        }

        public Builder setLogBtnOffsetBottomY(int value) {
            values.put("logBtnOffsetBottomY", value);
            return this;
        }

        public Builder setLogBtnWidth(int value) {
            values.put("logBtnWidth", value);
            return this;
        }

        public Builder setLogBtnTextSize(int value) {
            values.put("logBtnTextSize", value);
            return this;
        }

        public Builder setLogBtnTextColor(int value) {
            values.put("logBtnTextColor", value);
            return this;
        }

        public Builder setPrivacyOffsetX(int value) {
            values.put("privacyOffsetX", value);
            return this;
        }

        public Builder setPrivacyOffsetBottomY(int value) {
            values.put("privacyOffsetBottomY", value);
            return this;
        }

        public Builder setPrivacyTextSize(int value) {
            values.put("privacyTextSize", value);
            return this;
        }

        public Builder setNavReturnImgHidden(boolean value) {
            values.put("navReturnImgHidden", value);
            return this;
        }

        public Builder setLogoHidden(boolean value) {
            values.put("logoHidden", value);
            return this;
        }

        public Builder setNumberBold(boolean value) {
            values.put("numberBold", value);
            return this;
        }

        public Builder setCheckBoxTipDisable(boolean value) {
            values.put("checkBoxTipDisable", value);
            return this;
        }

        public Builder setPrivacyOffsetGravityLeft(boolean value) {
            values.put("privacyOffsetGravityLeft", value);
            return this;
        }

        public Builder setOperatorPrivacyAtLast(boolean value) {
            values.put("operatorPrivacyAtLast", value);
            return this;
        }

        public Builder setPrivacySmhHidden(boolean value) {
            values.put("privacySmhHidden", value);
            return this;
        }

        public Builder setPrivacyState(boolean value) {
            values.put("privacyState", value);
            return this;
        }

        public Builder setAuthBGImgPath(Drawable value) {
            values.put("authBGImgPath", value);
            return this;
        }

        public Builder setLogBtnImgPath(Drawable value) {
            values.put("logBtnImgPath", value);
            return this;
        }

        public Builder setCheckedImgPath(Drawable value) {
            values.put("checkedImgPath", value);
            return this;
        }

        public Builder setUncheckedImgPath(Drawable value) {
            values.put("uncheckedImgPath", value);
            return this;
        }

        public Builder setNavText(String value) {
            values.put("navText", value);
            return this;
        }

        public Builder setLogBtnText(String value) {
            values.put("logBtnText", value);
            return this;
        }

        public Builder setCheckBoxWH(int first, int second) {
            values.put("checkBoxWH", new Integer[]{first, second});
            return this;
        }

        public Builder setcheckBoxOffsetXY(int first, int second) {
            values.put("checkBoxOffsetXY", new Integer[]{first, second});
            return this;
        }

        public Builder setAppPrivacyColor(int first, int second) {
            values.put("appPrivacyColor", new Integer[]{first, second});
            return this;
        }

        public Builder setActivityTranslateAnim(String first, String second) {
            values.put("activityTranslateAnim", new String[]{first, second});
            return this;
        }

        public Builder setAppPrivacyOne(String first, String second) {
            values.put("appPrivacyOne", new String[]{first, second});
            return this;
        }

        public Builder setAppPrivacyTwo(String first, String second) {
            values.put("appPrivacyTwo", new String[]{first, second});
            return this;
        }

        public Builder setCheckBoxMargin(int left, int top, int right, int bottom) {
            values.put("checkBoxMargin", new Integer[]{left, top, right, bottom});
            return this;
        }

        public Builder setPrivacyText(String first, String second, String third, String fourth, String fifth) {
            values.put("privacyText", new String[]{first, second, third, fourth, fifth});
            return this;
        }

        /**
         * Only the view is kept; the finish and type flags and the click listener are dropped, so
         * no ShanYanCustomInterface is ever called here, unlike the SDK, which calls it when the
         * custom view is clicked.
         */
        public Builder addCustomView(View view, boolean finish, boolean type, ShanYanCustomInterface listener) {
            customViews.add(view);
            return this;
        }

        public ShanYanUIConfig build() {
            return new ShanYanUIConfig(this);
        }
    }
}

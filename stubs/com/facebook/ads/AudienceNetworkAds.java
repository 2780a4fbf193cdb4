/*
 * Stand-in for Facebook Audience Network (not served by any registry; an ad service is not rebuilt
 * here). Initialization and loads answer at once, shows are recorded in AudienceNetworkAds.shown,
 * and a test may set AudienceNetworkAds.failLoads to make every load fail.
 */
package com.facebook.ads;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class AudienceNetworkAds {
    public static final List<String> shown = new ArrayList<>();
    public static boolean failLoads;
    private static boolean initialized;

    public static boolean isInitialized(Context context) {
        return initialized;
    }

    public static InitSettingsBuilder buildInitSettings(Context context) {
        return new InitSettingsBuilder();
    }

    public interface InitListener {
        void onInitialized(InitResult result);
    }

    public interface InitResult {
        String getMessage();
    }

    public static class InitSettingsBuilder {
        private InitListener listener;

        public InitSettingsBuilder withInitListener(InitListener listener) {
            this.listener = listener;
            return this;
        }

        public void initialize() {
            initialized = true;
            if (listener != null) {
                listener.onInitialized(new InitResult() {
                    @Override
                    public String getMessage() {
                        return "Initialized";
                    }
                });
            }
        }
    }
}

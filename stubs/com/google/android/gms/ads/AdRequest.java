/*
 * Stand-in for the Google Mobile Ads SDK (not served by any registry); MobileAds says how it
 * answers.
 */
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public class AdRequest {
    public final List<String> keywords;

    AdRequest(Builder builder) {
        keywords = builder.keywords;
    }

    public static class Builder {
        final List<String> keywords = new ArrayList<>();

        public Builder addKeyword(String keyword) {
            keywords.add(keyword);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}

/*
 * Mutable holder for the settings of one ad request: parameters, items, policy, adapter, handler,
 * URL and flags. items and extras start as shared immutable empty collections, so callers must
 * assign new collections rather than add to them.
 */
package dorsatia;

import adsinternal.NativeAdapter;

import handlers.RequestHandler;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class AdRequestConfig {
        public ConfigParams config;
        public List<RequestItem> items = Collections.emptyList();
        public RequestPolicy policy;
        public NativeAdapter adapter;
        public String name;
        public Map<String, String> extras = Collections.emptyMap();
        public String label;
        public Boolean enabled;
        public RequestHandler handler;
        public String url;
        public Boolean active;
}

/*
 * Handles a failed Volley request by showing the error's text in a long toast from the stored
 * context; no state changes.
 */
package support;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Reports a failed settings request; AdConfig keeps its previous values.
 */
public final class SplashErrorListener implements Response.ErrorListener {
    public final Context context;

    public SplashErrorListener(Context context) {
        this.context = context;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(context, error.toString(), Toast.LENGTH_LONG).show();
    }
}

/*
 * Stand-in for Google's consent (UMP) server, which cannot be had here. It answers a consent
 * request from the device country and the stored status that the request carries. Inside the EEA
 * consent is required (status 2), or already obtained (status 3) when the stored status is 3, and a
 * form page is offered; outside it consent is not required (status 1) and no form is offered.
 */
package com.google.android.ump;

import dorsatia.AdRequestConfig;
import dorsatia.ConsentError;
import dorsatia.FormSource;
import dorsatia.RequestException;
import dorsatia.ResourceLoader;

import java.util.Arrays;
import java.util.List;

public class ConsentServer implements ResourceLoader {
    static final List<String> EEA = Arrays.asList("AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU",
            "IE", "IT", "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE", "IS", "LI", "NO", "GB", "CH");

    @Override
    public Answer load(AdRequestConfig request) throws RequestException {
        if (request.name == null || request.name.isEmpty()) {
            throw new RequestException(new ConsentError(1, "Invalid request: no app named."));
        }
        if (!EEA.contains(request.extras.get("country"))) {
            return new Answer(1, null);
        }
        String html = "<html><body><h1>" + request.name + "</h1>"
                + "<button onclick=\"UMP.postMessage('dismiss', '{&quot;status&quot;:3}')\">Consent</button></body></html>";
        return new Answer("3".equals(request.extras.get("consent_status")) ? 3 : 2, new FormSource("https://fundingchoicesmessages.google.com/", html));
    }
}

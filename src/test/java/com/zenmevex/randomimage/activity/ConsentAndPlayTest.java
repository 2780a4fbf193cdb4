/*
 * Covers what the main screen starts besides its content: a consent form shown through a WebView,
 * and the in-app update and review flows. For the German and French locales a form is expected,
 * and for the default locale none is. Form loads are observed through the main looper's queue,
 * where each load leaves a FormLoadTimeout that loadingForm walks the queue to find. The stored
 * consent status is read from the "consent_store" preferences. Update tests inject a
 * FakeAppUpdateManager through the static MainActivity.sharedUpdateManager, which setUp and
 * tearDown clear so no fake outlives its test.
 */
package com.zenmevex.randomimage.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Message;
import android.os.MessageQueue;
import android.widget.TextView;

import ads.ConsentFormListener;

import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.testing.FakeReviewManager;

import config.AdConfig;

import dorsatia.ConsentFormImpl;
import dorsatia.FormLoadTimeout;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import listeners.ReviewSuccessListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ConsentAndPlayTest {
    @Before
    public void setUp() {
        TestSupport.setUpPicasso();
        AdConfig.statusApp = "0";
        AdConfig.selectMainAds = "ADMOB";
        AdConfig.selectBackupAds = "ADMOB";
        // Cleared so that, unless a test injects a fake, the activity builds its own manager.
        MainActivity.sharedUpdateManager = null;
        // Drops log entries from earlier tests so tag lookups see only this test's output.
        ShadowLog.clear();
    }

    @After
    public void tearDown() {
        MainActivity.sharedUpdateManager = null;
    }

    /**
     * The form whose page load was timed last, found through the timeouts the main looper holds.
     */
    private static ConsentFormImpl loadingForm() {
        try {
            // The queue offers no public way to list pending messages, so its head field and each
            // message's next link are read by reflection.
            Field head = MessageQueue.class.getDeclaredField("mMessages");
            Field next = Message.class.getDeclaredField("next");
            head.setAccessible(true);
            next.setAccessible(true);
            ConsentFormImpl last = null;
            // The loop runs over the whole queue instead of stopping at the first match, so when
            // several timeouts are pending the last in queue order wins.
            for (Message m = (Message) head.get(getMainLooper().getQueue()); m != null; m = (Message) next.get(m)) {
                if (m.getCallback() instanceof FormLoadTimeout) {
                    last = ((FormLoadTimeout) m.getCallback()).form;
                }
            }
            return last;
        } catch (ReflectiveOperationException e) {
            // If the fields are absent on the running platform, the test fails at once rather than
            // reporting no form.
            throw new AssertionError(e);
        }
    }

    private static ConsentFormImpl awaitForm() {
        AtomicReference<ConsentFormImpl> form = new AtomicReference<>();
        // The form appears only after asynchronous work, so the queue is polled until a timeout
        // message names one; the AtomicReference carries it out of the lambda.
        TestSupport.idleUntil(() -> {
            form.set(loadingForm());
            return form.get() != null;
        });
        return form.get();
    }

    private static int consentStatus(Context context) {
        // Returns 0 when nothing has been stored yet.
        return context.getSharedPreferences("consent_store", Context.MODE_PRIVATE).getInt("consent_status", 0);
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void insideEeaFormLoadsShowsAnswersAndLoadsAgain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ConsentFormImpl form = awaitForm();
        // While the form loads in this locale the stored status is 2, and the page data given to
        // the WebView contains the package name.
        assertEquals(2, consentStatus(main));
        assertTrue(shadowOf(form.webView).getLastLoadDataWithBaseURL().data.contains("com.agcwallpaper.lionwallpaper"));

        // Calling onPageFinished by hand stands for the page finishing; the form then shows its
        // dialog and sends the presented message into the page.
        shadowOf(form.webView).getWebViewClient().onPageFinished(form.webView, "https://fundingchoicesmessages.google.com/");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(shadowOf(form.webView).getLastEvaluatedJavascript().contains("UMP_messagePresented"));

        // A second show of the same form reports the error and loads a new one.
        new ConsentFormListener(main).onFormLoaded(form);
        assertTrue(ShadowLog.getLogsForTag("Consent").stream().anyMatch(l -> l.msg.contains("can only be invoked once")));

        // A "dismiss" message with status 3 from the page closes the dialog and stores 3. It also
        // starts loading a fresh form, which is found through its own timeout message.
        form.webView.postMessage("dismiss", "{\"status\":3}");
        shadowOf(getMainLooper()).idle();
        assertEquals(3, consentStatus(main));
        assertFalse(dialog.isShowing());
        ConsentFormImpl again = loadingForm();
        assertNotNull(again);
        assertNotSame(form, again);
        // Status 3 is no longer "required": the reloaded form is not shown.
        shadowOf(again.webView).getWebViewClient().onPageFinished(again.webView, "");
        // A null dialog shows that the reloaded form was never displayed.
        assertNull(again.dialog);
    }

    @Test
    @Config(qualifiers = "fr-rFR")
    public void pageThatNeverLoadsTimesOut() {
        Robolectric.buildActivity(MainActivity.class).setup();
        ConsentFormImpl form = awaitForm();
        // Ten simulated seconds fire the pending FormLoadTimeout; the form then drops its load
        // listener and logs "timed out".
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertNull(form.loadListeners.get());
        assertTrue(ShadowLog.getLogsForTag("Consent").stream().anyMatch(l -> l.msg.contains("timed out")));
    }

    @Test
    public void outsideEeaNoFormIsOffered() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Both the status and the first "Consent" log arrive asynchronously, so the wait checks
        // both before asserting them.
        TestSupport.idleUntil(() -> consentStatus(main) == 1 && !ShadowLog.getLogsForTag("Consent").isEmpty());
        assertEquals(1, consentStatus(main));
        assertTrue(ShadowLog.getLogsForTag("Consent").get(0).msg.contains("No available form"));
        assertNull(loadingForm());
    }

    @Test
    public void flexibleUpdateIsStartedAndRestartCompletesIt() {
        FakeAppUpdateManager fake = new FakeAppUpdateManager(org.robolectric.RuntimeEnvironment.getApplication());
        // Offers an update with version code 2, so the main activity's own check finds one.
        fake.setUpdateAvailable(2);
        MainActivity.sharedUpdateManager = fake;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The flow the activity starts must be FLEXIBLE; the fake signals a started flow by
        // showing its confirmation dialog.
        TestSupport.idleUntil(fake::isConfirmationDialogVisible);
        assertEquals(Integer.valueOf(AppUpdateType.FLEXIBLE), fake.getTypeForUpdateInProgress());

        // These calls take the fake through acceptance and download; idle() then delivers the
        // install-state callbacks that raise the snackbar.
        fake.userAcceptsUpdate();
        fake.downloadStarts();
        fake.downloadCompletes();
        shadowOf(getMainLooper()).idle();
        // The snackbar is reached from its text view, whose grandparent is the SnackbarLayout.
        Snackbar.SnackbarLayout bar = (Snackbar.SnackbarLayout) main.findViewById(com.google.android.material.R.id.snackbar_text).getParent().getParent();
        assertEquals("An update has just been downloaded.",
                ((TextView) bar.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
        TextView restart = bar.findViewById(com.google.android.material.R.id.snackbar_action);
        assertEquals("RESTART", restart.getText().toString());
        // The RESTART action must use the app's primary colour, and tapping it completes the
        // update, which the fake shows as its install splash screen.
        assertEquals(main.getResources().getColor(com.agcwallpaper.lionwallpaper.R.color.colorPrimary), restart.getCurrentTextColor());
        restart.performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(fake.isInstallSplashScreenVisible());
    }

    @Test
    public void closedMainScreenHearsNoMoreInstallUpdates() {
        FakeAppUpdateManager fake = new FakeAppUpdateManager(org.robolectric.RuntimeEnvironment.getApplication());
        fake.setUpdateAvailable(2);
        MainActivity.sharedUpdateManager = fake;
        // The activity is destroyed before the download completes, so the finished download must
        // raise no snackbar on its views.
        MainActivity closed = Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy().get();
        TestSupport.idleUntil(fake::isConfirmationDialogVisible);
        fake.userAcceptsUpdate();
        fake.downloadStarts();
        fake.downloadCompletes();
        shadowOf(getMainLooper()).idle();
        assertNull(closed.findViewById(com.google.android.material.R.id.snackbar_text));
    }

    @Test
    public void withoutPlayStoreReviewAndUpdateTakeFailurePath() {
        // Without a fake, no Play Store is present. The review request must log a failure that
        // mentions it, and the update-info task must end with an InstallException.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.idleUntil(() -> !ShadowLog.getLogsForTag("ReviewFailureListener").isEmpty());
        assertTrue(ShadowLog.getLogsForTag("ReviewFailureListener").get(0).msg.contains("Play Store"));
        Task<com.google.android.play.core.appupdate.AppUpdateInfo> info = main.appUpdateManager.getAppUpdateInfo();
        TestSupport.idleUntil(info::isComplete);
        assertTrue(info.getException() instanceof com.google.android.play.core.install.InstallException);
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void consentGivenAtAnEarlierStartIsNotAskedAgain() {
        Context app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the earlier status is stored before the activity reads
        // it.
        app.getSharedPreferences("consent_store", Context.MODE_PRIVATE).edit().putInt("consent_status", 3).commit();
        Robolectric.buildActivity(MainActivity.class).setup();
        ConsentFormImpl form = awaitForm();
        // With status 3 already stored, the loaded form shows no dialog and the status is left at
        // 3.
        shadowOf(form.webView).getWebViewClient().onPageFinished(form.webView, "");
        assertNull(form.dialog);
        assertEquals(3, consentStatus(app));
    }

    @Test
    public void reviewSuccessLaunchesTheFlow() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AtomicReference<ReviewInfo> launched = new AtomicReference<>();
        // This subclass records the ReviewInfo passed to launchReviewFlow and checks that the flow
        // is launched from the main activity itself.
        main.reviewManager = new FakeReviewManager(main) {
            @Override
            public Task<Void> launchReviewFlow(Activity activity, ReviewInfo info) {
                assertSame(main, activity);
                launched.set(info);
                return super.launchReviewFlow(activity, info);
            }
        };
        Task<ReviewInfo> request = main.reviewManager.requestReviewFlow();
        // The listener is attached by hand to a request made on the fake; the test passes only if
        // it launches the flow with the very ReviewInfo the request returned.
        request.addOnSuccessListener(new ReviewSuccessListener(main));
        TestSupport.idleUntil(() -> launched.get() != null);
        assertSame(request.getResult(), launched.get());
    }
}

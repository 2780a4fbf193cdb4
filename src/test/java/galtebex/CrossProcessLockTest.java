/*
 * Robolectric tests that drive CrossProcessLock through its several creation paths, each of which
 * gives the object a different job. The jobs are an exclusive file lock, an SQL statement with
 * typed arguments, a native ad mediation callback, a key-value pair, an evaluator for nested
 * Command trees, a Base64 text buffer, and a cached settings lookup. Robolectric supplies the
 * application, the in-memory SQLite database and the content resolver these jobs use. The settings
 * test registers the nested SettingsProvider as a content provider and resets the static
 * SettingsCache before it reads.
 */
package galtebex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;
import android.util.Base64;

import adsinternal.KeyValueTarget;
import adsinternal.MediationAdapterHolder;
import adsinternal.NativeAdEventCallback;
import adsinternal.NativeAdLoadListener;
import adsinternal.NativeAdMapperAdapter;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;

import database.StatementBinder;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import measurement.Command;
import measurement.ContextHolder;
import measurement.Operation;
import measurement.Scope;
import measurement.SettingsCache;
import measurement.Value;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CrossProcessLockTest {
    @Test
    public void fileLockIsExclusiveUntilReleased() {
        // acquire returns a lock object when it gets the lock, and null while another holder keeps
        // it, even within the same process.
        CrossProcessLock lock = CrossProcessLock.acquire(RuntimeEnvironment.getApplication());
        assertNotNull(lock);
        assertNull(CrossProcessLock.acquire(RuntimeEnvironment.getApplication()));
        // Releasing lets the next acquire succeed; the second lock is released too, so the lock is
        // free when the test ends.
        lock.release();
        CrossProcessLock again = CrossProcessLock.acquire(RuntimeEnvironment.getApplication());
        assertNotNull(again);
        again.release();
    }

    @Test
    public void bindsArgumentsByTypeIntoRealStatement() {
        // create(null) opens an in-memory database.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE t (a, b, c, d, e, f)");
        // An int, an SQL string and an argument array make the object hold a statement. getSql
        // returns the SQL, and bindTo passes each argument to the binder method that fits its
        // type.
        CrossProcessLock query = new CrossProcessLock(0, "INSERT INTO t VALUES (?, ?, ?, ?, ?, ?)",
                new Object[]{null, true, 1.5f, 2.25d, 7, "x"});
        SQLiteStatement statement = db.compileStatement(query.getSql());
        // The binder relays every call to the real statement. bindDouble takes its value before
        // its index, unlike the other methods, so it swaps the two when forwarding.
        query.bindTo(new StatementBinder() {
            public void bindNull(int index) { statement.bindNull(index); }
            public void bindBlob(int index, byte[] value) { statement.bindBlob(index, value); }
            public void bindDouble(double value, int index) { statement.bindDouble(index, value); }
            public void bindLong(int index, long value) { statement.bindLong(index, value); }
            public void bindString(int index, String value) { statement.bindString(index, value); }
        });
        statement.executeInsert();
        // a IS NULL yields 1 for the null argument. true reads back as 1, 1.5f as 1.5, 2.25d as
        // 2.25, and 7 as an integer.
        try (Cursor row = db.rawQuery("SELECT a IS NULL, b, c, d, e, f FROM t", null)) {
            row.moveToFirst();
            assertEquals(1, row.getInt(0));
            assertEquals(1, row.getInt(1));
            assertEquals(1.5, row.getDouble(2), 0);
            assertEquals(2.25, row.getDouble(3), 0);
            assertEquals(7, row.getInt(4));
            assertEquals("x", row.getString(5));
        }
        // An argument whose type no binder method fits throws IllegalArgumentException before any
        // binder call, so the null binder is never touched.
        assertThrows(IllegalArgumentException.class,
                () -> new CrossProcessLock(0, "SELECT ?", new Object[]{new Object()}).bindTo(null));
    }

    @Test
    public void mediationCallbackReportsLoadNullAndFailure() {
        List<String> reports = new ArrayList<>();
        // Records each report as a string, so the order and content of all callbacks can be
        // asserted as one list.
        NativeAdLoadListener listener = new NativeAdLoadListener() {
            public void reportLoaded(NativeAdMapperAdapter ad) { reports.add("loaded " + ad.getHeadline()); }
            public void reportFailure(String message) { reports.add("failure " + message); }
            public void reportError(AdError.Parcel error) { reports.add("error " + error.code + " " + error.domain + " " + error.message); }
        };
        MediationAdapterHolder holder = new MediationAdapterHolder();
        // A listener and a MediationAdapterHolder make the object act as a mediation callback.
        CrossProcessLock callback = new CrossProcessLock(listener, holder);
        UnifiedNativeAdMapper mapper = new UnifiedNativeAdMapper();
        mapper.setHeadline("Lions");
        // A non-null mapper is reported as loaded with its headline, and the call returns a
        // NativeAdEventCallback tied to the same holder.
        NativeAdEventCallback events = (NativeAdEventCallback) callback.onSuccess(mapper);
        assertSame(holder, events.holder);
        // A null mapper returns null and reports the failure "Adapter returned null." instead.
        assertNull(callback.onSuccess(null));
        // onFailure with a message reports an error with code 0 and domain "undefined".
        callback.onFailure("no fill");
        assertEquals(List.of("loaded Lions", "failure Adapter returned null.", "error 0 undefined no fill"), reports);

        // Every call on this listener throws RemoteException. onFailure still returns normally,
        // and onSuccess still hands back an event callback.
        NativeAdLoadListener remoteGone = new NativeAdLoadListener() {
            public void reportLoaded(NativeAdMapperAdapter ad) throws android.os.RemoteException { throw new android.os.RemoteException(); }
            public void reportFailure(String message) throws android.os.RemoteException { throw new android.os.RemoteException(); }
            public void reportError(AdError.Parcel error) throws android.os.RemoteException { throw new android.os.RemoteException(); }
        };
        new CrossProcessLock(remoteGone, holder).onFailure("lost");
        assertNotNull(new CrossProcessLock(remoteGone, holder).onSuccess(mapper));
    }

    @Test
    public void acceptPutsKeyAndValue() {
        Map<String, String> target = new HashMap<>();
        // Value, key and an int make the object a pair, and accept hands it to the target as
        // put(key, value).
        new CrossProcessLock("value", "key", 3).accept((KeyValueTarget) target::put);
        assertEquals("value", target.get("key"));
    }

    /**
     * A Command names its operation by the operation's numeric id, written as a string.
     */
    private static Command command(Operation operation, Value... arguments) {
        return new Command(String.valueOf(operation.id), arguments);
    }

    @Test
    public void registryEvaluatesCommandsThroughEachHandler() {
        // The int 6 gives the evaluator form, which resolves Values within a Scope.
        CrossProcessLock registry = new CrossProcessLock(6);
        Scope scope = new Scope(registry, null);
        Value plain = new Value("as is");
        // A plain Value is returned as the same object, not evaluated.
        assertSame(plain, registry.resolve(scope, plain));

        // Traced: n is defined as 4 and then assigned 4 times 3 = 12, and o gets name "lion". 12 >
        // 10 and NOT false are both true, so IF takes its first branch. That branch joins
        // upper-cased "lion", ":" and n into LION:12, rather than returning "small".
        Value program = command(Operation.SEQUENCE,
                command(Operation.DEFINE, new Value("n"), new Value(4d)),
                command(Operation.ASSIGN, new Value("n"), command(Operation.MULTIPLY,
                        command(Operation.GET, new Value("n")), new Value(3d))),
                command(Operation.DEFINE, new Value("o"), command(Operation.CREATE_OBJECT, new Value("name"), new Value("lion"))),
                command(Operation.IF,
                        command(Operation.AND,
                                command(Operation.GREATER_THAN, command(Operation.GET, new Value("n")), new Value(10d)),
                                command(Operation.NOT, new Value(false))),
                        command(Operation.CONCAT, command(Operation.UPPER_CASE,
                                command(Operation.GET_PROPERTY, command(Operation.GET, new Value("o")), new Value("name"))),
                                new Value(":"), command(Operation.GET, new Value("n"))),
                        new Value("small")));
        assertEquals("LION:12", registry.resolve(scope, program).toString());
        // Variables defined inside the SEQUENCE are gone from the outer scope once it finishes.
        assertTrue(scope.variables.isEmpty());
        // An unknown operation id and a GET of an undefined name both throw
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> registry.resolve(scope, new Command("999")));
        assertThrows(IllegalArgumentException.class, () -> registry.resolve(scope, command(Operation.GET, new Value("missing"))));
    }

    @Test
    public void comparisonOfNonNumberIsFalseOnEitherSideAndIntegersCount() {
        CrossProcessLock registry = new CrossProcessLock(6);
        Scope scope = new Scope(registry, null);
        // A non-number on either side makes a comparison false rather than throwing. An integer
        // Value compares numerically against a double, so 3 > 2.0 is true.
        assertEquals(false, registry.resolve(scope, command(Operation.LESS_THAN, new Value(1d), new Value("abc"))).value);
        assertEquals(false, registry.resolve(scope, command(Operation.GREATER_THAN, new Value("abc"), new Value(1d))).value);
        assertEquals(true, registry.resolve(scope, command(Operation.GREATER_THAN, new Value(3), new Value(2d))).value);
    }

    @Test
    public void base64BufferGivesUrlSafeTextOnce() throws Exception {
        // The int 1 gives the buffer form, whose payload is a Base64OutputStream.
        CrossProcessLock buffer = new CrossProcessLock(1);
        byte[] bytes = {(byte) 0xfb, (byte) 0xff, 'a', 'b'};
        ((android.util.Base64OutputStream) buffer.payload).write(bytes);
        String text = buffer.toString();
        // toString yields the URL-safe, unwrapped Base64 of what was written. The next line checks
        // that a character found only in the URL-safe alphabet appears.
        assertEquals(Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP), text);
        assertTrue(text.contains("-") || text.contains("_"));
        // A second toString throws NullPointerException, so the text can be taken only once.
        assertThrows(NullPointerException.class, buffer::toString);
    }

    /**
     * The settings provider is another program on a phone; this stands in for it.
     */
    public static final class SettingsProvider extends ContentProvider {
        /**
         * Static, so the test can change settings while the provider instance that Robolectric
         * created answers queries.
         */
        static final Map<String, String> settings = new HashMap<>();
        /**
         * Counts query calls, so the test can tell cache hits from provider reads.
         */
        static int queries;

        public boolean onCreate() { return true; }

        /**
         * Looks up only args[0] as the key and ignores projection, selection and sort order. A
         * missing key gives an empty cursor, not null.
         */
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            queries++;
            MatrixCursor cursor = new MatrixCursor(new String[]{"key", "value"});
            if (settings.containsKey(args[0])) {
                cursor.addRow(new Object[]{args[0], settings.get(args[0])});
            }
            return cursor;
        }

        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String selection, String[] args) { return 0; }
        public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void queryPropertyCachesUntilProviderReportsChange() {
        // Registers the provider under the authority of SettingsCache.contentUri, so lookups reach
        // it.
        Robolectric.setupContentProvider(SettingsProvider.class, SettingsCache.contentUri.getAuthority());
        SettingsProvider.settings.put("ads:flag", "on");
        ContextHolder holder = new ContextHolder(RuntimeEnvironment.getApplication());
        // Clears the static cache, so this test starts with nothing cached.
        SettingsCache.values = null;
        int before = SettingsProvider.queries;
        // A holder, a key and the int 4 give the lookup form. queryProperty returns that key's
        // value, or null when the provider has no row for it.
        assertEquals("on", new CrossProcessLock(holder, "ads:flag", 4).queryProperty());
        assertNull(new CrossProcessLock(holder, "ads:missing", 4).queryProperty());
        SettingsProvider.settings.put("ads:flag", "off");
        // The cached "on" is still returned after the provider changed, and the missing key stays
        // null. Only the first two lookups reached the provider.
        assertEquals("on", new CrossProcessLock(holder, "ads:flag", 4).queryProperty());
        assertNull(new CrossProcessLock(holder, "ads:missing", 4).queryProperty());
        assertEquals(before + 2, SettingsProvider.queries);

        // A change notification on the settings URI, delivered once the main looper runs, drops
        // the cache, so the next lookup reads "off".
        RuntimeEnvironment.getApplication().getContentResolver().notifyChange(SettingsCache.contentUri, null);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals("off", new CrossProcessLock(holder, "ads:flag", 4).queryProperty());
    }
}

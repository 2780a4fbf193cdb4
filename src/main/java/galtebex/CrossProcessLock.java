/*
 * One class plays several unrelated roles chosen by variant and by the constructor used: a file
 * lock shared across processes, SQL with bound arguments, an operation dispatcher for a command
 * evaluator, a settings reader with a process-wide cache, a native ad load callback, a URL-safe
 * Base64 text builder and a key/value setter. The two Object fields hold different things in each
 * role. Each method casts them to the types it expects, so it works only on an instance built for
 * its role and throws ClassCastException otherwise.
 */
package galtebex;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.RemoteException;
import android.util.Base64;
import android.util.Base64OutputStream;
import android.util.Log;

import adsinternal.AdLog;
import adsinternal.DefaultTarget;
import adsinternal.KeyValueTarget;
import adsinternal.MediationAdapterHolder;
import adsinternal.NativeAdEventCallback;
import adsinternal.NativeAdLoadListener;
import adsinternal.NativeAdMapperAdapter;
import adsinternal.ResultConsumer;
import adsinternal.ValueConsumer;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;

import database.StatementBinder;

import measurement.Command;
import measurement.ComparisonHandler;
import measurement.ContextHolder;
import measurement.ControlHandler;
import measurement.DefaultOperationHandler;
import measurement.LogicHandler;
import measurement.MathHandler;
import measurement.ObjectHandler;
import measurement.Operation;
import measurement.OperationHandler;
import measurement.Scope;
import measurement.ScopeChecks;
import measurement.SettingsCache;
import measurement.SettingsObserver;
import measurement.StringHandler;
import measurement.Value;
import measurement.VariableHandler;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class CrossProcessLock implements Bindable, MediationAdLoadCallback, ResultConsumer, ValueConsumer {
    // Selects which of the roles below this instance plays.
    public int variant;
    /**
     * Second object of the role: the file lock, SQL arguments, default handler, context holder, ad
     * adapter holder, Base64 stream or value string; resource holds the matching channel, SQL,
     * handler map, key, listener, byte buffer or key.
     */
    public Object payload;
    public Object resource;

    public CrossProcessLock(Object payload, Object resource, int variant) {
        this.variant = variant;
        this.payload = payload;
        this.resource = resource;
    }

    /**
     * Takes the same values as the constructor above in a different order, so check which one a
     * call site resolves to before changing arguments.
     */
    public CrossProcessLock(int variant, Object resource, Object payload) {
        this.variant = variant;
        this.resource = resource;
        this.payload = payload;
    }

    /**
     * Blocks until it holds an exclusive lock on generatefid.lock in the app's files directory,
     * and returns an instance carrying the channel and lock for release(). On any IOException,
     * Error or OverlappingFileLockException it frees whatever it opened and returns null, so
     * callers must handle null.
     */
    public static CrossProcessLock acquire(Context context) {
        FileChannel channel = null;
        FileLock fileLock = null;
        try {
            channel = new RandomAccessFile(new File(context.getFilesDir(), "generatefid.lock"), "rw").getChannel();
            // Waits while another process holds the lock; OverlappingFileLockException means this
            // process already holds one on the file.
            fileLock = channel.lock();
            // This resolves to the (variant, resource, payload) constructor, putting the channel
            // in resource and the lock in payload, which are the casts release() relies on.
            return new CrossProcessLock(8, channel, fileLock);
        } catch (IOException | Error | OverlappingFileLockException e) {
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e);
            // The lock is released before the channel is closed. It is still null if opening or
            // locking failed, leaving only the channel to close.
            if (fileLock != null) {
                try {
                    fileLock.release();
                } catch (IOException ignored) {
                }
            }
            if (channel != null) {
                try {
                    channel.close();
                    return null;
                } catch (IOException ignored) {
                    return null;
                }
            }
            return null;
        }
    }

    @Override // galtebex.Bindable
    public final void bindTo(StatementBinder binder) {
        Object[] args = (Object[]) this.payload;
        if (args == null) {
            return;
        }
        int index = 0;
        for (Object arg : args) {
            index++;
            // Floats widen to double, and every integral type plus Boolean (true 1, false 0) goes
            // to bindLong. For example {"a", 5, true} binds "a" at 1, 5L at 2 and 1L at 3, while
            // any other type throws.
            if (arg == null) {
                binder.bindNull(index);
            } else if (arg instanceof byte[]) {
                binder.bindBlob(index, (byte[]) arg);
            } else if (arg instanceof Float) {
                // bindDouble takes the value before the index, unlike the other bind calls.
                binder.bindDouble(((Float) arg).floatValue(), index);
            } else if (arg instanceof Double) {
                binder.bindDouble(((Double) arg).doubleValue(), index);
            } else if (arg instanceof Long) {
                binder.bindLong(index, ((Long) arg).longValue());
            } else if (arg instanceof Integer) {
                binder.bindLong(index, ((Integer) arg).intValue());
            } else if (arg instanceof Short) {
                binder.bindLong(index, ((Short) arg).shortValue());
            } else if (arg instanceof Byte) {
                binder.bindLong(index, ((Byte) arg).byteValue());
            } else if (arg instanceof String) {
                binder.bindString(index, (String) arg);
            } else if (arg instanceof Boolean) {
                binder.bindLong(index, ((Boolean) arg).booleanValue() ? 1L : 0L);
            } else {
                throw new IllegalArgumentException("Cannot bind " + arg + " at index " + index
                        + " Supported types: null, byte[], float, double, long, int, short, byte, string");
            }
        }
    }

    /**
     * Valid only on instances returned by acquire(); an IOException is logged instead of thrown.
     */
    public final void release() {
        try {
            ((FileLock) this.payload).release();
            ((FileChannel) this.resource).close();
        } catch (IOException e) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
        }
    }

    /**
     * Values other than Command pass through unchanged. A Command goes to the handler registered
     * under its name in the resource map, or to the default handler in payload, and is evaluated
     * with the scope and arguments.
     */
    public final Value resolve(Scope scope, Value value) {
        ScopeChecks.check(scope);
        if (!(value instanceof Command)) {
            return value;
        }
        Command command = (Command) value;
        ArrayList arguments = command.arguments;
        String name = command.name;
        OperationHandler handler = ((Map) this.resource).containsKey(name) ? (OperationHandler) ((Map) this.resource).get(name) : (DefaultOperationHandler) this.payload;
        return handler.evaluate(name, scope, arguments);
    }

    /**
     * Reads one setting, keyed by the string in resource, from the SettingsCache content URI. It
     * uses a process-wide cache guarded by the SettingsCache class lock.
     */
    public final Object queryProperty() {
        Class<SettingsCache> cls = SettingsCache.class;
        ContextHolder holder = (ContextHolder) this.payload;
        String key = (String) this.resource;
        ContentResolver contentResolver = holder.context.getContentResolver();
        Uri uri = SettingsCache.contentUri;
        Object version;
        synchronized (cls) {
            // The first call creates the cache and registers an observer for changes. Later calls
            // clear every typed map once the invalidated flag has been set, and each reset makes a
            // new version object.
            if (SettingsCache.values == null) {
                SettingsCache.invalidated.set(false);
                SettingsCache.values = new HashMap();
                SettingsCache.version = new Object();
                contentResolver.registerContentObserver(SettingsCache.contentUri, true, new SettingsObserver());
            } else if (SettingsCache.invalidated.getAndSet(false)) {
                SettingsCache.values.clear();
                SettingsCache.booleans.clear();
                SettingsCache.ints.clear();
                SettingsCache.longs.clear();
                SettingsCache.floats.clear();
                SettingsCache.version = new Object();
            }
            // The captured version lets the query below store its result only if no reset happened
            // while the lock was released, so a value read before an invalidation is not cached
            // after it.
            version = SettingsCache.version;
            if (SettingsCache.values.containsKey(key)) {
                return (String) SettingsCache.values.get(key);
            }
        }
        // The key is sent as selectionArgs with no selection, and column 1 of the first row is
        // taken as the value.
        Cursor query = contentResolver.query(SettingsCache.contentUri, null, null, new String[]{key}, null);
        // A null cursor returns null without caching anything.
        if (query != null) {
            try {
                if (query.moveToFirst()) {
                    String string = query.getString(1);
                    String value = string != null && string.equals(null) ? null : string;
                    synchronized (cls) {
                        if (version == SettingsCache.version) {
                            SettingsCache.values.put(key, value);
                        }
                    }
                    if (value != null) {
                        return value;
                    }
                    return null;
                }
                // A missing row is cached as null, so containsKey above answers later calls for
                // that key without querying until the next reset.
                synchronized (cls) {
                    if (version == SettingsCache.version) {
                        SettingsCache.values.put(key, null);
                    }
                    return null;
                }
            } finally {
                query.close();
            }
        }
        return null;
    }

    /**
     * Maps each operation's numeric id, as a decimal string, to the handler. A later registration
     * with the same id overwrites an earlier one, so the order in the variant 6 constructor
     * decides conflicts.
     */
    public final void registerAll(OperationHandler handler) {
        Iterator it = handler.operations.iterator();
        while (it.hasNext()) {
            ((Map) this.resource).put(Integer.valueOf(((Operation) it.next()).id).toString(), handler);
        }
    }

    @Override // galtebex.Bindable
    public final String getSql() {
        return (String) this.resource;
    }

    @Override // MediationAdLoadCallback
    public final void onFailure(AdError adError) {
        try {
            ((NativeAdLoadListener) this.resource).reportError(adError.zza());
        } catch (RemoteException e) {
            AdLog.error("", e);
        }
    }

    @Override // MediationAdLoadCallback
    public final Object onSuccess(Object obj) {
        UnifiedNativeAdMapper unifiedNativeAdMapper = (UnifiedNativeAdMapper) obj;
        if (unifiedNativeAdMapper == null) {
            AdLog.warn("Adapter incorrectly returned a null ad. The onFailure() callback should be called if an adapter fails to load an ad.");
            try {
                ((NativeAdLoadListener) this.resource).reportFailure("Adapter returned null.");
            } catch (RemoteException e) {
                AdLog.error("", e);
            }
            return null;
        }
        try {
            ((NativeAdLoadListener) this.resource).reportLoaded(new NativeAdMapperAdapter(unifiedNativeAdMapper));
        } catch (RemoteException e) {
            AdLog.error("", e);
        }
        return new NativeAdEventCallback((MediationAdapterHolder) this.payload);
    }

    /**
     * For variant 1, closing the Base64 stream flushes its final encoded bytes into the buffer,
     * and the buffer's text is returned or an empty string on error. Both fields are then cleared,
     * so the text can be taken only once. Other variants use Object.toString.
     */
    public final String toString() {
        switch (this.variant) {
            case 1:
                try {
                    ((Base64OutputStream) this.payload).close();
                } catch (IOException e) {
                    AdLog.error("HashManager: Unable to convert to Base64.", e);
                }
                try {
                    ((ByteArrayOutputStream) this.resource).close();
                    return ((ByteArrayOutputStream) this.resource).toString();
                } catch (IOException e) {
                    AdLog.error("HashManager: Unable to convert to Base64.", e);
                    return "";
                } finally {
                    this.resource = null;
                    this.payload = null;
                }
            default:
                return super.toString();
        }
    }

    @Override
    public final void accept(Object obj) {
        switch (this.variant) {
            case 3:
                String key = (String) this.resource;
                String value = (String) this.payload;
                ((KeyValueTarget) obj).put(key, value);
                return;
            default:
                DefaultTarget target = (DefaultTarget) obj;
                return;
        }
    }

    public CrossProcessLock(int variant) {
        this.variant = variant;
        // Variant 6 builds a dispatcher: an empty handler map, a default handler, then seven
        // handler families registered in order. Every other variant builds a Base64 encoder
        // writing into a byte buffer with 4096 bytes of initial capacity.
        switch (variant) {
            case 6:
                this.resource = new HashMap();
                this.payload = new DefaultOperationHandler();
                registerAll(new ControlHandler());
                registerAll(new ComparisonHandler());
                registerAll(new LogicHandler());
                registerAll(new MathHandler());
                registerAll(new ObjectHandler());
                registerAll(new StringHandler());
                registerAll(new VariableHandler());
                return;
            default:
                this.resource = new ByteArrayOutputStream(4096);
                // One line of URL-safe text.
                this.payload = new Base64OutputStream((ByteArrayOutputStream) this.resource, Base64.URL_SAFE | Base64.NO_WRAP);
                return;
        }
    }

    public CrossProcessLock(String sql) {
        // The SQL lands in resource for getSql, with variant 0 and no arguments to bind.
        this(0, sql, null);
    }

    @Override // MediationAdLoadCallback
    public final void onFailure(String message) {
        // Wraps the message as an AdError with code 0 and domain "undefined".
        onFailure(new AdError(0, message, "undefined"));
    }

    /**
     * Variant 2 keeps the listener in resource and the adapter holder in payload, where the ad
     * callbacks read them.
     */
    public CrossProcessLock(NativeAdLoadListener listener, MediationAdapterHolder adapterHolder) {
        this.variant = 2;
        this.resource = listener;
        this.payload = adapterHolder;
    }
}

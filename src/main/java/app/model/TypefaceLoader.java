/*
 * Loads typefaces for font requests, caching results by request identifier and style. loadSync
 * fetches either on the caller's thread or on a single worker it waits on. loadAsync queues the
 * fetch and merges concurrent requests for one key into a single fetch, whose result goes to every
 * waiting callback. Both paths end in fetchFont, which checks the cache again, queries the
 * provider, reduces the status codes to one, and caches any typeface it builds.
 */
package app.model;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import androidx.collection.SimpleArrayMap;
import androidx.core.util.Consumer;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

final class TypefaceLoader {
    /**
     * Created with size 16; only fetchFont puts entries into it.
     */
    private static  LruMemoryCache<String, Typeface> typefaceCache = new LruMemoryCache(16);
    private static final ExecutorService DEFAULT_EXECUTOR;
    static final Object LOCK= new Object();
    /**
     * For each key, the callbacks waiting on an in-flight async fetch; it is read and changed only
     * under LOCK.
     */
    static final  SimpleArrayMap<String, ArrayList<Consumer<TypefaceResult>>> pendingReplies= new SimpleArrayMap();

    static {
        // Zero core threads, at most one worker and an unbounded queue mean queued fetches run one
        // at a time in order. Because core timeout is allowed, the worker ends after 10 s idle.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 10000, TimeUnit.MILLISECONDS, new LinkedBlockingDeque(), new RequestThreads.NamedThreadFactory("fonts-androidx", 10));
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        DEFAULT_EXECUTOR = threadPoolExecutor;
    }

    /**
     * Holds either a typeface with code 0, or a null typeface with the failure code passed in.
     */
    static final class TypefaceResult {
        final Typeface typeface;
        final int resultCode;

        TypefaceResult(int code) {
            typeface = null;
            resultCode = code;
        }

        TypefaceResult(Typeface typeface) {
            this.typeface = typeface;
            resultCode = 0;
        }
    }

    static Typeface loadSync(final Context context, final FontRequests.FontRequest fontRequest, final CallbackDispatcher callbackDispatcher, final int style, final int timeout) {
        Typeface typeface;
        final String cacheId = createKey(fontRequest, style);
        Typeface cached = typefaceCache.get(cacheId);
        if (cached != null) {
            callbackDispatcher.dispatch(new TypefaceResult(cached));
            return cached;
        } else if (timeout == -1) {
            TypefaceResult result = fetchFont(cacheId, context, fontRequest, style);
            callbackDispatcher.dispatch(result);
            return result.typeface;
        } else {
            Callable fetchTask = new Callable() {
                @Override
                public TypefaceResult call() {
                    return fetchFont(cacheId, context, fontRequest, style);
                }
            };
            try {
                // Waits for the worker's fetch, passing the timeout along. An interrupt gives code
                // -3 to the callback and null to the caller.
                TypefaceResult typefaceResult = (TypefaceResult) RequestThreads.submitAndWait(DEFAULT_EXECUTOR, fetchTask, timeout);
                callbackDispatcher.dispatch(typefaceResult);
                return typefaceResult.typeface;
            } catch (InterruptedException e) {
                callbackDispatcher.dispatch(new TypefaceResult(-3));
                typeface = null;
                return typeface;
            }
        }
    }

    static Typeface loadAsync(final Context context, final FontRequests.FontRequest fontRequest, final int style, Executor executor, final CallbackDispatcher callbackDispatcher) {
        String cacheId = createKey(fontRequest, style);
        Typeface typeface = typefaceCache.get(cacheId);
        if (typeface != null) {
            callbackDispatcher.dispatch(new TypefaceResult(typeface));
            return typeface;
        }
        Consumer replyConsumer = new Consumer() {
            @Override
            public final void accept(Object obj) {
                TypefaceResult result = (TypefaceResult) obj;
                callbackDispatcher.dispatch(result);
            }
        };
        synchronized (LOCK) {
            ArrayList pending = (ArrayList) pendingReplies.get(cacheId);
            if (pending != null) {
                // A request for the same key is already running; wait for its reply.
                pending.add(replyConsumer);
                return null;
            }
            // For the first request on this key, the callback list is registered before the fetch
            // starts, so any request arriving meanwhile joins this list instead of fetching again.
            final ArrayList replies = new ArrayList();
            replies.add(replyConsumer);
            pendingReplies.put(cacheId, replies);
        }
        Callable fetchTask = new Callable() {
            @Override
            public TypefaceResult call() {
                return fetchFont(cacheId, context, fontRequest, style);
            }
        };
        if (executor == null) {
            executor = DEFAULT_EXECUTOR;
        }
        // Replies go through a Handler on this thread's looper, or on the main looper if this
        // thread has none.
        executor.execute(new RequestThreads.ReplyRunnable(Looper.myLooper() == null ? new Handler(Looper.getMainLooper()) : new Handler(), fetchTask, new Consumer() {
            @Override
            public final void accept(Object obj) {
                TypefaceResult result = (TypefaceResult) obj;
                ArrayList replies;
                synchronized (LOCK) {
                    // Removing the list under LOCK ends the merge window. A later request for this
                    // key starts a new fetch, which fetchFont can answer from the cache.
                    replies = (ArrayList) pendingReplies.get(cacheId);
                    if (replies == null) {
                        return;
                    }
                    pendingReplies.remove(cacheId);
                }
                // Callbacks run outside LOCK, in the order they joined.
                for (int i = 0; i < replies.size(); i++) {
                    ((Consumer) replies.get(i)).accept(result);
                }
            }
        }));
        // Uncached async loads always return null; the typeface reaches only the callback.
        return null;
    }

    private static String createKey(FontRequests.FontRequest fontRequest, int style) {
        // For example, identifier "abc" with style 1 gives "abc-1".
        return new StringBuilder().append(fontRequest.identifier).append("-").append(style).toString();
    }

    static TypefaceResult fetchFont(String cacheId, Context context, FontRequests.FontRequest fontRequest, int style) {
        // Checked again because an earlier queued fetch for the same key may have filled the
        // cache.
        Typeface cached = typefaceCache.get(cacheId);
        if (cached != null) {
            return new TypefaceResult(cached);
        }
        FontLoader.FamilyResult familyResult;
        try {
            familyResult = FontProviderFetcher.fetchFonts(context, fontRequest, null);
        } catch (PackageManager.NameNotFoundException e) {
            // A missing provider package becomes code -1.
            return new TypefaceResult(-1);
        }
        // 0 means all fonts are usable; otherwise the first failing code of the family or its fonts.
        int statusCode;
        // Family status 1 becomes -2, and any other nonzero status becomes -3.
        if (familyResult.getStatusCode() != 0) {
            if (familyResult.getStatusCode() != 1) {
                statusCode = -3;
            } else {
                statusCode = -2;
            }
        } else {
            FontLoader.FontInfo[] fonts = familyResult.getFonts();
            statusCode = 1;
            // A null or empty font list keeps code 1. Otherwise the first font with a nonzero code
            // decides, and negative codes collapse to -3, e.g. codes 0, 2, -1 give 2.
            if (!(fonts == null || fonts.length == 0)) {
                statusCode = 0;
                for (FontLoader.FontInfo font : fonts) {
                    int resultCode = font.getResultCode();
                    if (resultCode != 0) {
                        statusCode = resultCode < 0 ? -3 : resultCode;
                        break;
                    }
                }
            }
        }
        if (statusCode != 0) {
            return new TypefaceResult(statusCode);
        }
        // Only a fully successful family gets here. A built typeface is cached under cacheId,
        // while a null one reports -3.
        Typeface typeface = TypefaceBuilder.createFromFonts(context, null, familyResult.getFonts(), style);
        if (typeface != null) {
            typefaceCache.put(cacheId, typeface);
            return new TypefaceResult(typeface);
        }
        return new TypefaceResult(-3);
    }
}

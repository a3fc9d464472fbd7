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
    private static  LruMemoryCache<String, Typeface> typefaceCache = new LruMemoryCache(16);
    private static final ExecutorService DEFAULT_EXECUTOR;
    static final Object LOCK= new Object();
    static final  SimpleArrayMap<String, ArrayList<Consumer<TypefaceResult>>> pendingReplies= new SimpleArrayMap();

    static {
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 10000, TimeUnit.MILLISECONDS, new LinkedBlockingDeque(), new RequestThreads.NamedThreadFactory("fonts-androidx", 10));
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        DEFAULT_EXECUTOR = threadPoolExecutor;
    }

    static final class TypefaceResult {
        final Typeface typeface;
        final int resultCode;

        TypefaceResult(int i) {
            typeface = null;
            resultCode = i;
        }

        TypefaceResult(Typeface typeface) {
            this.typeface = typeface;
            resultCode = 0;
        }
    }

    static Typeface loadSync(final Context context, final FontRequests.FontRequest fontRequest, final CallbackDispatcher callbackDispatcher, final int i, final int i2) {
        Typeface typeface;
        final String createKey = createKey(fontRequest, i);
        Typeface typeface2 = typefaceCache.get(createKey);
        if (typeface2 != null) {
            callbackDispatcher.dispatch(new TypefaceResult(typeface2));
            return typeface2;
        } else if (i2 == -1) {
            TypefaceResult fetchFont = fetchFont(createKey, context, fontRequest, i);
            callbackDispatcher.dispatch(fetchFont);
            return fetchFont.typeface;
        } else {
            Callable fetchTask = new Callable() {
                @Override
                public TypefaceResult call() {
                    return fetchFont(createKey, context, fontRequest, i);
                }
            };
            try {
                TypefaceResult typefaceResult = (TypefaceResult) RequestThreads.submitAndWait(DEFAULT_EXECUTOR, fetchTask, i2);
                callbackDispatcher.dispatch(typefaceResult);
                return typefaceResult.typeface;
            } catch (InterruptedException e) {
                callbackDispatcher.dispatch(new TypefaceResult(-3));
                typeface = null;
                return typeface;
            }
        }
    }

    static Typeface loadAsync(final Context context, final FontRequests.FontRequest fontRequest, final int i, Executor executor, final CallbackDispatcher callbackDispatcher) {
        String createKey = createKey(fontRequest, i);
        Typeface typeface = typefaceCache.get(createKey);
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
            ArrayList arrayList = (ArrayList) pendingReplies.get(createKey);
            if (arrayList != null) {
                // A request for the same key is already running; wait for its reply.
                arrayList.add(replyConsumer);
                return null;
            }
            final ArrayList arrayList2 = new ArrayList();
            arrayList2.add(replyConsumer);
            pendingReplies.put(createKey, arrayList2);
        }
        Callable fetchTask = new Callable() {
            @Override
            public TypefaceResult call() {
                return fetchFont(createKey, context, fontRequest, i);
            }
        };
        if (executor == null) {
            executor = DEFAULT_EXECUTOR;
        }
        executor.execute(new RequestThreads.ReplyRunnable(Looper.myLooper() == null ? new Handler(Looper.getMainLooper()) : new Handler(), fetchTask, new Consumer() {
            @Override
            public final void accept(Object obj) {
                TypefaceResult result = (TypefaceResult) obj;
                ArrayList arrayList;
                synchronized (LOCK) {
                    arrayList = (ArrayList) pendingReplies.get(createKey);
                    if (arrayList == null) {
                        return;
                    }
                    pendingReplies.remove(createKey);
                }
                for (int i = 0; i < arrayList.size(); i++) {
                    ((Consumer) arrayList.get(i)).accept(result);
                }
            }
        }));
        return null;
    }

    private static String createKey(FontRequests.FontRequest fontRequest, int i) {
        return new StringBuilder().append(fontRequest.identifier).append("-").append(i).toString();
    }

    static TypefaceResult fetchFont(String str, Context context, FontRequests.FontRequest fontRequest, int i) {
        Typeface cached = typefaceCache.get(str);
        if (cached != null) {
            return new TypefaceResult(cached);
        }
        FontLoader.FamilyResult familyResult;
        try {
            familyResult = FontProviderFetcher.fetchFonts(context, fontRequest, null);
        } catch (PackageManager.NameNotFoundException e) {
            return new TypefaceResult(-1);
        }
        // 0 means all fonts are usable; otherwise the first failing code of the family or its fonts.
        int statusCode;
        if (familyResult.getStatusCode() != 0) {
            if (familyResult.getStatusCode() != 1) {
                statusCode = -3;
            } else {
                statusCode = -2;
            }
        } else {
            FontLoader.FontInfo[] fonts = familyResult.getFonts();
            statusCode = 1;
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
        Typeface typeface = TypefaceBuilder.createFromFonts(context, null, familyResult.getFonts(), i);
        if (typeface != null) {
            typefaceCache.put(str, typeface);
            return new TypefaceResult(typeface);
        }
        return new TypefaceResult(-3);
    }
}

/*
 * On-demand collector that, when run, reads the default locale from the Locale wrapper and
 * packages its string form into a MainLanguageModel. It reports the MainLanguage collector ID, the
 * enableMainLanguageFeature config key and the name main_lang, which tie its result to that
 * feature.
 */
package com.meltatec.client.android.sdk.collection.collectors.os.mainLanguage;

import com.meltatec.client.android.sdk.collection.CollectorID;
import com.meltatec.client.android.sdk.collection.ConfigKeys;
import com.meltatec.client.android.sdk.collection.collectors.OnDemandCollector;
import com.meltatec.client.android.sdk.wrappers.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class MainLanguageCollector extends OnDemandCollector<MainLanguageModel> {
    private final Locale locale;

    public MainLanguageCollector(Locale locale) {
        super();
        Intrinsics.checkNotNullParameter(locale, "");
        this.locale = locale;
    }

    @Override
    public final CollectorID getCollectorID() {
        return CollectorID.MainLanguage;
    }

    @Override
    public final ConfigKeys getConfigKey() {
        return ConfigKeys.enableMainLanguageFeature;
    }

    @Override
    public final String getFriendlyName() {
        return "main_lang";
    }

    @Override
    public final MainLanguageModel runCollection() {
        // The language value is whatever toString of the wrapper's default gives; no parsing or
        // normalising is done here.
        String languageTag = this.locale.getDafault().toString();
        // A null string is rejected here with a NullPointerException, before it reaches the model,
        // whose constructor also refuses null.
        Intrinsics.checkNotNullExpressionValue(languageTag, "");
        return new MainLanguageModel(languageTag);
    }
}

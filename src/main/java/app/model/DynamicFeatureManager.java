/*
 * Keeps a per-user list of feature on/off states, persists it as JSON in SharedPreferences and
 * answers whether a feature is enabled. When the list from the settings delegate is non-empty, the
 * constructor reads the stored JSON back, turns each row into a ParcelableNote and hands the list
 * to saveFeatures. saveFeatures drops entries with no feature, replaces the observable list and
 * writes the JSON again. isFeatureEnabled takes the default from a boolean resource and lets the
 * first stored entry for that feature override it. Every preferences read and write goes through
 * getSharedPrefs, whose file name depends on the current alias from settings.
 */
package app.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DynamicFeatureManager extends LocaleContextWrapper {
    public ChatSettings settings;
    private ObservableList<ParcelableNote> features;

    public DynamicFeatureManager(Context context, ChatSettings settings) {
        super(context);
        this.settings = settings;
        this.features = new ObservableList<>(ParcelableNote.class);

        LocaleContextWrapper securityProvider = this.settings.delegate;
        // The returned list only gates the restore below: when it is empty, no stored states are
        // loaded into features.
        List<String> enabledFeatures = securityProvider.write(false);
        Collections.sort(enabledFeatures);

        // Restore the feature states stored by saveFeatures
        if (enabledFeatures.size() > 0) {
            List<ParcelableNote> list = new ArrayList<>();
            try {
                String featureList = getSharedPrefs().getString("jsonFeatures", "");
                // Nothing stored yet, so return with the feature list left as constructed.
                if (featureList == null || featureList.isEmpty()) {
                    return;
                }

                JSONArray jsonFeatures = new JSONArray(featureList);
                for (int i = 0; i < jsonFeatures.length(); i++) {
                    JSONObject row = (JSONObject) jsonFeatures.get(i);
                    ParcelableNote dynamicFeature = new ParcelableNote();

                    // Matches the stored id against each AppFeature value; an id that no constant
                    // has leaves feature null, and saveFeatures then drops that row.
                    int id = (int) row.get("FeatureId");
                    AppFeature feature = null;
                    for (AppFeature f : AppFeature.values()) {
                        if (f.value == id) {
                            feature = f;
                            break;
                        }
                    }

                    dynamicFeature.feature = feature;
                    dynamicFeature.enabled = (Boolean) row.get("FeatureEnabled");
                    list.add(dynamicFeature);
                }
                // Besides filling the observable list, this writes the parsed rows back to the
                // same preferences key, minus rows without a feature.
                saveFeatures(list);
            } catch (JSONException e) {
                ErrorReporter.getInstance().report(e);
            }
        }

    }

    /**
     * removeNullFeatures edits the list passed in, so the caller's list loses its null-feature
     * entries too. Passing null does nothing.
     */
    public final void saveFeatures(List<ParcelableNote> dynamicFeatures) {
        if (dynamicFeatures != null) {
            removeNullFeatures(dynamicFeatures);
            this.features.replaceAll(dynamicFeatures);
            JSONArray jsonArray = new JSONArray();

            for (ParcelableNote dynamicFeature : dynamicFeatures) {
                JSONObject row = new JSONObject();

                // A failed put is reported and the row is still added, possibly without one or
                // both keys.
                try {
                    row.put("FeatureId", dynamicFeature.feature.value);
                    row.put("FeatureEnabled", dynamicFeature.enabled);
                } catch (JSONException ex) {
                    ErrorReporter.getInstance().report(ex);
                }

                jsonArray.put(row);
            }

            String jsonString = jsonArray.toString();

            SharedPreferences.Editor editor;
            editor = getSharedPrefs().edit();
            editor.putString("jsonFeatures", jsonString);
            // apply stores the edit in memory at once and writes it to disk in the background.
            editor.apply();
        }
    }

    private static void removeNullFeatures(List<ParcelableNote> dynamicFeatures) {
        Iterator<ParcelableNote> iterator = dynamicFeatures.iterator();
        while (iterator.hasNext()) {
            ParcelableNote dynamicFeature = iterator.next();
            if (dynamicFeature.feature == null) {
                iterator.remove();
            }
        }
    }

    /**
     * Returns false for any feature without a default resource, whatever is stored for it.
     * Otherwise a resource default of false plus a stored entry with enabled true yields true, and
     * with no stored entry for the feature the resource default stands.
     */
    public final boolean isFeatureEnabled(AppFeature feature) {
        boolean isFeatureEnabled;

        int stringRes = featureStringRes(feature);
        if (stringRes != -1) {
            Resources resources = this.getContext().getResources();
            isFeatureEnabled = resources.getBoolean(stringRes);

            // The first stored state for the feature overrides the resource default
            List<ParcelableNote> features = new ArrayList<>(this.features);
            if (!features.isEmpty()) {
                Iterator<ParcelableNote> iterator = features.iterator();

                ParcelableNote dynamicFeature;
                do {
                    // Ran out of entries without a match, so the resource default is returned.
                    if (!iterator.hasNext()) {
                        return isFeatureEnabled;
                    }

                    dynamicFeature = iterator.next();
                } while (dynamicFeature.feature != feature);

                isFeatureEnabled = dynamicFeature.enabled;
            }

        } else {
            isFeatureEnabled = false;
        }

        return isFeatureEnabled;
    }

    // One preferences file per user
    private SharedPreferences getSharedPrefs() {
        LocaleContextWrapper securityProvider = this.settings.delegate;
        // getAlias(false) is read on every call, so a change of alias between calls switches which
        // file is read or written.
        String userNumber = this.settings.getAlias(false);
        int userNumberHash = securityProvider.setTitle(userNumber);

        Context context = this.getContext();
        // The file name carries the int that setTitle returns for
        // the user number, not the number itself.
        return context.getSharedPreferences("dynamicFeaturesPreferences_" + userNumberHash, Context.MODE_PRIVATE);
    }

    // Boolean resource with the default state of a feature, or -1 if there is none
    private static int featureStringRes(AppFeature feature) {
        int result;

        switch (feature) {
            case BERICHTENCENTRUM:
                result = 2131034172;
                break;
            case BETAALVERZOEK:
                result = 2131034182;
                break;
            case CHAT:
                result = 2131034119;
                break;
            case CREDITCARDS:
                result = 2131034122;
                break;
            case HYPOTHEEK:
                result = 2131034174;
                break;
            case KASBOEK:
                result = 2131034136;
                break;
            case MIJN_BUDGET:
                result = 2131034173;
                break;
            case SALDOGRAFIEK:
                result = 2131034117;
                break;
            case VINGERAFDRUK:
                result = 2131034137;
                break;
            case PSD2_PROPOSITIE:
                result = 2131034185;
                break;
            // Any other AppFeature has no default resource and is reported as disabled by
            // isFeatureEnabled.
            default:
                result = -1;
                break;
        }

        return result;
    }
}

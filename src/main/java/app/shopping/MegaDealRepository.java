/*
 * Keeps the record of shown mega deals as one Gson JSON string in its own preference store. Every
 * change reads the whole set, edits it and writes all of the JSON back, so the prefs hold the only
 * state and nothing is cached.
 */
package app.shopping;

import android.content.Context;
import android.text.TextUtils;

import network.ApiClient;

import com.google.gson.Gson;
import com.velvalix.app.di.VelvalixApp;
import com.velvalix.app.model.MegaDeal;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.threeten.bp.LocalDate;

import app.prefs.PreferenceStore;

public final class MegaDealRepository {
    public final PreferenceStore prefs;
    public final Gson gson = new Gson();
    public ApiClient apiClient;

    public MegaDealRepository(Context context) {
        VelvalixApp.inject(this);
        // The literal is not empty, so the store name is always that literal and the package name
        // is never used.
        String currentName = TextUtils.isEmpty("mega_deal_collections_repository") ? context.getPackageName() : "mega_deal_collections_repository";
        this.prefs = new PreferenceStore(context, currentName, 0, true);
    }

    public final Set<MegaDeal> getMegaDeals() {
        String string = this.prefs.getString("mega_deals", null);
        if (string == null) {
            return new HashSet();
        }
        Object objG = this.gson.fromJson(string, new MegaDealSetType().getType());
        return (Set) objG;
    }

    public final void markDealClosed(int dealId) {
        Set<MegaDeal> megaDeals = getMegaDeals();
        MegaDeal megaDeal = null;
        for(MegaDeal n : megaDeals){
            if(n.getId() == dealId){
                megaDeal = n;
                break;
            }
        }
        if (megaDeal != null) {
            megaDeal.setClosed(true);
        }
        // The set is written back even when no deal has the id, so its content stays the same in
        // that case.
        this.prefs.putString("mega_deals", this.gson.toJson(megaDeals));
    }

    public final void addShownDeal(int dealId) {
        ArrayList arrayListP = mf.j.P(getMegaDeals());
        // Keep at most 256 entries, dropping the oldest first.
        while (arrayListP.size() >= 256) {
            arrayListP.remove(0);
        }
        arrayListP.add(new MegaDeal(dealId, false));
        this.prefs.putString("mega_deals", this.gson.toJson(mf.j.S(arrayListP)));
        this.prefs.putLong("last_shown_date_epoch", LocalDate.now().toEpochDay());
    }
}

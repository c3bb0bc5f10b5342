/*
 * Handles the results of DebugPresenter's debug-menu loads as a one-argument function whose kind,
 * set at construction, picks one of eight branches. The consent branches (0 to 3) each append one
 * or more DebugItem rows to the presenter's shared items list and then call loadLocation, whether
 * the load succeeded or failed. Case 4 replaces any earlier location section, adds a new one and
 * hands the whole list to the view. Case 5 hands the list over unchanged. The remaining branches
 * show a single info dialog, with either the Adjust attribution fields or an error message, and
 * never touch items.
 */
package app.presenter2;

import android.location.Location;

import app.shopping.ConsentManager;
import app.ui.DebugView;

import com.velvalix.app.model.AdjustInfo;
import com.velvalix.app.model.manip.DebugItem;
import com.velvalix.app.repository.model.LocationData;
import com.velvalix.app.repository.model.UCStatus;
import com.velvalix.app.ui.DebugActivity;
import com.usercentrics.sdk.UsercentricsServiceConsent;
import com.usercentrics.sdk.services.tcf.interfaces.TCFData;
import com.usercentrics.sdk.services.tcf.interfaces.TCFVendor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;

public final class DebugMenuHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * 0 and 1 handle TCF data and its error, 2 and 3 a consent status and its error, 4 and 5
     * location data and its error, 6 and the default branch show an error message, and 7 shows
     * Adjust info.
     */
    public final int kind;
    /**
     * Supplies the items list that the branches mutate, the view, and the repositories that are
     * read here.
     */
    public final DebugPresenter owner;

    public DebugMenuHandler(DebugPresenter presenter, int i) {
        super(1);
        this.kind = i;
        this.owner = presenter;
    }

    @Override
    public final Object invoke(Object p) {
        switch (this.kind) {
            case 0: {
                TCFData it = (TCFData) p;
                // When there is no TCF data, or it has no vendor list, consents stays null rather
                // than becoming an empty string.
                List list = it != null ? it.f : null;
                String consents;
                if (list != null) {
                    ArrayList consentedVendors = new ArrayList<>();
                    for (Object vendor : list) {
                        // areEqual counts only vendors whose a field is Boolean.TRUE; null and
                        // false are both skipped.
                        if (kotlin.jvm.internal.Intrinsics.areEqual(((TCFVendor) vendor).a, Boolean.TRUE)) {
                            consentedVendors.add(vendor);
                        }
                    }
                    // The chosen vendors are joined with ", ", and ResultsLambda.vendorLabel gives
                    // each one's label.
                    consents = mf.j.B(consentedVendors, ", ", null, null, ResultsLambda.vendorLabel, 30);
                } else {
                    consents = null;
                }
                DebugPresenter debugPresenter = this.owner;
                ArrayList arrayList = debugPresenter.items;
                // Only this row carries the "Remove given consents" action text; the two TC string
                // rows that follow use the shorter constructor without it.
                arrayList.add(new DebugItem(1501, "TCF Consents Reset", v.q_2.d("Given consents: ", consents), "Remove given consents"));
                ArrayList arrayList2 = debugPresenter.items;
                String str = it != null ? it.g : null;
                arrayList2.add(new DebugItem(1502, "TC String - QUERIED", str, null, 8, null));
                // The queried TC string and the locally stored copy appear as adjacent rows so the
                // two can be compared.
                String storedTcString = debugPresenter.mGlobalPrefsRepo.getConsentString();
                arrayList2.add(new DebugItem(1503, "TC String - LOCALLY STORED", storedTcString, null, 8, null));
                // Called after all three rows are added, so that the location section comes after
                // them.
                debugPresenter.loadLocation();
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                Throwable error = (Throwable) p;
                DebugPresenter debugPresenter2 = this.owner;
                ArrayList items = debugPresenter2.items;
                // String.valueOf turns a null message into the text "null" instead of failing.
                String valueOf = String.valueOf(error.getMessage());
                // On error only the 1501 row is added; the two TC string rows are left out.
                items.add(new DebugItem(1501, "TCF Consents Reset", valueOf, null, 8, null));
                debugPresenter2.loadLocation();
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                UCStatus status = (UCStatus) p;
                DebugPresenter presenter = this.owner;
                ArrayList items = presenter.items;
                StringBuilder consentsText = new StringBuilder("Given consents: ");
                ConsentManager userConsentRepo = presenter.mUserConsentRepository;
                String consents;
                // If initSdk returns false, consents stays null and StringBuilder.append writes
                // the text "null", giving "Given consents: null". A null services list instead
                // gives "Given consents: " with nothing after it.
                if (!userConsentRepo.initSdk()) {
                    consents = null;
                } else {
                    List services = userConsentRepo.services;
                    if (services != null) {
                        ArrayList givenConsents = new ArrayList<>();
                        for (Object consent : services) {
                            // The b field marks a consent that has been given; every other service
                            // is left out of the list.
                            if (((UsercentricsServiceConsent) consent).b) {
                                givenConsents.add(consent);
                            }
                        }
                        // Each given consent is listed by its data processor name.
                        consents = mf.j.B(givenConsents, ", ", null, null, (kotlin.jvm.functions.Function1) consent -> ((UsercentricsServiceConsent) consent).e, 30);
                    } else {
                        consents = "";
                    }
                }
                consentsText.append(consents);
                items.add(new DebugItem(1500, "User Consents Reset", consentsText.toString(), "Remove given consents"));
                // Loading the location comes next (the presenter observes consent itself), and case
                // 3 calls it too, so a consent error does not stop the chain.
                presenter.loadLocation();
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                Throwable error = (Throwable) p;
                DebugPresenter presenter = this.owner;
                ArrayList items = presenter.items;
                // The error message takes the place of the consent list, and this row has no reset
                // action text.
                items.add(new DebugItem(1500, "User Consents Reset", String.valueOf(error.getMessage()), null, 8, null));
                presenter.loadLocation();
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                LocationData locationData = (LocationData) p;
                // Location data must be present; null raises NullPointerException before items is
                // touched.
                kotlin.jvm.internal.Intrinsics.checkNotNull(locationData);
                DebugPresenter presenter = this.owner;
                ArrayList items = presenter.items;
                ListIterator iterator = items.listIterator();
                // Earlier location entries (type 600) and the header just before them are removed
                // first, so repeated location loads replace them instead of stacking them.
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    if (((DebugItem) next).getType() == 600) {
                        iterator.remove();
                        // After the remove, previous() steps back to the element before the
                        // removed entry, which is removed too if it is a type-10 header of any
                        // title. Example: [10, 600, X] becomes [X]. If that element is not a
                        // header, the cursor sits before it and next() returns it again, which
                        // only checks it a second time.
                        if (iterator.hasPrevious() && ((DebugItem) iterator.previous()).getType() == 10) {
                            iterator.remove();
                        }
                    }
                }
                // The new header and entry are appended at the end, so after a reload the location
                // section follows every other row.
                items.add(new DebugItem(10, "Location", "-----", null, 8, null));
                Location location = locationData.getLocation();
                // Locale.US keeps '.' as the decimal mark. Example: latitude 52.520008 prints as
                // 52.52001 and accuracy 12.34 prints as "accuracy: 12.3m". The text has four
                // lines: provider, coordinates, accuracy, and zip code with place name.
                String text = String.format(Locale.US, "%s\n%.5f, %.5f\naccuracy: %.1fm\nzip: %s %s", new Object[]{location.getProvider(), Double.valueOf(location.getLatitude()), Double.valueOf(location.getLongitude()), Float.valueOf(location.getAccuracy()), locationData.getZipCode(), locationData.getPlaceName()});
                items.add(new DebugItem(600, "Location", text, null, 8, null));
                DebugView debugView = (DebugView) presenter.view;
                // With no view attached, items is still updated but nothing is shown.
                if (debugView != null) {
                    ArrayList list4 = presenter.items;
                    ((DebugActivity) debugView).showDebugItems(list4);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 5: {
                Throwable throwable = (Throwable) p;
                DebugPresenter presenter = this.owner;
                // A failed location load shows the list without any location section; the
                // throwable is not used.
                DebugView debugView2 = (DebugView) presenter.view;
                if (debugView2 != null) {
                    ArrayList items = presenter.items;
                    ((DebugActivity) debugView2).showDebugItems(items);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 6: {
                Throwable throwable2 = (Throwable) p;
                DebugView debugView3 = (DebugView) this.owner.view;
                if (debugView3 != null) {
                    // String.valueOf shows "null" when the throwable has no message.
                    String message = String.valueOf(throwable2.getMessage());
                    ((DebugActivity) debugView3).showInfoDialog(message);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 7: {
                AdjustInfo info = (AdjustInfo) p;
                // Each field goes on its own block, separated by a blank line; StringBuilder
                // writes a null value as "null".
                StringBuilder sb6 = new StringBuilder("Adid: ");
                sb6.append(info.getAdid());
                sb6.append("\n\nAdvertisingId: ");
                sb6.append(info.getAdvertisingId());
                sb6.append("\n\nTracker: ");
                sb6.append(info.getTracker());
                sb6.append("\n\nTrackerName: ");
                sb6.append(info.getTrackerName());
                sb6.append("\n\nClickTime: ");
                sb6.append(info.getClickTime());
                sb6.append("\n\nInstallTime: ");
                sb6.append(info.getInstallTime());
                sb6.append("\n\nLastAppVersion: ");
                sb6.append(info.getLastAppVersion());
                sb6.append("\n\nLastAppVersionShort: ");
                sb6.append(info.getLastAppVersionShort());
                sb6.append("\n\nLastSessionTime: ");
                sb6.append(info.getLastSessionTime());
                sb6.append("\n\nPushToken: ");
                sb6.append(info.getPushToken());
                sb6.append("\n\nState: ");
                sb6.append(info.getState());
                sb6.append("\n\nInstallState: ");
                sb6.append(info.getInstallState());
                String text = sb6.toString();
                DebugView debugView4 = (DebugView) this.owner.view;
                if (debugView4 != null) {
                    ((DebugActivity) debugView4).showInfoDialog(text);
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Throwable throwable3 = (Throwable) p;
                DebugView debugView5 = (DebugView) this.owner.view;
                if (debugView5 != null) {
                    String message = throwable3.getMessage();
                    // Unlike case 6, this branch needs a message: a throwable without one raises
                    // NullPointerException, but only when a view is attached.
                    kotlin.jvm.internal.Intrinsics.checkNotNull(message);
                    ((DebugActivity) debugView5).showInfoDialog(message);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}

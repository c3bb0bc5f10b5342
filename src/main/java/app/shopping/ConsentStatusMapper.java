/*
 * Turns the SDK's ready status into the UCStatus that the consent screen flow emits. It first
 * stores the status's service list on the ConsentManager, which hasConsent later searches. When
 * status.a is set, it builds a UCChanged from the TCF2 texts and two links taken from the current
 * settings. Otherwise it emits the UCReady singleton through the emitter's onSuccess.
 */
package app.shopping;

import com.velvalix.app.repository.model.UCLink;
import com.velvalix.app.repository.model.UCStatus;
import com.usercentrics.sdk.UsercentricsReadyStatus;
import com.usercentrics.sdk.v2.settings.data.TCF2Settings;
import com.usercentrics.sdk.v2.settings.data.UsercentricsLabels;
import com.usercentrics.sdk.v2.settings.data.UsercentricsSettings;

import java.util.List;

import app.support.y4_2;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConsentStatusMapper extends Lambda implements Function1 {
    public final ConsentManager manager;
    public final Le.a_2 callback;

    public ConsentStatusMapper(ConsentManager consentManager, Le.a_2 callback) {
        super(1);
        this.manager = consentManager;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        UsercentricsReadyStatus status = (UsercentricsReadyStatus) obj;
        Intrinsics.checkNotNullParameter(status, "status");
        // Stored before the branch, so hasConsent sees the services even when UCReady is emitted.
        this.manager.services = status.b;
        Object state;
        if (status.a) {
            UsercentricsSettings settings = y4_2.a().e().a;
            // tcf2Settings may be null, and every text falls back to "". Example: null settings
            // give UCChanged("", "", "", "", links).
            TCF2Settings tcf2Settings = settings.t;
            String title = tcf2Settings != null ? tcf2Settings.a : null;
            if (title == null) {
                title = "";
            }
            String descriptionText = tcf2Settings != null ? tcf2Settings.Z : null;
            if (descriptionText == null) {
                descriptionText = "";
            }
            String acceptText = tcf2Settings != null ? tcf2Settings.q : null;
            if (acceptText == null) {
                acceptText = "";
            }
            String declineText = tcf2Settings != null ? tcf2Settings.t : null;
            if (declineText == null) {
                declineText = "";
            }
            UsercentricsLabels usercentricsLabels = settings.a;
            // The first link pairs label D with settings.f, and the second pairs label C with
            // settings.e. Only the URLs default to ""; the labels are used as they are.
            UCLink firstLink = new UCLink(usercentricsLabels.D, settings.f != null ? settings.f : "");
            String secondUrl = settings.e;
            if (secondUrl == null) {
                secondUrl = "";
            }
            List links = CollectionsKt.listOf(new UCLink[]{firstLink, new UCLink(usercentricsLabels.C, secondUrl)});
            state = new UCStatus.UCChanged(title, descriptionText, acceptText, declineText, links);
        } else {
            state = UCStatus.UCReady.INSTANCE;
        }
        this.callback.onSuccess(state);
        return Unit.INSTANCE;
    }
}

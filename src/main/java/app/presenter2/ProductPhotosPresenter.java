/*
 * Drives the product photo upload screen of a ProductScanActivity. bindActivity reads the product
 * id, name and scan type from the launch intent and fills the title. It also redraws any held
 * attachments, sends a page event and shows content. removeAttachment frees a slot and its byte
 * quota, openFileChooser shows the chooser, and sendUploadTracking reports the name, type and
 * time. Time on screen adds up across visits: bindActivity sets startTime and detachView adds the
 * elapsed span to durationMs.
 */
package app.presenter2;

import android.content.Intent;
import android.os.BaseBundle;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import app.bindings.BalanceRemovalItemBinding;
import app.presenter.AppUtilsKt;
import app.presenter3.LoadingPresenter;
import app.shopping.TrackingRepository;
import app.ui.IntentProvider5;
import com.velvalix.app.model.SupportTicketAttachment;
import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.ui.ProductScanActivity;
import presentation.StatefulActivity;
import presentation.StatefulView;

import java.util.ArrayList;
import java.util.Arrays;

public final class ProductPhotosPresenter extends LoadingPresenter {
    /**
     * Must be set before bindActivity or sendUploadTracking, both of which throw when it is null.
     */
    public TrackingRepository trackingRepository;

    /**
     * Attachment in the first slot. bindActivity redraws it as the first preview, and
     * removeAttachment clears it when first is true.
     */
    public SupportTicketAttachment firstAttachment;

    public SupportTicketAttachment secondAttachment;

    public Integer productId;

    public String productName = "";

    public Integer scanType = 0;

    /**
     * File names of the held attachments. removeAttachment drops a name by value, so a name that
     * is not present leaves the list unchanged.
     */
    public final ArrayList attachmentNames = new ArrayList();

    /**
     * Bytes still free for attachments, starting at 20000000. removeAttachment gives back the
     * removed file's raw length, so removing a 1500000-byte file with 18500000 left brings it back
     * to 20000000.
     */
    public long remainingQuota = 20000000L;

    /**
     * Wall-clock start of the current visit in ms, or 0 while none is being timed. detachView adds
     * time only when this is above 0.
     */
    public long startTime;

    /**
     * Total ms over finished visits, which sendUploadTracking sends as Duration.
     */
    public long durationMs;

    /**
     * Holds the last show flag passed to openFileChooser.
     */
    public boolean chooserEnabled = true;

    @Override
    public void showLoading(StatefulView view) {
        bindActivity((IntentProvider5) view);
    }

    @Override
    public void attachView(Object view) {
        bindActivity((IntentProvider5) view);
    }

    public final void bindActivity(IntentProvider5 host) {
        // Calls the parent directly, because this class's showLoading would loop back into
        // bindActivity.
        super.showLoading((StatefulView) host);
        BaseBundle extras = null;
        Intent intent = host != null ? host.getIntent() : null;
        if (intent != null) {
            extras = intent.getExtras();
        }
        // Without extras the id stays null. If extras exist but lack the key, getInt returns its
        // default of 0.
        this.productId = extras != null ? Integer.valueOf(extras.getInt("target_bcsp_product_id")) : null;
        String string = extras != null ? extras.getString("target_bcsp_product_name") : null;
        // A missing name becomes an empty string, so neither the title format nor the tracking
        // ever sees null.
        this.productName = string == null ? "" : string;
        if (host != null) {
            ProductScanActivity productScanActivity = (ProductScanActivity) host;
            BalanceRemovalItemBinding binding = productScanActivity.binding;
            if (binding == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("vb");
                binding = null;
            }
            String format = productScanActivity.getString(2132017973);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(format, "getString(...)");
            String title = String.format(format, Arrays.copyOf(new Object[]{this.productName}, 1));
            ((TextView) binding.productNameText).setText(title);
        }
        // Falls back to 0 without extras. sendUploadTracking treats only 1 as shopping scanner, so
        // 0 or any other value is reported as leaflet scanner.
        this.scanType = extras != null ? Integer.valueOf(extras.getInt("common_type")) : 0;
        // Each bind restarts the timer that detachView closes.
        this.startTime = System.currentTimeMillis();
        SupportTicketAttachment supportTicketAttachment = this.firstAttachment;
        // Previews are rebuilt from the attachments still held, so a newly bound activity shows
        // the slots already filled.
        if (supportTicketAttachment != null && host != null) {
            ((ProductScanActivity) host).addAttachmentPreview(supportTicketAttachment, true);
        }
        SupportTicketAttachment supportTicketAttachment2 = this.secondAttachment;
        if (supportTicketAttachment2 != null && host != null) {
            ((ProductScanActivity) host).addAttachmentPreview(supportTicketAttachment2, false);
        }
        TrackingRepository analyticsTracker = this.trackingRepository;
        if (analyticsTracker == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mTrackingRepository");
            analyticsTracker = null;
        }
        // The event's third value is the host's simple class name, or null when there is no host.
        analyticsTracker.dispatchTrackingEvent(new AppTrackingEvent(9300, "Product photos upload page", host != null ? host.getClass().getSimpleName() : null));
        if (host != null) {
            ((StatefulActivity) host).setStateContent();
        }
    }

    public final void sendUploadTracking() {
        TrackingRepository analyticsTracker = this.trackingRepository;
        if (analyticsTracker == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mTrackingRepository");
            analyticsTracker = null;
        }
        // Duration is the sum in durationMs, so a visit still open (startTime above 0) is not
        // counted until detachView runs.
        AppTrackingEvent withParamDuration = new AppTrackingEvent(1295).withParam("Product name", this.productName).withParamDuration("Duration", this.durationMs);
        Integer num = this.scanType;
        AppTrackingEvent withParam = withParamDuration.withParam("Type", num != null && num.intValue() == 1 ? "shopping scanner" : "leaflet scanner");
        analyticsTracker.dispatchTrackingEvent(withParam.withSource("Product photos upload page"));
    }

    @Override
    public void loadData() {
    }

    public final void removeAttachment(SupportTicketAttachment attachment, boolean first) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(attachment, "attachment");
        // Only the slot named by first is cleared. The attachment argument supplies the name and
        // size, not the slot.
        if (first) {
            this.firstAttachment = null;
        } else {
            this.secondAttachment = null;
        }
        this.attachmentNames.remove(attachment.getFileName());
        this.remainingQuota += attachment.getRawData().length;
        IntentProvider5 intentProvider5 = (IntentProvider5) this.view;
        if (intentProvider5 != null) {
            ProductScanActivity productScanActivity = (ProductScanActivity) intentProvider5;
            if (first) {
                BalanceRemovalItemBinding binding = productScanActivity.binding;
                if (binding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("vb");
                    binding = null;
                }
                ((Group) binding.firstPlaceholderGroup).setVisibility(0);
            } else {
                BalanceRemovalItemBinding binding = productScanActivity.binding;
                if (binding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("vb");
                    binding = null;
                }
                ((Group) binding.secondPlaceholderGroup).setVisibility(0);
            }
            // Runs after the placeholder change, so the submit button sees one fewer attachment.
            productScanActivity.updateSubmitButton();
        }
        IntentProvider5 intentProvider52 = (IntentProvider5) this.view;
        if (intentProvider52 != null) {
            // The stored file is deleted by name through the view, so with no view attached this
            // code leaves the file in place.
            AppUtilsKt.deleteInternalFile((StatefulActivity) intentProvider52, attachment.getFileName());
        }
    }

    public final void openFileChooser(boolean show) {
        this.chooserEnabled = show;
        IntentProvider5 intentProvider5 = (IntentProvider5) this.view;
        if (intentProvider5 != null) {
            ProductScanActivity productScanActivity = (ProductScanActivity) intentProvider5;
            if (productScanActivity.getAttachmentViewModel().isVisible()) {
                productScanActivity.getAttachmentViewModel().dismiss();
            }
            // show runs only when the chooser is not already added, so a second call does not add
            // it twice under the same tag.
            if (!productScanActivity.getAttachmentViewModel().isAdded()) {
                productScanActivity.getAttachmentViewModel().show(productScanActivity.getSupportFragmentManager(), "file chooser");
            }
        }
    }

    @Override
    public void detachView() {
        // Example: startTime 1000 and a current time of 4500 add 3500 ms to durationMs. Setting
        // startTime back to 0 keeps a second detach from counting the same span.
        if (this.startTime > 0) {
            long currentTimeMillis = System.currentTimeMillis();
            long j = this.startTime;
            long newDuration = currentTimeMillis - j;
            this.durationMs += newDuration;
            this.startTime = 0L;
        }
    }
}

/*
 * Looks up a row's label text view and icon view once at construction and keeps them in final
 * fields.
 */
package app.leaflet;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

public final class LabelIconViewHolder extends g1.j0_2 {
    public final TextView labelView;
    public final AppCompatImageView iconView;

    public LabelIconViewHolder(View itemView) {
        super(itemView);
        View view1 = itemView.findViewById(2131362392);
        // The check throws at construction if the layout lacks this id, so a mismatched layout
        // fails early instead of during binding.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view1, "findViewById(...)");
        this.labelView = (TextView)view1;
        View view2 = itemView.findViewById(2131362391);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view2, "findViewById(...)");
        this.iconView = (AppCompatImageView)view2;
    }
}

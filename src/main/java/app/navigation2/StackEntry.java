/*
 * Immutable value for one navigation stack entry: its tag, optional parent tag, navigation info,
 * controllers and optional pager page id. Equality, hash code and text form all cover the same
 * five fields in the same order.
 */
package app.navigation2;

import kotlin.jvm.internal.Intrinsics;

import layout.NavigationInfo;

public final class StackEntry {
    public final String tag;
    public final String parentTag;
    public final NavigationInfo info;
    public final OfferViewHolder controllers;
    public final String pagerPageId;

    public StackEntry(String tag, String parentTag, NavigationInfo info, OfferViewHolder controllers, String pagerPageId) {
        // Only tag and controllers are checked for null here, while hashCode also calls
        // info.hashCode(), so a null info fails on hashing.
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(controllers, "controllers");
        this.tag = tag;
        this.parentTag = parentTag;
        this.info = info;
        this.controllers = controllers;
        this.pagerPageId = pagerPageId;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StackEntry)) {
            return false;
        }
        StackEntry stackEntry = (StackEntry) obj;
        // All five fields must match; areEqual lets a pair of null parentTag or pagerPageId values
        // count as equal.
        return Intrinsics.areEqual(this.tag, stackEntry.tag) && Intrinsics.areEqual(this.parentTag, stackEntry.parentTag) && Intrinsics.areEqual(this.info, stackEntry.info) && Intrinsics.areEqual(this.controllers, stackEntry.controllers) && Intrinsics.areEqual(this.pagerPageId, stackEntry.pagerPageId);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int hashCode = this.tag.hashCode() * 31;
        String parentTag = this.parentTag;
        // The nesting is ((((tag*31 + parent)*31 + info)*31 + controllers)*31 + pager), and a null
        // parentTag counts as 0. Example: tag 1, parent null, info 2, controllers 3 give 31, then
        // 963, then 29856, then 925536.
        int result = (this.controllers.hashCode() + ((this.info.hashCode() + ((hashCode + (parentTag == null ? 0 : parentTag.hashCode())) * 31)) * 31)) * 31;
        String pagerPageId = this.pagerPageId;
        // A null pagerPageId adds 0, so the example above ends at 925536.
        return result + (pagerPageId != null ? pagerPageId.hashCode() : 0);
    }

    @Override // java.lang.Object
    public final String toString() {
        // The output keeps the field order used by equals, for example "StackEntry(tag=a,
        // parentTag=null, info=..., controllers=..., pagerPageId=null)".
        StringBuilder sb = new StringBuilder("StackEntry(tag=");
        sb.append(this.tag);
        sb.append(", parentTag=");
        sb.append(this.parentTag);
        sb.append(", info=");
        sb.append(this.info);
        sb.append(", controllers=");
        sb.append(this.controllers);
        sb.append(", pagerPageId=");
        sb.append(this.pagerPageId);
        sb.append(')');
        return sb.toString();
    }
}

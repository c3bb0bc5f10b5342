/*
 * Immutable value for a layout node: its tag, navigation info, child tags, controllers and
 * optional pager page id. Equality compares all five fields, and the hash code and text form are
 * built from the same fields in the same order.
 */
package app.navigation2;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import layout.NavigationInfo;

public final class LayoutNode {

    /** Tag of this node. */
    public final String tag;

    /** Navigation info of this node. */
    public final NavigationInfo info;

    /** Tags of the child nodes. */
    public final List<String> childTags;

    /** Controllers of this node. */
    public final FilterController controllers;

    /** Pager page id, may be null. */
    public final String pagerPageId;

    public LayoutNode(String tag, NavigationInfo info, List<String> childTags,
                      FilterController controllers, String pagerPageId) {
        // Only tag and info are checked for null here; childTags and controllers are dereferenced
        // later by hashCode.
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(info, "info");
        this.tag = tag;
        this.info = info;
        this.childTags = childTags;
        this.controllers = controllers;
        this.pagerPageId = pagerPageId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LayoutNode)) return false;
        LayoutNode that = (LayoutNode) o;
        // areEqual treats two nulls as equal, so a pair of nodes with null pagerPageId can still
        // match.
        return Intrinsics.areEqual(this.tag, that.tag)
                && Intrinsics.areEqual(this.info, that.info)
                && Intrinsics.areEqual(this.childTags, that.childTags)
                && Intrinsics.areEqual(this.controllers, that.controllers)
                && Intrinsics.areEqual(this.pagerPageId, that.pagerPageId);
    }

    @Override
    public int hashCode() {
        // Each field folds in as h * 31 + fieldHash, with null pagerPageId counting as 0. Example:
        // hashes 1, 2, 3, 4 and null give 31+2=33, 1023+3=1026, 31806+4=31810, then 986110.
        int h = tag.hashCode();
        h = h * 31 + info.hashCode();
        h = h * 31 + childTags.hashCode();
        h = h * 31 + controllers.hashCode();
        h = h * 31 + (pagerPageId == null ? 0 : pagerPageId.hashCode());
        return h;
    }

    @Override
    public String toString() {
        // Fields appear in constructor order, for example "LayoutNode(tag=a, info=...,
        // childTags=[b], controllers=..., pagerPageId=null)".
        return "LayoutNode(tag=" + tag + ", info=" + info
                + ", childTags=" + childTags + ", controllers=" + controllers
                + ", pagerPageId=" + pagerPageId + ')';
    }
}

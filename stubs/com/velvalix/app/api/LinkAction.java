// Stands for the link action of the consent SDK's service details (Usercentrics is not served; the release build merged these
// lambdas into one class: kind 19 opens a URL, kind 20 a section link). With the consent UI stood in, nothing is opened.
package com.velvalix.app.api;

public class LinkAction implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final Object owner;
    public final int kind;
    public final Object target;

    public LinkAction(Object owner, int kind, Object target) {
        this.owner = owner;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public kotlin.Unit invoke() {
        return kotlin.Unit.INSTANCE;
    }
}

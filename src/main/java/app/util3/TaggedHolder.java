package app.util3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.velvalix.app.R;

/**
 * One holder shared by several screens: root is the inflated view, first and second the two views
 * each caller reads (for a web-view container the root and its WebView; for the receipt crop screen
 * the photo and the magnifier; for a three-view row the root and the last view). A tracking event
 * (event) and a consent endpoint (http, baseUrlProvider) are held the same way.
 */
public final class TaggedHolder {
    public View root;
    public View first;
    public View second;
    public Object event;
    public Object http;
    public Object baseUrlProvider;

    public TaggedHolder(Object event) {
        this.event = event;
    }

    public TaggedHolder(View root, View second) {
        this.root = this.first = root;
        this.second = second;
    }

    public TaggedHolder(View root, View middle, View second) {
        this(root, second);
    }

    public TaggedHolder(View root, int kind, View second) {
        this(root, second);
    }

    /** The receipt crop screen: first is the photo, second the magnifier. */
    public TaggedHolder(View root, View closeView, View photoView, View undoButton, View magnifierView,
            View flashView, View lightHintView, View flashlightView, View torchView) {
        this.root = root;
        this.first = photoView;
        this.second = magnifierView;
    }

    /** A vertical container holding one full-size WebView (id webView), added to parent. */
    public static TaggedHolder inflate(LayoutInflater inflater, ViewGroup parent) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        WebView webView = new WebView(context);
        webView.setId(R.id.webView);
        root.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        parent.addView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new TaggedHolder(root, webView);
    }
}

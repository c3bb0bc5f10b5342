package analytics;

import android.view.View;

/**
 * The views of one inflated layout, found once when its screen or part is built. kind tells which
 * layout they come from, and the slots (first to sixth, in the order the layout's views were
 * looked up) also carry the names that layout gives them:
 * 6 the receipt list (primaryTab, secondaryTab, addButton, emptyGroup, recyclerView),
 * 8 the newsletter form (email, heading, emailLabel, privacyText, submitButton, zipCode),
 * 10 the promo code form (messageText, codeInput, inputContainer, resultContainer, actionButton),
 * 9 the offers by advertiser (root, select filter button, industryFilter, offers, container, list),
 * 11 the alert settings (firstView to fifthView),
 * 14 the shopping lists (createNewList, layout, myListMaxCountInfo, recyclerView),
 * 15 a retailer feed row (logo, titleText, image, thumbnail, percentText).
 * The constructor without a kind is the cashback info banner (title, closeButton, headline, text,
 * button). root is the layout's root.
 */
public final class CashbackInfoBinding {
    public final View root;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final int kind;

    public View primaryTab, secondaryTab, addButton, emptyGroup, recyclerView;
    public View email, heading, emailLabel, privacyText, submitButton, zipCode;
    public View messageText, codeInput, inputContainer, resultContainer, actionButton;
    public View firstView, secondView, thirdView, fourthView, fifthView;
    public View createNewList, layout, myListMaxCountInfo;
    public View logo, titleText, image, thumbnail, percentText;
    public View title, closeButton, headline, text, button;
    /** Other names callers give some of these views. */
    public View container, emptyState, emailInput, zipCodeInput, zipInput, promoCodeInput;
    /** 7 the campaign list (actionButton, mainView: the list, auxView: the empty state scroll view, extra: the industry filter). */
    public View mainView, auxView, extra, filterView, industryFilter;
    /** The scanner overlay (no kind): mainView is the frame image. */
    public View flashlightButton, flashIcon, headerLayout, infoText, label, footer;

    public CashbackInfoBinding(View root, Object first, Object second, Object third, Object fourth, Object fifth, int kind) {
        this(root, first, second, third, fourth, fifth, null, kind);
    }

    public CashbackInfoBinding(View root, Object first, Object second, Object third, Object fourth, Object fifth,
                               Object sixth, int kind) {
        this.root = root;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.kind = kind;
        switch (kind) {
            case 6:
                primaryTab = (View) first;
                secondaryTab = (View) second;
                addButton = (View) third;
                emptyGroup = (View) fourth;
                recyclerView = (View) fifth;
                break;
            case 7:
                actionButton = (View) first;
                mainView = (View) second;
                auxView = (View) fourth;
                extra = filterView = industryFilter = (View) fifth;
                break;
            case 8:
                email = (View) first;
                heading = (View) second;
                emailLabel = (View) third;
                privacyText = (View) fourth;
                submitButton = (View) fifth;
                zipCode = (View) sixth;
                emailInput = email;
                zipCodeInput = zipInput = zipCode;
                break;
            case 9:
                industryFilter = (View) third;
                break;
            case 10:
                messageText = (View) first;
                codeInput = (View) second;
                promoCodeInput = codeInput;
                inputContainer = (View) third;
                resultContainer = (View) fourth;
                actionButton = (View) fifth;
                break;
            case 11:
                firstView = (View) first;
                secondView = (View) second;
                thirdView = (View) third;
                fourthView = (View) fourth;
                fifthView = (View) fifth;
                break;
            case 14:
                createNewList = actionButton = (View) first;
                layout = (View) second;
                myListMaxCountInfo = (View) third;
                recyclerView = (View) fourth;
                emptyState = layout;
                container = (View) fifth;
                break;
            case 15:
                logo = (View) first;
                titleText = (View) second;
                image = (View) third;
                thumbnail = (View) fourth;
                percentText = (View) fifth;
                break;
            default:
                break;
        }
    }

    /** The scanner overlay, views in the order its part view finds them. */
    public CashbackInfoBinding(View root, View flashlightButton, View flashIcon, View headerLayout, View frameImage,
                               View infoText, View label, View titleText, View footer) {
        this.root = root;
        this.first = flashlightButton;
        this.second = flashIcon;
        this.third = headerLayout;
        this.fourth = frameImage;
        this.fifth = infoText;
        this.sixth = label;
        this.kind = 0;
        this.flashlightButton = this.button = flashlightButton;
        this.flashIcon = flashIcon;
        this.headerLayout = headerLayout;
        this.mainView = frameImage;
        this.infoText = infoText;
        this.label = label;
        this.titleText = this.title = titleText;
        this.footer = footer;
    }

    public CashbackInfoBinding(View root, View title, View container, View closeButton, View headline, View text, View button) {
        this.root = root;
        this.first = title;
        this.second = container;
        this.third = closeButton;
        this.fourth = headline;
        this.fifth = text;
        this.sixth = button;
        this.kind = 0;
        this.title = title;
        this.layout = container;
        this.container = container;
        this.closeButton = closeButton;
        this.headline = headline;
        this.text = text;
        this.button = button;
    }
}

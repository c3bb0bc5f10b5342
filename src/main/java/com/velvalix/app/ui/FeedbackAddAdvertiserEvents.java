package com.velvalix.app.ui;

import com.velvalix.app.model.Advertiser;

/**
 * Sticky EventBus events posted by the add-advertiser screen: the advertiser picked from the
 * list, or a name typed for an advertiser the list does not hold.
 */
public class FeedbackAddAdvertiserEvents {

    public static class AdvertiserSelected {
        private final Advertiser advertiser;

        public AdvertiserSelected(Advertiser advertiser) {
            this.advertiser = advertiser;
        }

        public Advertiser getAdvertiser() {
            return advertiser;
        }
    }

    public static class CustomAdvertiserEntered {
        private final String name;

        public CustomAdvertiserEntered(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}

// Stand-in for MoPub native ads: the view ids of a static native ad layout.
package com.mopub.nativeads;

public class ViewBinder {
    public final int layoutId;
    public final int titleId;
    public final int textId;
    public final int callToActionId;
    public final int sponsoredTextId;

    private ViewBinder(Builder b) {
        this.layoutId = b.layoutId;
        this.titleId = b.titleId;
        this.textId = b.textId;
        this.callToActionId = b.callToActionId;
        this.sponsoredTextId = b.sponsoredTextId;
    }

    public static final class Builder {
        private final int layoutId;
        private int titleId;
        private int textId;
        private int callToActionId;
        private int sponsoredTextId;

        public Builder(int layoutId) {
            this.layoutId = layoutId;
        }

        public Builder titleId(int id) {
            this.titleId = id;
            return this;
        }

        public Builder textId(int id) {
            this.textId = id;
            return this;
        }

        /**
         * mainImageId, iconImageId and privacyInformationIconImageId are ignored in this stub,
         * though the SDK binder keeps them.
         */
        public Builder mainImageId(int id) {
            return this;
        }

        public Builder iconImageId(int id) {
            return this;
        }

        public Builder callToActionId(int id) {
            this.callToActionId = id;
            return this;
        }

        public Builder privacyInformationIconImageId(int id) {
            return this;
        }

        public Builder sponsoredTextId(int id) {
            this.sponsoredTextId = id;
            return this;
        }

        public ViewBinder build() {
            return new ViewBinder(this);
        }
    }
}

// Stand-in for XPopup (com.lxj.xpopup), not served by Maven Central: the members this app calls.
package com.lxj.xpopup;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

public class XPopup {

    public static class Builder {
        private final Context context;
        private View atView;
        private boolean hasShadowBg = true;
        private boolean moveUpToKeyboard = true;
        private PopupPosition popupPosition;
        private XPopupCallback callback;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder atView(View view) {
            this.atView = view;
            return this;
        }

        public Builder hasShadowBg(boolean hasShadowBg) {
            this.hasShadowBg = hasShadowBg;
            return this;
        }

        public Builder moveUpToKeyboard(boolean moveUpToKeyboard) {
            this.moveUpToKeyboard = moveUpToKeyboard;
            return this;
        }

        public Builder popupPosition(PopupPosition popupPosition) {
            this.popupPosition = popupPosition;
            return this;
        }

        public Builder setPopupCallback(XPopupCallback callback) {
            this.callback = callback;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo.atView = atView;
            popupView.popupInfo.hasShadowBg = hasShadowBg;
            popupView.popupInfo.moveUpToKeyboard = moveUpToKeyboard;
            popupView.popupInfo.popupPosition = popupPosition;
            popupView.popupInfo.xPopupCallback = callback;
            return popupView;
        }

        /** A full-screen view of one image, loaded by the loader; a tap closes it. */
        public BasePopupView asImageViewer(ImageView srcView, Object url, boolean isInfinite, int placeholderColor,
                                           int placeholderStroke, int placeholderRadius, boolean isShowSaveBtn,
                                           XPopupImageLoader imageLoader) {
            // Unlike XPopup, whose image viewer can show a save button and uses the placeholder
            // colour, stroke and radius, this stub ignores isInfinite, the three placeholder
            // values and isShowSaveBtn: it shows just the one image on black, with no save button.
            final ImageView image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            image.setBackgroundColor(Color.BLACK);
            final BasePopupView viewer = new BasePopupView(context) {
                @Override
                protected void placeContent(ViewGroup host) {
                    contentContainer.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                    if (image.getParent() == null) contentContainer.addView(image, new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                }
            };
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewer.dismiss();
                }
            });
            if (url != null) imageLoader.loadImage(0, url, image);
            return asCustom(viewer);
        }
    }
}

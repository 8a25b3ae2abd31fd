// Stand-in for the scaleviewpager library's ScaleViewPager: a ViewPager whose side pages are
// drawn smaller than the page in the middle.
package com.jinqiu.view.scaleviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class ScaleViewPager extends ViewPager {

    // Scale of a page one whole page away from the middle.
    private static final float SIDE_SCALE = 0.85f;

    public ScaleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(@NonNull View page, float position) {
                float distance = Math.min(1f, Math.abs(position));
                float scale = 1f - (1f - SIDE_SCALE) * distance;
                page.setScaleX(scale);
                page.setScaleY(scale);
            }
        });
    }
}

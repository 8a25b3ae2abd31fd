// Stand-in for the snowfall library's SnowfallView: a view that draws a few white flakes falling
// down and starting again at the top, redrawn on each animation frame while it is shown.
package com.jetradarmobile.snowfall;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

public class SnowfallView extends View {

    private static final int FLAKE_COUNT = 40;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random random = new Random();
    private final float[] flakeX = new float[FLAKE_COUNT];
    private final float[] flakeY = new float[FLAKE_COUNT];
    private final float[] flakeRadius = new float[FLAKE_COUNT];
    private final float[] flakeSpeed = new float[FLAKE_COUNT];

    /**
     * The library's SnowfallView takes flake count, size and speed from its XML attributes; this
     * ignores them and uses the fixed values below.
     */
    public SnowfallView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setAlpha(200);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < FLAKE_COUNT; i++) {
            flakeX[i] = random.nextFloat() * w;
            flakeY[i] = random.nextFloat() * h;
            flakeRadius[i] = (1.5f + random.nextFloat() * 3f) * density;
            flakeSpeed[i] = (1f + random.nextFloat() * 3f) * density;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        if (w == 0 || h == 0) {
            return;
        }
        for (int i = 0; i < FLAKE_COUNT; i++) {
            flakeY[i] += flakeSpeed[i];
            if (flakeY[i] - flakeRadius[i] > h) {
                flakeY[i] = -flakeRadius[i];
                flakeX[i] = random.nextFloat() * w;
            }
            canvas.drawCircle(flakeX[i], flakeY[i], flakeRadius[i], paint);
        }
        postInvalidateOnAnimation();
    }
}

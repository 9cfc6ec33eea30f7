/*
 * Shows a drawable scaled to fill the whole padded area while keeping its aspect ratio. Extra
 * width is trimmed equally from both sides, and extra height is trimmed only from the bottom.
 * Every constructor switches the view to matrix scaling. Each layout pass and frame change then
 * rebuilds the image matrix from the current size and the drawable's intrinsic size.
 */
package com.garrano.closcawater.component;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class TopCropImageView extends AppCompatImageView {

    public TopCropImageView(Context context) {
        super(context);
        init();
    }

    public TopCropImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TopCropImageView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public TopCropImageView(Context context, @Nullable AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle);
        init();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        recomputeImgMatrix();
    }

    /**
     * This runs with the size the view had before super.setFrame applies the new bounds; onLayout
     * rebuilds the matrix again once the size is set.
     */
    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        recomputeImgMatrix();
        return super.setFrame(l, t, r, b);
    }

    private void init() {
        // Matrix mode makes ImageView draw with the matrix passed to setImageMatrix instead of
        // computing one itself.
        setScaleType(ImageView.ScaleType.MATRIX);
    }

    private void recomputeImgMatrix() {
        if (getDrawable() != null) {
            final Matrix matrix = getImageMatrix();
            final int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
            final int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
            final int drawableWidth = getDrawable().getIntrinsicWidth();
            final int drawableHeight = getDrawable().getIntrinsicHeight();

            float scale;
            // This cross-multiplied test compares aspect ratios without dividing: a relatively
            // wider drawable is scaled by height, otherwise by width, so both sides cover the
            // view. For example, a 400x400 drawable in a 100x200 view gives 80000 > 40000, so the
            // scale is 0.5 and the scaled width is 200.
            if (drawableWidth * viewHeight > drawableHeight * viewWidth) {
                scale = (float) viewHeight / (float) drawableHeight;
            } else {
                scale = (float) viewWidth / (float) drawableWidth;
            }
            matrix.setScale(scale, scale);
            final float scaledWidth = scale * drawableWidth;
            // Only a horizontal shift is ever applied: that 200-wide image in a 100-wide view
            // moves left by 50, while any extra height stays below the top edge.
            if (scaledWidth > viewWidth) {
                matrix.postTranslate(-(scaledWidth - viewWidth) / 2, 0);
            }

            setImageMatrix(matrix);
        }
    }
}

/*
 * A Glide transformation that keeps the centred square of the source bitmap and paints it as a
 * filled, anti-aliased circle. The output is always a square whose side is the source's shorter
 * edge, whatever outWidth and outHeight ask for. Its bitmap is taken from Glide's pool when one of
 * that size is free.
 */
package com.jalberio.musicalarmclock.visual_stuffs.glide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

/**
 * Crops the bitmap to the largest circle centred in it.
 */
class CropCircleTransformation(context: Context) : BitmapTransformation(context) {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // For a 300×200 bitmap, size is 200, left is 50 and top is 0, so the middle 200×200 square
        // is kept.
        val size = Math.min(toTransform.width, toTransform.height)
        val left = (toTransform.width - size) / 2
        val top = (toTransform.height - size) / 2

        val result = pool.get(size, size, Bitmap.Config.ARGB_8888)
                ?: Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        // The translation moves the kept square's corner to (0,0) of the result. It is skipped
        // when nothing is cut off.
        paint.shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP).apply {
            if (left != 0 || top != 0) {
                setLocalMatrix(Matrix().apply { setTranslate(-left.toFloat(), -top.toFloat()) })
            }
        }
        // The circle touches all four edges: for size 200 it is centred at (100,100) with radius
        // 100.
        val radius = size / 2f
        Canvas(result).drawCircle(radius, radius, radius, paint)
        return result
    }

    /**
     * Glide builds its cache keys from this id, so every instance counts as the same
     * transformation.
     */
    override fun getId(): String = "CropCircleTransformation"
}

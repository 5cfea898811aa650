/*
 * Paints a speech-bubble background behind the text: a rounded rectangle plus a triangular pointer
 * on the right edge, both filled by one diagonal green gradient. The init block converts sizes
 * from dp to pixels. onSizeChanged fits the rectangle and rebuilds the gradient for the new size.
 * onDraw traces the pointer for the current line count, then lets the text draw on top.
 */
package com.ai.dog.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue

import androidx.appcompat.widget.AppCompatTextView

class ChatBubbleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    private lateinit var mPaint: Paint
    var path = Path()
    val rectF = RectF()
    var angleHeight = 0f
    var yOffset = 0f
    var rectFRound = 0f

    init {
        initPaint()
        angleHeight = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            10f,
            context.resources.displayMetrics
        )
        // This mixes units: 35dp is converted to pixels and then 30 raw pixels are subtracted, so
        // at density 3 this gives 105 - 30 = 75.
        yOffset = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            35f,
            context.resources.displayMetrics
        ) - 30

        rectFRound = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            8f,
            context.resources.displayMetrics
        )

    }

    private fun initPaint() {
        mPaint = Paint()
        //设置风格为实线
        mPaint.style = Paint.Style.FILL_AND_STROKE
        //设置画笔的颜色
        mPaint.color = Color.BLUE
    }

    override fun onDraw(canvas: Canvas) {
        // The path is reused between frames, so without this reset each draw would add another
        // triangle.
        path.reset()
        canvas.drawRoundRect(rectF, rectFRound, rectFRound, mPaint)
        // At density 3 with width 300, the pointer's base x is 268. One line gives the points
        // (268, 37.5), (300, 105), (268, 105). More lines give (268, 75), (300, 105), (268, 135).
        if (lineCount == 1) {
            path.moveTo(width - angleHeight - 2, yOffset/2)
            path.lineTo(width.toFloat(), yOffset + 30)
            path.lineTo(width - angleHeight - 2, yOffset + 30)
            path.close()
        } else {
            // 右侧三角形
            path.moveTo(width - angleHeight - 2, yOffset)
            path.lineTo(width.toFloat(), yOffset + 30)
            path.lineTo(width - angleHeight - 2, yOffset + 30 + 30)
            path.close()
        }
        canvas.drawPath(path, mPaint)
        Log.d("bubble", "onDraw: $lineCount")
        // The superclass draws the text last, so it sits over the bubble.
        super.onDraw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // The body stops angleHeight short of the right edge, leaving a strip for the pointer,
        // whose base at width - angleHeight - 2 overlaps the body by 2 pixels.
        rectF.set(0f, 0F, w - angleHeight, h.toFloat())
        mPaint.shader = LinearGradient(
                0f,
                0f, width-angleHeight, height.toFloat(),
                Color.parseColor("#FF00E9BD"),
                Color.parseColor("#FF6BF3C1"),
                Shader.TileMode.CLAMP
            )
    }
}

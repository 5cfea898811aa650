/*
 * Draws one of four background styles behind a text view's text, chosen by an integer type read
 * from XML. The init block reads radius, stroke, colours and an optional colour-array resource
 * once. onSizeChanged caches the size into private fields, which onDraw uses as bounds. onDraw
 * compares type with the ViewType ordinals and paints with a single Paint reused by every branch,
 * so its colour, style, width and shader persist between calls. A type matching no ordinal draws
 * only the text.
 */
package com.ai.dog.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.ai.dog.R

class NormalView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * The declaration order is the contract with XML: type 0 selects All, 1 GRADIENT, 2 SOLID and
     * 3 STROKE, so reordering the constants changes which value picks which style.
     */
    enum class ViewType { // 绘制类型
        All,
        GRADIENT,
        SOLID,
        STROKE,
    }
    /**
     * These shadow View's width and height inside this class and stay 0 until onSizeChanged runs,
     * so a draw before layout uses empty bounds.
     */
    private var height = 0
    private var width = 0

    private var concern: Float = 0f  // 圆角
    private var strokeWidth: Float = 0f  //     边线的宽度 px
    private var solidColor: Int = 0    // 内部颜色
    private var strokeColor: Int = 0    //  边线线颜色
    private var type: Int = 0    //  绘制样式  -1 :  不绘制  0 :  绘制所有  1 : 绘制暮色背景（渐变）  2 : 绘制实色背景  3 : 绘制空心背景（矩形框）
    /**
     * Only the GRADIENT branch reads this; the All branch always builds a vertical gradient.
     */
    private var gradientOrientation: Int = 0// 渐变样式   0  对角  其他  垂直
    /**
     * When this is null, All falls back to solidColor and GRADIENT draws nothing.
     */
    private var gradientColors: IntArray? = null// 渐变色

    private lateinit var paint: Paint

    init {
        // 属性
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.NormalView)
        // getDimension already gives pixels. A zero radius later selects the square-corner
        // drawRect branches.
        this.concern = attributes.getDimension(R.styleable.NormalView_concern, 0f)
        this.strokeWidth = attributes.getDimension(R.styleable.NormalView_strokeWidth, 0f)
        this.solidColor = attributes.getColor(R.styleable.NormalView_solidColor, 0)
        this.strokeColor = attributes.getColor(R.styleable.NormalView_strokeColor, 0)
        this.type = attributes.getInt(R.styleable.NormalView_type, 0)
        this.gradientOrientation = attributes.getInt(R.styleable.NormalView_gradientOrientation, 0)
        // 0 means the attribute is absent; otherwise it must name an integer-array resource of
        // colours.
        val gradient: Int = attributes.getResourceId(R.styleable.NormalView_gradientColors, 0)
        if (gradient != 0) {
            gradientColors = resources.getIntArray(gradient)
        }
        // All reads happen above, because the TypedArray must not be used after recycle.
        attributes.recycle()
        this.paint = Paint()

    }

    override fun onDraw(canvas: Canvas) {

        // All draws a border in strokeColor first, then fills inside it with the gradient if
        // colours were given, or with solidColor otherwise.
        if (type == ViewType.All.ordinal) {// 绘制全部

            paint.strokeWidth = strokeWidth
            paint.color = strokeColor
            paint.style = Paint.Style.STROKE
            // The fill's gradient shader from an earlier draw would otherwise paint the border.
            paint.shader = null
            if (this.concern == 0f) {
                // A stroke is centred on its rectangle, so a border on the full bounds puts only
                // its inner half inside the view. With strokeWidth 4 and width 100, the border's
                // inner half covers 0..2. The fill inset to 4..96 still uses FILL_AND_STROKE at
                // width 4, so it grows by 2 to 2..98 and meets the border.
                canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
                if (null == gradientColors) {
                    paint.style = Paint.Style.FILL_AND_STROKE
                    paint.color = solidColor
                    canvas.drawRect(
                        strokeWidth,
                        strokeWidth,
                        (width - strokeWidth),
                        (height - strokeWidth),
                        paint
                    )
                } else {
                    paint.style = Paint.Style.FILL_AND_STROKE
                    // Null positions spread the colours evenly from top to bottom.
                    paint.shader =
                        LinearGradient(
                            0F,
                            0F,
                            0F,
                            height.toFloat(),
                            gradientColors!!,
                            null,
                            Shader.TileMode.CLAMP
                        )
                    canvas.drawRect(
                        strokeWidth,
                        strokeWidth,
                        (width - strokeWidth),
                        (height - strokeWidth),
                        paint
                    )
                }
            } else {
                // The border is inset by half the stroke width so the whole stroke stays inside
                // the bounds. With strokeWidth 4 it covers 0..4, and the fill below grows to 2..98
                // over its inner half.
                canvas.drawRoundRect(
                    strokeWidth / 2,
                    strokeWidth / 2,
                    (width - strokeWidth / 2),
                    (height - strokeWidth / 2),
                    concern,
                    concern,
                    paint
                )
                if (null == gradientColors) {
                    paint.style = Paint.Style.FILL_AND_STROKE
                    paint.color = solidColor
                    canvas.drawRoundRect(
                        strokeWidth,
                        strokeWidth,
                        (width - strokeWidth),
                        (height - strokeWidth),
                        concern,
                        concern,
                        paint
                    )
                } else {
                    paint.style = Paint.Style.FILL_AND_STROKE
                    paint.shader =
                        LinearGradient(
                            0F,
                            0F,
                            0F,
                            height.toFloat(),
                            gradientColors!!,
                            null,
                            Shader.TileMode.CLAMP
                        )
                    canvas.drawRoundRect(
                        strokeWidth,
                        strokeWidth,
                        (width - strokeWidth),
                        (height - strokeWidth),
                        concern,
                        concern,
                        paint
                    )
                }
            }

        } else if (type == ViewType.GRADIENT.ordinal) {// 绘制暮色背景（渐变）

            // Returning here also skips super.onDraw, so no text is drawn in this case.
            if (null == gradientColors) return
            // 0：对角渐变   其他：垂直渐变
            if (gradientOrientation == 0) {
                // The gradient runs along the diagonal from the top-left to the bottom-right
                // corner.
                paint.shader =
                    LinearGradient(
                        0F,
                        0F,
                        width.toFloat(),
                        height.toFloat(),
                        gradientColors!!,
                        null,
                        Shader.TileMode.CLAMP
                    )
            } else {
                paint.shader =
                    LinearGradient(
                        0F,
                        0F,
                        0F,
                        height.toFloat(),
                        gradientColors!!,
                        null,
                        Shader.TileMode.CLAMP
                    )
            }
            paint.style = Paint.Style.FILL_AND_STROKE
            if (this.concern == 0f) {
                canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
            } else {
                canvas.drawRoundRect(
                    0f,
                    0f,
                    width.toFloat(),
                    height.toFloat(),
                    concern,
                    concern,
                    paint
                )
            }

        } else if (type == ViewType.SOLID.ordinal) { // 绘制实色背景

            // Only the colour is set here. A SOLID view never reaches the branches that assign a
            // shader, since type is fixed in init.
            paint.color = solidColor
            paint.style = Paint.Style.FILL_AND_STROKE
            if (this.concern == 0f) {
                canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
            } else {
                canvas.drawRoundRect(
                    0f,
                    0f,
                    width.toFloat(),
                    height.toFloat(),
                    concern,
                    concern,
                    paint
                )
            }

        } else if (type == ViewType.STROKE.ordinal) { // 绘制空心背景（矩形框）

            paint.color = strokeColor
            paint.strokeWidth = strokeWidth
            paint.style = Paint.Style.STROKE
            // As in All, the square border is centred on the full bounds while the rounded one is
            // inset by half the stroke width.
            if (this.concern == 0f) {
                canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
            } else {
                canvas.drawRoundRect(
                    strokeWidth / 2,
                    strokeWidth / 2,
                    (width - strokeWidth / 2),
                    (height - strokeWidth / 2),
                    concern,
                    concern,
                    paint
                )
            }

        }
        // The text is drawn after the background so it stays on top.
        super.onDraw(canvas)

    }

    override fun onSizeChanged(width: Int, height: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(width, height, oldw, oldh)
        // The parameters shadow the fields, so this is needed to store the new size that onDraw
        // reads.
        this.width = width
        this.height = height
    }


}

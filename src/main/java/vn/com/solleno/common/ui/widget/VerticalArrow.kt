/*
 * Draws a vertical arrow: a stroked shaft down the horizontal centre, optionally dashed, with an
 * optional filled triangle at the bottom. Style values are read once from XML attributes in init
 * and validated there, and the two Paint objects are fixed after that. onMeasure sets the width
 * from stroke, pike and padding, then rebuilds both paths. onDraw rebuilds them only while the
 * dirty flag is still set, and draws nothing while the view has zero size.
 */
package vn.com.solleno.common.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import app.base.BaseStyleable
import kotlin.math.max
import kotlin.math.min

/**
 * A arrow view that points toward y axis
 */
class VerticalArrow(context: Context,attrs: AttributeSet?): View(context, attrs) {
    private val shaftPaint: Paint
    private val pikePaint: Paint
    private val shaftPath: Path
    private val pikePath: Path

    /**
     * Stays true until buildPath completes with a nonzero size; onDraw uses it both to rebuild
     * lazily and to skip drawing.
     */
    private var dirty = true

    private var color: Int = Color.BLACK
    private var strokeWidth:Int = 0
    private var pikeHeight:Int = 0
    private var pikeWidth:Int = 0

    private var dashGap:Int = 0
    private var dashWidth:Int = 0
    private var dashed = false
    private var pikeEnabled:Boolean = false

    init {
        if(attrs != null){
            // The indices 0 to 7 below are positions in BaseStyleable.ATTRIBUTES, so reordering
            // that array changes which value each field receives.
            val styled = context.obtainStyledAttributes(attrs,BaseStyleable.ATTRIBUTES,0,0)
            color = styled.getColor(0,Color.BLACK)
            strokeWidth = styled.getDimensionPixelOffset(7,0)
            pikeWidth = styled.getDimensionPixelOffset(6,0)
            pikeHeight = styled.getDimensionPixelOffset(5,0)
            dashGap = styled.getDimensionPixelOffset(2,0)
            dashWidth = styled.getDimensionPixelOffset(3,0)
            dashed = styled.getBoolean(1,false)
            pikeEnabled = styled.getBoolean(4,false)
            styled.recycle()
        }

        // Inflation fails here, before any Paint is built, when a pike is requested without both
        // dimensions.
        if(pikeEnabled && (pikeWidth == 0 || pikeHeight == 0)){
            throw IllegalArgumentException("Pike enabled but pikeWidth and/or pikeHeight are/is zero")
        }
        shaftPaint = Paint().apply {
            strokeJoin = Paint.Join.MITER
            strokeCap = Paint.Cap.SQUARE
            color = this@VerticalArrow.color
            style = Paint.Style.STROKE
            strokeWidth = this@VerticalArrow.strokeWidth.toFloat()
            if(dashed){
                if(dashGap == 0 || dashWidth == 0){
                    throw IllegalArgumentException("Dash enabled but dashGap and/or dashWidth are/is zero")
                }
                // Intervals are the on and off lengths in pixels. For example, dashWidth 6 and
                // dashGap 4 give 6px dashes separated by 4px gaps.
                pathEffect = DashPathEffect(floatArrayOf(dashWidth.toFloat(),dashGap.toFloat()), 0f)
            }
        }

        // No style is set, so the default FILL applies and the triangle is filled rather than
        // outlined.
        pikePaint = Paint().apply {
            strokeJoin = Paint.Join.MITER
            strokeCap = Paint.Cap.SQUARE
            color = this@VerticalArrow.color
        }

        shaftPath = Path().apply {
            fillType = Path.FillType.EVEN_ODD
        }
        pikePath = Path().apply {
            fillType = Path.FillType.EVEN_ODD
        }
    }

    /**
     * Both paths are cleared first. When width or height is zero, they stay empty and dirty stays
     * true.
     */
    private fun buildPath(){
        dirty = true
        pikePath.reset()
        shaftPath.reset()
        val w = measuredWidth
        val h = measuredHeight
        // x is the horizontal centre; for example, a width of 21 gives 21 shr 1 = 10.
        val x = (w shr 1).toFloat()
        if(w == 0 || h == 0) return
        shaftPath.moveTo(x,paddingTop.toFloat())

        // The shaft stops at the pike's base only when the content height exceeds pikeHeight;
        // otherwise it runs to the bottom padding under the pike. With h 100, no padding and
        // pikeHeight 20, it ends at y 80.
        if(pikeEnabled && (h - paddingTop - paddingBottom) > pikeHeight){
            shaftPath.lineTo(x,(h - paddingBottom - pikeHeight).toFloat())
        } else {
            shaftPath.lineTo(x,(h - paddingBottom).toFloat())
        }
        if(pikeEnabled){
            // The base runs from lowerX to lowerX + pikeWidth, and the apex sits on the centre
            // line at the bottom padding. With x 10 and pikeWidth 9, lowerX is 10 - 4 = 6 and the
            // base spans 6 to 15.
            val lowerX = x - (pikeWidth shr 1)
            val lowerY = (h - paddingBottom - pikeHeight).toFloat()
            pikePath.moveTo(lowerX,lowerY)
            pikePath.lineTo(lowerX + pikeWidth,lowerY)
            pikePath.lineTo(x,(h - paddingBottom).toFloat())
            pikePath.lineTo(lowerX,lowerY)
        }
        dirty = false
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if(dirty){
            buildPath()
            if(dirty) return //dirty = true means size is still zero
        }
        canvas.run {
            save()
            drawPath(shaftPath,shaftPaint)
            drawPath(pikePath,pikePaint)
            restore()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The natural width is the wider of pike and stroke, plus the side padding. With padding 4
        // + 4, pikeWidth 12 and strokeWidth 2, it is 20.
        val measureW = paddingLeft + (if (pikeEnabled) max(pikeWidth, strokeWidth) else strokeWidth) + paddingRight

        val widthSpecMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSpecSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSpecSize = MeasureSpec.getSize(heightMeasureSpec)

        // AT_MOST caps the natural width at the parent's limit, EXACTLY takes the given size, and
        // any other mode uses the natural width.
        val resultW = when(widthSpecMode){
            MeasureSpec.AT_MOST -> min(measureW,widthSpecSize)
            MeasureSpec.EXACTLY -> widthSpecSize
            else -> measureW
        }

        // Height takes the spec size whatever its mode, so the arrow's length comes entirely from
        // the parent.
        setMeasuredDimension(resultW,heightSpecSize)
        // The paths are rebuilt after every measure, so onDraw usually finds dirty already false.
        buildPath()
    }
}

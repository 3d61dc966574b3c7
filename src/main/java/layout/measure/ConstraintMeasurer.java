/*
 * Measures one widget at a time through a caller-supplied MeasureCallback and drives whole-layout
 * passes on the container given to the constructor. The measure method fills the shared
 * measureResult from the widget, lets the callback overwrite it, then copies sizes and baseline
 * back into the widget. The collectMatchConstraints method gathers children with behavior 3 on
 * either axis into matchConstraintWidgets.
 */
package layout.measure;

import java.util.ArrayList;

/**
 * Utility class used to measure constraint widget with the dimension solver.
 */
public final class ConstraintMeasurer {

    /**
     * Scratch record passed between measure and the callback; the single instance in measureResult
     * is reused for every call, so values from one call are overwritten by the next.
     */
    public static final class MeasureResult {
        public int measuredWidth;
        public int measuredHeight;
        public boolean baselineDefined;
        public int baseline;
        public boolean layoutChanged;
        public int widthBehavior;
        public int heightBehavior;
        public int width;
        public int height;
        public int optionIndex;
    }

    public interface MeasureCallback {
        void onMeasureStart();
        void measureWidget(widgets.Widget widget, MeasureResult result);
    }

    public final ArrayList<widgets.Widget> matchConstraintWidgets = new ArrayList<>();

    public widgets.WidgetContainer layout;

    public MeasureResult measureResult = new MeasureResult();

    public ConstraintMeasurer(widgets.WidgetContainer layout) {
        this.layout = layout;
    }

    public final boolean measure(MeasureCallback callback, widgets.Widget widget, int optionIndex) {
        measureResult.widthBehavior = widget.dimensionBehaviors[0];
        measureResult.heightBehavior = widget.dimensionBehaviors[1];
        measureResult.width = widget.getWidth();
        measureResult.height = widget.getHeight();
        measureResult.layoutChanged = false;
        measureResult.optionIndex = optionIndex;
        boolean throughMatchConstraints =
                measureResult.widthBehavior == 3;
        boolean throughMatchConstraintsHeight =
                measureResult.heightBehavior == 3;
        // A behavior of 3 only counts when the widget also has a positive dimensionRatio; with a
        // ratio of 0 neither flag is set and both behaviors reach the callback unchanged.
        throughMatchConstraints = throughMatchConstraints && widget.dimensionRatio > 0;
        throughMatchConstraintsHeight = throughMatchConstraintsHeight && widget.dimensionRatio > 0;
        // With the flag set and resolved default 4 on that axis, the callback sees behavior 1
        // instead of 3; the widget's own dimensionBehaviors array is not changed.
        if (throughMatchConstraints && widget.resolvedMatchConstraintDefault[0] == 4) {
            measureResult.widthBehavior = 1;
        }
        if (throughMatchConstraintsHeight && widget.resolvedMatchConstraintDefault[1] == 4) {
            measureResult.heightBehavior = 1;
        }
        callback.measureWidget(widget, measureResult);
        // Whatever the callback left in measuredWidth, measuredHeight, baselineDefined and
        // baseline, including leftovers from an earlier call, is copied into the widget.
        widget.setWidth(measureResult.measuredWidth);
        widget.setHeight(measureResult.measuredHeight);
        widget.hasBaseline = measureResult.baselineDefined;
        widget.setBaselineDistance(measureResult.baseline);

        measureResult.optionIndex = 0;

        return measureResult.layoutChanged;
    }

    public final void applyLayout(widgets.WidgetContainer layout, int optimizationLevel, int width, int height) {
        int minWidth = layout.minWidth;
        int minHeight = layout.minHeight;
        // Minimums are zeroed while the new width and height are set, then restored to the values
        // read above.
        layout.setMinWidth(0);
        layout.setMinHeight(0);
        layout.setWidth(width);
        layout.setHeight(height);
        layout.setMinWidth(minWidth);
        layout.setMinHeight(minHeight);
        this.layout.optimizationLevel = optimizationLevel;
        this.layout.runLayout();
    }

    public final void collectMatchConstraints(widgets.WidgetContainer layout) {
        // Cleared first so repeated calls do not accumulate duplicates.
        matchConstraintWidgets.clear();
        int count = layout.children.size();
        for (int i = 0; i < count; i++) {
            widgets.Widget widget = layout.children.get(i);
            if (widget.dimensionBehaviors[0] == 3 || widget.dimensionBehaviors[1] == 3) {
                matchConstraintWidgets.add(widget);
            }
        }
        layout.invalidateGraph();
    }
}

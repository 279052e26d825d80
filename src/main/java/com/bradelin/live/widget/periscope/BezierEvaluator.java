/*
 * Computes points on a cubic Bezier curve for a PointF animation. The animator's start and end
 * values are the curve's endpoints, and the two control points are fixed when the evaluator is
 * built.
 */
package com.bradelin.live.widget.periscope;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

public class BezierEvaluator implements TypeEvaluator<PointF> {


    private PointF pointF1;
    private PointF pointF2;

    public BezierEvaluator(PointF pointF1, PointF pointF2) {
        this.pointF1 = pointF1;
        this.pointF2 = pointF2;
    }

    @Override
    public PointF evaluate(float fraction, PointF pointF0, PointF pointF3) {
        PointF pointF = new PointF();
        float v = 1.0f - fraction;
        // Cubic Bernstein weights: at fraction 0.5 they are 0.125, 0.375, 0.375 and 0.125, so the
        // midpoint leans toward both control points.
        pointF.x = v * v * v * pointF0.x + 3 * v * v * fraction * pointF1.x + 3 * v * fraction * fraction * pointF2.x + fraction * fraction * fraction * pointF3.x;
        pointF.y = v * v * v * pointF0.y + 3 * v * v * fraction * pointF1.y + 3 * v * fraction * fraction * pointF2.y + fraction * fraction * fraction * pointF3.y;

        return pointF;
    }
}

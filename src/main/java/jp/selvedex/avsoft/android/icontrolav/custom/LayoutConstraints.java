/*
 * Parses one axis's layout attributes into Lisp expressions at construction, then evaluates them
 * against a Scope in resolve to produce ScalableLayoutParams. Attribute names are "layout_" plus
 * the axis plus a suffix, read from the ScalableLayoutEx namespace. Start, end, center and
 * dimension each carry a presence flag so resolve evaluates only the given ones, delta uses null
 * as absent, and gravity is decoded into an int code.
 */
package jp.selvedex.avsoft.android.icontrolav.custom;

import android.util.AttributeSet;

final class LayoutConstraints
{
    public final boolean hasStart;
    public final LispValue start;
    public final boolean hasEnd;
    public final LispValue end;
    public final boolean hasCenter;
    public final LispValue center;
    public final boolean hasDimension;
    public final LispValue dimension;
    public final LispValue delta;
    public final boolean reverse;
    public final int gravity;
    
    LayoutConstraints(AttributeSet attrs, String axis)
    {
        // With axis "x" this reads layout_x_start; the other attributes follow the same pattern.
        String start = attrs.getAttributeValue(ScalableLayoutEx.namespace, "layout_" + axis + "_start");
        this.start = SimpleLisp.parse(start);
        // The flag follows the raw attribute string rather than the parsed expression.
        this.hasStart = start != null;
        String end = attrs.getAttributeValue(ScalableLayoutEx.namespace, "layout_" + axis + "_end");
        this.end = SimpleLisp.parse(end);
        this.hasEnd = end != null;
        String center = attrs.getAttributeValue(ScalableLayoutEx.namespace, "layout_" + axis + "_center");
        this.center = SimpleLisp.parse(center);
        this.hasCenter = center != null;
        String dimension = attrs.getAttributeValue(ScalableLayoutEx.namespace, "layout_" + axis + "_dimension");
        this.dimension = SimpleLisp.parse(dimension);
        this.hasDimension = dimension != null;
        // delta has no flag; resolve tests the parsed value for null instead.
        this.delta = SimpleLisp.parse(attrs.getAttributeValue(ScalableLayoutEx.namespace, "layout_" + axis + "_delta"));
        this.reverse = ScalableLayoutEx.parseBooleanAttr(attrs, "layout_" + axis + "_reverse");
        String gravity = attrs.getAttributeValue(ScalableLayoutEx.namespace, "layout_" + axis + "_gravity");
        // 1 = fit start, 2 = fit end, 0 = none
        if("fitStart".equals(gravity)) {
            this.gravity = 1;
        } else if("fitEnd".equals(gravity)) {
            this.gravity = 2;
        } else {
            this.gravity = 0;
        }
    }
    
    /**
     * Evaluates the expression in the given scope and converts the result through
     * SimpleLisp.asInt.
     */
    private static int evaluateToInt(Scope scope, LispValue expression)
    {
        LispValue value = SimpleLisp.eval(scope, expression);
        return SimpleLisp.asInt(value);
    }
    
    /**
     * Constraints are evaluated at call time, so results follow the scope's current bindings;
     * absent ones stay as LayoutParamsValues initializes them.
     */
    public final ScalableLayoutParams resolve(Scope scope)
    {
        LayoutParamsValues equation = new LayoutParamsValues();
        if(this.hasStart) {
            equation.start = evaluateToInt(scope, this.start);
            equation.hasStart = true;
        }
        if(this.hasEnd) {
            equation.end = evaluateToInt(scope, this.end);
            equation.hasEnd = true;
        }
        if(this.hasCenter) {
            equation.center = evaluateToInt(scope, this.center);
            equation.hasCenter = true;
        }
        if(this.hasDimension) {
            equation.dimension = evaluateToInt(scope, this.dimension);
            equation.hasDimension = true;
        }
        if(this.delta != null) {
            equation.delta = evaluateToInt(scope, this.delta);
        }
        // gravity and reverse are copied as stored, since they are not expressions.
        equation.gravity = this.gravity;
        equation.reverse = this.reverse;
        return new ScalableLayoutParams(equation);
    }
}

/*
 * Tests that integer arguments never increase, e.g. (>= 3 3 1) is true.
 */
package jp.selvedex.avsoft.android.icontrolav.custom;

final class GreaterEqualFunction extends NumericComparison
{
    @Override
    final boolean compare(int lhs, int rhs)
    {
        return lhs >= rhs;
    }
}

/*
 * Tests that integer arguments strictly decrease, e.g. (> 3 2 1) is true.
 */
package jp.selvedex.avsoft.android.icontrolav.custom;

final class GreaterFunction extends NumericComparison
{
    @Override
    final boolean compare(int lhs, int rhs)
    {
        return lhs > rhs;
    }
}

/*
 * Tests that all integer arguments are equal, pair by adjacent pair.
 */
package jp.selvedex.avsoft.android.icontrolav.custom;

final class EqualFunction extends NumericComparison
{
    @Override
    final boolean compare(int lhs, int rhs)
    {
        return lhs == rhs;
    }
}

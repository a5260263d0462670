package jp.selvedex.avsoft.android.icontrolav.custom;

final class LessEqualFunction extends NumericComparison
{
    /**
     * Chained: (<= 1 1 2) is true and (<= 2 1) is false.
     */
    @Override
    final boolean compare(int lhs, int rhs)
    {
        return lhs <= rhs;
    }
}

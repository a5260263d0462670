package jp.selvedex.avsoft.android.icontrolav.custom;

final class LessFunction extends NumericComparison
{
    /**
     * Strict: (< 1 1) is false and (< 1 2 3) is true.
     */
    @Override
    final boolean compare(int lhs, int rhs)
    {
        return lhs < rhs;
    }
}

package jp.selvedex.avsoft.android.icontrolav.activity.emphasis;

/**
 * Request kinds: power state, balance settings and finger EQ.
 */
enum EmphasisActivity$eCommandGet
{
  GET_POWER,  GET_BALANCE,  GET_FINGER_EQ;
}

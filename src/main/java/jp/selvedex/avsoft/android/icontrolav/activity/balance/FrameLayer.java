package jp.selvedex.avsoft.android.icontrolav.activity.balance;

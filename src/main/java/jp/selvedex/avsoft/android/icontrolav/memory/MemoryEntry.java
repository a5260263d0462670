/*
 * Holds one key and its string value, which MemoryStoreLoader files under that key.
 */
package jp.selvedex.avsoft.android.icontrolav.memory;

final class MemoryEntry
{

    final String key;
    final String value;

    MemoryEntry(String s, String s1)
    {
        key = s;
        value = s1;
    }
}

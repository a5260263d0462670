/*
 * Alphabet indexer for the genre list that compares names by their media-store sort keys rather
 * than by plain string order.
 */
package jp.selvedex.avsoft.android.pushcon;

import android.database.Cursor;
import android.provider.MediaStore;
import android.widget.AlphabetIndexer;

final class GenreAlphabetIndexer extends AlphabetIndexer {

    public GenreAlphabetIndexer(Cursor cursor, int sortedColumnIndex,
            CharSequence alphabet) {
        super(cursor, sortedColumnIndex, alphabet);
    }

    @Override
    protected final int compare(String word, String letter) {
        String firstLetter = MediaStore.Audio.keyFor(word);
        String targetLetter = MediaStore.Audio.keyFor(letter);
        // A word whose key starts with the raw section letter is a match (0); otherwise the two
        // keys are ordered by String.compareTo.
        return firstLetter.startsWith(letter) ? 0 : firstLetter.compareTo(targetLetter);
    }
}

/*
 * Drives the search panel of the input control screen: a text field, a history list shown through
 * SearchHistoryAdapter, and searching and editing masks. History is held in a StringHistory that
 * is loaded from and saved to private SharedPreferences. initialize must run before anything reads
 * getSearchHistory, attach wires the listeners and the delete-all dialog, and detach saves the
 * history. The listener classes read and write editMode and searchSubmitted directly.
 * searchPending lets a requested results display wait until the input status is ready, and
 * closeSearch returns the views and flags to their start state.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;
import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import jp.selvedex.avsoft.android.icontrolav.common.ObjectPreference;
import jp.selvedex.avsoft.android.icontrolav.common.SharedPrefsReader;
import jp.selvedex.avsoft.android.icontrolav.common.SharedPrefsWriter;
import jp.selvedex.avsoft.android.icontrolav2014.R;

/** 検索のパネル操作や表示に関するクラス。
 */
final class InputControlSearchPanel {

    final InputControlActivity activity;

    /** 履歴表示用アダプタ */
    final BaseAdapter adapter;
    private final TextView.OnEditorActionListener editorActionListener;

    /** 検索用テキストエリアへ入力中か否か */
    boolean editMode;
    /** 検索対象文字列を入力し終わり、検索を実行済みか否か */
    boolean searchSubmitted;

    /** 入力履歴の保持 */
    ObjectPreference searchHistory;

    /** 検索が控えている状態 */
    private boolean searchPending;

    /**
     * Null until setupViews builds it, so closeSearch and showConfirmDialog check for null and do
     * nothing before attach.
     */
    AlertDialog confirmDialog;

    /**
     * All flags start false, and the history value stays unread until loadHistory runs.
     */
    private InputControlSearchPanel(InputControlActivity activity) {
        this.activity = activity;
        this.searchHistory = ObjectPreference.of("history", StringHistory.SERIALIZER);
        this.searchPending = false;
        this.editMode = false;
        this.searchSubmitted = false;
        this.editorActionListener = new SearchEditorActionListener(this);
        this.adapter = new SearchHistoryAdapter(this);
    }

    // Lets InputControlActivity reach the private constructor.
    InputControlSearchPanel(InputControlActivity activity, byte unused) {
        this(activity);
    }
    /** 検索ビューが表示中か否か */
    static boolean isSearchViewVisible(InputControlSearchPanel panel) {
        return panel.getSearchView().getVisibility() == View.VISIBLE;
    }
    /** 検索語句を履歴に加えて送信する */
    static boolean submitSearch(InputControlSearchPanel panel, String word) {
        // SearchEditorActionListener and SearchItemClickListener repeat these same steps, so a
        // change here must be made there too. Unlike them, this method returns the result of
        // sendSearchWord.
        panel.hideKeyboard();
        // Stays true until closeSearch resets it. While it is true, SearchEditorActionListener
        // ignores further Search actions from the keyboard.
        panel.searchSubmitted = true;
        panel.getSearchingMask().setVisibility(View.VISIBLE);
        panel.getSearchInput().setText(word);
        panel.getSearchHistory().add(word);
        panel.adapter.notifyDataSetChanged();
        Log.d("SEARCH", "Send Search Word '" + word + "'");
        return CommandManager.getInstance().sendSearchWord(word);
    }
    /** 操作パネル全体を表す {@link View} */
    final View getSearchView() {
        return activity.findViewById(R.id.search_view);
    }
    /** 保存済みの検索履歴を読み込む。無ければ空の履歴を用意する */
    static void loadHistory(InputControlSearchPanel panel) {
        // The same string names both the preferences file and the key given to read. saveHistory
        // uses both in the same way, so change them together or the saved history is not found.
        SharedPrefsReader reader = new SharedPrefsReader(panel.activity.getSharedPreferences(
                "InputControlViewSearch.SharedPreferences", Context.MODE_PRIVATE));
        panel.searchHistory.read(reader, "InputControlViewSearch.SharedPreferences");
        // If the value is still null after reading, an empty history is installed, so afterwards
        // getSearchHistory does not hand the adapter null.
        if (panel.searchHistory.getValue() == null) {
            panel.searchHistory.setValue(new StringHistory());
        }
    }
    /** 検索履歴の表示用リスト */
    final ListView getListView() {
        return (ListView) getSearchView().findViewById(R.id.list);
    }
    /** 検索履歴を保存する */
    static void saveHistory(InputControlSearchPanel panel) {
        SharedPrefsWriter writer = new SharedPrefsWriter(panel.activity.getSharedPreferences(
                "InputControlViewSearch.SharedPreferences", Context.MODE_PRIVATE).edit());
        panel.searchHistory.write(writer, "InputControlViewSearch.SharedPreferences");
        writer.commit();
    }

    final void hideKeyboard() {
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View textView = getSearchInput();
        // HIDE_NOT_ALWAYS leaves open a keyboard that was shown with SHOW_FORCED. The search
        // field's window token identifies the window.
        manager.hideSoftInputFromWindow(textView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
    /** 検索パネルを閉じて初期状態に戻す */
    static void closeSearch(InputControlSearchPanel panel) {
        if (panel.confirmDialog != null) {
            panel.confirmDialog.dismiss();
        }
        // Clearing focus fires SearchFocusChangeListener with false, which hides the list mask.
        panel.getSearchInput().clearFocus();
        panel.getSearchInput().setText("");
        panel.hideKeyboard();
        panel.getSearchView().setVisibility(View.INVISIBLE);
        // Detaching the adapter stops the list from reading history until showSearchResults
        // attaches it again.
        panel.getListView().setAdapter(null);
        // This also hides the editing mask, refreshes the buttons and rebinds the rows.
        panel.setEditMode(false);
        panel.activity.onSearchViewChanged();
        // Runs after the search view is INVISIBLE, so visibility checks made during the update see
        // the panel as closed.
        panel.activity.updateButtonVisibility();
        // Reset last; this allows the next keyboard submission through SearchEditorActionListener.
        panel.searchSubmitted = false;
    }
    /** 履歴一覧を見せる */
    final void showSearchResults() {
        // The adapter is attached before the view is shown, so the list has its rows when it
        // appears.
        getListView().setAdapter(adapter);
        getSearchView().setVisibility(View.VISIBLE);
        activity.onSearchViewChanged();
    }
    /** 検索語句の保持用ストア */
    final StringHistory getSearchHistory() {
        // The cast is needed because ObjectPreference holds the value untyped. loadHistory
        // installs a StringHistory when none was read.
        return (StringHistory) searchHistory.getValue();
    }
    /** 検索中を示すマスク */
    final View getSearchingMask() {
        return activity.findViewById(R.id.mask_searching);
    }
    /** 編集中を示すマスク */
    private View getEditingMask() {
        return activity.findViewById(R.id.mask_editing);
    }
    /** 編集モードを切り替える */
    final void setEditMode(boolean editMode) {
        this.editMode = editMode;
        getEditingMask().setVisibility(editMode ? View.VISIBLE : View.INVISIBLE);
        activity.updateButtonVisibility();
        // Rebinding makes each row swap its delete and select buttons to match the new mode.
        adapter.notifyDataSetChanged();
    }
    final boolean isEditMode() {
        return editMode;
    }
    /** 検索を保留状態にする */
    final void markSearchPending() {
        searchPending = true;
    }

    /** @param searchState {@code true} なら検索中・編集中マスクを隠す */
    final void setSearchingState(boolean searchState) {
        // Example: true hides both masks, as applyPendingSearch does; false shows both, as
        // startProgress does.
        getSearchingMask().setVisibility(searchState ? View.INVISIBLE : View.VISIBLE);
        getEditingMask().setVisibility(!searchState ? View.VISIBLE : View.INVISIBLE);
    }
    /** 保留中の検索があれば、準備が整った時点で履歴一覧を表示する */
    final void applyPendingSearch() {
        // Both conditions are needed. If the input status is not ready, the flag stays set and a
        // later refresh tries again.
        if (searchPending && InputControlActivity.getInputStatus().isReady()) {
            searchPending = false;
            setSearchingState(true);
            showSearchResults();
        }
    }
    /** 入力文字列エリア */
    final EditText getSearchInput() {
        return (EditText) getSearchView().findViewById(R.id.editText);
    }
    /** フォーカス中に表示され、クリックで入力を終えるマスク */
    final View getListMask() {
        return getSearchView().findViewById(R.id.mask_list);
    }
    /** 全削除の前に出す確認ダイアログ */
    final void showConfirmDialog() {
        if (confirmDialog != null) {
            confirmDialog.show();
        }
    }
    // Members the input control screen calls
    final void initialize() {
        // Must come before attach and before any use of the adapter, whose getCount reads the
        // history.
        loadHistory(this);
    }

    static void attach(InputControlSearchPanel panel) {
        panel.setupViews();
    }

    static void detach(InputControlSearchPanel panel) {
        // Within this panel, history reaches storage only through this call.
        saveHistory(panel);
    }

    final void setShowing(boolean showing) {
        // false performs the full closeSearch reset, not just hiding the panel.
        if (showing) showSearchResults();
        else closeSearch(this);
    }

    final void refresh() {
        applyPendingSearch();
    }

    final void show() {
        showSearchResults();
    }

    final void setLocked(boolean locked) {
        // Writes searchPending directly. true queues a results display for the next refresh; false
        // drops one that has not been applied yet.
        searchPending = locked;
    }

    final void startProgress() {
        setSearchingState(false);
    }

    /** 開始時の共通設定 */
    final void setupViews () {
        // Lets the buttons inside each row take focus and clicks.
        getListView().setItemsCanFocus(true);
        // The keyboard then offers a Search action, which SearchEditorActionListener handles.
        getSearchInput().setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        getSearchInput().setOnEditorActionListener(editorActionListener);

        getSearchInput().setOnFocusChangeListener(new SearchFocusChangeListener(this));
        getListMask().setOnClickListener(new SearchMaskClickListener(this));

        getSearchView().findViewById(R.id.clear_text)
            .setOnClickListener(new SearchClearClickListener(this));

        // Built on each setupViews call. Delete clears the whole history through
        // SearchDeleteAllConfirmListener; Cancel only closes the dialog.
        confirmDialog =
            new AlertDialog.Builder(activity)
                .setMessage(R.string.input_control_confirm_delete_all_search)
                .setPositiveButton(R.string.delete, new SearchDeleteAllConfirmListener(this))
                .setNegativeButton(R.string.cancel, new SearchDeleteAllCancelListener(this))
                .create();
    }
}

/*
 * Supplies the direct listening-mode rows for the mode list. refresh copies options from the
 * device's listening-mode table into entries. getItem, getCount, bindView, getItemType and
 * getSelectedIndex then all read that snapshot by position, so refresh has to run before the list
 * reads it and again whenever the table or status changes. Row marks and the selected index both
 * compare each option with the current listening mode in the shared device state, and getItemType
 * can overwrite that same value.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.listeningmode;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import jp.selvedex.avsoft.android.icontrolav.common.FlaggedOption;
import jp.selvedex.avsoft.android.icontrolav.common.OptionList;
import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;
import jp.selvedex.avsoft.android.icontrolav2014.R;

final class DirectModeAdapter extends ListeningModeSource {
	/**
	 * Holds the FlaggedOption elements kept by the last refresh. Only refresh rebuilds it, and
	 * each positional read checks the position against its size.
	 */
	private final ArrayList entries = new ArrayList();
	public DirectModeAdapter() {
		super(1);
	}

	@Override
	public final Object getItem(int paramInt) {
		// A position at or past the end gives null instead of throwing, so a stale list position
		// simply has no label.
		return paramInt >= this.entries.size() ? null
				: ((FlaggedOption) this.entries.get(paramInt)).label;
	}

	@Override
	public final void refresh() {
		// Cleared first so that a repeated refresh replaces the snapshot instead of appending to
		// it.
		this.entries.clear();
		OptionList localOptionList = CommandManager.getInstance()
				.getListeningModeTable().directModes;
		for (int i = 0;  i < localOptionList.size(); i++) {
			FlaggedOption localFlaggedOption = (FlaggedOption) localOptionList
					.get(i);
			// Options whose enabled flag is false are always kept; options with it set are kept
			// only while status.allowHidden is true. For example, with allowHidden false, table
			// options flagged false, true, false give two entries, and the second table option is
			// dropped.
			if ((!localFlaggedOption.enabled)
					|| (CommandManager.getInstance().getAvrState().status.allowHidden)) {
				this.entries.add(localFlaggedOption);
			}
		}

	}

	@Override
	public final void bindView(int paramInt, View paramView) {

		ImageView imageViewListeningModeSelected = (ImageView) paramView
				.findViewById(R.id.ImageViewListeningModeSelected);
		TextView textViewLmDirectName = (TextView) paramView
				.findViewById(R.id.TextViewLmDirectName);
		ImageView layoutImageSport = (ImageView) paramView
				.findViewById(R.id.LayoutImageSport);
		ImageView layoutImageTv = (ImageView) paramView
				.findViewById(R.id.LayoutImageTv);
		ImageView layoutImageGame = (ImageView) paramView
				.findViewById(R.id.LayoutImageGame);
		ImageView layoutImageMusic = (ImageView) paramView
				.findViewById(R.id.LayoutImageMusic);
		ImageView layoutImageMovie = (ImageView) paramView
				.findViewById(R.id.LayoutImageMovie);
		// A position past the end blanks the row instead, so a recycled row view never keeps
		// another option's mark, label or icons.
		if (paramInt < this.entries.size()) {
			FlaggedOption localFlaggedOption = (FlaggedOption) this.entries
					.get(paramInt);
			// The mark is shown on each option that matches the device's current listening mode.
			if (localFlaggedOption.matches(CommandManager.getInstance().getAvrState().status.listeningMode))
				imageViewListeningModeSelected.setVisibility(View.VISIBLE);
			else {
				imageViewListeningModeSelected.setVisibility(View.INVISIBLE);
			}
			textViewLmDirectName.setText(localFlaggedOption.label);
			// Each of the five category icons follows its own flag. GONE rather than INVISIBLE
			// frees the icon's space, so the icons that remain sit together.
			layoutImageSport
					.setVisibility(localFlaggedOption.flags.sport ? View.VISIBLE : View.GONE);
			layoutImageTv.setVisibility(localFlaggedOption.flags.tv ? View.VISIBLE : View.GONE);
			layoutImageGame
					.setVisibility(localFlaggedOption.flags.game ? View.VISIBLE : View.GONE);
			layoutImageMusic
					.setVisibility(localFlaggedOption.flags.music ? View.VISIBLE : View.GONE);
			layoutImageMovie
					.setVisibility(localFlaggedOption.flags.movie ? View.VISIBLE : View.GONE);
		} else {
			imageViewListeningModeSelected.setVisibility(View.INVISIBLE);
			textViewLmDirectName.setText("");
			layoutImageSport.setVisibility(View.GONE);
			layoutImageTv.setVisibility(View.GONE);
			layoutImageGame.setVisibility(View.GONE);
			layoutImageMusic.setVisibility(View.GONE);
			layoutImageMovie.setVisibility(View.GONE);
		}
	}

	/**
	 * Returns the option code, or -1 past the end. It also writes the option's listening mode into
	 * the device state when the selected zone is enabled and that mode is not negative.
	 */
	@Override
	public final int getItemType(int paramInt) {
		int i;
		if (paramInt >= this.entries.size()) {
			i = -1;
		} else {
			FlaggedOption localFlaggedOption = (FlaggedOption) this.entries.get(paramInt);
			// The code is returned even when the listening mode is not written below; the write
			// depends on the current source and on paramLm.
			i = localFlaggedOption.code;
			int j = localFlaggedOption.paramLm;
			if (ListeningModeActivity.getCurrentSource().isAvailable() && (j >= 0)) {
				CommandManager.getInstance().getAvrState().status.listeningMode = j;
			}
		}
		return i;
	}

	@Override
	public final void onClose() {
	}

	@Override
	public final void release() {
	}

	@Override
	public final int getCount() {
		return this.entries.size();
	}

	/**
	 * Returns the first option matching the current listening mode, or -1 when none matches.
	 * scrollToMode skips -1.
	 */
	@Override
	public final int getSelectedIndex() {
		// Scans in list order, so when several options match the current mode, the earliest
		// position wins.
		for (int i = 0;  i < this.entries.size(); i++) {
			FlaggedOption localFlaggedOption = (FlaggedOption) this.entries
					.get(i);
			if (localFlaggedOption.matches(CommandManager.getInstance().getAvrState().status.listeningMode)) {
				return i;
			}
		}
		return -1;
	}
}

package jp.selvedex.avsoft.android.icontrolav.common;

/**
 * The content types a listening mode is marked as suited to, read from its "flags" object.
 */
public final class ModeFlags {
	public final boolean sport, tv, game, music, movie;

	ModeFlags(boolean sport, boolean tv, boolean game, boolean music, boolean movie) {
		this.sport = sport;
		this.tv = tv;
		this.game = game;
		this.music = music;
		this.movie = movie;
	}
}

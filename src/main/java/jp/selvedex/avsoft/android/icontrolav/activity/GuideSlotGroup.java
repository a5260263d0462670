/*
 * Base for a navigable item: a GuideSpec supplies its name and resource ids, an array of launch
 * entries holds its activities, and currentIndex marks the selected entry. Subclasses decide
 * availability.
 */
package jp.selvedex.avsoft.android.icontrolav.activity;

public abstract class GuideSlotGroup {
	int currentIndex;
	private final GuideSpec spec;
	final ActivityLaunchSpec[] entries;

	GuideSlotGroup(GuideSpec spec, ActivityLaunchSpec[] args) {
		currentIndex = 0;
		this.spec = spec;
		this.entries = args;
	}

	/**
	 * Linear search by activityClass that returns the first match, or -1 when clazz is null or
	 * nothing matches.
	 */
	final int indexOf(Class clazz) {
		if (clazz == null)
			return -1;
		for (int j = 0; j < entries.length; j++)
			if (clazz.equals(entries[j].activityClass))
				return j;

		return -1;
	}

	// Returns the entry for the given activity class, or null if there is none
	final ActivityLaunchSpec findEntry(Class clazz) {
		int index = indexOf(clazz);
		return index < 0 ? null : entries[index];
	}

	// Makes the entry for the given activity class current, if there is one
	final void selectEntry(Class clazz) {
		int index = indexOf(clazz);
		// An unknown class leaves the current selection unchanged.
		if (index >= 0)
			currentIndex = index;
	}

	public abstract boolean isAvailable();

	protected ActivityLaunchSpec currentEntry() {
		// Returns null for a null array or an out-of-range index rather than throwing;
		// currentIndex has no access modifier, so code in the package can set it.
		return entries == null || currentIndex < 0
				|| currentIndex >= entries.length ? null : entries[currentIndex];
	}

	public final String getName() {
		return spec.name;
	}

	public final int getLabelResId() {
		return spec.labelResId;
	}

	public final int getPageIndex() {
		return spec.pageIndex;
	}

	public final int getTitleResId() {
		return spec.titleResId;
	}

	public final int getBackgroundResId() {
		return spec.backgroundResId;
	}

	public final int getIconResId() {
		return spec.iconResId;
	}

	/**
	 * Selection returns to the first entry and each entry's extras are cleared; unlike
	 * currentEntry, this throws if entries is null.
	 */
	public final void reset() {
		currentIndex = 0;
		ActivityLaunchSpec allEntries[] = entries;
		int i = allEntries.length;
		for (int j = 0; j < i; j++) {
			ActivityLaunchSpec entry = allEntries[j];
			entry.extras.clear();
		}

	}
}

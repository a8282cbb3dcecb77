/*
 * Holds the selected bottom-tab id and the fragment shown for it as an immutable pair. Equality
 * and hashing use both fields, and a null fragment hashes as 0. For example, tab 5 with no
 * fragment hashes to 5 × 31 + 0 = 155.
 */
package app.main;

import androidx.fragment.app.Fragment;

import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MainState {
	private final int tab;
	private final Fragment fragment;

	public MainState(int tab, Fragment fragment) {
		this.tab = tab;
		this.fragment = fragment;
	}

	// Kotlin default-argument constructor: bit 2 of mask leaves the fragment null
	public MainState(int tab, Fragment fragment, int mask, DefaultConstructorMarker marker)

	{ this(tab, (mask & 2) != 0 ? null : fragment); }

	/**
	 * Returns a new instance and never changes the current one, so earlier states held elsewhere
	 * stay as they were.
	 */
	public final MainState copy(int tab, Fragment fragment) {
		return new MainState(tab, fragment);
	}

	public Fragment getFragment() {
		return this.fragment;
	}

	public int getTab() {
		return this.tab;
	}

	@Override
	public boolean equals(Object o) {
		if (this != o) {
			if (o instanceof MainState) {
				MainState other = (MainState)o;
				if (this.tab != other.tab) {
					return false;
				}

				if (!Objects.equals(this.fragment, other.fragment)) {
					return false;
				}

				return true;
			}

			return false;
		} else {
			return true;
		}
	}

	@Override
	public int hashCode() {
		int hash = this.tab * 31;
		Fragment fragment = this.fragment;
		int fragmentHash;
		if (fragment == null) {
			fragmentHash = 0;
			int unused = 6 | 0;
		} else {
			fragmentHash = fragment.hashCode();
		}

		return hash + fragmentHash;
	}

	@Override
	public String toString() {
		return "MainVS(currentTab=" + this.tab + ", currentFragment=" + this.fragment + ")";
	}
}

/*
 * Pairs a fetched WodEntry with whether its row is expanded; WodController renders each item as a
 * WodModel row keyed by the entry's id. The item never changes, so toggling expansion means
 * building a new item through copy. Value-based equals lets list diffing tell an expanded row from
 * a collapsed one.
 */
package com.syvevex.crossfittimer.wod;

import java.util.Objects;

import wod.remote.WodEntry;

public final class PushJerkWodItem {
        private final boolean isExpanded;
        private final WodEntry wod;

        public PushJerkWodItem(boolean isExpanded, WodEntry wod) {
                this.isExpanded = isExpanded;
                this.wod = wod;
        }

        /**
         * Both fields come from the arguments; nothing from this instance is carried over.
         */
        public final PushJerkWodItem copy(boolean isExpanded, WodEntry wod) {
                return new PushJerkWodItem(isExpanded, wod);
        }

        public final WodEntry getWod() {
                return wod;
        }

        public final boolean isExpanded() {
                return isExpanded;
        }

        @Override
        public boolean equals(Object o) {
                if (this == o) {
                        return true;
                }
                if (!(o instanceof PushJerkWodItem)) {
                        return false;
                }
                PushJerkWodItem that = (PushJerkWodItem) o;
                if (isExpanded != that.isExpanded) {
                        return false;
                }
                if (!Objects.equals(wod, that.wod)) {
                        return false;
                }
                return true;
        }

        @Override
        public int hashCode() {
                // Expanded adds 31 to the entry's hash: an entry hashing to 7 gives 38 when
                // expanded and 7 when collapsed.
                return (isExpanded ? 1 : 0) * 31 + wod.hashCode();
        }

        @Override
        public String toString() {
                return "PushJerkWodItem(isExpanded=" + isExpanded + ", wod=" + wod + ")";
        }
}

/*
 * Snapshot rendered by WodController: an optional fatal error plus the list of WOD items loaded so
 * far. Fields never change, so an update builds a new state through copy. equals lets an unchanged
 * state be recognised.
 */
package com.syvevex.crossfittimer.wod;

import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

public final class WodViewState {
        private final Throwable fatalError;
        private final List<PushJerkWodItem> results;

        public WodViewState() {
                // The default state has no error and no results, which WodController shows as a
                // single loading row.
                this(null, CollectionsKt.emptyList());
        }

        public WodViewState(Throwable fatalError, List<PushJerkWodItem> results) {
                this.fatalError = fatalError;
                this.results = results;
        }

        /**
         * Both fields are replaced; pass the current values to keep one unchanged.
         */
        public final WodViewState copy(Throwable fatalError, List<PushJerkWodItem> results) {
                return new WodViewState(fatalError, results);
        }

        public final Throwable getFatalError() {
                return fatalError;
        }

        public final List<PushJerkWodItem> getResults() {
                return results;
        }

        @Override
        public boolean equals(Object o) {
                if (this == o) {
                        return true;
                }
                if (!(o instanceof WodViewState)) {
                        return false;
                }
                WodViewState that = (WodViewState) o;
                // Throwable does not override equals, so two states match on the error only when
                // they hold the same throwable instance or both hold null.
                if (!Objects.equals(fatalError, that.fatalError)) {
                        return false;
                }
                if (!Objects.equals(results, that.results)) {
                        return false;
                }
                return true;
        }

        @Override
        public int hashCode() {
                // The error's hash is multiplied by 31 and the list hash added: no error and an
                // empty list give 0 * 31 + 1 = 1.
                return (fatalError == null ? 0 : fatalError.hashCode()) * 31 + results.hashCode();
        }

        @Override
        public String toString() {
                return "WodViewState(fatalError=" + fatalError + ", results=" + results + ")";
        }
}

/*
 * Declares a final class with no members of its own.
 */
package com.syvevex.crossfittimer.models;

public final class EmptyModelHolder {
}

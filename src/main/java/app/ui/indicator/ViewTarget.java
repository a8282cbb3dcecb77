/*
 * View target interface, typed by a View subclass, that declares no members of its own.
 */
package app.ui.indicator;

import android.view.View;

import v1.c_2;

public interface ViewTarget<T extends View> extends c_2<T> {}
